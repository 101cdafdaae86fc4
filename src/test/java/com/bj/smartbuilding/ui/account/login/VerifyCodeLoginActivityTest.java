/*
 * Exercises the SMS-code login screen against the server. A code fetched for the phone logs in and
 * routes to the estate picker or to the tabs, while a wrong code leaves the screen open with the
 * server's message in a toast. Both tests use the AccountSteps helpers to open the screen, click,
 * read the next screen and wait.
 */
package com.bj.smartbuilding.ui.account.login;

import static com.bj.smartbuilding.ui.account.AccountSteps.click;
import static com.bj.smartbuilding.ui.account.AccountSteps.codeLogin;
import static com.bj.smartbuilding.ui.account.AccountSteps.nextScreen;
import static com.bj.smartbuilding.ui.account.AccountSteps.smsCode;
import static com.bj.smartbuilding.ui.account.AccountSteps.toast;
import static com.bj.smartbuilding.ui.account.AccountSteps.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.bj.smartbuilding.MainTabActivity;
import com.bj.smartbuilding.community.AuditSelectEstateActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.account.UserCache;
import cn.jpush.android.api.JPushInterface;

/** Log in with the phone and the SMS code the server sent. */
@RunWith(RobolectricTestRunner.class)
public class VerifyCodeLoginActivityTest {

    private static final String PHONE = "13800000000";

    @Test
    public void theIssuedCodeLogsInAndGoesToThePickerOrTheTabs() throws Exception {
        VerifyCodeLoginActivity login = codeLogin(PHONE);
        View screen = login.getWindow().getDecorView(); // a 1080x1920 phone: the code field and the button show
        // Measuring and laying out the window at exactly 1080x1920 gives the views real sizes and
        // positions; without this step the heights would be zero and the check below would fail.
        screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 1080, 1920);
        for (View shown : new View[] {login.mTvVerifyCode, login.mTvLogin}) {
            int[] at = new int[2];
            shown.getLocationInWindow(at);
            // Each view must have a height and must end within the 1920-pixel screen; a button at
            // y=1800 with height 150 fails, because 1950 > 1920.
            assertTrue(shown.getHeight() > 0 && at[1] + shown.getHeight() <= 1920);
        }
        // smsCode supplies the code the server issued for this phone, so the login below uses a
        // valid code.
        login.mTvVerifyCode.setText(smsCode(login, PHONE));
        click(login.mImgRegisterAgree);
        click(login.mTvLogin);

        String next = nextScreen(login);
        String estate = UserCache.getInstance().getLoginInfo(login).getInfo().getUser().getDefaultEstateid();
        assertEquals("0".equals(estate) ? AuditSelectEstateActivity.class.getName() : MainTabActivity.class.getName(), next);
        assertFalse(UserCache.getInstance().getToken(login).isEmpty());
        // The alias is set some time after login, so the test waits until it is non-null before
        // comparing it with u1.
        until(() -> JPushInterface.getAlias() != null);
        assertEquals("u1", JPushInterface.getAlias());
    }

    @Test
    public void aWrongCodeShowsTheServersMessageAndStays() throws Exception {
        VerifyCodeLoginActivity login = codeLogin(PHONE);
        login.mTvVerifyCode.setText("000000");
        click(login.mImgRegisterAgree);
        click(login.mTvLogin);

        // The toast text must match the server's rejection message exactly; the test waits for it
        // because the reply is asynchronous.
        until(() -> "验证码错误".equals(toast()));
        assertEquals("验证码错误", toast());
        // No started activity and a screen that is not finishing together show that the failed
        // login kept the user on this screen.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
    }
}
