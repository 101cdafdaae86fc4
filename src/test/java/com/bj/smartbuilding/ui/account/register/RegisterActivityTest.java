/*
 * Registers a fresh phone with an SMS code and a password. It checks that registration opens the
 * tabs and caches a video token. It then logs in with the same phone and password through
 * LoginActivityTest.logIn, where a new account with no default estate must reach the estate
 * picker.
 */
package com.bj.smartbuilding.ui.account.register;

import static com.bj.smartbuilding.ui.account.AccountSteps.click;
import static com.bj.smartbuilding.ui.account.AccountSteps.nextScreen;
import static com.bj.smartbuilding.ui.account.AccountSteps.smsCode;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.bj.smartbuilding.MainTabActivity;
import com.bj.smartbuilding.community.AuditSelectEstateActivity;
import com.bj.smartbuilding.ui.account.login.LoginActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.account.UserCache;

/** Register with an SMS code; the next password login accepts the new account. */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    @Test
    public void aRegistrationThatTheNextLoginAccepts() throws Exception {
        // The phone is 139 followed by the last eight digits of the current millis, zero-padded,
        // so each run normally uses an unregistered number; for example, millis 1234567890123 keep
        // 67890123 and give 13967890123.
        String phone = String.format("139%08d", System.currentTimeMillis() % 100000000L);
        Application app = RuntimeEnvironment.getApplication();
        // start only records an intent started from the application; the activity is then built
        // from that recorded intent so its extras reach the screen.
        RegisterActivity.start(app, true);
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        register.mTvPhone.setText(phone);
        register.mTvVerifyCode.setText(smsCode(register, phone));
        register.mTvPwd.setText("secret77");
        click(register.mImgRegisterAgree);
        click(register.mTextRegister);

        assertEquals(MainTabActivity.class.getName(), nextScreen(register));
        // The registration must also leave a non-empty video token in UserCache, which shows the
        // cache was filled by the reply.
        assertFalse(UserCache.getInstance().getVideoToken(app).isEmpty());
        // a new account has no default community yet
        assertEquals(AuditSelectEstateActivity.class.getName(), LoginActivityTest.logIn(phone, "secret77"));
    }
}
