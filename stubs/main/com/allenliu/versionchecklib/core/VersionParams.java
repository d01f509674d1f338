// Stand-in for versionchecklib: a small working replacement written from its callers in this app.
package com.allenliu.versionchecklib.core;

import java.io.Serializable;

/**
 * What AllenChecker asks (requestUrl), who reads the answer (service) and which activity shows
 * the update question (customDownloadActivityClass, VersionDialogActivity when unset).
 * Silent and forced re-download are accepted and not used.
 */
public class VersionParams implements Serializable {

    private String requestUrl;
    private Class<? extends AVersionService> service;
    private Class<? extends VersionDialogActivity> customDownloadActivityClass = VersionDialogActivity.class;

    public String getRequestUrl() {
        return requestUrl;
    }

    public Class<? extends AVersionService> getService() {
        return service;
    }

    public Class<? extends VersionDialogActivity> getCustomDownloadActivityClass() {
        return customDownloadActivityClass;
    }

    public static class Builder {

        private final VersionParams params = new VersionParams();

        public Builder setRequestUrl(String requestUrl) {
            params.requestUrl = requestUrl;
            return this;
        }

        public Builder setService(Class<? extends AVersionService> service) {
            params.service = service;
            return this;
        }

        public Builder setCustomDownloadActivityClass(Class<? extends VersionDialogActivity> activityClass) {
            params.customDownloadActivityClass = activityClass;
            return this;
        }

        public Builder setSilentDownload(boolean silentDownload) {
            return this;
        }

        public Builder setForceRedownload(boolean forceRedownload) {
            return this;
        }

        public VersionParams build() {
            return params;
        }
    }
}
