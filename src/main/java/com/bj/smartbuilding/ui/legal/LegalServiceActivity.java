/*
 * Shows one company's profile. The id from the launching intent is posted to the company index
 * endpoint. A successful reply fills the header, score, counters and range labels, stores the
 * company id and phone numbers, then builds the two-tab pager whose fragments receive that id.
 * Tapping the inline area posts an inquiry and asks for phone permission; once it is granted, a
 * picker lists the stored numbers and the chosen one is called directly. Static accessors let the
 * listener classes in this package reach the activity's picker, titles, phones and audit dialog.
 */
package com.bj.smartbuilding.ui.legal;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.account.UserCache;
import app.adapter2.CommonAdapter;
import app.adapter2.CommonViewHolder;
import app.api.ApiEndpoints;
import app.device.SharedPrefsHelper;
import app.dialog.AuditDialog;
import app.helper.PermissionGroups;
import app.ui.fragment.VisibilityFragment;
import app.util.EmptyUtils;
import app.util.ToastUtil;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bj.smartbuilding.R;
import com.bj.smartbuilding.bean.CommonResponse;
import com.bj.smartbuilding.bean.CompanyInfoBean;
import com.bj.smartbuilding.ui.legal.fragment.BusinessFragment;
import com.bj.smartbuilding.ui.legal.fragment.EvaluationFragment;
import com.bj.smartbuilding.ui.util.BaseActivity;
import com.bj.smartbuilding.ui.util.GlideLoadImageUtils;
import com.bj.smartbuilding.ui.weight.NavigationBar;
import com.bj.smartbuilding.ui.weight.RoundCircleImageView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.orhanobut.logger.Logger;
import com.yanzhenjie.alertdialog.AlertDialog;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.internal.CustomAdapt;

/**
 * Implements CustomAdapt from AndroidAutoSize, so layouts are scaled against the width basis given
 * by isBaseOnWidth and getSizeInDp below.
 */
public class LegalServiceActivity extends BaseActivity implements CustomAdapt {

    @BindView(R.id.navigation_bar)
    public NavigationBar mNavigationBar;
    @BindView(R.id.iv_logos)
    public RoundCircleImageView mIvLogo;
    @BindView(R.id.tv_name)
    public TextView mTvName;
    @BindView(R.id.tv_star_percent)
    public TextView mTvStarPercent;
    @BindView(R.id.rating_bar)
    public RatingBar mRatingBar;
    @BindView(R.id.rating_bar2)
    public com.bj.smartbuilding.ui.weight.RatingBar mRatingBar2;
    @BindView(R.id.rating_percent1)
    public TextView mRatingPercent1;
    @BindView(R.id.tv_read_count)
    public TextView mTvReadCount;
    @BindView(R.id.tv_read_trips)
    public TextView mTvReadTrips;
    @BindView(R.id.tv_speak_count)
    public TextView mTvSpeakCount;
    @BindView(R.id.tv_speak_trips)
    public TextView mTvSpeakTrips;
    @BindView(R.id.tv_order_count)
    public TextView mTvOrderCount;
    @BindView(R.id.tv_order_trips)
    public TextView mTvOrderTrips;
    @BindView(R.id.rl_count)
    public LinearLayout mRlCount;
    @BindView(R.id.iv_star)
    public ImageView mIvStar;
    @BindView(R.id.tablayout)
    public TabLayout mTablayout;
    @BindView(R.id.viewpager)
    public ViewPager mViewpager;
    @BindView(R.id.rv_label)
    public RecyclerView mRvLabel;
    @BindView(R.id.rl_info)
    public RelativeLayout mRlInfo;
    @BindView(R.id.card_view)
    public CardView mCardView;
    @BindView(R.id.rl_top)
    public RelativeLayout mRlTop;
    @BindView(R.id.rl_inline)
    public RelativeLayout mRlInline;
    /**
     * Rebuilt on each permission grant in openOptionsPicker and held here so the picker button
     * listeners can reach it through getOptionsPicker; it is null until the first grant.
     */
    public OptionsPickerView optionsPicker;


    public TabPagerAdapter pagerAdapter;
    /**
     * The order must match the fragment order in TabPagerAdapter, because getPageTitle indexes
     * this array by page position: index 0 pairs with the business fragment and index 1 with the
     * evaluation fragment.
     */
    public String[] tabTitles = new String[]{
            "主营业务", "客户评价"
    };
    /**
     * Company id from the launch intent; initView overwrites this value, and a missing extra
     * leaves it null.
     */
    public String id = " ";
    public int type;

    public CommonAdapter<CompanyInfoBean.ProjectRange> rangeLabelAdapter;
    /**
     * Backing list for rangeLabelAdapter; it is cleared and refilled in place on each load rather
     * than replaced.
     */
    public List<CompanyInfoBean.ProjectRange> projectRanges = new ArrayList<>();


    @Override
    public int getLayoutResID() {
        return R.layout.activity_legal_service;
    }

    @Override
    public void initView() {
        super.initView();
        // Makes the status bar transparent and pads the navigation bar below it; keyboardEnable
        // keeps input fields clear of the soft keyboard.
        ImmersionBar
                .with(this)
                .titleBar(mNavigationBar)
                .statusBarColorInt(getResources().getColor(R.color.transparent))
                .keyboardEnable(true)
                .init();

        // This must be read before loadCompanyInfo, which posts this value as companyid.
        id = getIntent().getStringExtra("id");
        // Defaults to 1 when the launcher supplied no type.
        type = getIntent().getIntExtra("type",1);
        Logger.d("id:%s",id);
        loadCompanyInfo();

        mNavigationBar.setOnBackClickListener(new BackClickListener(this));
    }

    /**
     * Entry point for other screens: it packs the id and type into the extras that initView reads
     * back under the same keys.
     */
    public static void start(Context context,String id,int type) {
        Intent intent = new Intent(context, LegalServiceActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("type", type);

        context.startActivity(intent);
    }

    /**
     * Posts the intent id with the cached token. Only a reply whose code is 1 reaches
     * showCompanyInfo; any other code shows the server message as a toast and leaves the screen
     * unfilled.
     */
    private void loadCompanyInfo() {
        String sessionId = UserCache.getInstance().getToken(this);
        // Tagging the request with this activity lets it be cancelled by tag.
        OkHttpUtils.post()
                .url(ApiEndpoints.COMPANY_INDEX_URL)
                .tag(this)
                .addHeader("token", sessionId)
                .addParams("companyid", id)
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Transport or HTTP failures go to the base activity's genericException
                        // handler, and nothing on screen is filled.
                        genericException(e);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.json(response);
                        // The anonymous TypeToken keeps the generic CompanyInfoBean type, so Gson
                        // can build the nested info object.
                        final CommonResponse<CompanyInfoBean> result = new Gson().fromJson(response, new TypeToken<CommonResponse<CompanyInfoBean>>() {
                        }.getType());
                        if (result.getCode() == 1) {
                            showCompanyInfo(result.getInfo());
                        } else {
                            ToastUtil.show(LegalServiceActivity.this, result.getMsg());
                        }
                    }
                });
    }

    /**
     * Refills the label list and attaches a fresh adapter; a range list that EmptyUtils reports as
     * empty is skipped, leaving the label row empty.
     */
    private void setupProjectRanges(CompanyInfoBean info) {

        projectRanges.clear();
        if (!EmptyUtils.isEmpty(info.getCompany_range())) {
            projectRanges.addAll(info.getCompany_range());
        }

        // Each ProjectRange becomes one item_range_label cell that shows only its title.
        rangeLabelAdapter = new CommonAdapter<CompanyInfoBean.ProjectRange>(this, R.layout.item_range_label, projectRanges) {

            @Override
            public void bindItem(CommonViewHolder viewHolder, CompanyInfoBean.ProjectRange item) {
                viewHolder.setText(R.id.tv_label_1, item.getTitle());

            }
        };

        mRvLabel.setAdapter(rangeLabelAdapter);
        mRvLabel.setHasFixedSize(true);
        // A horizontal layout so the labels form a single scrolling row.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvLabel.setLayoutManager(linearLayoutManager);

    }

    @Override
    public boolean isBaseOnWidth() {
        return true;
    }

    /**
     * With isBaseOnWidth true, the screen width is treated as 375 dp and all layout sizes scale
     * from that.
     */
    @Override
    public float getSizeInDp() {
        return 375;
    }

    @OnClick({R.id.rl_inline, R.id.rl_top})
    public void onViewClicked(View view) {
        // Both branches use companyId, which stays empty until company info has loaded.
        switch (view.getId()) {
            case R.id.rl_inline:
                String identity = UserCache.getInstance().getLoginInfo(this).getInfo().getUser().getIdentity();
                // The inquiry post and the permission request both start on every tap,
                // independently of each other.
                sendCompanyRequest(companyId);
                // A grant leads to openOptionsPicker through permissionListener.
                requestCallPermission();
                break;
            case R.id.rl_top:
                CompanyDetailActivity.start(this, companyId,phoneList);
                break;
        }
    }


    /**
     * Sent with the phone permission request and checked in the permissionListener callbacks to
     * recognise this request.
     */
    public static final int PERMISSION_REQUEST_CODE = 0x110;

    public String placeholderText = "";
    public String companyId = "";
    public String logoUrl = "";
    public String companyName = "";
    /**
     * Filled in place by showCompanyInfo; openOptionsPicker shows this list and onOptionsSelect
     * indexes into it.
     */
    public ArrayList<String> phoneList = new ArrayList<>();

    /**
     * Fills the screen from a successful reply. The company id must be stored before initViewPager
     * runs at the end, because TabPagerAdapter reads it when it creates its fragments.
     */
    private void showCompanyInfo(CompanyInfoBean info) {
        // 基本信息
        mTvName.setText(info.getCompany().getCompanyname());
        GlideLoadImageUtils.display(this, mIvLogo, info.getCompany().getLogoIcon());
        setupProjectRanges(info);

        // The score arrives as a string. For example, "4.5" gives 4.5 stars in half steps and the
        // text "4.5分", while "4" is shown as "4.0分" because the parsed float is printed. A
        // non-numeric value makes parseFloat throw.
        float score = Float.parseFloat(info.getCompany().getFenzhi());
        // The bar is made non-clickable so the score is display only.
        mRatingBar2.setClickable(false);
        mRatingBar2.setStar(score);
        mRatingBar2.setStepSize(com.bj.smartbuilding.ui.weight.RatingBar.StepSize.Half);
        mRatingPercent1.setText(Float.parseFloat(info.getCompany().getFenzhi()) + "分");


        // 评价信息
        mTvReadCount.setText(info.getCompany().getSee_number());
        mTvSpeakCount.setText(info.getCompany().getInquiry_number());
        mTvOrderCount.setText(info.getCompany().getDeal());
        companyId = info.getCompany().getId();
        logoUrl = info.getCompany().getLogoIcon();
        companyName = info.getCompany().getCompanyname();

        // The local list shadows the field. The field is cleared and refilled rather than
        // replaced, so the same instance keeps being shared, and getPhones must not return null
        // for addAll.
        List<String> phoneList = info.getCompany().getPhones();
        this.phoneList.clear();
        this.phoneList.addAll(phoneList);
        // Only the single phone value is saved to preferences, under the key "phone" and
        // asynchronously; the full list stays in memory.
        SharedPrefsHelper.getInstance(this).putStringAsync("phone", info.getCompany().getPhone());
        // 信息TAB
        initViewPager();
    }

    /**
     * Asks for the phone permission group. A grant goes to permissionListener, and when an
     * explanation is needed rationaleListener is called first.
     */
    private void requestCallPermission() {
        AndPermission.with(this)
                .requestCode(PERMISSION_REQUEST_CODE)
                .permission(PermissionGroups.PHONE)
                .callback(permissionListener)
                .rationale(rationaleListener)
                .start();
    }

    public RationaleListener rationaleListener = new RationaleListener() {
        @Override
        public void showRequestPermissionRationale(int i, Rationale rationale) {
            // Confirm resumes the pending permission request; cancel ends it.
            AlertDialog.newBuilder(LegalServiceActivity.this)
                    .setTitle("权限申请")
                    .setMessage("请在 设置-应用-" + getString(R.string.app_name) + "-权限管理中开启权限，以正常使用")
                    .setPositiveButton("确定", (dialog, which) -> {
                        dialog.cancel();
                        rationale.resume();
                    })
                    .setNegativeButton("取消", (dialog, which) -> {
                        dialog.cancel();
                        rationale.cancel();
                    })
                    .show();
        }
    };

    public PermissionListener permissionListener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantPermissions) {
            // Only this screen's request code opens the number picker.
            if (requestCode == PERMISSION_REQUEST_CODE) {
                openOptionsPicker();

            }
        }


        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            if (requestCode == PERMISSION_REQUEST_CODE) {
                Logger.e(getResources().getString(R.string.request_permission_fail));
            }

            // This runs for any request code. When the user has chosen never to be asked again,
            // the library's settings dialog is shown, and declining it closes this screen.
            if (AndPermission.hasAlwaysDeniedPermission(LegalServiceActivity.this, deniedPermissions)) {
                // The positive button takes the user to the app's settings page.
                AndPermission.defaultSettingDialog(LegalServiceActivity.this, 12)
                        .setTitle("权限申请")
                        .setMessage("请在 设置-应用-" + getResources().getString(R.string.app_name) + "-权限管理中开启权限，以正常使用")
                        .setPositiveButton("去设置")
                        .setNegativeButton("取消", (dialog, which) -> {
                            finish();
                        })
                        .show();
            }


        }
    };


    /**
     * Builds a new picker over phoneList each time and stores it in optionsPicker before showing
     * it. It uses the custom layout whose buttons are wired by PickerLayoutListener.
     */
    private void openOptionsPicker() {
        optionsPicker = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Guards against an index outside the list, for example -1, or any index when
                // phoneList is empty, so that nothing is dialled.
                if (options1 < 0 || options1 >= phoneList.size()) {
                    return;
                }
                String tx = phoneList.get(options1);

                callPhone(tx);

            }
        })
                .setSubmitText("确定")
                .setCancelText("取消")
                .setTitleSize(16)
                .setSubmitColor(getResources().getColor(R.color.navigation_color1))
                .setCancelColor(getResources().getColor(R.color.c99))
                .setContentTextSize(22)
                .setLayoutRes(R.layout.pickerview_custom_options,new PickerLayoutListener(this))
                .build();
        // The picker shows the phoneList field, which showCompanyInfo keeps up to date in place.
        optionsPicker.setPicker(phoneList);
        optionsPicker.show();
    }

    /**
     * Uses the CALL action, which dials at once and needs the phone permission granted above. A
     * number such as 12345 becomes the URI tel:12345.
     */
    private void callPhone(String tx) {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.CALL");
        intent.setData(Uri.parse("tel:" + tx));
        startActivity(intent);
    }


    /**
     * Posts the given id with the cached token to the inquiry endpoint.
     */
    private void sendCompanyRequest(String companyId) {
        String sessionId = UserCache.getInstance().getToken(this);
        OkHttpUtils.post()
                .url(ApiEndpoints.UPDATE_INQUIRY_URL)
                .tag(this)
                .addHeader("token", sessionId)
                .addParams("companyid", companyId)
                .build()
                .execute(new StringCallback() {

                    // the result of this request is ignored
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {

                    }
                });
    }

    public AuditDialog auditDialog;
    /**
     * Creates the dialog on first use and reuses it while the field is set; the AuditClickListener
     * wired here either closes it or opens the audit screen.
     */
    private void showAuditDialog() {
        if (auditDialog == null) {
            auditDialog = new AuditDialog(LegalServiceActivity.this);
            auditDialog.setClickListener(new AuditClickListener(this));
        }
        auditDialog.show();
    }

    /**
     * Cancels the dialog if it is showing and drops the reference, so the next showAuditDialog
     * builds a fresh one. It does nothing when no dialog exists.
     */
    private void cancelAuditDialog() {
        if (auditDialog != null) {
            if (auditDialog.isShowing()) {
                auditDialog.cancel();
            }

            auditDialog = null;
        }
    }

    /**
     * Two fixed pages whose fragments are created once, in the constructor, from the company id
     * held at that moment.
     */
    public class TabPagerAdapter extends FragmentPagerAdapter {

        public List<VisibilityFragment> fragments = new ArrayList<>();


        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
            Logger.d("typeCompanyId:%s", getCompanyId(LegalServiceActivity.this));
            // Both fragments get the same id; building this adapter before companyId is set would
            // pass them an empty id.
            fragments.add(BusinessFragment.newInstance(getCompanyId(LegalServiceActivity.this)));
            fragments.add(EvaluationFragment.newInstance(getCompanyId(LegalServiceActivity.this)));
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @NonNull
        @Override
        public CharSequence getPageTitle(int position) {
            // Titles come from tabTitles by position; that array has the same two entries as
            // fragments.
            return getTabTitles(LegalServiceActivity.this)[position];
        }
    }

    /**
     * This and the other static accessors let the listener classes in this package read activity
     * state through the activity reference alone.
     */
    public static String getCompanyId(LegalServiceActivity activity) {
        return activity.companyId;
    }

    private void initViewPager() {

        // Every successful load makes a new adapter, and with it new fragments.
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        mViewpager.setCurrentItem(0);
        mTablayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        mViewpager.setAdapter(pagerAdapter);
        // The tabs take their labels from getPageTitle.
        mTablayout.setupWithViewPager(mViewpager);
        // With only two pages, a limit of 1 also keeps the page that is off screen alive.
        mViewpager.setOffscreenPageLimit(1);

    }

    public static String[] getTabTitles(LegalServiceActivity activity){
        return activity.tabTitles;
    }

    public static ArrayList getPhoneList(LegalServiceActivity activity){

        return activity.phoneList;
    }

    /**
     * Gives AuditClickListener access to the private cancelAuditDialog.
     */
    public static void dismissAuditDialog(LegalServiceActivity activity) {
        activity.cancelAuditDialog();
    }

    /**
     * Returns null until a permission grant has built a picker.
     */
    public static OptionsPickerView getOptionsPicker(LegalServiceActivity activity) {
        return activity.optionsPicker;
    }
}
