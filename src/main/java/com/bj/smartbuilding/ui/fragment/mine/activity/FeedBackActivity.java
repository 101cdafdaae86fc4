/*
 * Lets the user rate an order with a star bar and written text, then posts the rating to the
 * order-evaluate endpoint. start packs the logo, name and order id into the intent. initView reads
 * them back, fills the header and attaches listeners that keep score and the character counter in
 * step with the inputs. A submit click passes a HookClickFilter gate before submitFeedback
 * validates the input and sends the request. On success it posts an order-list refresh event and
 * closes the screen, and the back click goes through the same gate before calling onBackPressed.
 */
package com.bj.smartbuilding.ui.fragment.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import app.account.UserCache;
import app.api.ApiEndpoints;
import app.util.BusUtils;
import app.util.EmptyUtils;
import app.util.ToastUtil;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.aspect.HookClickFilter;
import com.bj.smartbuilding.ui.event.OnRefreshOrderListEvent;
import com.bj.smartbuilding.ui.util.BaseActivity;
import com.bj.smartbuilding.ui.util.GlideLoadImageUtils;
import com.bj.smartbuilding.util.StringUtil;
import com.bj.smartbuilding.ui.util.TextWatcherImplements;
import com.bj.smartbuilding.ui.weight.NavigationBar;
import com.bj.smartbuilding.ui.weight.RoundCircleImageView;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class FeedBackActivity extends BaseActivity {

    public String logo = "";
    public String name = "";
    public String orderId = "";

    /**
     * Stays "0" until the rating bar reports a change. submitFeedback refuses to send while it
     * equals exactly "0".
     */
    public String score = "0";
    @BindView(R.id.navigation_bar)
    public NavigationBar mNavigationBar;
    @BindView(R.id.iv_head)
    public RoundCircleImageView mIvHead;
    @BindView(R.id.tv_name)
    public TextView mTvName;
    @BindView(R.id.rl_look_2)
    public RelativeLayout mRlLook2;
    @BindView(R.id.tv_star_percent)
    public TextView mTvStarPercent;
    @BindView(R.id.rating_bar)
    public RatingBar mRatingBar;
    @BindView(R.id.rating_percent1)
    public TextView mRatingPercent1;
    @BindView(R.id.tv_cancled_reason)
    public TextView mTvCancledReason;
    @BindView(R.id.ed_size)
    public TextView mEdSize;
    @BindView(R.id.tv_max_length)
    public TextView mTvMaxLength;
    @BindView(R.id.ll_size)
    public LinearLayout mLlSize;
    @BindView(R.id.tv_ok)
    public TextView mTvOk;
    @BindView(R.id.ed_content)
    public EditText mEdContent;
    /**
     * Shown in mEdSize when the screen opens, before any text is typed.
     */
    public int maxLenght = 150;

    public String mContent = "";


    /**
     * The extra keys "logo", "name" and "id" must match the keys initView reads. A missing extra
     * reads back as null.
     */
    public static void start(Context context, String logo, String name, String id) {
        Intent intent = new Intent(context, FeedBackActivity.class);
        intent.putExtra("logo", logo);
        intent.putExtra("name", name);
        intent.putExtra("id", id);
        context.startActivity(intent);

    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_feed_back;
    }

    @Override
    public void initView() {
        super.initView();

        logo = getIntent().getStringExtra("logo");
        name = getIntent().getStringExtra("name");
        orderId = getIntent().getStringExtra("id");

        // The counter starts at 150 and is replaced by the typed length once non-empty text is
        // entered.
        mEdSize.setText(maxLenght + "");
        mTvName.setText(name);
        GlideLoadImageUtils.display(this, mIvHead, logo);


        mRatingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {

                // The rating float becomes the star value sent to the server. For example, 3.5
                // stars gives score "3.5" and the label "3.5分".
                score = String.valueOf(v);
                mRatingPercent1.setText(String.format("%s分", score));
            }
        });
        mNavigationBar.setOnBackClickListener(new BackClickListener(this));

        mEdContent.addTextChangedListener(new TextWatcherImplements() {
            @Override
            public void afterTextChanged(Editable s) {
                // Only non-empty text updates the counter, so typing 12 characters shows "12".
                // When the field becomes empty, the counter keeps its previous value.
                if (s.length() != 0) {
                    mEdContent.setCursorVisible(true);
                    int num = s.length();
                    mEdSize.setText(num + "");

                }
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                super.beforeTextChanged(charSequence, i, i1, i2);

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                super.onTextChanged(charSequence, i, i1, i2);
            }
        });
        mTvOk.setOnClickListener(new SubmitClickListener(this));
    }

    /**
     * The checks run in order: score, then blank content, then emoji. Each failure shows a toast
     * and returns before any request is made, and the token from UserCache is sent as a header.
     */
    private void submitFeedback() {

        String token = UserCache.getInstance().getToken(this);
        // mContent is refreshed from the field on each submit attempt, before validation.
        mContent = mEdContent.getText().toString();
        if (score.equals("0")) {
            ToastUtil.show(this, "请为我们的服务打分");
            return;
        }

        if (EmptyUtils.isBlank(mContent)) {
            ToastUtil.show(this, "请输入评价内容");
            return;
        }
        if (StringUtil.isEmoji(mContent)) {
            ToastUtil.show(this, "不能使用特殊表情符号!");
            return;
        }
        // The request is tagged with this activity. Its form fields carry the order id from the
        // intent, the rating string and the typed text.
        OkHttpUtils.post()
                .url(ApiEndpoints.ORDER_EVALUATE_URL)
                .tag(this)
                .addHeader("token", token)
                .addParams("orderid", orderId)
                .addParams("star", score)
                .addParams("content", mContent)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                        // Network failures go to the BaseActivity handler, and the screen stays
                        // open.
                        FeedBackActivity.this.genericException(e);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d("评价成功回调", "......");
                        Logger.json(response);
                        ToastUtil.show(FeedBackActivity.this, "评价成功");
                        // Listeners for OnRefreshOrderListEvent on the bus can reload their order
                        // list before this screen finishes.
                        BusUtils.post(new OnRefreshOrderListEvent(true));
                        finishCurrentActivity();
                    }
                });

    }

    /**
     * Back-button listener that routes each click through HookClickFilter before calling the
     * activity's onBackPressed.
     */
    public static class BackClickListener implements View.OnClickListener {
        public final FeedBackActivity activity;

        public BackClickListener(FeedBackActivity activity) {
            this.activity = activity;
        }


        @Override
        public void onClick(View v) {
            // Builds a join point from the static part set in the class initializer, then hands
            // control to onClickAspect instead of acting directly.
            JoinPoint joinPoint = Factory.makeJP(clickPoint, this, this, v);
            onClickAspect(this, v, joinPoint, HookClickFilter.aspectOf(), (ProceedingJoinPoint) joinPoint);
        }
        public static JoinPoint.StaticPart clickPoint;
        public static final void onClickAspect(BackClickListener click, View v, JoinPoint joinPoint,
                  HookClickFilter aspect, ProceedingJoinPoint proceedingJoinPoint) {
            // The static isFastClick result decides whether the back action runs at all, and both
            // branches log it.
            boolean fastClick = HookClickFilter.isFastClick();
            //控制台打印log
            Log.e(HookClickFilter.TAG,
                    "HookClickFilter fastClick=" + fastClick);
            if (fastClick) {//仅在 isFastClick() 返回 true 时执行方法体
                performBack(click, v, proceedingJoinPoint);
            }
            else{
                Log.e(HookClickFilter.TAG,
                        "HookClickFilter fastClick=" + fastClick);
            }

        }

        public static final void performBack(BackClickListener click, View v, JoinPoint joinPoint) {
            click.activity.onBackPressed();
        }
        static {
            initClickPoints();
        }

        public static void initClickPoints() {
            Factory factory = new Factory("FeedBackActivity.java", BackClickListener.class);
            clickPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.bj.smartbuilding.ui.fragment.mine.activity.FeedBackActivity$2", "android.view.View", "v", "", "void"), 103);
        }
    }

    /**
     * Submit-button listener that mirrors BackClickListener, but the gated action is
     * submitFeedback.
     */
    public static class SubmitClickListener implements View.OnClickListener {
        public final FeedBackActivity activity;

        public SubmitClickListener(FeedBackActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            JoinPoint joinPoint = Factory.makeJP(clickPoint, this, this, v);
            onClickAspect(this, v, joinPoint, HookClickFilter.aspectOf(), (ProceedingJoinPoint) joinPoint);
        }
        public static JoinPoint.StaticPart clickPoint;
        public static final void onClickAspect(SubmitClickListener click, View v, JoinPoint joinPoint,
                  HookClickFilter aspect, ProceedingJoinPoint proceedingJoinPoint) {
            // When isFastClick returns false, no request is sent and the tap only produces a log
            // line.
            boolean fastClick = HookClickFilter.isFastClick();
            //控制台打印log
            Log.e(HookClickFilter.TAG,
                    "HookClickFilter fastClick=" + fastClick);
            if (fastClick) {//仅在 isFastClick() 返回 true 时执行方法体
                performSubmit(click, v, proceedingJoinPoint);
            }
            else{
                Log.e(HookClickFilter.TAG,
                        "HookClickFilter fastClick=" + fastClick);
            }

        }

        public static final void performSubmit(SubmitClickListener click, View v, JoinPoint joinPoint) {
            click.activity.submitFeedback();
        }
        static {
            initClickPoints();
        }

        public static void initClickPoints() {
            Factory factory = new Factory("FeedBackActivity.java", SubmitClickListener.class);
            clickPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.bj.smartbuilding.ui.fragment.mine.activity.FeedBackActivity$4", "android.view.View", "v", "", "void"), 131);
        }
    }
}
