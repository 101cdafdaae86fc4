/*
 * Logs a seeded user in through the password screen and checks what reaches the push library: the
 * alias u61, the tags estate_1 and building_1, and the alias kept in shared preferences under
 * "alias".
 */
package com.bj.smartbuilding.ui.account.login;

import static org.junit.Assert.assertEquals;

import com.bj.smartbuilding.StubUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.HashSet;

import app.device.SharedPrefsHelper;
import cn.jpush.android.api.JPushInterface;

/** The login gives JPush the user's alias and tags (the user's tag split at commas), and keeps the alias. */
@RunWith(RobolectricTestRunner.class)
public class PushAliasTest {

    @Test
    public void loginSetsTheUsersAliasAndTags() throws Exception {
        LoginActivityTest.logIn("13900000061", "123456");
        // The alias is only awaited, not read at once, because it arrives after login returns;
        // tags are compared as a set, so their order does not matter.
        StubUser.await(() -> "u61".equals(JPushInterface.getAlias()));
        assertEquals(new HashSet<>(Arrays.asList("estate_1", "building_1")), JPushInterface.getTags());
        assertEquals("u61", SharedPrefsHelper.getInstance(RuntimeEnvironment.getApplication()).getString("alias"));
    }
}
