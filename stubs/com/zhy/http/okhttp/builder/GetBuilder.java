// Stand-in for com.zhy:okhttputils: GET request, parameters go into the query string.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.util.Map;

import okhttp3.HttpUrl;

public class GetBuilder extends OkHttpRequestBuilder<GetBuilder> {
    @Override
    public RequestCall build() {
        HttpUrl.Builder target = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            target.addQueryParameter(e.getKey(), e.getValue());
        }
        return new RequestCall(newRequest().url(target.build()).get().build());
    }
}
