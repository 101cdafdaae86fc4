package com.bj.smartbuilding.ui.paycost;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.bj.smartbuilding.ui.account.bean.LoginInfo;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.account.UserCache;
import app.api.ApiEndpoints;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

/** The seeded resident with a default house (user 9), logged in the way the login screen saves it; and waiting. */
public class BillUser {

    public static void login(Context context) throws Exception {
        Request request = new Request.Builder().url(ApiEndpoints.LOGIN_URL)
                .post(new FormBody.Builder().add("phone", "13800000009").add("password", "123456").build()).build();
        try (Response response = OkHttpUtils.getInstance().getOkHttpClient().newCall(request).execute()) {
            LoginInfo info = new Gson().fromJson(response.body().string(), LoginInfo.class);
            UserCache.getInstance().saveToken(context, info.getInfo().getToken());
            UserCache.getInstance().saveLoginInfo(context, info);
            UserCache.getInstance().setLogin(context, true);
        }
    }

    /** Runs the main looper, its clock 50 ms a step (layout frames), until the condition holds (replies are handled there). */
    public static boolean await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        return done.getAsBoolean();
    }

    /** Waits until no call of the app is in flight and its reply has been handled. */
    public static void settle() throws InterruptedException {
        await(() -> OkHttpUtils.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }
}
