/*
 * Builds and shares a visitor's passwords when the share icon is clicked. The password list is
 * flattened to one password per line and the visitor's validity date is appended. The result is
 * stored on the activity and passed to its share panel.
 */
package com.bj.smartbuilding.ui.activity.gate;

import android.view.View;

import com.bj.smartbuilding.ui.account.bean.VisitorManagerInfo;
import com.orhanobut.logger.Logger;

import java.util.List;

public class ShareClickListener implements View.OnClickListener {
    private final PasswordAdapter adapter;
    private final List passwords;
    private final VisitorManagerInfo.Visitor visitor;

    public ShareClickListener(PasswordAdapter adapter,List passwords,VisitorManagerInfo.Visitor visitor) {
        this.adapter = adapter;
        this.passwords = passwords;
        this.visitor = visitor;
    }

    @Override
    public void onClick(View view) {
        sharePasswords();
    }

    private void sharePasswords() {
        // Strips the brackets from the list's toString; for example, [12, 34] becomes "12, 34",
        // which the split below turns into "12" and " 34".
        String pwdString = passwords.toString().substring(1, passwords.toString().length() - 1);
        Logger.d("pwdString%s", pwdString);
        String[] pwds = pwdString.split("[,]");

        // start from an empty text so earlier shares are not repeated
        adapter.activity.setPwdText("");
        for (int i = 0; i < pwds.length; i++) {
            // Trimming removes the space left after each comma, so the text ends up with one
            // password per line, each followed by a newline.
            String pwd = pwds[i].trim() + "\n";

            adapter.activity.setPwdText( adapter.activity.getPwdText() + pwd);
        }

        Logger.d("pwdValue%s", adapter.activity.getPwdText());

        String valid = "有效期:" + visitor.getStime();
        Logger.d("有效期%s", valid);

        adapter.activity.setShareText(adapter.activity.joinText(adapter.activity.getPwdText(), valid));

        Logger.d("分享内容%s", adapter.activity.getShareText());

        adapter.activity.share(adapter.activity.getShareText());
    }
}
