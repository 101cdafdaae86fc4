/*
 * Handles the cancel and confirm buttons of the activity's reply/report dialog. Cancel just closes
 * it. Confirm URL-encodes the typed text, shows a toast and keeps the dialog open if that text is
 * blank, and otherwise sends a reply (mode 1) or a report (any other mode) through the activity
 * before closing it. The dialog and the post are read from the activity at click time, so both
 * must exist when the button is pressed.
 */
package com.bj.smartbuilding.ui.fragment.neighbour;

import android.view.View;

import app.util.EmptyUtils;
import app.util.ToastUtil;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.ui.util.ConvertUtils;

/**发表回复或举报按钮点击事件**/
public class DialogClickListener implements android.view.View.OnClickListener {
    private final NeighbourHoodDetailActivity activity;
    private final int mode;
    /**
     * Forwarded only with replies; reports always send state 1 and type 2.
     */
    private final int state;
    public DialogClickListener(NeighbourHoodDetailActivity activity, int mode, int state){
        this.activity = activity;
        this.mode = mode;
        this.state = state;
    }
    // 快速点击过滤由HookClickFilter切面织入
    @Override
    public void onClick(final View v){
        switch(v.getId()){
            case R.id.tv_cancel:
                activity.dismissCommentDialog();
                break;
            case R.id.tv_ok:
            {
                /**发表回复或举报**/
                String inputContent = ConvertUtils.setURLEncoderString(activity.getCommentDialog().contentEdit.getText().toString());
                // The blank check runs on the encoded text, and returning here skips the dismiss
                // below.
                if(EmptyUtils.isBlank(inputContent)){
                    if(mode == 1){
                        ToastUtil.show(activity,"发布或回复内容不能为空");
                    }else{
                        ToastUtil.show(activity,"请输入举报内容");
                    }
                    return;
                }
                if(mode == 1){
                    activity.submitPostReply(activity.getPostsInfo().getId(),inputContent,state,activity.getSecretState());
                }else{
                    activity.submitReportOrDelete(activity.getPostsInfo().getId(),inputContent,1,2);
                }
            }
            activity.dismissCommentDialog();
            break;
        }
    }
}
