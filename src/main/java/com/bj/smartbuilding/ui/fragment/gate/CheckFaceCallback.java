/*
 * Receives the reply to the face-upload status request: errors go to genericException, and the raw
 * response string goes to dispatchCheckFaceResult for parsing.
 */
package com.bj.smartbuilding.ui.fragment.gate;

import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class CheckFaceCallback extends StringCallback {

    public final GateDoorTabActivity activity;

    public CheckFaceCallback(GateDoorTabActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        activity.genericException(e);
    }

    @Override
    public void onResponse(String response, int id) {
        GateDoorTabActivity.dispatchCheckFaceResult(activity, response);
    }
}
