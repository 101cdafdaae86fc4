/*
 * Helpers for Robolectric tests that call the stub server over HTTP and drive screens on the main
 * looper. login sends credentials through post and writes the reply into UserCache, so screens
 * built afterwards find a logged-in user. click, until and next advance the main looper between
 * steps, so queued callbacks and started activities become visible. row and withText find views
 * after forcing a layout. All the state these helpers touch is global: UserCache,
 * HookClickFilter's static timestamp and the looper's queue.
 */
package com.bj.smartbuilding;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bj.smartbuilding.aspect.HookClickFilter;
import com.bj.smartbuilding.ui.account.bean.LoginInfo;
import com.google.gson.Gson;

import app.account.UserCache;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

/** Steps the residency, door, face and visitor tests share. */
public final class ResidentSteps {

    /**
     * post appends each path to this prefix unchanged, so paths must begin with a slash.
     */
    public static final String API = "http://api.community.example/appapi";

    private ResidentSteps() {
    }

    /** Logs in through the server's LOGIN route and keeps the answer the way the login screen does. */
    public static LoginInfo login(String phone, String password) throws Exception {
        String json = post("/login/login", "", "phone", phone, "password", password);
        // Gson maps the reply onto LoginInfo; the lines below assume a successful reply whose info
        // carries a token.
        LoginInfo info = new Gson().fromJson(json, LoginInfo.class);
        UserCache.getInstance().saveToken(RuntimeEnvironment.getApplication(), info.getInfo().getToken());
        UserCache.getInstance().saveLoginInfo(RuntimeEnvironment.getApplication(), info);
        UserCache.getInstance().setLogin(RuntimeEnvironment.getApplication(), true);
        return info;
    }

    /** A form POST to the stand-in server, with the token header; returns the body. */
    public static String post(String path, String token, String... params) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        // params is read as name/value pairs, with i stepping by two, so
        // ("phone","p","password","x") adds two fields; an odd count throws
        // ArrayIndexOutOfBoundsException on the last name.
        for (int i = 0; i < params.length; i += 2) {
            form.add(params[i], params[i + 1]);
        }
        Request request = new Request.Builder().url(API + path).header("token", token).post(form.build()).build();
        // The call runs synchronously on the test thread, and string() reads the whole body and
        // closes it; the HTTP status is not checked, so an error body is returned as it is.
        return new OkHttpClient().newCall(request).execute().body().string();
    }

    /** A tap, half a second after the last one (the click filters drop faster taps, by the wall clock). */
    public static void click(View view) throws InterruptedException {
        // Zeroing the static timestamp and then waiting past the filter's interval makes this tap
        // count, whatever the previous step or test tapped.
        HookClickFilter.lastClickTime = 0;
        Thread.sleep(510);
        view.performClick();
        // Runs what the click posted to the main looper before returning.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until done holds (about 10 s at most). */
    public static void until(BooleanSupplier done) throws InterruptedException {
        // 200 rounds of 50 ms come to about 10 s; the loop ends silently when done never holds, so
        // callers must assert afterwards.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Text of the latest toast, or null when none was shown; the cast assumes the toast's view is
     * a TextView and throws ClassCastException otherwise.
     */
    public static String toast() {
        return ShadowToast.getLatestToast() == null ? null
                : ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }

    /** Starts the screen that screen asked to start (it must be of type next). */
    public static <T extends Activity> T next(Activity screen, Class<T> next) throws InterruptedException {
        // A one-element array lets the lambda store the intent it polls; getNextStartedActivity
        // removes that intent from the queue.
        Intent[] intent = new Intent[1];
        until(() -> (intent[0] = shadowOf(screen).getNextStartedActivity()) != null);
        // If nothing was started within the wait, intent[0] is still null and this line throws
        // NullPointerException instead of AssertionError.
        if (!intent[0].getComponent().getClassName().equals(next.getName())) {
            throw new AssertionError("started " + intent[0].getComponent().getClassName());
        }
        // setup() takes the new screen through create, start and resume with the captured intent,
        // so its extras reach that screen.
        return Robolectric.buildActivity(next, intent[0]).setup().get();
    }

    /** The row of a list at position, after laying the list out. */
    public static View row(RecyclerView list, int position) {
        // An exact 1080 x 4000 px measure and layout give the list room to bind its rows; a row
        // that would lie below 4000 px has no view and comes back null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** The first TextView under root showing text, or null. */
    public static View withText(View root, String text) {
        // Pre-order, depth-first search: the node is tested before its children, and the first
        // match in child order wins.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
