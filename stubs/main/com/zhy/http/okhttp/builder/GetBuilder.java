// Stand-in for okhttputils (com.zhy.http.okhttp): a small working replacement written from its callers in this app.
package com.zhy.http.okhttp.builder;

import okhttp3.Request;

/** A GET of the url as given. */
public class GetBuilder extends OkHttpRequestBuilder<GetBuilder> {

    @Override
    protected Request makeRequest(Request.Builder builder) {
        return builder.get().build();
    }
}
