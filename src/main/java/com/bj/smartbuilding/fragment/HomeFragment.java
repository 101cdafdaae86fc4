/*
 * Builds the home screen from two inputs: the login flag in the "account" preferences, plus the
 * stored user record when logged in. initData picks a visitor or verified icon set for the grid
 * and requests the home content from the server. A successful reply fills the banner, the activity
 * card and the scrolling notice bar, and its activity info is kept for later clicks. Grid taps go
 * through changePosition, which dispatches on both position and type, so one index opens different
 * screens in the two sets. An EventBus refresh event reruns initData.
 */
package com.bj.smartbuilding.fragment;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.adapter.HomeNineGridViewAdapter;
import com.bj.smartbuilding.base.BaseFragment;
import com.bj.smartbuilding.bean.HomeBean;
import com.bj.smartbuilding.bean.HomeTextIconsBean;
import com.bj.smartbuilding.bean.RefreshHomeIdAndCommunityEventBus;
import com.bj.smartbuilding.bean.UserInfo;
import com.bj.smartbuilding.db.DBUserManager;
import com.bj.smartbuilding.ui.NowNoTargetActivity;
import com.bj.smartbuilding.ui.doorguard.OpenDoorOperateActivity;
import com.bj.smartbuilding.ui.home.HomeConvenientServiceActivity;
import com.bj.smartbuilding.ui.home.HomeLandManagerServiceActivity;
import com.bj.smartbuilding.ui.home.HomePaymentServiceActivity;
import com.bj.smartbuilding.ui.home.MessageServerActivity;
import com.bj.smartbuilding.ui.home.RepairServerActivity;
import com.bj.smartbuilding.ui.home.SmartHomeFamilyActivity;
import com.bj.smartbuilding.ui.home.VisitorMoreServiceActivity;
import com.bj.smartbuilding.ui.houseservice.MapBuyRentHouseActivity;
import com.bj.smartbuilding.ui.login.LoginActivity;
import com.bj.smartbuilding.ui.manager.HomePublishActivity;
import com.bj.smartbuilding.ui.market.ActivityGoodDetailActivity;
import com.bj.smartbuilding.ui.market.BlockMarketActivity;
import com.bj.smartbuilding.ui.market.HelpMessageResourceRecorderActivity;
import com.bj.smartbuilding.ui.mine.AddMyAreaBlockActivity;
import com.bj.smartbuilding.ui.mine.IDVerifyActivity;
import com.bj.smartbuilding.ui.mine.MyCommunityActivity;
import com.bj.smartbuilding.ui.util.GlideImageLoader;
import com.bj.smartbuilding.ui.util.GlideLoadImageUtils;
import com.bj.smartbuilding.ui.util.GsonUtil;
import com.bj.smartbuilding.util.StringUtil;
import app.util.ToastUtil;
import com.bj.smartbuilding.view.HomeMessageFlip;
import com.bj.smartbuilding.view.MarqueTextView;
import com.bj.smartbuilding.view.NoScrollGridView;
import com.bj.smartbuilding.webview.CommonWebViewActivity;
import com.orhanobut.logger.Logger;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 首页fragment
 */

public class HomeFragment extends BaseFragment {
    /**
     * Filled in by the generated binder, which looks up each of these views by the same id; a view
     * missing from fragment_home_new makes binding fail rather than leave the field null.
     */
    @Bind(R.id.banner)
    Banner banner;
    @Bind(R.id.topLeft)
    ImageView topLeft;
    @Bind(R.id.message)
    TextView message;
    @Bind(R.id.toOpenXiaoAi)
    TextView toOpenXiaoAi;
    @Bind(R.id.welcomeBack)
    TextView welcomeBack;
    @Bind(R.id.noGriView)
    NoScrollGridView noGriView;
    @Bind(R.id.bannerIv)
    ImageView bannerIv;
    @Bind(R.id.recommend)
    TextView recommend;
    @Bind(R.id.ivWater)
    ImageView ivWater;
    @Bind(R.id.noticeFlip)
    HomeMessageFlip noticeFlip;
    @Bind(R.id.llHorn)
    LinearLayout llHorn;
    @Bind(R.id.horn)
    MarqueTextView horn;
    @Bind(R.id.hornClose)
    ImageView hornClose;
    @Bind(R.id.scrollView)
    ScrollView scrollView;
    @Bind(R.id.rlRecommand)
    RelativeLayout rlRecommand;
    @Bind(R.id.toLoginRegister)
    TextView toLoginRegister;
    /**
     * Read from the "is_login" preference in initData; while false, most taps go to LoginActivity
     * and setViewData shows the login prompt instead of the welcome text.
     */
    private boolean isLogin;
    private String[] iconNames;
    private int[] icons;
    /**
     * Shared field reused by changePosition and onClick; each branch assigns it just before
     * starting the activity, so no extras carry over between taps.
     */
    private Intent intent;
    /**
     * Null until a successful reply reaches setViewData; several grid cells and the activity
     * button read its goods, standard and shop ids.
     */
    private HomeBean.ResponseBean.ActivityInfoBean activityInfo;
    /**
     * Set to -1 when logged out and sent as "userid" in the home request.
     */
    private int userId;//用户id
    /**
     * One grid item per icon; cleared and refilled on every initData call so a refresh does not
     * append a second set.
     */
    private List<HomeTextIconsBean> beans = new ArrayList<>();
    private UserInfo userInfo;
    private SharedPreferences mSp;
    /**
     * Above -1 selects the verified grid and type 1 in initData.
     */
    private int default_status;//审核状态
    /**
     * Most branches compare it with -1 to decide whether a community is chosen; the verified
     * market cell uses less than 1, so 0 also blocks that cell.
     */
    private int default_community;
    private String idCode;//身份证号
    private String realName;//真实姓名
    /**
     * 0 for the visitor grid, 1 for the verified grid; passed to the adapter and checked first in
     * every changePosition case from 0 to 8.
     */
    private int type;//身份类型区分，游客、业主
    private String communityName;//当前小区名称
    /**
     * Becomes false when the close icon is tapped and nothing sets it back, so the notice bar
     * stays hidden for this fragment instance even after a refresh.
     */
    private boolean isShowHorn = true;

    @Override
    protected int layoutId() {
        return R.layout.fragment_home_new;
    }

    @Override
    protected void initArgumentData(Bundle bundle) {

    }

    @Override
    protected void initData() {
        //设置默认类型为游客
        type = 0;
        // Read each time initData runs so a refresh sees the current login flag.
        mSp = getContext().getSharedPreferences("account", getContext().MODE_APPEND);
        isLogin = mSp.getBoolean("is_login", false);
        // Needed because initData also runs on refresh events and beans is a field that keeps the
        // previous items.
        if (beans.size() != 0) {
            beans.clear();
        }
        // Logged out: userId -1 and the nine-cell visitor set, whose last cell is the more icon.
        if (isLogin == false) {
            userId = -1;
            icons = new int[]{R.mipmap.more_qiche, R.mipmap.tingche_icon, R.mipmap.chongdian_icon,
                    R.mipmap.shangcheng_vistor_icon, R.mipmap.gonggao_vistor_icon, R.mipmap.more_jiaju,
                    R.mipmap.zufang_icon, R.mipmap.maifang_icon, R.mipmap.home_gengduo};
            iconNames = getResources().getStringArray(R.array.home_visitor);
        } else {
            // Logged in: the user record with id 1 is loaded and the database closed at once; its
            // review status, community and identity fields are cached for later taps.
            DBUserManager dbUserManager = new DBUserManager(getContext());
            userInfo = dbUserManager.queryUserById(1);
            dbUserManager.closeDB();
            userId = userInfo.getId();
            default_status = userInfo.getDefault_status();//审核状态
            default_community = userInfo.getDefault_community();
            communityName = userInfo.getDefault_community_name();
            idCode = userInfo.getIdcode();
            realName = userInfo.getRealname();
            // A status above -1, for example 0, gives the fifteen-icon verified set and type 1; -1
            // or below falls back to the visitor set while isLogin stays true.
            if (default_status > -1) {
                type = 1;
                icons = new int[]{R.mipmap.more_menjin_icon, R.mipmap.more_baoxiu, R.mipmap.more_gonggao,
                        R.mipmap.more_linli, R.mipmap.jiaofei_icon, R.mipmap.bianmin_icon,
                        R.mipmap.more_shangcheng, R.mipmap.xinxi_icon, R.mipmap.more_yijian,
                        R.mipmap.more_jiaju, R.mipmap.fangchan_icon, R.mipmap.more_qiche,
                        R.mipmap.more_tingche, R.mipmap.home_gengduo, R.mipmap.home_gengduo};
                iconNames = getResources().getStringArray(R.array.home_vertify);
            } else {
                icons = new int[]{R.mipmap.more_qiche, R.mipmap.tingche_icon, R.mipmap.chongdian_icon,
                        R.mipmap.shangcheng_vistor_icon, R.mipmap.gonggao_vistor_icon, R.mipmap.more_jiaju,
                        R.mipmap.zufang_icon, R.mipmap.maifang_icon, R.mipmap.home_gengduo};
                iconNames = getResources().getStringArray(R.array.home_visitor);
            }
        }

        // Pairs icons[i] with iconNames[i]; the string array must have at least as many entries as
        // the icon array, or this throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < icons.length; i++) {
            HomeTextIconsBean bean = new HomeTextIconsBean();
            bean.setName(iconNames[i]);
            bean.setIconId(icons[i]);
            beans.add(bean);
        }

        // A new adapter replaces the old one on every call, so the grid always shows the freshly
        // built beans.
        HomeNineGridViewAdapter adapter = new HomeNineGridViewAdapter(getContext(), beans, type);
        noGriView.setAdapter(adapter);
        noGriView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // When logged out, only the last cell (index 8 of nine, the more icon) reaches
                // changePosition and every other cell opens LoginActivity; logged-in users reach
                // changePosition from any cell.
                if (isLogin == false && position != beans.size() - 1) {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                } else {
                    changePosition(position);
                }
            }
        });
        //获取数据
        getData();
    }

    /**
     * Registers for EventBus events so refreshEventBus can rerun initData; onDestroy unregisters.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        //订阅事件
        EventBus.getDefault().register(this);
        //设置不抢焦点
        noGriView.setFocusable(false);
    }

    /**
     * Dispatches a grid tap by position, and for 0 to 8 also by type, because the visitor and
     * verified sets put different features at the same index. For example, position 6 opens the
     * market for a verified user with a community but the house-buying map for a visitor.
     * Positions 9 to 13 exist only in the fifteen-cell verified set; position 14 has no case, so
     * tapping it does nothing.
     */
    private void changePosition(int position) {
        switch (position) {
            case 0://门禁
                if (type == 1) {
                    intent = new Intent(getActivity(), OpenDoorOperateActivity.class);
                    startActivity(intent);
                } else {
                    intent = new Intent(getActivity(), CommonWebViewActivity.class);
                    intent.putExtra("category", 111);
                    startActivity(intent);
                }
                break;
            // Type 1 opens repairs with type 0, and case 8 opens the same screen with type 1;
            // visitors get the placeholder screen with a fixed parking title.
            case 1://报修
                if (type == 1) {
                    if (default_status != -1) {
                        intent = new Intent(getActivity(), RepairServerActivity.class);
                        intent.putExtra("type", 0);
                        startActivity(intent);
                    } else {
                        ToastUtil.makeShortText(getActivity(), getResources().getString(R.string.please_check_identify));
                    }
                } else {//车辆位置
                    intent = new Intent(getActivity(), NowNoTargetActivity.class);
                    intent.putExtra("title", "寻找车位");
                    startActivity(intent);
                }
                break;
            // Verified users need a chosen community before publishing; visitors get the
            // placeholder screen titled with the cell's own name.
            case 2://发布公告
                if (type == 1) {
                    if (default_community == -1) {
                        ToastUtil.makeShortText(getActivity(), getResources().getString(R.string.please_choose_community));
                    } else {
                        intent = new Intent(getActivity(), HomePublishActivity.class);
                        startActivity(intent);
                    }
                } else {
                    intent = new Intent(getActivity(), NowNoTargetActivity.class);//暂时不需要路径
                    intent.putExtra("title", iconNames[position]);
                    startActivity(intent);
                }
                break;
            // A verified user whose status is -1 is sent to ID verification with the cached
            // community name, id code and real name. A visitor without a community is sent to pick
            // one with type 1; otherwise the visitor goes to the market.
            case 3://走帮邻里
                if (type == 1) {
                    if (default_status != -1) {
                        intent = new Intent(getActivity(), HelpMessageResourceRecorderActivity.class);
                        startActivity(intent);
                    } else {
                        ToastUtil.makeShortText(getActivity(), getResources().getString(R.string.please_check_identify));
                        // A local Intent shadows the field here, so the shared intent field keeps
                        // its previous value.
                        Intent intent = new Intent(getContext(), IDVerifyActivity.class);
                        //此处传入身份校验需要的数据
                        intent.putExtra("estateName", communityName);
                        intent.putExtra("fromType", 1);
                        intent.putExtra("id", idCode);
                        intent.putExtra("realName", realName);
                        startActivity(intent);
                    }
                } else {
                    if (default_community == -1) {
                        ToastUtil.makeShortText(getActivity(), getResources().getString(R.string.please_choose_community));
                        Intent intent1 = new Intent(getContext(), AddMyAreaBlockActivity.class);
                        intent1.putExtra("type", 1);
                        startActivity(intent1);
                    } else {
                        //区别于业主、游客跳转到小区市场
                        intent = new Intent(getActivity(), BlockMarketActivity.class);
                        startActivity(intent);
                    }
                }
                break;
            // Verified users open payments; visitors publish only after choosing a community, the
            // same check the notice bar applies in onClick.
            case 4://请缴费
                if (type == 1) {
                    startActivity(new Intent(getActivity(), HomePaymentServiceActivity.class));
                } else {//发布公告
                    if (default_community == -1) {
                        ToastUtil.makeShortText(getActivity(), getResources().getString(R.string.please_choose_community));
                        Intent intent1 = new Intent(getContext(), AddMyAreaBlockActivity.class);
                        intent1.putExtra("type", 1);
                        startActivity(intent1);
                    } else {
                        intent = new Intent(getActivity(), HomePublishActivity.class);
                        startActivity(intent);
                    }
                }
                break;
            // Type 1 opens convenience services. Visitors open the home-furnishing screen with the
            // activity's goods, standard and shop ids, the standard id sent as a string.
            case 5://家居（smartHomeFamilyActivity）
                if (type == 1) {
                    startActivity(new Intent(getActivity(), HomeConvenientServiceActivity.class));//便民服务
                } else {
                    // activityInfo is set only in setViewData, after the request in getData
                    // succeeds. Before that, these cells do nothing.
                    if (activityInfo == null) {
                        break;
                    }
                    intent = new Intent(getContext(), SmartHomeFamilyActivity.class);
                    intent.putExtra("goodId", activityInfo.getGoods_id());
                    intent.putExtra("standardId", activityInfo.getStandard_id() + "");
                    intent.putExtra("shopId", activityInfo.getShop_id());
                    intent.putExtra("title", iconNames[position]);
                    intent.putExtra("userId", userId);
                    startActivity(intent);
                }
                break;
            // Visitors open the house map with type 1 here, while position 7 opens the same map
            // with type 2.
            case 6://商城
                if (type == 1) {
                    if (default_community < 1) {
                        ToastUtil.makeShortText(getActivity(), getResources().getString(R.string.please_choose_community));
                    } else {
                        //区别于业主、游客跳转到小区市场
                        intent = new Intent(getActivity(), BlockMarketActivity.class);
                        startActivity(intent);
                    }
                } else {
                    //买房----购房
                    intent = new Intent(getActivity(), MapBuyRentHouseActivity.class);
                    intent.putExtra("title", iconNames[position]);
                    intent.putExtra("type", 1);
                    startActivity(intent);
                }
                break;
            // The rent branch reads iconNames[7] directly, which here is the same as
            // iconNames[position].
            case 7://信息
                if (type == 1) {
                    if (default_community == -1) {
                        ToastUtil.makeShortText(getActivity(), getResources().getString(R.string.please_choose_community));
                        Intent intent1 = new Intent(getContext(), AddMyAreaBlockActivity.class);
                        intent1.putExtra("type", 1);
                        startActivity(intent1);
                    } else {
                        intent = new Intent(getActivity(), MessageServerActivity.class);
                        startActivity(intent);
                    }
                } else {
                    //租房 这里只能是游客
                    intent = new Intent(getActivity(), MapBuyRentHouseActivity.class);
                    intent.putExtra("title", iconNames[7]);
                    intent.putExtra("type", 2);
                    startActivity(intent);
                }
                break;
            // For visitors this is the last cell, the one reachable while logged out; it opens
            // more services only once activityInfo has loaded.
            case 8://建议
                if (type == 1) {
                    if (default_status != -1) {
                        intent = new Intent(getActivity(), RepairServerActivity.class);
                        intent.putExtra("type", 1);
                        startActivity(intent);
                    } else {
                        ToastUtil.makeShortText(getActivity(), getResources().getString(R.string.please_check_identify));
                        Intent intent = new Intent(getContext(), IDVerifyActivity.class);
                        //此处传入身份校验需要的数据
                        intent.putExtra("estateName", communityName);
                        intent.putExtra("fromType", 1);
                        intent.putExtra("id", idCode);
                        intent.putExtra("realName", realName);
                        startActivity(intent);
                    }
                } else {
                    //便民服务
                    if (activityInfo == null) {
                        break;
                    }
                    intent = new Intent(getContext(), VisitorMoreServiceActivity.class);
                    intent.putExtra("goodId", activityInfo.getGoods_id());
                    intent.putExtra("standardId", activityInfo.getStandard_id() + "");
                    intent.putExtra("shopId", activityInfo.getShop_id());
                    intent.putExtra("title", iconNames[position]);
                    intent.putExtra("userId", userId);
                    startActivity(intent);
                }
                break;
            // Positions 9 and up occur only in the verified set; like the other activity-based
            // cells, this one does nothing until the data request has succeeded.
            case 9://家居
                if (activityInfo == null) {
                    break;
                }
                intent = new Intent(getContext(), SmartHomeFamilyActivity.class);
                intent.putExtra("goodId", activityInfo.getGoods_id());
                intent.putExtra("standardId", activityInfo.getStandard_id() + "");
                intent.putExtra("shopId", activityInfo.getShop_id());
                intent.putExtra("title", iconNames[position]);
                intent.putExtra("userId", userId);
                startActivity(intent);
                break;
            case 10://地产管家服务
                startActivity(new Intent(getActivity(), HomeLandManagerServiceActivity.class));
                break;
            case 11://汽车
                // Same web screen and category 111 as the visitor branch of position 0.
                intent = new Intent(getActivity(), CommonWebViewActivity.class);
                intent.putExtra("category", 111);
                startActivity(intent);
                break;
            case 12://停车场
                intent = new Intent(getActivity(), NowNoTargetActivity.class);
                intent.putExtra("title", "寻找车位");
                startActivity(intent);
                break;
            case 13://更多
                //便民服务
                if (activityInfo == null) {
                    break;
                }
                intent = new Intent(getContext(), VisitorMoreServiceActivity.class);
                intent.putExtra("goodId", activityInfo.getGoods_id());
                intent.putExtra("standardId", activityInfo.getStandard_id() + "");
                intent.putExtra("shopId", activityInfo.getShop_id());
                intent.putExtra("title", iconNames[position]);
                intent.putExtra("userId", userId);
                startActivity(intent);
                break;
        }
    }

    /**
     * Shows the wait dialog, then posts the request; both callbacks close it, onError directly and
     * onResponse through parseData.
     */
    private void getData() {
        showWaitDialog();
        // The service and transaction names travel inside one JSON object, which GsonUtil
        // serializes and the request sends as the single form parameter $$RequestData$$.
        Map<String, Object> map = new HashMap<>();
        map.put("_requestUrl", "handleTrans.frm");
        map.put("ServiceName", "UserImpService");
        map.put("TransName", "findAppShowMessage");
        // Logged-out users send -1 here, so the request always carries a user field.
        map.put("userid", userId);
        OkHttpUtils.post().url("http://server.example/user/freedom.frm").tag(getActivity())
                .addParams("$$RequestData$$", GsonUtil.map2Json(map))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed request is only logged; the views keep their previous content
                        // and activityInfo keeps its previous value.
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
     * Closes the dialog before parsing, so it closes even when the reply is rejected or malformed.
     */
    private void parseData(String response) {
        Logger.e(response);
        dismissDialog();
        try {
            JSONObject result = new JSONObject(response);
            // getJSONObject throws when "Return" is absent, so such a reply ends in the catch
            // block with no toast.
            JSONObject resultReturn = result.getJSONObject("Return");
            // A missing Code reads as -1 and takes the error branch; a missing Text gives an empty
            // toast.
            int resultCode = resultReturn.optInt("Code", -1);
            String text = resultReturn.optString("Text", "");
            if (resultCode == 0) {
                // The whole reply, not just "Return", is mapped onto HomeBean.
                HomeBean bean = GsonUtil.json2Bean(response, HomeBean.class);
                setViewData(bean);
            } else {
                ToastUtil.makeShortText(getContext(), text);
            }
        } catch (JSONException e) {
            // Malformed JSON is only printed; the dialog is already closed and the views are
            // unchanged.
            e.printStackTrace();
        }
    }


    /**
     * Fills the views from a successful reply and runs again after every refresh. The response,
     * its top-info list and its activity info are dereferenced without checks, so each must be
     * present.
     */
    private void setViewData(HomeBean bean) {
        //判断是否登录
        if (isLogin) {
            toLoginRegister.setVisibility(View.GONE);
            welcomeBack.setVisibility(View.VISIBLE);
        } else {
            toLoginRegister.setVisibility(View.VISIBLE);
            welcomeBack.setVisibility(View.GONE);
        }
        List<HomeBean.ResponseBean.TopInfosBean> top_infos = bean.getResponse().getTop_infos();//轮播图数据
        activityInfo = bean.getResponse().getActivity_info();//活动信息
        List<String> images = new ArrayList<>();
        // Collects one image URL per top item, keeping the server's order.
        for (int i = 0; i < top_infos.size(); i++) {
            images.add(top_infos.get(i).getTop_img());
        }
        // Pages advance every 3000 ms and can also be swiped by hand.
        banner.setImages(images)//设置图片资源
                .setImageLoader(new GlideImageLoader())
                .setDelayTime(3000)//设置轮播时间
                .setViewPagerIsScroll(true)//是否支持滑动
                .start();//开始轮播

        // Banner taps are received but ignored.
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
            }
        });
        //欢迎回来固定的部分
        welcomeBack.setText(bean.getResponse().getShowMessage());
        //活动推荐==活动标题
        recommend.setText(activityInfo.getActivity_title());
        //活动内容
        String activity = activityInfo.getActivity_content();
        // A null content becomes an empty string so the SpannableString and the length checks
        // below do not fail.
        if (activity == null) {
            activity = "";
        }
        SpannableString spannableString = new SpannableString(activity);
        // The size and colour spans cover only the second-to-last character, from length-2 up to
        // but not including length-1. For "abcd" that is the single character "c". Content shorter
        // than 2 characters is shown without spans.
        if (activity.length() >= 2) {
            spannableString.setSpan(new RelativeSizeSpan(1.5f), activity.length() - 2, activity.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getActivity(), R.color.orange_line)), activity.length() - 2, activity.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        message.setText(spannableString);
        // This code only ever makes the button visible; an empty name leaves its visibility as it
        // was, which can be visible from an earlier load.
        if (!StringUtil.isEmpty(activityInfo.getActivity_button_name())) {
            toOpenXiaoAi.setVisibility(View.VISIBLE);
            toOpenXiaoAi.setText(activityInfo.getActivity_button_name());//活动按钮名称
        }
        //活动图片
        GlideLoadImageUtils.display(getActivity(), ivWater, activityInfo.getGoods_img());
        //业主公告滚动文字
        if (bean.getResponse().getMessageList() != null && bean.getResponse().getMessageList().size() > 0) {
            StringBuffer buffer = new StringBuffer();
            for (int i = 0; i < bean.getResponse().getMessageList().size(); i++) {
                HomeBean.ResponseBean.MessageListBean msgBean = bean.getResponse().getMessageList().get(i);
                buffer.append("『");
                buffer.append(msgBean.getType_name());
                buffer.append("』");
                buffer.append(msgBean.getTitle());
                buffer.append("   ");
            }
            horn.setText(buffer.toString());
            // The text is set in any case, but the bar shows only when the user is logged in and
            // has not closed it.
            if (isLogin && isShowHorn) {
                llHorn.setVisibility(View.VISIBLE);
            } else {
                llHorn.setVisibility(View.GONE);
            }
        }

    }

    /**
     * 修改小区id后刷新首页数据
     *
     * @param refresh
     */
    @Subscribe
    public void refreshEventBus(RefreshHomeIdAndCommunityEventBus refresh) {
        // Only refresh value 1 triggers a reload, which rebuilds the grid and fetches the data
        // again.
        if (refresh.getRefresh() == 1) {
            initData();
        }
    }

    /**
     * Each of these ids is also wired by the generated binder, which calls this method through a
     * debouncing listener.
     */
    @OnClick({R.id.topLeft, R.id.horn, R.id.hornClose, R.id.toLoginRegister, R.id.toOpenXiaoAi})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.topLeft://我的小区
                if (isLogin) {
                    intent = new Intent(getContext(), MyCommunityActivity.class);
                    startActivity(intent);
                } else {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
                break;
            // Logged-out taps go to login; logged-in users without a community are sent to pick
            // one with type 1, and the rest go to publishing.
            case R.id.horn:
                if (!isLogin) {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                } else {
                    if (default_community == -1) {
                        ToastUtil.makeShortText(getContext(), getResources().getString(R.string.please_choose_community));
                        Intent intent1 = new Intent(getContext(), AddMyAreaBlockActivity.class);
                        intent1.putExtra("type", 1);
                        startActivity(intent1);
                    } else {
                        intent = new Intent(getContext(), HomePublishActivity.class);
                        startActivity(intent);
                    }
                }
                break;
            // Hides the bar and records the choice so later setViewData calls keep it hidden.
            case R.id.hornClose:
                llHorn.setVisibility(View.GONE);
                isShowHorn = false;
                break;
            case R.id.toLoginRegister:
                startActivity(new Intent(getContext(), LoginActivity.class));
                break;
            case R.id.toOpenXiaoAi:
                if (!isLogin) {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                } else {
                    // Logged-in taps open the goods detail page with the activity's goods,
                    // standard and shop ids, the standard id sent as a string.
                    intent = new Intent(getContext(), ActivityGoodDetailActivity.class);
                    intent.putExtra("goodId", activityInfo.getGoods_id());
                    intent.putExtra("standardId", activityInfo.getStandard_id() + "");
                    intent.putExtra("shopId", activityInfo.getShop_id());
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters after the superclass teardown, pairing the registration made in initView.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 打开一些内部跳转的各个界面
     *
     * @param category
     */
    private void toWebActivity(int category) {
        // Opens the shared web screen with the given category, the same screen that positions 0
        // and 11 open inline with category 111.
        Intent intent = new Intent(getContext(), CommonWebViewActivity.class);
        intent.putExtra("category", category);
        startActivity(intent);
    }
}
