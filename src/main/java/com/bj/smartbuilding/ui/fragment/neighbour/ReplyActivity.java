/*
 * Shows one reply and lets the user answer it. initView reads reply_id, wires the back arrow and
 * the input row, puts a ReplyTabFragment for that id into fl_reply, then loads the reply itself.
 * Tapping the input opens a ReplyDialog that is built on first use. A non-blank answer goes to
 * ADD_REPLY, and on success an event is posted on the bus and the reply header is reloaded.
 * replyDialog is the state shared by showReplyDialog and its button listener.
 */
package com.bj.smartbuilding.ui.fragment.neighbour;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.account.UserCache;
import app.api.ApiEndpoints;
import app.dialog.ReplyDialog;
import app.util.BusUtils;
import app.util.EmptyUtils;
import app.util.ToastUtil;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.bean.CommonResponse;
import com.bj.smartbuilding.bean.NeighbourHoodReplyBean;
import com.bj.smartbuilding.ui.account.bean.BaseBean;
import com.bj.smartbuilding.ui.event.RefreshNeighbourHoodReplyEvent;
import com.bj.smartbuilding.ui.fragment.neighbour.fragment.ReplyTabFragment;
import com.bj.smartbuilding.ui.util.BaseActivity;
import com.bj.smartbuilding.ui.util.ConvertUtils;
import com.bj.smartbuilding.ui.util.GsonUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * 回复详情: one reply (REPLY_INFO) above the answers to it (ReplyTabFragment over REPLY_COMMIT).
 * The input answers the reply (ADD_REPLY, state 2) and refreshes the answers.
 */
public class ReplyActivity extends BaseActivity {
    /**
     * This id is sent as reply_id when loading and as pid when answering. It is null if the intent
     * had no "reply_id" extra.
     */
    public String replyId;
    public TextView mTvName;
    public TextView mTvTime;
    public TextView mTvTitle;
    /**
     * This is null when no dialog has been built. The button listener clears it after every press,
     * so the next tap builds a fresh dialog with empty input.
     */
    public ReplyDialog replyDialog;

    public static void launch(Activity activity, String replyId) {
        Intent intent = new Intent(activity, ReplyActivity.class);
        intent.putExtra("reply_id", replyId);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_reply;
    }

    @Override
    public void initView() {
        super.initView();
        replyId = getIntent().getStringExtra("reply_id");
        mTvName = (TextView) findViewById(R.id.tv_name);
        mTvTime = (TextView) findViewById(R.id.tv_time);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        findViewById(R.id.image_left_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressedSupport();
            }
        });
        findViewById(R.id.input_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showReplyDialog();
            }
        });
        // The fragment is created with type 1 and this id. replace removes anything already in
        // fl_reply.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_reply, ReplyTabFragment.newInstance(1, replyId)).commit();
        loadReplyInfo();
    }

    private void loadReplyInfo() {
        String token = UserCache.getInstance().getTokenValue(this);
        OkHttpUtils.post().url(ApiEndpoints.REPLY_INFO_URL)
                .tag(this)
                .addHeader("token", token)
                .addParams("reply_id", replyId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        genericException(e);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.json(response);
                        // The response is parsed with a TypeToken because CommonResponse is
                        // generic. Its code is compared as a number, while BaseBean's code below
                        // is compared as a string.
                        CommonResponse<NeighbourHoodReplyBean.ReplyBean> resp = new Gson().fromJson(response,
                                new TypeToken<CommonResponse<NeighbourHoodReplyBean.ReplyBean>>() {
                                }.getType());
                        if (resp.getCode() == 1) {
                            NeighbourHoodReplyBean.ReplyBean reply = resp.getInfo();
                            mTvName.setText(reply.getReplyer_name());
                            // For example, a ctime and an estate name are shown joined by one
                            // space.
                            mTvTime.setText(reply.getCtime() + " " + reply.getEstate_name());
                            mTvTitle.setText(reply.getInfo());
                        } else {
                            ToastUtil.show(ReplyActivity.this, resp.getMsg());
                        }
                    }
                });
    }

    private void showReplyDialog() {
        if (replyDialog == null) {
            replyDialog = new ReplyDialog(this);
            replyDialog.setTrips("发表回复");
            replyDialog.setHint("输入内容");
            replyDialog.okText.setText("发表");
            replyDialog.checkIcon.setVisibility(View.GONE);
            replyDialog.statusText.setVisibility(View.GONE);
            replyDialog.setButtonListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Any button other than tv_ok only closes the dialog.
                    if (v.getId() == R.id.tv_ok) {
                        // The text is encoded by ConvertUtils.setURLEncoderString before the blank
                        // check and before it is sent as info.
                        String info = ConvertUtils.setURLEncoderString(replyDialog.contentEdit.getText().toString());
                        if (EmptyUtils.isBlank(info)) {
                            ToastUtil.show(ReplyActivity.this, "发布或回复内容不能为空");
                            // Returning here skips cancel, so the dialog stays open for the user
                            // to keep typing.
                            return;
                        }
                        submitReply(info);
                    }
                    // The dialog is closed and dropped right after the request starts, without
                    // waiting for the response.
                    replyDialog.cancel();
                    replyDialog = null;
                }
            });
        }
        replyDialog.show();
    }

    private void submitReply(String info) {
        String token = UserCache.getInstance().getTokenValue(this);
        // pid ties the answer to this reply. state "2" and is_secret "0" are always sent with
        // these fixed values.
        OkHttpUtils.post().url(ApiEndpoints.ADD_REPLY_URL)
                .tag(this)
                .addHeader("token", token)
                .addParams("pid", replyId)
                .addParams("info", info)
                .addParams("state", "2")
                .addParams("is_secret", "0")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        genericException(e);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.json(response);
                        BaseBean bean = GsonUtil.json2Bean(response, BaseBean.class);
                        // The server's message is shown for success and failure alike.
                        ToastUtil.show(ReplyActivity.this, bean.getMsg());
                        if (bean.getCode().equals("1")) {
                            // The event is posted for any bus subscriber, then this reply's header
                            // is reloaded. The answers list in the fragment is not reloaded
                            // directly here.
                            BusUtils.post(new RefreshNeighbourHoodReplyEvent());
                            loadReplyInfo();
                        }
                    }
                });
    }
}
