/*
 * Shows one repair order and lets the user act on it according to the status the server returns.
 * initView reads the order id, estate id and user id from the launching intent, and initData
 * starts getData, which posts findRepairsInfo. parseRepairData hands a successful reply to
 * setUIData, which fills the text fields, media, service list and amounts and picks the tvDone
 * action from status. Clicking tvDone either calls handleRepairMsg to post editRepairsStatus,
 * whose success reloads the details and posts a refresh event, or opens the payment screen. The
 * fields status, skillCount, serviceCount, tvMarkContent and finalMoney are written by setUIData
 * and its listeners and read later by onClick and handleRepairMsg, so no action is meaningful
 * before the first detail reply.
 */
package com.bj.smartbuilding.ui.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.adapter.RepairServiceListAdapter;
import com.bj.smartbuilding.base.BaseActivity;
import com.bj.smartbuilding.bean.CommonResBean;
import com.bj.smartbuilding.bean.MaintainListBean;
import com.bj.smartbuilding.bean.RefreshMyRepairRecorderEventBus;
import com.bj.smartbuilding.bean.RepairDetailBean;
import com.bj.smartbuilding.bean.TransToChoosePayBean;
import com.bj.smartbuilding.ui.fee.ChoosePayStyleAct;
import com.bj.smartbuilding.ui.fix.VideoPlayActivity;
import com.bj.smartbuilding.ui.util.GlideLoadImageUtils;
import com.bj.smartbuilding.ui.util.GsonUtil;
import com.bj.smartbuilding.util.StringUtil;
import app.util.ToastUtil;
import com.bj.smartbuilding.view.NoScrollListView;
import com.bumptech.glide.Glide;
import com.hedgehog.ratingbar.RatingBar;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.lzy.ninegrid.preview.NineGridViewClickAdapter;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能：报修详情页
 */
public class RepairDetailNewActivity extends BaseActivity implements View.OnTouchListener {

    @Bind(R.id.tv_back)
    ImageView tvBack;
    @Bind(R.id.tv_center)
    TextView tvCenter;
    @Bind(R.id.tvContent)
    TextView tvContent;
    @Bind(R.id.publishName)
    TextView publishName;
    @Bind(R.id.publishTime)
    TextView publishTime;
    @Bind(R.id.tvRepairName)
    TextView tvRepairName;
    @Bind(R.id.tvRepairPhone)
    TextView tvRepairPhone;
    @Bind(R.id.tvDone)
    TextView tvDone;

    private EditText etContent;
    private TextView tvShowSkill;
    private TextView tvShowAttitude;
    private TextView showContent;

    @Bind(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;

    @Bind(R.id.viewStubNameMoney)
    ViewStub viewStubNameMoney;

    @Bind(R.id.viewStubRating)
    ViewStub viewStubRating;

    @Bind(R.id.viewStubShowContent)
    ViewStub viewStubShowContent;

    @Bind(R.id.viewstubService)
    ViewStub viewstubService;

    @Bind(R.id.nineGrid)
    NineGridView nineGrid;

    @Bind(R.id.rlVideo)
    RelativeLayout rlVideo;

    @Bind(R.id.videoThumbnail)
    ImageView videoThumbnail;

    /**
     * Repair order id from the intent extra id, or -1 when the extra is absent. It is sent as
     * repairsId in every request and passed on to the payment screen.
     */
    private int id;
    /**
     * Status from the last detail reply. It selects both what setUIData shows and what a tvDone
     * click does, and it keeps its old value until the next reply arrives.
     */
    private int status;

    /**
     * Star counts from the two rating bars, set to 5 when the rating form is shown and truncated
     * to int on each change. They are sent as repairLevel and serviceAttitude when submitting
     * status 4.
     */
    private int skillCount;
    private int serviceCount;
    private TextView tvSkillSatisfy;
    private TextView tvAttitudeSatisfy;
    private TextView tvEtCount;

    /**
     * Latest text of the comment box, already cut to 20 characters. It stays null until the user
     * types, and it is sent as clientele_revert whenever the current status is 3.
     */
    private String tvMarkContent;
    /**
     * Amount due, formatted with two decimals in setUIData for status 7. onClick parses it back,
     * and toPay forwards it as the payment amount.
     */
    private String finalMoney;

    /**
     * Character limit for etContent. The text watcher also hard-codes 20 for its length check and
     * its counter text, so the limit has to be changed in all three places together.
     */
    private int maxInputCount = 20;

    /**
     * Backing list of the service item adapter, cleared and refilled on every detail reply. It is
     * created in initData only after getData has sent its request.
     */
    private List<MaintainListBean> beans;

    /**
     * Views inflated from the ViewStubs. Each one is kept so that later replies can reuse it,
     * because a ViewStub can be inflated only once.
     */
    private View viewService;
    private View viewMoney;
    private View viewMark;
    private View viewShowMark;

    private int estateId;
    private int userId;

    private String videoUrl;
    private String shrinkImpUrl;

    @Override
    public int getLayoutId() {
        return R.layout.activity_repaire_detail_new;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvCenter.setText("处理报修");
        nestedScrollView.smoothScrollTo(0,0);
        // Missing extras default to -1, and that value is still sent to the server as the id.
        id = getIntent().getIntExtra("id",-1);
        estateId = getIntent().getIntExtra("estateId",-1);
        userId = getIntent().getIntExtra("userId",-1);
    }

    private void getData(){
        // The wait dialog is dismissed in both outcomes: directly in onError, and inside
        // parseRepairData when a response arrives.
        showWaitDialog();

        Map<String,Object> map = new HashMap<>();
        map.put("_requestUrl","handleTrans.frm");
        map.put("ServiceName","RepairsService");
        map.put("TransName","findRepairsInfo");
        map.put("token","");
        // Only the order id identifies the order; token is sent empty.
        map.put("repairsId",id);
        // The whole map is serialised to one JSON string and sent as a single form parameter, and
        // the request is tagged with this activity.
        OkHttpUtils.post().url("http://server.example:80/user/handleTrans.frm").tag(this).addParams("$$RequestData$$", GsonUtil.map2Json(map))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Logger.e(e.getMessage());
                dismissDialog();
            }

            @Override
            public void onResponse(String response, int id) {
                parseRepairData(response);
            }
        });
    }

    private void parseRepairData(String response){
        // The dialog is closed before parsing, so a reply with an error code still releases it.
        // The reply is read twice: first as CommonResBean for the Return code and text, then, only
        // on code 0, as RepairDetailBean.
        dismissDialog();
        Logger.e(response);
        CommonResBean commonResBean = GsonUtil.json2Bean(response, CommonResBean.class);
        String text = commonResBean.getReturn().getText();
        if(commonResBean.getReturn().getCode()==0){
            RepairDetailBean repairDetailBean = GsonUtil.json2ResponseBean(response, RepairDetailBean.class);
            setUIData(repairDetailBean);
        }else{
            ToastUtil.makeShortText(this,text);
        }
    }

    /**
     * Rebuilds the whole screen from one reply. It runs again after every successful status
     * change, so each branch must cope with views already inflated by an earlier call.
     */
    private void setUIData(RepairDetailBean repairDetailBean){
        RepairDetailBean.RepairsInfoBean repairsInfoBean = repairDetailBean.getRepairsInfo();

        status = repairsInfoBean.getStatus();
        // Statuses 0 and 6 offer abandoning the order, which onClick sends as status 5.
        if (status == 0 || status == 6) {
            tvDone.setVisibility(View.VISIBLE);
            tvDone.setText("放弃报修");
        } else if (status == 1 || status == 2) {
            tvDone.setVisibility(View.GONE);
        } else if (status == 3) {
            tvDone.setVisibility(View.VISIBLE);
            tvDone.setText("提交评价");
            tvDone.setEnabled(true);

            // Reuses the form inflated on an earlier reply, since inflating the stub a second time
            // would throw.
            viewMark = viewMark == null ? viewStubRating.inflate() : viewMark;

            RatingBar skillRating = (RatingBar) viewMark.findViewById(R.id.skillRating);
            RatingBar attitudeRating = (RatingBar) viewMark.findViewById(R.id.attitudeRating);
            etContent = (EditText) viewMark.findViewById(R.id.etContent);
            tvSkillSatisfy = (TextView) viewMark.findViewById(R.id.tvSkillSatisfy);
            tvAttitudeSatisfy = (TextView) viewMark.findViewById(R.id.tvAttitudeSatisfy);
            tvEtCount = (TextView) viewMark.findViewById(R.id.tvEtCount);

            etContent.setOnTouchListener(this);

            // Both ratings start at 5 stars with matching counts and labels, so submitting without
            // touching the bars sends 5 and 5.
            skillRating.setStar(5);
            attitudeRating.setStar(5);

            skillCount = 5;
            serviceCount = 5;

            tvSkillSatisfy.setText("满意");
            tvSkillSatisfy.setTextColor(ContextCompat.getColor(this,R.color.blue_07c));
            tvAttitudeSatisfy.setText("满意");
            tvAttitudeSatisfy.setTextColor(ContextCompat.getColor(this,R.color.blue_07c));

            etContent.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                // Calling setText with the first 20 characters re-enters this method with the
                // shorter text, and that nested call stores tvMarkContent and sets the counter.
                // For example, pasting 25 characters leaves 20, puts the cursor at the end and
                // shows 20/20.
                @Override
                public void afterTextChanged(Editable s) {
                    tvMarkContent = s.toString();
                    int length = s.toString().length();
                    int showCount = 20;
                    if (length > 20) {
                        etContent.setText(tvMarkContent.substring(0, maxInputCount));
                        etContent.setSelection(tvMarkContent.substring(0, maxInputCount).length());
                    } else {
                        showCount = length;
                    }

                    tvEtCount.setText(showCount + "/20");
                }

            });

            skillRating.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
                @Override
                public void onRatingChange(float RatingCount) {
                    // The float from the bar is truncated, so 2.5 stars counts as 2 and shows 不满意
                    // in red. A count of 3 or 4 shows 基本满意 in green, and anything else, including
                    // 0, shows 满意 in blue.
                    skillCount = (int) RatingCount;
                    if(skillCount>0&&serviceCount>0){
                        tvDone.setEnabled(true);
                    }
                    if (skillCount == 1 || skillCount == 2) {
                        tvSkillSatisfy.setText("不满意");
                        tvSkillSatisfy.setTextColor(ContextCompat.getColor(RepairDetailNewActivity.this,R.color.red_f6));
                    } else if (skillCount == 3 || skillCount == 4) {
                        tvSkillSatisfy.setText("基本满意");
                        tvSkillSatisfy.setTextColor(ContextCompat.getColor(RepairDetailNewActivity.this,R.color.green_0c9));
                    } else {
                        tvSkillSatisfy.setText("满意");
                        tvSkillSatisfy.setTextColor(ContextCompat.getColor(RepairDetailNewActivity.this,R.color.blue_07c));
                    }
                }
            });
            attitudeRating.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
                @Override
                public void onRatingChange(float RatingCount) {
                    // Same truncation and banding as the skill bar, applied to the attitude label.
                    serviceCount = (int) RatingCount;
                    if(skillCount>0&&serviceCount>0){
                        tvDone.setEnabled(true);
                    }
                    if (serviceCount == 1 || serviceCount == 2) {
                        tvAttitudeSatisfy.setText("不满意");
                        tvAttitudeSatisfy.setTextColor(ContextCompat.getColor(RepairDetailNewActivity.this,R.color.red_f6));
                    } else if (serviceCount == 3 || serviceCount == 4) {
                        tvAttitudeSatisfy.setText("基本满意");
                        tvAttitudeSatisfy.setTextColor(ContextCompat.getColor(RepairDetailNewActivity.this,R.color.green_0c9));
                    } else {
                        tvAttitudeSatisfy.setText("满意");
                        tvAttitudeSatisfy.setTextColor(ContextCompat.getColor(RepairDetailNewActivity.this,R.color.blue_07c));
                    }
                }
            });

        } else if (status == 4) {
            // Status 4 replaces the form with read-only stars and the stored comment from the
            // reply. A rating form inflated earlier in this screen's life is hidden, not removed.
            tvDone.setVisibility(View.GONE);
            if(viewMark!=null){
                viewMark.setVisibility(View.GONE);
            }
            viewShowMark = viewShowMark == null ? viewStubShowContent.inflate() : viewShowMark;
            RatingBar skillStar = (RatingBar) viewShowMark.findViewById(R.id.showSkillStar);
            RatingBar attitudeStar = (RatingBar) viewShowMark.findViewById(R.id.showAttitudeStar);
            tvShowSkill = (TextView) viewShowMark.findViewById(R.id.tvShowSkill);
            tvShowAttitude = (TextView) viewShowMark.findViewById(R.id.tvShowAttitude);
            showContent = (TextView) viewShowMark.findViewById(R.id.showContent);
            // The stored ratings use the same bands as the input bars: 1 or 2, 3 or 4, and
            // everything else.
            int repairLevel = repairsInfoBean.getRepairLevel();
            int serviceAttitude = repairsInfoBean.getServiceAttitude();
            skillStar.setStar(repairLevel);
            attitudeStar.setStar(serviceAttitude);
            if (repairLevel == 1 || repairLevel == 2) {
                tvShowSkill.setText("不满意");
                tvShowSkill.setTextColor(ContextCompat.getColor(this,R.color.red_f6));
            } else if (repairLevel == 3 || repairLevel == 4) {
                tvShowSkill.setText("基本满意");
                tvShowSkill.setTextColor(ContextCompat.getColor(this,R.color.green_0c9));
            } else {
                tvShowSkill.setText("满意");
                tvShowSkill.setTextColor(ContextCompat.getColor(this,R.color.blue_07c));
            }
            if (serviceAttitude == 1 || serviceAttitude == 2) {
                tvShowAttitude.setText("不满意");
                tvShowAttitude.setTextColor(ContextCompat.getColor(this,R.color.red_f6));
            } else if (serviceAttitude == 3 || serviceAttitude == 4) {
                tvShowAttitude.setText("基本满意");
                tvShowAttitude.setTextColor(ContextCompat.getColor(this,R.color.green_0c9));
            } else {
                tvShowAttitude.setText("满意");
                tvShowAttitude.setTextColor(ContextCompat.getColor(this,R.color.blue_07c));
            }

            showContent.setText(repairsInfoBean.getClientele_revert());

        } else if (status == 5) {
            tvDone.setVisibility(View.GONE);
            tvDone.setText("已作废");
            tvDone.setEnabled(false);
        }else if(status ==7){
            // Status 7 asks for payment. end_pay_money is parsed and reformatted with two
            // decimals, so 12.5 becomes 12.50 and 0 becomes 0.00. Locale.US keeps a dot as the
            // separator, so onClick can parse finalMoney back with Double.valueOf.
            tvDone.setVisibility(View.VISIBLE);
            double end_pay_money = Double.parseDouble(repairsInfoBean.getEnd_pay_money());
            DecimalFormat df = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.US));
            finalMoney = df.format(end_pay_money);
            tvDone.setText(getString(R.string.repair_confirm_pay,finalMoney));
            tvDone.setEnabled(true);
        }

        tvContent.setText(repairsInfoBean.getContent());
        publishName.setText(repairsInfoBean.getLinkman());
        publishTime.setText(repairsInfoBean.getRepairTime());

        String repairName = repairsInfoBean.getRepairName();
        String repairPhone = repairsInfoBean.getRepairPhone();

        // An empty name or phone is shown as 暂无.
        String nameShow = StringUtil.isEmpty(repairName)?"暂无":repairName;
        String phoneShow = StringUtil.isEmpty(repairPhone)?"暂无":repairPhone;

        String txt = getString(R.string.repair_name, nameShow);
        String txtPhone = getString(R.string.repair_phone, phoneShow);

        SpannableString sh = new SpannableString(txt);
        SpannableString shPhone = new SpannableString(txtPhone);

        ForegroundColorSpan span = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.gray6));

        // The span runs from index 4 (index 5 for the phone line) to the end, so the leading
        // characters of the formatted resource keep their default colour and the rest turns gray6.
        // These offsets depend on the wording of repair_name and repair_phone.
        sh.setSpan(span, 4, sh.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        shPhone.setSpan(span, 5, shPhone.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        tvRepairName.setText(sh);
        tvRepairPhone.setText(shPhone);

        List<RepairDetailBean.ImageListBean> imageList = repairDetailBean.getImageList();
        if(imageList.size()==0){//既无图片，也无视频
            nineGrid.setVisibility(View.GONE);
            rlVideo.setVisibility(View.GONE);
        }
        // Exactly one attachment with extension .mp4 is treated as a video: the thumbnail shows
        // shrinkImpUrl, and both URLs are saved for the rlVideo click. Any other list goes to the
        // grid, where each item's image URL serves as both thumbnail and full image.
        if(imageList.size()==1&&imageList.get(0).getImageExtendName().equals(".mp4")){//有视频，无图片
            rlVideo.setVisibility(View.VISIBLE);
            nineGrid.setVisibility(View.GONE);
            videoUrl = imageList.get(0).getImageUrl();
            shrinkImpUrl = imageList.get(0).getShrinkImpUrl();
            GlideLoadImageUtils.display(this,videoThumbnail,shrinkImpUrl);
        }else{//无视频，有图片
            rlVideo.setVisibility(View.GONE);
            nineGrid.setVisibility(View.VISIBLE);
            // 制造 ImageInfo 数据
            final ArrayList<ImageInfo> imageInfo = new ArrayList<>();
            for (int i = 0; i < imageList.size(); i++) {
                ImageInfo info = new ImageInfo();
                info.setThumbnailUrl(imageList.get(i).getImageUrl());
                info.setBigImageUrl(imageList.get(i).getImageUrl());
                imageInfo.add(info);
            }
            NineGridViewClickAdapter mAdapter = new NineGridViewClickAdapter(this, imageInfo);
            nineGrid.setAdapter(mAdapter);
        }

        List<MaintainListBean> maintainList = repairDetailBean.getMaintainList();
        // Clearing first keeps repeated replies from appending the same items twice.
        if(beans.size()!=0){
            beans.clear();
        }
        if (maintainList.size() > 0) {
            //维修项目
            try {
                // viewstubService.inflate works only once. On later replies it throws, and the
                // view kept in viewService from the first inflation is reused.
                viewService = viewstubService.inflate();
            }catch (Exception e){
                viewstubService.setVisibility(View.VISIBLE);
            }

            NoScrollListView noScrollListView = (NoScrollListView) viewService.findViewById(R.id.noScrollListView);
            // The adapter holds the beans list itself, so copying the items in afterwards and
            // calling notifyDataSetChanged is enough to show them.
            RepairServiceListAdapter serviceListAdapter = new RepairServiceListAdapter(this, beans);
            noScrollListView.setAdapter(serviceListAdapter);

            for (int i = 0; i < maintainList.size(); i++) {
                MaintainListBean bean = new MaintainListBean();
                bean.setNum(maintainList.get(i).getNum());
                bean.setPrice(maintainList.get(i).getPrice());
                bean.setProject_price(maintainList.get(i).getProject_price());
                bean.setSubclass_name(maintainList.get(i).getSubclass_name());
                bean.setNote(maintainList.get(i).getNote());
                beans.add(bean);
            }
            serviceListAdapter.notifyDataSetChanged();
            //金额
            try {
                viewMoney = viewStubNameMoney.inflate();
            }catch (Exception e){
                viewStubNameMoney.setVisibility(View.VISIBLE);
            }

            RelativeLayout relativeLayoutFinal = (RelativeLayout) viewMoney.findViewById(R.id.rlFinalPay);
            // The final amount row is made visible only for statuses 3 and 4, and nothing here
            // hides it again.
            if(status ==3 || status == 4){
                relativeLayoutFinal.setVisibility(View.VISIBLE);
            }
            TextView tvOriginalMoney = (TextView) viewMoney.findViewById(R.id.tvOriginalMoney);
            TextView tvSaleMoney = (TextView) viewMoney.findViewById(R.id.tvSaleMoney);
            TextView tvFinalMoney = (TextView) viewMoney.findViewById(R.id.tvFinalMoney);

            // These three amounts are shown as the raw server strings, unlike the status 7 button,
            // which reformats end_pay_money.
            tvOriginalMoney.setText(getString(R.string.repair_need_pay,repairsInfoBean.getRepair_money()));
            tvSaleMoney.setText(getString(R.string.repair_sale_pay,repairsInfoBean.getDiscounts_money()));
            tvFinalMoney.setText(getString(R.string.repair_final_pay,repairsInfoBean.getEnd_pay_money()));

        }
    }

    @Override
    public void initData() {
        // getData sends its request before beans is created; setUIData, which uses beans, runs
        // only from the response callback. The image loader is set on NineGridView itself, so it
        // applies to every grid.
        getData();
        beans = new ArrayList<>();
        NineGridView.setImageLoader(new GlideImageLoad());
    }

    /**
     * Loads grid images with Glide and shows default_image while loading and on failure.
     * getCacheImage returns null, so no cached bitmap is offered to the grid.
     */
    private class GlideImageLoad implements NineGridView.ImageLoader {
        @Override
        public void onDisplayImage(Context context, ImageView imageView, String url) {
            Glide.with(context)
                    .load(url)
                    .placeholder(R.mipmap.default_image)
                    .error(R.mipmap.default_image)
                    .into(imageView);
        }

        @Override
        public Bitmap getCacheImage(String url) {
            return null;
        }

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // An intent whose refresh extra equals Y reloads the details in this existing instance.
        // Any other value, or no extra, leaves the screen as it is.
        String refresh = intent.getStringExtra("refresh");
        if("Y".equals(refresh)){//是否要刷新
            getData();
        }
    }

    @OnClick({R.id.tv_back, R.id.tvDone,R.id.rlVideo})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tvDone:
                // The branch uses the status from the last reply. Status 0 or 6 sends status 5,
                // and status 3 sends status 4 with the ratings. Status 7 sends status 3 when
                // finalMoney is zero, as with 0.00, and otherwise opens the payment screen.
                if (status == 0 || status == 6) {
                    handleRepairMsg(5);//放弃
                } else if (status == 3) {
                    //提交评价
                    if (skillCount >= 0 && serviceCount >= 0) {
                        handleRepairMsg(4);
                    }else{
                        ToastUtil.makeShortText(this,"请填写评分");
                    }
                } else if(status ==7){
                    if (Double.valueOf(finalMoney)==0) {
                        handleRepairMsg(3);
                    } else {
                        toPay();
                    }
                }
                break;
            case R.id.rlVideo:
                // Passes the video URL and thumbnail saved by setUIData; both are null if no reply
                // with a video has been shown.
                Intent intent = new Intent(this,VideoPlayActivity.class);
                intent.putExtra("videoUrl",videoUrl);
                intent.putExtra("videoThumbnailUrl","");
                intent.putExtra("shrinkImpUrl",shrinkImpUrl);
                startActivity(intent);
                break;
        }
    }

    private void toPay() {
        // Hands the order id, estate id, user id and formatted amount to ChoosePayStyleAct under
        // trans_data, with comeSource 9.
        Intent intent = new Intent(this, ChoosePayStyleAct.class);
        TransToChoosePayBean bean = new TransToChoosePayBean();
        bean.setComeSource(9);
        bean.setMoney(finalMoney);
        bean.setEstateId(estateId);
        bean.setId(id);
        bean.setUserId(userId);
        intent.putExtra("trans_data",bean);
        startActivity(intent);
    }

    /**
     * 工单处理
     */
    private void handleRepairMsg(int newStatus) {
        // Posts editRepairsStatus with the requested new status; the dialog is closed in onError
        // or in parseData.
        showWaitDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("_requestUrl", "handleTrans.frm");
        map.put("ServiceName", "RepairsService");
        map.put("TransName", "editRepairsStatus");
        map.put("token", "");
        map.put("repairsId", id);
        map.put("status", newStatus);
        // Ratings are added only for new status 4. The comment is keyed on the current status, so
        // it goes with any request made while the order shows status 3.
        if (newStatus == 4) {
            map.put("serviceAttitude", serviceCount);
            map.put("repairLevel", skillCount);
        }
        if (status == 3) {
            map.put("clientele_revert", tvMarkContent);
        }

        // Same single-parameter JSON envelope as getData; a network failure is only logged.
        OkHttpUtils.post().url("http://server.example:80/user/handleTrans.frm").tag(this).addParams("$$RequestData$$", GsonUtil.map2Json(map))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Logger.e(e.getMessage());
                dismissDialog();
            }

            @Override
            public void onResponse(String response, int id) {
                parseData(response);
            }
        });
    }

    /**
     * 解析json数据
     */
    private void parseData(String json){
        // Return.Code defaults to -1, so a reply without Code counts as a failure and its Text is
        // shown. A body that is not JSON, or has no Return object, is only printed.
        Logger.e(json);
        dismissDialog();
        try {
            JSONObject jsonObject = new JSONObject(json);
            JSONObject jsonObject1 = jsonObject.getJSONObject("Return");
            int code = jsonObject1.optInt("Code",-1);
            String text = jsonObject1.optString("Text","");
            if(code==0){
                // On success the details are fetched again, which redraws the screen for the new
                // status. A RefreshMyRepairRecorderEventBus with value 1 is then posted for any
                // subscriber.
                getData();
                EventBus.getDefault().post(new RefreshMyRepairRecorderEventBus(1));
            }else{
                ToastUtil.makeShortText(this,text);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 判断是否要隐藏软键盘
     * @return true:焦点在EditText上且触摸点不在EditText上  false:其他情况
     */
    public boolean isShouldHideInput(View view, MotionEvent event){
        // Compares the touch point with the EditText's bounds in window coordinates, with the
        // edges excluded. For example, a box at left 100 with width 200 hides the keyboard for a
        // touch at x 300 but not at x 299. A null view, or one that is not an EditText, gives
        // false.
        if ((view != null) && (view instanceof EditText)){
            int[] location={0,0};
            view.getLocationInWindow(location);
            int left= location[0],top=location[1],bottom=top+view.getHeight(),right=left+view.getWidth();
            if (event.getX()>left&&event.getX()<right&&event.getY()>top&&event.getY()<bottom){
                return false;
            }else {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN is checked, so a drag that starts inside the box does not close the
        // keyboard. The event then continues through the normal dispatch.
        if (event.getAction()==MotionEvent.ACTION_DOWN){
            View v = getCurrentFocus();
            if (isShouldHideInput(v, event)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(event);
        }
        // Other actions go to the window first and fall back to onTouchEvent, the same order the
        // Activity default uses.
        if (getWindow().superDispatchTouchEvent(event)) {
            return true;
        }
        return onTouchEvent(event);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // While etContent has text beyond its visible height, the parent is asked not to
        // intercept, so a drag scrolls the box instead of the page; ACTION_UP lifts that request.
        // Returning false lets the EditText still handle the event itself.
        if ((v.getId() == R.id.etContent && canVerticalScroll(etContent))) {
            v.getParent().requestDisallowInterceptTouchEvent(true);
            if (event.getAction() == MotionEvent.ACTION_UP) {
                v.getParent().requestDisallowInterceptTouchEvent(false);
            }
        }
        return false;
    }

    /**
     * Example: a text layout 300 px high in a box showing 200 px gives a difference of 100, and
     * every scrollY passes one side of the final test, so the result is true. When the text is
     * shorter, say a difference of -50 with scrollY 0, both sides fail and the result is false.
     * This relies on getLayout returning a layout.
     */
    private boolean canVerticalScroll(EditText editText) {
        //滚动的距离
        int scrollY = editText.getScrollY();
        //控件内容的总高度
        int scrollRange = editText.getLayout().getHeight();
        //控件实际显示的高度
        int scrollExtent = editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom();
        //控件内容总高度与实际显示高度的差值
        int scrollDifference = scrollRange - scrollExtent;

        // A difference of 0 means the text exactly fills the box, so there is nothing to scroll.
        if(scrollDifference == 0) {
            return false;
        }

        return (scrollY > 0) || (scrollY < scrollDifference - 1);
    }

}
