/*
 * Adds a family member from the resident list and then deletes them, end to end against the stub
 * server. The form's SMS button goes through the image captcha screen first. The captcha text and
 * the SMS code are both read from the server's log, and the captcha result is handed back to the
 * form by hand. Finally the server's family list is queried directly to confirm the deletion
 * reached it.
 */
package com.bj.smartbuilding.ui.activity.audit;

import static com.bj.smartbuilding.ResidentSteps.click;
import static com.bj.smartbuilding.ResidentSteps.next;
import static com.bj.smartbuilding.ResidentSteps.row;
import static com.bj.smartbuilding.ResidentSteps.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.ResidentSteps;
import com.bj.smartbuilding.StubServerListener;
import com.bj.smartbuilding.ui.imgCode.ImgCodeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class ResidentAuditActivityTest {

    @Test
    public void addingAFamilyMemberWithTheSmsCodeListsThemAndDeletingRemovesThem() throws Exception {
        ResidentSteps.login("13800000002", "123456");
        ResidentAuditActivity residents = Robolectric.buildActivity(ResidentAuditActivity.class).setup().get();
        click(residents.findViewById(R.id.tv_add_user_count));
        AddResidentActivity form = next(residents, AddResidentActivity.class);
        String phone = "13911112222";
        form.mEdName.setText("李小四");
        form.mEdIdNumber.setText("11010519491231002X");
        form.mEdPhone.setText(phone);
        form.mEdPwd.setText("654321");

        // the SMS code: the captcha screen first, then LOGIN_CAPTCHA texts the code to the member's phone
        click(form.mTvSendMessageCode1);
        // The form starts the captcha for a result; the request is kept so the result can be
        // delivered back against the same intent below.
        ShadowActivity.IntentForResult request = shadowOf(form).getNextStartedActivityForResult();
        ImgCodeActivity captcha = Robolectric.buildActivity(ImgCodeActivity.class, request.intent).setup().get();
        // Waiting for the image means the server has issued the captcha, so its text is in the log
        // that the next line reads.
        until(() -> captcha.mImgCode.getDrawable() != null);
        captcha.mEtImgCode.setText(StubServerListener.lastLogged("Captcha for " + phone + ": "));
        click(captcha.findViewById(R.id.tv_confirm));
        // Robolectric does not route a finished activity's result to its caller by itself, so the
        // captcha's result intent is passed to the form explicitly with RESULT_OK.
        shadowOf(form).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(captcha).getResultIntent());
        // The countdown text containing 秒后重试 shows that the SMS request went through, so the code
        // is in the server log by the next line.
        until(() -> form.mTvSendMessageCode1.getText().toString().contains("秒后重试"));
        form.mTextVerifyCode.setText(StubServerListener.lastLogged("SMS to " + phone + ": code "));

        click(form.mAddSure);
        until(form::isFinishing);
        // Exactly one entry is expected after the list reloads, so the account must start this
        // test with no family members.
        until(() -> residents.residents.size() == 1);
        assertEquals(phone, residents.residents.get(0).getPhone());
        assertEquals("阳光花园", residents.residents.get(0).getEstate_name());

        click(row(residents.mSwipeTarget, 0).findViewById(R.id.tv_delete_audit));
        until(() -> residents.residents.isEmpty());
        // login is called again only to get a token for the direct request; an empty lists array
        // means the server no longer holds the member.
        assertTrue(ResidentSteps.post("/owner/getFamily", ResidentSteps.login("13800000002", "123456").getInfo().getToken())
                .contains("\"lists\":[]"));
    }
}
