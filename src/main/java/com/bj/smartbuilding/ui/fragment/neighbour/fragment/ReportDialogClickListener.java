/*
 * Handles the report dialog's two buttons: cancel closes the dialog, and OK URL-encodes the typed
 * text, stops with a toast if the text is blank, then sends the report through the fragment and
 * closes the dialog.
 */
package com.bj.smartbuilding.ui.fragment.neighbour.fragment;

import android.view.View;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.ui.util.ConvertUtils;

import app.util.EmptyUtils;
import app.util.ToastUtil;

class ReportDialogClickListener implements View.OnClickListener {
    private final ReplyTabFragment fragment;
    private final String replyId;
    private final int position;

    ReportDialogClickListener(ReplyTabFragment fragment, String replyId, int position){
        this.fragment = fragment;
        this.replyId = replyId;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                fragment.dismissReportDialog();
                break;
            case R.id.tv_ok:
                String info = ConvertUtils.setURLEncoderString(fragment.getReportDialog().contentEdit.getText().toString());
                if (EmptyUtils.isBlank(info)) {
                    ToastUtil.show(fragment.getActivity(), "请输入举报内容");
                    return;
                }
                // The stored position (3 from a reply row) is sent as the report's state, and type
                // 2 selects the report endpoint. The list position 0 has no effect, because only
                // type 1 removes a row.
                fragment.submitDeleteOrReport(replyId, info, position, 0, 2);
                fragment.dismissReportDialog();
                break;
        }
    }

}
