/*
 * Steps for account tests that run screens against the stub server. click and until run the main
 * looper, so a tap's callbacks and the server's replies take effect. nextScreen and toast read
 * what a screen started or showed. smsCode chains the send-code button, the captcha screen and the
 * activity result back to the caller, and takes the captcha and SMS code from the server's log
 * through StubServerListener.lastLogged.
 */
package com.bj.smartbuilding.ui.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.StubServerListener;
import com.bj.smartbuilding.ui.account.login.VerifyCodeLoginActivity;
import com.bj.smartbuilding.ui.imgCode.ImgCodeActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

/** Steps the account tests share: clicks, waiting for the server's reply, the captcha and the SMS code. */
public final class AccountSteps {

    private AccountSteps() {
    }

    public static void click(View view) {
        // Unlike ResidentSteps.click, this neither resets nor waits out the click filter before
        // tapping.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until done holds (about 10 s at most). */
    public static void until(BooleanSupplier done) throws InterruptedException {
        // Runs about 10 s in 50 ms rounds and returns without failing when done never holds.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The text of the last toast (ToastUtil shows its own view). */
    public static String toast() {
        return ShadowToast.getLatestToast() == null ? null
                : ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }

    /** Waits for the screen to start another one and returns the class name it names. */
    public static String nextScreen(Activity screen) throws InterruptedException {
        ShadowActivity shadow = shadowOf(screen);
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent from the queue; if none arrives in time,
        // next[0] stays null and the next line throws NullPointerException.
        until(() -> (next[0] = shadow.getNextStartedActivity()) != null);
        return next[0].getComponent().getClassName();
    }

    /**
     * Taps the screen's send-code button, answers the captcha screen it opens with the code the image shows
     * (the server logs it), hands the result back, and returns the SMS code the server then sends.
     */
    /** The code-login screen, started the way the splash and guide screens start it, with the phone typed in. */
    public static VerifyCodeLoginActivity codeLogin(String phone) {
        VerifyCodeLoginActivity login = Robolectric.buildActivity(VerifyCodeLoginActivity.class).setup().get();
        // Only types the phone number; nothing is sent until a button is tapped.
        login.mTextPhone.setText(phone);
        return login;
    }

    public static String smsCode(Activity screen, String phone) throws Exception {
        click(screen.findViewById(R.id.tv_send_message_code_1));
        // The captcha screen is started for a result; this record carries the intent needed to
        // deliver that result back.
        ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        shadowOf(screen).getNextStartedActivity(); // the same start, also listed there
        ImgCodeActivity captcha = Robolectric.buildActivity(ImgCodeActivity.class, request.intent).setup().get();
        // The image appears only after the server has issued the captcha, so the log line read
        // next belongs to this request.
        until(() -> captcha.mImgCode.getDrawable() != null);
        captcha.mEtImgCode.setText(StubServerListener.lastLogged("Captcha for " + phone + ": "));
        click(captcha.findViewById(R.id.tv_confirm));
        // A refused confirm leaves no OK result, and the test fails here.
        assertEquals(Activity.RESULT_OK, shadowOf(captcha).getResultCode());
        // Hands the captcha screen's result intent to the original screen's onActivityResult,
        // which goes on to request the SMS.
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(captcha).getResultIntent());
        // The toast text must match exactly; once it shows, the SMS line is in the log for the
        // read below.
        until(() -> "验证码已发送".equals(toast()));
        return StubServerListener.lastLogged("SMS to " + phone + ": code ");
    }
}
