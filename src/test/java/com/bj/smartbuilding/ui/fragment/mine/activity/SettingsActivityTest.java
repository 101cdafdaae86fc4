/*
 * Robolectric tests for the settings screen: changing the password, changing the phone, logging
 * out and deleting the account. Each test logs in its own account, because every case changes that
 * account on the server. After each UI action the result is checked straight against the backend
 * through post, which sends the phone, password and token as a form and returns the parsed JSON
 * reply. Screens started by settings are built from the intents settings recorded, and click idles
 * the main looper after every tap.
 */
package com.bj.smartbuilding.ui.fragment.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.bj.smartbuilding.MainTabActivity;
import com.bj.smartbuilding.R;
import com.bj.smartbuilding.StubUser;
import com.bj.smartbuilding.aspect.HookClickFilter;
import com.bj.smartbuilding.ui.account.AccountSteps;
import com.bj.smartbuilding.ui.account.login.LoginActivityTest;
import com.bj.smartbuilding.ui.account.login.ModifyPhoneActivity;
import com.bj.smartbuilding.ui.account.login.ModifyPwdActivity;
import com.bj.smartbuilding.ui.account.login.VerifyCodeLoginActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.account.UserCache;
import app.api.ApiEndpoints;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Settings — change the password or the phone, log out, delete the account. */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // The fast-click filter keeps the time of the last click, so it is reset before each test
        // to keep the first tap from being dropped.
        HookClickFilter.lastClickTime = 0;
    }

    @Test
    public void theChangedPasswordIsTheOneTheNextLoginNeeds() throws Exception {
        StubUser.logIn(app, "13900000062");
        SettingsActivity settings = open();
        click(settings.findViewById(R.id.tv_modify_pwd));
        // The password screen is built from the intent settings recorded when the row was tapped.
        ModifyPwdActivity modify = Robolectric.buildActivity(ModifyPwdActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();
        modify.mEdOriginalPwd.setText("123456");
        modify.mEdNewPwd.setText("654321");
        modify.mEdModifyPwd.setText("654321");
        click(modify.mTvMakeModify);
        StubUser.await(modify::isFinishing);

        // The old password is now refused with the wrong-credentials message.
        assertEquals("账号或密码错误", post(ApiEndpoints.LOGIN_URL, "", "13900000062", "123456").get("msg").getAsString());
        // A full login with the new password reaches MainTabActivity.
        assertEquals(MainTabActivity.class.getName(), LoginActivityTest.logIn("13900000062", "654321"));
    }

    @Test
    public void theChangedPhoneIsTheOneTheNextLoginNeeds() throws Exception {
        StubUser.logIn(app, "13900000064");
        SettingsActivity settings = open();
        click(settings.findViewById(R.id.tv_modify_phone));
        ModifyPhoneActivity modify = Robolectric.buildActivity(ModifyPhoneActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();
        modify.mTvModifyPhone.setText("13900000164");
        // smsCode fetches a verification code for the new number, which is typed in as a user
        // would.
        modify.mTvVerifyCode.setText(AccountSteps.smsCode(modify, "13900000164"));
        click(modify.mTvMakeModify);

        assertEquals(MainTabActivity.class.getName(), AccountSteps.nextScreen(modify));
        // The old number is no longer registered, while the password is unchanged.
        assertEquals("该手机号未注册", post(ApiEndpoints.LOGIN_URL, "", "13900000064", "123456").get("msg").getAsString());
        // The new number logs in with the old password, and the reply carries code 1.
        assertEquals(1, post(ApiEndpoints.LOGIN_URL, "", "13900000164", "123456").get("code").getAsInt());
    }

    @Test
    public void logOutReachesTheLoginScreenAndTheOldTokenIsRefused() throws Exception {
        // The token from before logout is kept, so the test can show the server refuses it
        // afterwards.
        String token = StubUser.logIn(app, "13900000061");
        SettingsActivity settings = open();
        click(settings.findViewById(R.id.tv_logout));
        StubUser.await(settings::isFinishing);

        // The login screen start is read from the application's shadow rather than from the
        // settings activity's.
        assertEquals(VerifyCodeLoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertFalse(UserCache.getInstance().isLogin(app));
        // Phone and password are sent empty; only the old token matters, and the reply must carry
        // code 11.
        assertEquals(11, post(ApiEndpoints.UPDATE_USER_INFO_URL, token, "", "").get("code").getAsInt());
    }

    @Test
    public void aDeletedAccountCannotLogIn() throws Exception {
        StubUser.logIn(app, "13900000063");
        SettingsActivity settings = open();
        click(settings.findViewById(R.id.tv_logoff));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The account is deleted only after the dialog's positive button is pressed, and settings
        // then finishes.
        StubUser.await(settings::isFinishing);

        assertEquals(VerifyCodeLoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals("该手机号未注册", post(ApiEndpoints.LOGIN_URL, "", "13900000063", "123456").get("msg").getAsString());
    }

    /** The settings screen as the Mine tab opens it. */
    private static SettingsActivity open() {
        return Robolectric.buildActivity(SettingsActivity.class).setup().get();
    }

    private static JsonObject post(String url, String token, String phone, String password) throws Exception {
        // Both fields are always sent, even when empty, as the logout check does.
        FormBody form = new FormBody.Builder().add("phone", phone).add("password", password).build();
        // try-with-resources closes the response after its body is read; a reply that is not a
        // JSON object throws.
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).header("token", token)
                .post(form).build()).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }

    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
