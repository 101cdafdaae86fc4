/*
 * Shows one suggestion in full. The id passed in the launching intent is posted with the user's
 * token, and the response fills in the content, status, date, optional reply text and image grid.
 * initView hides the content block and starts the request, and showDetails reveals it only after a
 * code 1 response, so an error or a login redirect leaves it hidden. Code 11 opens the login
 * screen and any other code toasts the server message.
 */
package com.bj.smartbuilding.ui.Suggest;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.bean.CommonResponse;
import com.bj.smartbuilding.ui.account.bean.SuggestDetails;
import com.bj.smartbuilding.ui.account.login.LoginActivity;
import com.bj.smartbuilding.ui.util.BaseActivity;
import com.bj.smartbuilding.ui.weight.NavigationBar;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.lzy.ninegrid.preview.NineGridViewClickAdapter;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import app.account.UserCache;
import app.api.ApiEndpoints;
import app.util.EmptyUtils;
import app.util.ToastUtil;

import okhttp3.Call;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SuggestDetailsActivity extends BaseActivity {
    @BindView(R.id.navigation_bar)
    public NavigationBar mNavigationBar;
    @BindView(R.id.ll_suggest)
    public LinearLayout mLlSuggest;
    @BindView(R.id.repair_content)
    public TextView mRepairContent;
    @BindView(R.id.gridview)
    public NineGridView mGridview;
    @BindView(R.id.repair_status)
    public TextView mRepairStatus;
    @BindView(R.id.repair_time)
    public TextView mRepairTime;
    @BindView(R.id.line)
    public View mLine;
    @BindView(R.id.ll_reply)
    public LinearLayout mLlReply;
    @BindView(R.id.reply_content)
    public TextView mReplyContent;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_suggest_details;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields of this activity after the base onCreate has run.
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        super.initView();
        setSwipeBackEnable(false);

        // Hidden until the details arrive, so no empty placeholders show.
        mLlSuggest.setVisibility(View.GONE);
        mNavigationBar.setBackClickListener(new BackClickListener(this));
        Intent intent = getIntent();
        // The id is read as a String extra, matching the String that SuggestActivity's item click
        // puts; a missing extra yields null.
        String id = intent.getStringExtra("id");
        loadDetails(id);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void loadDetails(String id) {
        String token = UserCache.getInstance().getToken(this);
        OkHttpUtils.post()
                .url(ApiEndpoints.SUGGEST_DETAIL_URL)
                .tag(this)
                .addHeader("token", token)
                .addParams("id", id)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                genericException(e);
            }

            @Override
            public void onResponse(String response, int i) {
                Logger.json(response);

                Gson gson = new Gson();
                CommonResponse<SuggestDetails> info = gson.fromJson(response,
                        new TypeToken<CommonResponse<SuggestDetails>>() {
                        }.getType());

                if (info.getCode() == 11) {
                    startActivity(SuggestDetailsActivity.this, LoginActivity.class);
                } else {
                    if (info.getCode() == 1) {
                        showDetails(info.getInfo());
                    } else {
                        ToastUtil.show(SuggestDetailsActivity.this, info.getMsg());
                    }
                }
            }
        });
    }

    private void showDetails(SuggestDetails info) {
        mLlSuggest.setVisibility(View.VISIBLE);
        mRepairContent.setText(info.getParticulars().getContent());

        // isReply "1" means a reply exists: the status shows handled and the reply block appears.
        // Otherwise the unhandled background is applied and the reply block is hidden.
        if (info.getParticulars().getIsReply().equals("1")) {
            mRepairStatus.setText("已处理");

            mLlReply.setVisibility(View.VISIBLE);
            // Two full-width spaces indent the first line of the reply.
            mReplyContent.setText("　　" + info.getParticulars().getReply());
        } else {
            mRepairStatus.setText("未处理");
            mRepairStatus.setBackgroundResource(R.drawable.shape_no_repair);

            mLlReply.setVisibility(View.GONE);
        }
        // A ctime outside the pattern only prints the stack trace and leaves the time text unset.
        try {
            mRepairTime.setText(formatDate(info.getParticulars().getCtime()));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        List<SuggestDetails.RepairImaages> list = info.getImg();
        // With a null or empty image list the grid gets no adapter and the method ends here.
        if (EmptyUtils.isEmpty(list)) {
            return;
        }
        ArrayList<ImageInfo> imageInfo = new ArrayList<>();

        for (int i = 0; i < list.size(); i++) {

            ImageInfo imageInfo1 = new ImageInfo();
            // The same URL serves as both the thumbnail and the full-size image.
            imageInfo1.setThumbnailUrl(list.get(i).getImgurl());

            String bigUrl = list.get(i).getImgurl();
            imageInfo1.setBigImageUrl(bigUrl);
            imageInfo.add(imageInfo1);
        }
        // The click adapter lets a tapped image open in the library's preview.
        mGridview.setAdapter(new NineGridViewClickAdapter(this, imageInfo));
    }

    /**
     * Same conversion as SuggestActivity.formatDate: a full timestamp goes in and only the date
     * comes out.
     */
    private String formatDate(String dateStr) throws ParseException {
        final SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        final SimpleDateFormat format2 = new SimpleDateFormat("yyyy-MM-dd");
        Date date = format1.parse(dateStr);
        return format2.format(date);
    }


    /**
     * Static listener that calls onBackPressedSupport on the activity it holds.
     */
    private static class BackClickListener implements View.OnClickListener {
        private final SuggestDetailsActivity activity;

        BackClickListener(SuggestDetailsActivity activity) {
            this.activity = activity;
        }

        // Rapid repeated clicks are filtered by the HookClickFilter aspect woven around onClick.
        @Override
        public void onClick(View v) {
            goBack(this, v);
        }

        private static void goBack(BackClickListener socket, View view) {
            socket.activity.onBackPressedSupport();
        }
    }
}
