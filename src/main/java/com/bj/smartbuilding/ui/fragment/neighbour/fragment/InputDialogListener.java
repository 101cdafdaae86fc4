/*
 * Reacts to the two buttons of the fragment's input dialog. Cancel only dismisses it. OK
 * URL-encodes the typed text and stops with a toast when it is blank. Otherwise it posts a reply
 * for type 1, or files a report for any other type, through the fragment's static wrappers and
 * then dismisses the dialog.
 */
package com.bj.smartbuilding.ui.fragment.neighbour.fragment;

import android.view.View;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.bean.NeighbourHoodReplyBean.ReplyBean;
import com.bj.smartbuilding.ui.util.ConvertUtils;

import app.util.EmptyUtils;
import app.util.ToastUtil;

public class InputDialogListener implements View.OnClickListener {
    private final NeighbourHoodMsgTabFragment fragment;
    private final int type;
    private final ReplyBean bean;
    private final int state;

    public InputDialogListener(NeighbourHoodMsgTabFragment fragment, int type, ReplyBean bean, int state) {
        this.fragment = fragment;
        this.type = type;
        this.bean = bean;
        this.state = state;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                NeighbourHoodMsgTabFragment.dismissDialog(fragment);
                break;
            case R.id.tv_ok:
                String content = ConvertUtils.setURLEncoderString(NeighbourHoodMsgTabFragment.getInputDialog(fragment).contentEdit
                        .getText().toString());
                if (EmptyUtils.isBlank(content)) {
                    if (type == 1) {
                        ToastUtil.show(fragment.getActivity(), "发布或回复内容不能为空");
                    } else {
                        ToastUtil.show(fragment.getActivity(), "请输入举报内容");
                    }
                    // Returning before dismissDialog keeps the dialog open with the user's input
                    // so it can be corrected.
                    return;
                }

                if (type == 1) {
                    // The secret flag is read at submit time, so it holds whatever the dialog's
                    // checkbox last set through the fragment's CheckListener.
                    NeighbourHoodMsgTabFragment.submitReply(fragment, bean.getId(), content, state, NeighbourHoodMsgTabFragment.getSecretFlag(fragment));
                } else {
                    // State 2 and isDelete 2 select the report endpoint; position 0 is never used,
                    // because only a delete removes a row.
                    NeighbourHoodMsgTabFragment.changeReplyState(fragment, bean.getId(), content, 2, 0, 2);
                }
                NeighbourHoodMsgTabFragment.dismissDialog(fragment);
                break;
            default:
                break;
        }
    }
}
