/*
 * Drives the password login as a user would: it opens the code-login screen for a phone, switches
 * to the password screen, fills in the password, ticks the agreement and presses login, then
 * returns the name of the activity started next. logIn is public and static so other login and
 * registration tests can reuse it. The test checks that the seeded phone lands on the estate
 * picker when its default estate is "0" and on the tabs otherwise, and that the cached login holds
 * that phone.
 */
package com.bj.smartbuilding.ui.account.login;

import static com.bj.smartbuilding.ui.account.AccountSteps.click;
import static com.bj.smartbuilding.ui.account.AccountSteps.codeLogin;
import static com.bj.smartbuilding.ui.account.AccountSteps.nextScreen;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.bj.smartbuilding.MainTabActivity;
import com.bj.smartbuilding.community.AuditSelectEstateActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.account.UserCache;

/** Log in with phone and password. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /** Logs in on the password screen that the code-login screen opens; returns the screen started next. */
    public static String logIn(String phone, String password) throws Exception {
        VerifyCodeLoginActivity codeLogin = codeLogin(phone);
        click(codeLogin.mTvPwdLogin);
        // The password screen is built from the intent the code-login screen recorded as started,
        // so it gets the same extras that screen put on it.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, shadowOf(codeLogin).getNextStartedActivity())
                .setup().get();
        login.mEtPwd.setText(password);
        click(login.mImgRegisterAgree);
        click(login.mTextLogin);
        return nextScreen(login);
    }

    @Test
    public void theSeededUsersPasswordLogsIn() throws Exception {
        String next = logIn("13800000000", "123456");

        Application app = RuntimeEnvironment.getApplication();
        String estate = UserCache.getInstance().getLoginInfo(app).getInfo().getUser().getDefaultEstateid();
        // The expected screen is worked out from the cached login, because the seeded user's
        // default estate decides it: an estate id of "0" expects AuditSelectEstateActivity, while
        // "12" expects MainTabActivity.
        assertEquals("0".equals(estate) ? AuditSelectEstateActivity.class.getName() : MainTabActivity.class.getName(), next);
        assertEquals("13800000000", UserCache.getInstance().getLoginInfo(app).getInfo().getUser().getPhone());
    }
}
