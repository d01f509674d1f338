// Stand-in for okhttputils (com.zhy.http.okhttp): a small working replacement written from its callers in this app.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import okhttp3.Request;

/**
 * What both builders share: the url and the headers. build() makes the okhttp3 request.
 */
public abstract class OkHttpRequestBuilder<T extends OkHttpRequestBuilder<T>> {

    protected String url;
    protected final Request.Builder requestBuilder = new Request.Builder();

    @SuppressWarnings("unchecked")
    public T url(String url) {
        this.url = url;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T addHeader(String key, String val) {
        requestBuilder.addHeader(key, val);
        return (T) this;
    }

    public RequestCall build() {
        return new RequestCall(makeRequest(requestBuilder.url(url)));
    }

    protected abstract Request makeRequest(Request.Builder builder);
}
