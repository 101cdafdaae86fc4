/*
 * Login helpers that use a direct HTTP call to recreate the stored state a password login leaves
 * behind. login clears the preferences first, posts to LOGIN_URL, and then writes the token, the
 * default estate and the login info in that order. row and await are the list and wait helpers for
 * tests that use these accounts.
 */
package com.bj.smartbuilding;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bj.smartbuilding.ui.account.bean.LoginInfo;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import app.account.UserCache;
import app.api.ApiEndpoints;
import app.device.SharedPrefsHelper;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Test accounts of the stand-in server's seed (password 123456) and the login state the login screen leaves. */
public final class TestAccounts {

    private TestAccounts() {
    }

    /** Clears the app's preferences: nobody is logged in. (SharedPrefsHelper outlives a test's application.) */
    public static void loggedOut(Context context) {
        // Commits synchronously, so the cleared state is written before any later write.
        SharedPrefsHelper.getInstance(context).clearAndCommit();
    }

    /** Logs in by password through LOGIN and saves the reply the way LoginActivity.setSaveLogin does. */
    public static LoginInfo login(Context context, String phone) throws IOException {
        // Starting from empty preferences keeps an earlier user's default estate from surviving
        // into this login.
        loggedOut(context);
        Request request = new Request.Builder().url(ApiEndpoints.LOGIN_URL)
                .post(new FormBody.Builder().add("phone", phone).add("password", "123456").build()).build();
        // try-with-resources closes the response after its body has been read.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            LoginInfo info = new Gson().fromJson(response.body().string(), LoginInfo.class);
            LoginInfo.InfoBean.UserBean user = info.getInfo().getUser();
            UserCache.getInstance().saveToken(context, info.getInfo().getToken());
            // An estate id of "0" is treated as none, so no default is stored; any other value
            // must be a decimal integer, or parseInt throws NumberFormatException.
            if (!user.getDefaultEstateid().equals("0")) {
                SharedPrefsHelper.getInstance(context).putStringAsync("default_name", user.getDefaultEstateName());
                SharedPrefsHelper.getInstance(context).putIntAsync("default_id", Integer.parseInt(user.getDefaultEstateid()));
            }
            UserCache.getInstance().saveLoginInfo(context, info);
            UserCache.getInstance().setLogin(context, true);
            return info;
        }
    }

    /** The list's row at the position, after laying the whole list out (480 px wide, as tall as its rows). */
    public static View row(RecyclerView list, int position) {
        // An UNSPECIFIED height lets the list measure to the sum of its rows, so every row is laid
        // out and has a holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 480, list.getMeasuredHeight());
        // A position past the adapter's end has no holder, and this line throws
        // NullPointerException.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Idles the main looper until the condition holds (server replies arrive on OkHttp threads), at most 5 s. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        // 100 rounds of 50 ms come to about 5 s; nothing is thrown when the condition never holds,
        // so callers must assert.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // One more idle runs anything that was posted during the last sleep.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
