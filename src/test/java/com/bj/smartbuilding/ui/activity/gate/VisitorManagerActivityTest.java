/*
 * Issues a visitor pass from the visitor manager. It checks that the new pass appears first in the
 * list with a single door password, and that sharing its row hands the share action the password
 * together with the pass's start time.
 */
package com.bj.smartbuilding.ui.activity.gate;

import static com.bj.smartbuilding.ResidentSteps.click;
import static com.bj.smartbuilding.ResidentSteps.next;
import static com.bj.smartbuilding.ResidentSteps.row;
import static com.bj.smartbuilding.ResidentSteps.until;
import static com.bj.smartbuilding.ResidentSteps.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.ResidentSteps;
import com.umeng.socialize.ShareAction;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VisitorManagerActivityTest {

    @Test
    public void aVisitorPassIssuedIsListedAndShared() throws Exception {
        ResidentSteps.login("13800000002", "123456");
        VisitorManagerActivity manager = Robolectric.buildActivity(VisitorManagerActivity.class).setup().get();
        // The earlier count is kept so the test works whatever passes the account already has; the
        // new pass must raise the count by exactly one.
        int before = manager.visitors.size();
        // The click goes to the parent of the text view that shows the create label, so the
        // clickable container gets the click rather than the text itself.
        click((View) withText(manager.mNavigationBar, manager.getString(R.string.create_new_visitor)).getParent());
        VisitorPwdActivity pass = next(manager, VisitorPwdActivity.class);
        pass.mEdVisitorName.setText("王五");
        pass.mEdVisitorPhone.setText("13900000000");
        click(pass.findViewById(R.id.tv_create_pwd));
        until(pass::isFinishing);

        until(() -> manager.visitors.size() == before + 1);
        // The new pass is expected at index 0, so the list must be ordered newest first.
        assertEquals("王五", manager.visitors.get(0).getGuestName());
        // one password for the door whose key is valid (the other key is past its etime)
        List<String> passwords = manager.visitors.get(0).getPasswords();
        assertEquals(1, passwords.size());
        assertTrue(passwords.get(0).startsWith("1号楼1单元门:"));

        click(row(manager.mSwipeTarget, 0).findViewById(R.id.img_share_link));
        // The shared text is the password, then a newline, then 有效期: followed by the pass's stime.
        assertEquals(passwords.get(0) + "\n有效期:" + manager.visitors.get(0).getStime(), ShareAction.lastShared().getText());
    }
}
