package com.bj.smartbuilding;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.bj.smartbuilding.ui.account.bean.LoginInfo;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;
import java.time.Duration;
import java.util.concurrent.Callable;

import app.account.UserCache;
import app.api.ApiEndpoints;
import okhttp3.FormBody;
import okhttp3.Request;

/** The seeded user of the stand-in server, logged in the way the login screen saves it; and waiting for replies. */
public final class StubUser {

    private StubUser() {
    }

    /** Logs the seeded user in through the server's LOGIN route and stores the reply in UserCache; returns the token. */
    public static String logIn(Context context) throws IOException {
        FormBody form = new FormBody.Builder().add("phone", "13800000000").add("password", "123456").build();
        String reply = OkHttpUtils.getInstance().getOkHttpClient()
                .newCall(new Request.Builder().url(ApiEndpoints.LOGIN_URL).post(form).build()).execute().body().string();
        LoginInfo info = new Gson().fromJson(reply, LoginInfo.class);
        UserCache.getInstance().saveToken(context, info.getInfo().getToken());
        UserCache.getInstance().saveLoginInfo(context, info);
        UserCache.getInstance().setLogin(context, true);
        return info.getInfo().getToken();
    }

    /** GETs a page of the stand-in server. */
    public static String get(String url) throws IOException {
        return OkHttpUtils.getInstance().getOkHttpClient().newCall(new Request.Builder().url(url).build()).execute()
                .body().string();
    }

    /** Runs the main looper (its clock too) until the condition holds, for at most 10 s. */
    public static void await(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 200 && !condition.call(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        if (!condition.call()) {
            throw new AssertionError("condition not reached");
        }
    }
}
