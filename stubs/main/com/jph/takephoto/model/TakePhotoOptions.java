// Stand-in for TakePhoto: a small working replacement written from its callers in this app.
package com.jph.takephoto.model;

/**
 * Pick settings; accepted and not applied (the system gallery is always used).
 */
public class TakePhotoOptions {

    public static class Builder {

        public Builder setWithOwnGallery(boolean withOwnGallery) {
            return this;
        }

        public Builder setCorrectImage(boolean correctImage) {
            return this;
        }

        public TakePhotoOptions create() {
            return new TakePhotoOptions();
        }
    }
}
