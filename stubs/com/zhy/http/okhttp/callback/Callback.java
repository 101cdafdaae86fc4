// Stand-in for com.zhy:okhttputils: result callback; parseNetworkResponse runs on OkHttp's thread, the others on the main thread.
package com.zhy.http.okhttp.callback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Unlike okhttputils's Callback, this one has no onBefore, onAfter or inProgress hooks.
 */
public abstract class Callback<T> {
    /** Turns a 2xx response into the result passed to onResponse. */
    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    /** Network failure, non-2xx status, cancellation or a parse error. */
    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(T response, int id);
}
