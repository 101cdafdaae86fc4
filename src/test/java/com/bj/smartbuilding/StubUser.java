/*
 * Helpers for tests that run against the stub server through the app's own HTTP client. logIn
 * posts to the app's LOGIN_URL and stores the reply in UserCache the way the app does, so screens
 * opened next act for that user. get and bridgeArgs fetch a served page and pull a bridge button's
 * arguments out of its HTML. row and await let tests inspect lists and wait for replies that
 * arrive on OkHttp threads and are then posted to the main looper.
 */
package com.bj.smartbuilding;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bj.smartbuilding.aspect.HookClickFilter;
import com.bj.smartbuilding.ui.account.bean.LoginInfo;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;
import java.time.Duration;
import java.util.concurrent.Callable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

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
        return logIn(context, "13800000000");
    }

    /** Logs a seeded user in (13800000002: the resident of house 1 of estate 1, password 123456). */
    public static String logIn(Context context, String phone) throws IOException {
        FormBody form = new FormBody.Builder().add("phone", phone).add("password", "123456").build();
        // Uses the shared OkHttpUtils client that the app's own requests go through, not a fresh
        // client.
        String reply = OkHttpUtils.getInstance().getOkHttpClient()
                .newCall(new Request.Builder().url(ApiEndpoints.LOGIN_URL).post(form).build()).execute().body().string();
        // Assumes a successful reply whose info carries the token.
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

    /** The JSON argument that the page's button for this bridge handler passes (its data-handler / data-args). */
    public static String bridgeArgs(String page, String handler) {
        // handler goes into the pattern unescaped, so it is read as a regex; the two attributes
        // must appear in this order, with the args in single quotes.
        Matcher button = Pattern.compile("data-handler=\"" + handler + "\" data-args='([^']*)'").matcher(page);
        // &amp; is decoded last, so "&amp;lt;" becomes "&lt;" and not "<"; when no button matches,
        // the result is null.
        return button.find() ? button.group(1).replace("&#39;", "'").replace("&lt;", "<").replace("&gt;", ">")
                .replace("&amp;", "&") : null;
    }

    /** The row view at the position, laying the list out on a full-size screen (placeholder layouts give it no room). */
    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // Null when the position has no bound holder, for example when it lies beyond the 1920 px
        // that were laid out.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    /** Runs the main looper (its clock too) until the condition holds, for at most 10 s, then for one tap interval. */
    public static void await(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 200 && !condition.call(); i++) {
            Thread.sleep(50);
            // idleFor also moves the looper's clock forward by 50 ms, so delayed posts fire, which
            // a plain idle() would not do.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        // If the condition still fails after about 10 s, the test fails here instead of going on
        // with stale state.
        if (!condition.call()) {
            throw new AssertionError("condition not reached");
        }
        // a user taps again only after seeing the answer, not within HookClickFilter's interval of the last tap
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(HookClickFilter.TIME_INTERVAL));
    }
}
