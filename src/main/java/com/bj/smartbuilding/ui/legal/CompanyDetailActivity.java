/*
 * Shows one company's details: name, logo, time, address, an introduction that folds to three
 * lines, a business-range list, a horizontal photo strip and a four-column grid of identity
 * photos. initView reads the company id and phone list from the launching Intent and wires three
 * RecyclerView adapters to list fields. It then posts a details request, and the response fills
 * those lists in place and refreshes the views. Tapping a photo opens a full-screen preview of the
 * list it came from. The right toolbar icon records an inquiry and, once phone permission is
 * granted, lets the user pick a number to call; users whose identity is "0" get an audit prompt
 * instead.
 */
package com.bj.smartbuilding.ui.legal;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bj.smartbuilding.R;
import com.bj.smartbuilding.bean.CommonResponse;
import com.bj.smartbuilding.bean.CompanyDetails;
import com.bj.smartbuilding.ui.util.BaseActivity;
import com.bj.smartbuilding.ui.util.GlideLoadImageUtils;
import com.bj.smartbuilding.util.DpPxUtils;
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

import app.account.UserCache;
import app.adapter2.CommonAdapter;
import app.adapter2.CommonViewHolder;
import app.listener.ItemClickCallback;
import app.api.ApiEndpoints;
import app.dialog.AuditDialog;
import app.helper.PermissionGroups;
import app.legal.photo.CompanyPhotoAdapter;
import app.util.EmptyUtils;
import app.util.ToastUtil;
import com.bj.smartbuilding.community.AddHouseAuditActivity;
import ui.neighbour.viewer.ImageViewFragment;

import okhttp3.Call;

import me.jessyan.autosize.internal.CustomAdapt;

import java.util.ArrayList;
import java.util.List;

/**
 * 企业详情
 */
public class CompanyDetailActivity extends BaseActivity implements View.OnClickListener, CustomAdapt {

    @BindView(R.id.btn_toolbar_back)
    TextView mBtnToolbarBack;
    @BindView(R.id.image_left_back)
    ImageView mImageLeftBack;
    @BindView(R.id.ll_left_back)
    LinearLayout mLlLeftBack;
    @BindView(R.id.iv_right)
    ImageView mIvRight;
    @BindView(R.id.navigation_bar)
    RelativeLayout mNavigationBar;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.iv_logo)
    RoundCircleImageView mIvLogo;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.rv_project_photo)
    RecyclerView mRvProjectPhoto;
    @BindView(R.id.rl_top)
    RelativeLayout mRlTop;
    @BindView(R.id.tv_trips_1)
    TextView mTvTrips1;
    @BindView(R.id.tv_trips_2)
    TextView mTvTrips2;
    @BindView(R.id.tv_trips_3)
    TextView mTvTrips3;
    @BindView(R.id.rl_about)
    RelativeLayout mRlAbout;
    @BindView(R.id.tv_content_desc)
    TextView mTvContentDesc;
    @BindView(R.id.rl_info)
    RelativeLayout mRlInfo;
    @BindView(R.id.tv_look_more_1)
    TextView mTvLookMore1;
    @BindView(R.id.rl_look_1)
    RelativeLayout mRlLook1;
    @BindView(R.id.tv_look_more_2)
    TextView mTvLookMore2;
    @BindView(R.id.rl_look_2)
    RelativeLayout mRlLook2;
    @BindView(R.id.tv_look_more_3)
    TextView mTvLookMore3;
    @BindView(R.id.rl_look_3)
    RelativeLayout mRlLook3;
    @BindView(R.id.scrollView)
    ScrollView mScrollView;
    @BindView(R.id.rv_company_range)
    RecyclerView mRvCompanyRange;
    @BindView(R.id.rv_company_iden)
    RecyclerView mRvCompanyIden;
    /**
     * Rebuilt on every showOptionsPicker call. PickerLayoutListener's buttons read it when they
     * are clicked, after it has been assigned.
     */
    private OptionsPickerView pickerView;

    @BindView(R.id.tv_trips)
    TextView mTvTrips;
    /**
     * Created lazily by showAuditDialog. cancelAuditDialog sets it back to null, so the next
     * prompt builds a fresh dialog and listener.
     */
    private AuditDialog auditDialog;
    private ImageViewFragment imageFragment;

    /**
     * Filled from the "id" extra. It is sent as "id" in the details request and as "companyid" in
     * the inquiry request, and it is passed to CompanyCommonyActivity.
     */
    private String companyId="";
    private String introduction="";
    /**
     * The introduction is folded only when it measures more than this many lines. The start offset
     * of line index maxLines also sets where the folded text is cut.
     */
    private int maxLines=3;
    /**
     * Filled from the "phone" extra. Each entry becomes one picker row, and the picker's first
     * option index selects from it directly.
     */
    private ArrayList<String> phones;
    private String extra="";

    private List<CompanyDetails.CompanyProjectRange> rangeList=new ArrayList<>(); // 经营范围
    /**
     * The adapters are built over rangeList, photoList and identityList. Those lists are later
     * cleared and refilled rather than reassigned, so they stay the same objects that were handed
     * to the adapters.
     */
    private CommonAdapter<CompanyDetails.CompanyProjectRange> rangeAdapter;
    private CommonAdapter<CompanyDetails.CompanyPhoto> photoAdapter;
    private CompanyPhotoAdapter identityAdapter;

    private List<CompanyDetails.CompanyPhoto> photoList=new ArrayList<>();
    private List<CompanyDetails.CompanyPhoto> identityList=new ArrayList<>();


    @Override
    public int getLayoutResID() {
        return R.layout.activity_company_detail;
    }

    /**
     * The extras are written under the keys "id" and "phone", and initView reads them back under
     * the same keys.
     */
    public static void start(Context context, String companyId, ArrayList<String> phones) {
        Intent intent = new Intent(context, CompanyDetailActivity.class);
        intent.putExtra("id", companyId);
        intent.putStringArrayListExtra("phone",phones);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        super.initView();

        // Makes the status bar transparent so the layout can draw behind it. keyboardEnable lets
        // the bar helper adjust the layout when the soft keyboard opens.
        ImmersionBar.with(this).statusBarColorInt(getResources().getColor(R.color.transparent)).keyboardEnable(true).init();

        // The id and phones extras must be set by start. This line reads phones.size() straight
        // away.
        companyId = getIntent().getStringExtra("id");
        phones = getIntent().getStringArrayListExtra("phone");
        Logger.d("phones:%s",phones.size());

        // The adapters are created before the request is sent, because the response handler calls
        // notifyDataSetChanged on all three of them.
        initRangeAdapter();
        initPhotoAdapter();
        initIdentityAdapter();

        loadCompanyDetails();

        mLlLeftBack.setOnClickListener(new BackClickListener(this));
        mIvRight.setOnClickListener(new RightClickListener(this));
    }



    /**
     * The back, right-icon and audit click handlers are static nested classes that hold the
     * activity explicitly and call its private members.
     */
    private final static class BackClickListener implements View.OnClickListener {
        private final CompanyDetailActivity activity;

        public BackClickListener(CompanyDetailActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            activity.onBackPressed();
        }
    }

    private final static class RightClickListener implements View.OnClickListener {
        private final CompanyDetailActivity activity;

        public RightClickListener(CompanyDetailActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            // The login info is read at click time, so identity reflects the cached user at the
            // moment of the tap.
            String identity = UserCache.getInstance().getLoginInfo(activity).getInfo().getUser().getIdentity();
            if (!identity.equals("0")) { // 只有审核过的用户 才能询价
                // The inquiry POST is fire-and-forget. The permission request and number picker
                // follow immediately and do not wait for its result.
                activity.submitCompanyId(activity.companyId);
                activity.requestPermission3(); // 打电话
            } else {
                activity.showAuditDialog();
            }
        }
    }

    private void showAuditDialog() {
        // A dialog that was cancelled has already been nulled, so it is rebuilt here instead of
        // being shown again.
        if (auditDialog == null) {
            auditDialog = new AuditDialog(this);
            auditDialog.setClickListener(new AuditClickListener(this));
        }
        auditDialog.show();
    }

    private void cancelAuditDialog() {
        if (auditDialog != null) {
            if (auditDialog.isShowing()) {
                auditDialog.cancel();
            }
            // Dropping the reference, and not just hiding the dialog, means each prompt starts
            // from a new AuditDialog.
            auditDialog = null;
        }
    }

    private final static class AuditClickListener implements View.OnClickListener {
        private final CompanyDetailActivity activity;

        public AuditClickListener(CompanyDetailActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.image_clear:
                    activity.cancelAuditDialog();
                    break;
                case R.id.tv_start_audit:
                    activity.cancelAuditDialog();
                    AddHouseAuditActivity.launch(activity, 3, 0);
                    break;
            }
        }
    }


    @Override
    public void onClick(View v) {
        toggleDescription(v);
    }

    /**
     * Only the description text view is handled here. setExpandableText registers the activity as
     * its click listener, but only when the text is long enough to fold.
     */
    protected void toggleDescription(View v) {
        switch (v.getId()) {
            case R.id.tv_content_desc:
                // "Selected" means the short expandText is showing. Tapping it shows the full text
                // with its "收起" tail and clears the flag, and the next tap restores the short
                // form.
                if (mTvContentDesc.isSelected()) {
                    mTvContentDesc.setText(collapseText);
                    mTvContentDesc.setSelected(false);
                } else {
                    mTvContentDesc.setText(expandText);
                    mTvContentDesc.setSelected(true);
                }
                break;
        }
    }

    @OnClick({R.id.tv_look_more_1,R.id.tv_look_more_2,R.id.tv_look_more_3})
    public void onViewClicked(View view) {
        // The three "look more" links open CompanyCommonyActivity for this company with type 1, 3
        // and 2 respectively. Link 2 maps to 3 and link 3 maps to 2.
        switch (view.getId()) {
            case R.id.tv_look_more_1:
                CompanyCommonyActivity.start(this,companyId,1);
                break;
            case R.id.tv_look_more_2:
                CompanyCommonyActivity.start(this,companyId,3);
                break;
            case R.id.tv_look_more_3:
                CompanyCommonyActivity.start(this,companyId,2);
                break;
        }
    }

    /**
     * 获取企业详情
     */
    private void loadCompanyDetails() {
        String userToken = UserCache.getInstance().getToken(this);
        // The token goes in a header and the company id in a form parameter. Tagging the request
        // with the activity associates it with this screen.
        OkHttpUtils
                .post()
                .url(ApiEndpoints.DETAILS_URL)
                .tag(this)
                .addHeader("token", userToken)
                .addParams("id",companyId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Network failures are handed to BaseActivity's genericException, and no
                        // views are changed.
                        genericException(e);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.json(response);
                        Gson gson = new Gson();
                        // The TypeToken keeps the generic type so that getInfo() comes back as
                        // CompanyDetails rather than an untyped map.
                        CommonResponse<CompanyDetails> resp = gson.fromJson(response, new TypeToken<CommonResponse<CompanyDetails>>() {
                        }.getType());
                        // A code of 1 means success and binds the data. Any other code only shows
                        // the server's msg as a toast.
                        if (resp.getCode() == 1) {
                            bindCompanyDetails(resp.getInfo());
                        } else {
                            ToastUtil.show(CompanyDetailActivity.this, resp.getMsg());
                        }
                    }
                });
    }

    // 初始化相册adapter
    private void initPhotoAdapter() {

        photoAdapter = new CommonAdapter<CompanyDetails.CompanyPhoto>(this, R.layout.item_company_photo, photoList) {
            @Override
            public void bindItem(CommonViewHolder viewHolder, CompanyDetails.CompanyPhoto item) {
                ImageView iv_company_photo = (ImageView) viewHolder.getView(R.id.iv_company_photo); // 照片
                GlideLoadImageUtils.display(CompanyDetailActivity.this, iv_company_photo, R.mipmap.logger_company_icon_default, item.getImg());
            }
        };

        // The strip scrolls horizontally. Each cell loads the photo's img URL through Glide, with
        // the default company icon as placeholder.
        mRvProjectPhoto.setHasFixedSize(true);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvProjectPhoto.setLayoutManager(layoutManager);
        mRvProjectPhoto.setAdapter(photoAdapter);

        photoAdapter.setItemListener(new ItemClickCallback() {
            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object item, int position) {
                return false;
            }

            @Override
            public void onItemClick(ViewGroup parent, View view, Object item, int position) {
                // The position passed in indexes photoList, and showImagePreview builds its URL
                // list from that same list in order.
                showImagePreview(position,photoList);
            }
        });

    }

    // 初始化身份认证照片的adapter
    private void initIdentityAdapter() {

        identityAdapter = new CompanyPhotoAdapter(this, R.layout.item_company_identity_photo, identityList);

        mRvCompanyIden.setHasFixedSize(true);
        // Identity photos are laid out four to a row. A tap previews identityList, not photoList.
        mRvCompanyIden.setLayoutManager(new GridLayoutManager(this, 4));
        mRvCompanyIden.setAdapter(identityAdapter);

        identityAdapter.setItemClickListener(new ItemClickCallback() {
            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object item, int position) {
                return false;
            }

            @Override
            public void onItemClick(ViewGroup parent, View view, Object item, int position) {
                showImagePreview(position,identityList);
            }
        });

    }

    // 初始化经营范围的adapter
    private void initRangeAdapter() {

        rangeAdapter = new CommonAdapter<CompanyDetails.CompanyProjectRange>(this, R.layout.item_detail_range, rangeList) {
            @Override
            public void bindItem(CommonViewHolder viewHolder, CompanyDetails.CompanyProjectRange item) {
                // Each range row shows its title and introduce text, and nothing is clickable.
                viewHolder.setText(R.id.tv_range_title,item.getTitle());
                viewHolder.setText(R.id.tv_range_content,item.getIntroduce());
            }
        };

        mRvCompanyRange.setHasFixedSize(true);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRvCompanyRange.setLayoutManager(layoutManager);
        mRvCompanyRange.setAdapter(rangeAdapter);
    }


    /**
     * collapseText holds the full text plus a colored "收起" tail. expandText holds the cut text
     * plus a colored "...更多" tail. toggleDescription swaps between them.
     */
    private SpannableString collapseText;
    private SpannableString expandText;
    /**
     * 设置可展开的文本
     */
    private void setExpandableText(TextPaint paint, String text) {

        int mDisplayWidth = getResources().getDisplayMetrics().widthPixels;
        // The measuring width is the full screen width, since a margin of 0 dp is subtracted.
        int maxWidth =  mDisplayWidth -DpPxUtils.dip2px(this, 0);
        // A StaticLayout with the TextView's own paint, normal alignment and no extra spacing is
        // used to count how many lines the text would wrap into at that width.
        StaticLayout staticLayout = new StaticLayout(text, paint, maxWidth, Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, false);
        Logger.d("行数:%s",staticLayout.getLineCount());
        if(staticLayout.getLineCount() > maxLines) {

            String ellipsis = "    收起";
            String content = text + ellipsis;
            collapseText = new SpannableString(content);
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#0079e2"));
            // The span covers the last two characters, which are exactly the "收起" at the end of
            // the appended tail.
            collapseText.setSpan(foregroundColorSpan, collapseText.length() - 2, collapseText.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


            String ellipsis2 = "...更多";
            // getLineStart(maxLines) is the offset where the fourth line begins. Three more
            // characters are dropped before the 5-character tail is appended. For example, if the
            // fourth line starts at offset 60, this keeps characters 0–56 and adds "...更多", giving
            // 62 characters.
            String content2 = text.substring(0, staticLayout.getLineStart(maxLines)-1-2) + ellipsis2;

            expandText = new SpannableString(content2);
            ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(Color.parseColor("#0079e2"));
            // The last five characters are the whole "...more" tail, so the dots are colored along
            // with the word.
            expandText.setSpan(foregroundColorSpan2, expandText.length() - 5, expandText.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


            mTvContentDesc.setText(expandText);
            mTvContentDesc.setOnClickListener(this);
            // Starting in the selected state makes the first tap in toggleDescription show the
            // full text.
            mTvContentDesc.setSelected(true);
        }else{
            mTvContentDesc.setText(text);
            // Short text is shown as-is, and the click listener is removed so that no toggle
            // happens.
            mTvContentDesc.setOnClickListener(null);
        }
    }

    ArrayList<String> photoUrls = new ArrayList<>();

    /**
     * 显示大图预览
     *
     * @param position 点击的位置
     * @param photoList photo list
     */
    private void showImagePreview(int position, List<CompanyDetails.CompanyPhoto> photoList) {

        // photoUrls is reused across previews and cleared first, so it holds only the URLs of the
        // list just tapped, in the same order as position.
        photoUrls.clear();
        for (CompanyDetails.CompanyPhoto photo : photoList) {
            photoUrls.add(photo.getImg());
        }
        imageFragment = ImageViewFragment.newInstance(position, photoUrls);
        FragmentManager fm = getSupportFragmentManager();
        imageFragment.show(fm, "imageFragment");

    }


    private void bindCompanyDetails(CompanyDetails info) {

        mTvName.setText(info.getCompany().getCompanyname());
        GlideLoadImageUtils.display(this,mIvLogo,info.getCompany().getImg());

        // Blank time and address fields are hidden with GONE. Nothing here makes them visible
        // again.
        if(!EmptyUtils.isBlank(info.getCompany().getMtime())){
            mTvTime.setText(info.getCompany().getMtime());
        }else{
            mTvTime.setVisibility(View.GONE);
        }

        if(!EmptyUtils.isBlank(info.getCompany().getAddress())){
            mTvAddress.setText(info.getCompany().getAddress());
        }else{
            mTvAddress.setVisibility(View.GONE);
        }

        // A blank introduction is replaced by a fixed placeholder text, so setExpandableText
        // always receives a non-blank string.
        if(!EmptyUtils.isBlank(info.getCompany().getIntroducedata())){
            introduction=info.getCompany().getIntroducedata();
        }else{
            introduction="暂无简介";
        }

        setExpandableText(mTvContentDesc.getPaint(),introduction);

        refreshRangeList(info);
        refreshPhotoList(info);
        refreshIdentityList(info);
    }

    private void refreshPhotoList(CompanyDetails info) {
        // The photo list is replaced only when the response has photos. With an empty or null list
        // the previous contents stay, but the adapter is still notified.
        if (!EmptyUtils.isEmpty(info.getCompany_img1())) {
            photoList.clear();
            photoList.addAll(info.getCompany_img1());
        }
        photoAdapter.notifyDataSetChanged();
    }

    private void refreshIdentityList(CompanyDetails info) {
        if (!EmptyUtils.isEmpty(info.getCompany_img2())) {
            identityList.clear();
            identityList.addAll(info.getCompany_img2());
        }
        identityAdapter.notifyDataSetChanged();
    }


    private void refreshRangeList(CompanyDetails info) {

        // Unlike the photo lists, the range list is always cleared, but the adapter is notified
        // only when new ranges arrive.
        rangeList.clear();
        if (!EmptyUtils.isEmpty(info.getCompany_range())) {
            rangeList.addAll(info.getCompany_range());
            rangeAdapter.notifyDataSetChanged();
        }
    }


    // 提交询价企业
    private void submitCompanyId(String companyId) {
        String userToken = UserCache.getInstance().getToken(this);
        OkHttpUtils
                .post()
                .url(ApiEndpoints.UPDATE_INQUIRY_URL)
                .tag(this)
                .addHeader("token", userToken)
                .addParams("companyid", companyId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                    }
                });
    }

    private void requestPermission3() {
        // Asks for PermissionGroups.PHONE under REQ_CODE_PERMISSION3. A grant opens the number
        // picker, and the rationale listener can pause the request to explain it first.
        AndPermission
                .with(this)
                .requestCode(REQ_CODE_PERMISSION3)
                .permission(PermissionGroups.PHONE)
                .callback(permissionListener)
                .rationale(rationaleListener)
                .start();
    }

    private static final int REQ_CODE_PERMISSION3 = 272;


    /**
     * Callbacks for the permission request, matched by request code.
     */
    private PermissionListener permissionListener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantedPermissions) {
            if (requestCode == REQ_CODE_PERMISSION3) {
                showOptionsPicker();
            }
        }

        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            if (requestCode == REQ_CODE_PERMISSION3) {
                Logger.e(getResources().getString(R.string.request_permission_fail));
            }
            // 用户否勾选了不再提示并且拒绝了权限，那么提示用户到设置中授权。
            if (AndPermission.hasAlwaysDeniedPermission(CompanyDetailActivity.this, deniedPermissions)) {

                // The settings dialog uses request code 12. Choosing the negative button closes
                // this activity.
                AndPermission.defaultSettingDialog(CompanyDetailActivity.this, 12)
                        .setTitle("权限申请")
                        .setMessage("请在 设置-应用-" + getResources().getString(R.string.app_name) + "-权限管理中开启权限，以正常使用")
                        .setPositiveButton("去设置")
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                finish();
                            }
                        })
                        .show();

            }
        }
    };

    private RationaleListener rationaleListener = new RationaleListener() {
        @Override
        public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
            AlertDialog.newBuilder(CompanyDetailActivity.this)
                    .setTitle("权限申请")
                    .setMessage("请在 设置-应用-" + getString(R.string.app_name) + "-权限管理中开启权限，以正常使用")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            // resume continues the paused permission request and cancel aborts it.
                            // Either way the explanation dialog is dismissed first.
                            rationale.resume();
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            rationale.cancel();
                        }
                    })
                    .show();
        }
    };


    // 自定义布局
    private static final class PickerLayoutListener implements CustomListener {
        private final CompanyDetailActivity activity;

        public PickerLayoutListener(CompanyDetailActivity activity) {
            this.activity = activity;
        }

        @Override
        public void customLayout(View v) {
            // The custom layout supplies its own finish and cancel views, so the picker's default
            // buttons are not used for submit and cancel.
            TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
            TextView ivCancel = (TextView) v.findViewById(R.id.iv_cancel);
            tvSubmit.setOnClickListener(new SubmitClickListener());
            ivCancel.setOnClickListener(new CancelClickListener());
        }

        private final class SubmitClickListener implements View.OnClickListener {

            @Override
            public void onClick(View v) {
                // returnData passes the current selection to the OnOptionsSelectListener set in
                // showOptionsPicker, and then the picker is closed.
                activity.pickerView.returnData();
                activity.pickerView.dismiss();
            }
        }

        private final class CancelClickListener implements View.OnClickListener {
            @Override
            public void onClick(View view) {
                activity.pickerView.dismiss();
            }
        }
    }


    private void showOptionsPicker() {
        pickerView = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // A null or empty phones list produces no call. Otherwise options1 is the chosen
                // row, and it indexes phones directly.
                if(!EmptyUtils.isEmpty(phones)){
                    String contactNum = phones.get(options1);
                    dialPhone(contactNum);
                }
            }
        }).setSubmitText("确定")
                .setCancelText("取消")
                .setTitleSize(16)
                .setSubmitColor(getResources().getColor(R.color.navigation_color1))
                .setCancelColor(getResources().getColor(R.color.c99))
                .setContentTextSize(22)
                .setLayoutRes(R.layout.pickerview_custom_options, new PickerLayoutListener(this)) //自定义布局
                .build();

        // The picker rows come from the phones list passed in through start, in the same order.
        pickerView.setPicker(phones);
        pickerView.show();
    }

    private void dialPhone(String contactNum) {
        Intent intent = new Intent();
        // ACTION_CALL places the call at once without a dialer confirmation. That is why the phone
        // permission request comes before this method.
        intent.setAction(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + contactNum));
        startActivity(intent);
    }

    @Override
    public boolean isBaseOnWidth() {
        return false;
    }

    @Override
    public float getSizeInDp() {
        return 812;
    }




}
