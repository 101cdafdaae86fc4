/*
 * Shows the live state of one water device and sends commands to it. While the activity is
 * resumed, a Timer fetches the device detail every ten seconds. The parsed detail is stored in
 * bean, and a Handler message runs setViewData to fill the icons, readouts and four filter bars.
 * Buttons start a wash, open the pay screen, or begin a filter change in three steps:
 * getFilterStatus queries the server, parseSimpleData opens a date picker, and changeFilter posts
 * the chosen date. Every request posts one JSON parameter to the same endpoint, and TransName
 * picks the operation.
 */
package com.bj.smartbuilding.ui.water;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.bj.smartbuilding.R;
import com.bj.smartbuilding.base.BaseActivity;
import com.bj.smartbuilding.bean.CommonResBean;
import com.bj.smartbuilding.bean.UserInfo;
import com.bj.smartbuilding.bean.XiaoAiOperateDetailBean;
import com.bj.smartbuilding.db.DBUserManager;
import com.bj.smartbuilding.ui.util.GsonUtil;
import com.bj.smartbuilding.util.StringUtil;
import app.util.ToastUtil;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * 智能饮水机操作界面
 */
public class XiaoAiOperateActivity extends BaseActivity implements
        View.OnClickListener {

    /**
     * The generated binder fills these fields in bind and sets them to null in unbind. They are
     * package-private because the binder assigns them directly.
     */
    @Bind(R.id.tv_back)
    ImageView tvBack;
    @Bind(R.id.tv_center)
    TextView tvCenter;
    @Bind(R.id.toPayMoney)
    TextView toPayMoney;
    @Bind(R.id.tvWash)
    TextView tvWash;
    @Bind(R.id.tvChangeFilter)
    TextView tvChangeFilter;
    @Bind(R.id.inTDS)
    TextView inTDS;
    @Bind(R.id.outTDS)
    TextView outTDS;
    @Bind(R.id.dayAmount)
    TextView dayAmount;
    @Bind(R.id.temperature)
    TextView temperature;
    @Bind(R.id.useTime)
    TextView useTime;
    @Bind(R.id.remainTime)
    TextView remainTime;

    @Bind(R.id.tvPP)
    TextView tvPP;
    @Bind(R.id.tvCTO)
    TextView tvCTO;
    @Bind(R.id.tvRo)
    TextView tvRo;
    @Bind(R.id.tvCTOC)
    TextView tvCTOC;

    @Bind(R.id.pbPPFilter)
    ProgressBar pbPPFilter;
    @Bind(R.id.pbCTOFilter)
    ProgressBar pbCTOFilter;
    @Bind(R.id.pbROFilter)
    ProgressBar pbROFilter;
    @Bind(R.id.pbCTOCFilter)
    ProgressBar pbCTOCFilter;

    @Bind(R.id.ivWifi)
    ImageView ivWifi;
    @Bind(R.id.tvWifi)
    TextView tvWifi;

    @Bind(R.id.ivWater)
    ImageView ivWater;
    @Bind(R.id.tvWater)
    TextView tvWater;

    @Bind(R.id.ivWashing)
    ImageView ivWashing;
    @Bind(R.id.tvWashing)
    TextView tvWashing;

    @Bind(R.id.tvFilter)
    TextView tvFilter;

    @Bind(R.id.ppFilterPercent)
    TextView ppFilterPercent;
    @Bind(R.id.ctoFilterPercent)
    TextView ctoFilterPercent;
    @Bind(R.id.roFilterPercent)
    TextView roFilterPercent;
    @Bind(R.id.ctosFilterPercent)
    TextView ctosFilterPercent;
    /**
     * Drives the polling of getData. onResume replaces it, and onPause and onDestroy cancel it.
     */
    private Timer timer;
    public static final String ACTION = "com.bj.smartbuilding.service.LoopServiceAction";
    /**
     * Kept so that parseData can stop running animations on each refresh and parseSimple2Data can
     * tell whether washing is already animating.
     */
    private AnimationDrawable makingDrawable, washingDrawable;
    /**
     * Activities are created on the main thread, so this Handler is bound to the main looper.
     * Message 1 runs setViewData there with whatever bean the latest successful parseData stored.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    setViewData(bean);
                    break;
            }
        }
    };
    /**
     * The four Info strings hold each filter's cleanInfo from the last refresh, and the filter
     * dialogs show them. realName and phone come from the stored user read in initData.
     */
    private String deviceNum, ppInfo, ctoInfo, roInfo, ctocInfo, realName,
            phone;
    private int userId;
    /**
     * The last successfully parsed device detail; it is null until the first poll succeeds.
     */
    private XiaoAiOperateDetailBean bean;
    /**
     * Remaining-days text from the latest refresh, forwarded to the pay screen; it is null before
     * the first refresh.
     */
    private String remainDays;
    private boolean startLoop;
    private Bundle bundle;
    /**
     * Filter names returned by the status query, sent back unchanged as cleanNames when the chosen
     * date is posted.
     */
    private String filterNames;
    private ShowFilterDetailFragment detailFragment;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers an activity that finishes before it first resumes.
        if (timer != null) {
            timer.cancel();
        }
        mHandler.removeCallbacks(null);
    }

    @Override
    protected void onResume() {
        // 每10秒轮询一次设备详情
        if (timer != null) {
            timer.cancel();
        }
        // A cancelled Timer cannot be scheduled again, so each resume builds a new one after
        // cancelling the old one. A delay of 0 fetches at once, and the task then repeats every
        // 10,000 ms.
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer's background thread. getData only starts an asynchronous
                // request, so no view is touched here.
                getData();
            }
        }, 0, 1000 * 10);
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cancelling here stops polling while the screen is hidden; onResume starts it again.
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent carrying refresh "Y" restarts the polling timer, which fetches immediately.
        // Any other value, or no extra, leaves polling as it is.
        String refresh = intent.getStringExtra("refresh");
        if ("Y".equals(refresh)) {
            onResume();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_xiaoai_water_operate;
    }

    @Override
    public void initData() {
        // Reads the stored user with id 1 and closes the database before copying the fields. The
        // id and real name go with the pay intent, and the id, real name and phone go with the
        // filter change.
        DBUserManager dbUserManager = new DBUserManager(this);
        UserInfo userInfo = dbUserManager.queryUserById(1);
        dbUserManager.closeDB();
        userId = userInfo.getId();
        realName = userInfo.getRealname();
        phone = userInfo.getPhone();

        startLoop = false;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The device number comes from the launching intent's "number" extra, and every request
        // identifies the device by it.
        deviceNum = getIntent().getStringExtra("number");
        tvCenter.setText("智能饮水机");
    }


    /**
     * 获取数据
     */
    private void getData() {
        // The map is serialized to JSON and sent as the single form parameter $$RequestData$$.
        // ServiceName and TransName select the server operation, here the device detail.
        Map<String, Object> map = new HashMap<>();
        map.put("_requestUrl", "freedom.frm");
        map.put("ServiceName", "XiaoAiService");
        map.put("TransName", "findDeviceDetail");
        map.put("deviceNum", deviceNum);
        OkHttpUtils.post().url("https://water-service.example/user/freedom.frm")
                .tag(this).addParams("$$RequestData$$", GsonUtil.map2Json(map))
                .build().execute(new StringCallback() {

            // A failed poll is only logged, and the screen keeps its last values until the next
            // timer tick tries again.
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
     * A Return code of 0 means success: the detail is parsed into bean and message 1 asks the
     * handler to show it. Any other code shows the server's Return text as a toast and leaves bean
     * unchanged.
     */
    private void parseData(String response) {
        Logger.e(response);
        dismissDialog();

        CommonResBean commRes = GsonUtil.json2Bean(response,
                CommonResBean.class);
        String text = commRes.getReturn().getText();
        if (commRes.getReturn().getCode() == 0) {
            bean = GsonUtil.json2ResponseBean(response,
                    XiaoAiOperateDetailBean.class);
            // The view update goes through mHandler rather than being made directly, so it runs on
            // the main looper whatever thread delivers this callback.
            Message msg = new Message();
            msg.what = 1;
            mHandler.sendMessage(msg);

            // Running animations are stopped on each successful poll. setViewData starts them
            // again when the device still reports that state as "1".
            if (makingDrawable != null && makingDrawable.isRunning()) {
                makingDrawable.stop();
            }
            if (washingDrawable != null && washingDrawable.isRunning()) {
                washingDrawable.stop();
            }
            if (!startLoop) {
                startLoop = true;
            }
        } else {
            ToastUtil.makeShortText(XiaoAiOperateActivity.this, text);
        }
    }


    /**
     * 给界面显示的文本赋值
     *
     * @param bean
     */
    private void setViewData(XiaoAiOperateDetailBean bean) {
        // The wifi, wash and making flags show their active look only for "1", while the filter
        // flag shows normal only for "0". The method expects these flags, the temperature and a
        // filter array of at least four entries with integer cleanEfficiency strings; if any is
        // missing or malformed, an exception is thrown here.
        String wifi = bean.getWifiState();
        String wash = bean.getWashState();
        String createWater = bean.getCreateWaterState();
        String filter = bean.getFilterState();
        if (wifi.equals("1")) {
            ivWifi.setImageResource(R.mipmap.wificonnect);
            tvWifi.setText("连接正常");
        } else {
            ivWifi.setImageResource(R.mipmap.wifiunconnect);
            tvWifi.setText("连接异常");
        }
        // "1" loads the frame animation and starts it. The label text is the same in both
        // branches; only the icon differs.
        if (wash.equals("1")) {
            ivWashing.setImageResource(R.drawable.anim_washing);
            washingDrawable = (AnimationDrawable) ivWashing.getDrawable();
            washingDrawable.start();
            tvWashing.setText("冲洗");
        } else {
            ivWashing.setImageResource(R.mipmap.unwashing);
            tvWashing.setText("冲洗");
        }
        // Making switches both the icon and the label between the active and idle versions.
        if (createWater.equals("1")) {
            ivWater.setImageResource(R.drawable.anim_make_water);
            makingDrawable = (AnimationDrawable) ivWater.getDrawable();
            makingDrawable.start();
            tvWater.setText("制水中");
        } else {
            ivWater.setImageResource(R.mipmap.unmaking);
            tvWater.setText("制水");
        }
        // The text color signals the filter state: the theme color for "0", and the other color
        // for any other value.
        if (filter.equals("0")) {
            tvFilter.setText("正常");
            tvFilter.setTextColor(ContextCompat.getColor(this, R.color.theme_color));
        } else {
            tvFilter.setText("异常");
            tvFilter.setTextColor(ContextCompat.getColor(this, R.color.yezhu));
        }

        inTDS.setText(bean.getInTds());
        outTDS.setText(bean.getOutTds());
        // The daily amount gets an "ml" suffix appended, with no number formatting.
        dayAmount.setText(bean.getWaterAmountDay() + "ml");
        String tempString = bean.getTemperature();
        // Keeps only the part before the first dot, so "23.6" shows as 23℃ and "25" stays 25;
        // nothing is rounded.
        String[] temp = tempString.split("\\.");
        temperature.setText(temp[0] + "℃");
        // The used-days and remaining-days values both fill the same total_days string resource.
        useTime.setText(getString(R.string.total_days, bean.getSumDay()));
        remainDays = bean.getDeviceDay();
        remainTime.setText(getString(R.string.total_days, remainDays));

        // Positions 0 to 3 map in order to the PP, CTO, RO and CTOC rows, so the server must send
        // the filters in that order.
        XiaoAiOperateDetailBean.FilterArrayBean filter1 = bean
                .getFilterArray().get(0);
        XiaoAiOperateDetailBean.FilterArrayBean filter2 = bean
                .getFilterArray().get(1);
        XiaoAiOperateDetailBean.FilterArrayBean filter3 = bean
                .getFilterArray().get(2);
        XiaoAiOperateDetailBean.FilterArrayBean filter4 = bean
                .getFilterArray().get(3);
        // cleanEfficiency is parsed with Integer.valueOf, so "80" sets the bar to 80 and the label
        // to "80%". A value such as "80.5" throws NumberFormatException.
        pbPPFilter.setProgress(Integer.valueOf(filter1.getCleanEfficiency()));
        tvPP.setText(filter1.getCleanModel());
        pbCTOFilter.setProgress(Integer.valueOf(filter2.getCleanEfficiency()));
        tvCTO.setText(filter2.getCleanModel());
        pbROFilter.setProgress(Integer.valueOf(filter3.getCleanEfficiency()));
        tvRo.setText(filter3.getCleanModel());
        pbCTOCFilter.setProgress(Integer.valueOf(filter4.getCleanEfficiency()));
        tvCTOC.setText(filter4.getCleanModel());

        ppFilterPercent.setText(filter1.getCleanEfficiency() + "%");
        ctoFilterPercent.setText(filter2.getCleanEfficiency() + "%");
        roFilterPercent.setText(filter3.getCleanEfficiency() + "%");
        ctosFilterPercent.setText(filter4.getCleanEfficiency() + "%");

        // Saved so that tapping the matching bar can show this text without another request.
        ppInfo = filter1.getCleanInfo();
        ctoInfo = filter2.getCleanInfo();
        roInfo = filter3.getCleanInfo();
        ctocInfo = filter4.getCleanInfo();
    }

    @OnClick({R.id.tv_back, R.id.toPayMoney, R.id.tvChangeFilter,
            R.id.tvWash, R.id.pbPPFilter, R.id.pbCTOFilter, R.id.pbROFilter,
            R.id.pbCTOCFilter})
    @Override
    public void onClick(View v) {
        // Each bar case builds a new ShowFilterDetailFragment with that filter's info under "text"
        // and shows it as "detailDialog". Before the first refresh, those info strings are null.
        switch (v.getId()) {
            case R.id.tv_back://返回
                finish();
                break;
            case R.id.pbPPFilter:
                detailFragment = new ShowFilterDetailFragment();
                bundle = new Bundle();
                bundle.putString("text", ppInfo);
                detailFragment.setArguments(bundle);
                detailFragment.show(getSupportFragmentManager(), "detailDialog");
                break;
            case R.id.pbCTOFilter:
                detailFragment = new ShowFilterDetailFragment();
                bundle = new Bundle();
                bundle.putString("text", ctoInfo);
                detailFragment.setArguments(bundle);
                detailFragment.show(getSupportFragmentManager(), "detailDialog");
                break;
            case R.id.pbROFilter:
                detailFragment = new ShowFilterDetailFragment();
                bundle = new Bundle();
                bundle.putString("text", roInfo);
                detailFragment.setArguments(bundle);
                detailFragment.show(getSupportFragmentManager(), "detailDialog");
                break;
            case R.id.pbCTOCFilter:
                detailFragment = new ShowFilterDetailFragment();
                bundle = new Bundle();
                bundle.putString("text", ctocInfo);
                detailFragment.setArguments(bundle);
                detailFragment.show(getSupportFragmentManager(), "detailDialog");
                break;
            case R.id.toPayMoney://继续缴费
                // The pay screen receives the device number, the remaining days, the user id and
                // the real name from this activity's current state.
                Intent intent = new Intent(XiaoAiOperateActivity.this,
                        XiaoAiContinuePayActivity.class);
                intent.putExtra("deviceNum", deviceNum);
                intent.putExtra("remainDays", remainDays);
                intent.putExtra("userId", userId);
                intent.putExtra("realName", realName);
                startActivity(intent);
                break;
            case R.id.tvWash:
                wash();
                break;
            // Starts the filter change sequence; nothing changes on the device until a date is
            // picked.
            case R.id.tvChangeFilter:
                getFilterStatus();
                break;
        }

    }

    /**
     * 冲洗
     */
    private void wash() {
        // Either callback dismisses the wait dialog shown here: onError directly, and onResponse
        // through parseSimple2Data.
        showWaitDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("_requestUrl", "freedom.frm");
        map.put("ServiceName", "XiaoAiService");
        map.put("TransName", "wash");
        map.put("deviceNum", deviceNum);
        OkHttpUtils.post().url("https://water-service.example/user/freedom.frm")
                .tag(this).addParams("$$RequestData$$", GsonUtil.map2Json(map))
                .build().execute(new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                Logger.e(e.getMessage());
                dismissDialog();
            }

            @Override
            public void onResponse(String response, int id) {
                parseSimple2Data(response);
            }

        });
    }

    /**
     * 解析冲洗、修改滤芯接口
     *
     * @param response
     */
    private void parseSimple2Data(String response) {
        // Shared by wash and changeFilter, so a successful filter change also starts the washing
        // animation. Code 0 means success; a missing Code reads as -1. If washing is already
        // animating, the method returns before the toast. A response that is not JSON or lacks
        // Return lands in the catch and shows nothing.
        Logger.e(response);
        dismissDialog();
        try {
            JSONObject container = new JSONObject(response);
            JSONObject Return = container.getJSONObject("Return");
            int code = Return.optInt("Code", -1);
            String text = Return.optString("Text", "");
            if (code == 0) {
                if (washingDrawable != null && washingDrawable.isRunning()) {
                    return;
                }
                ivWashing.setImageResource(R.drawable.anim_washing);
                washingDrawable = (AnimationDrawable) ivWashing.getDrawable();
                washingDrawable.start();
            }
            ToastUtil.makeShortText(XiaoAiOperateActivity.this, text);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 查询滤芯状态接口数据解析
     *
     * @param response
     */
    private void parseSimpleData(String response) {
        // Unlike the other parsers, success here is any Code above 0, and the toast text comes
        // from Return.Info. On success, filterNames is read from the Response object. An empty
        // value shows the Info text instead of opening the picker.
        Logger.e(response);
        dismissDialog();
        try {
            JSONObject container = new JSONObject(response);
            JSONObject Return = container.getJSONObject("Return");
            int code = Return.optInt("Code", -1);
            String text = Return.optString("Info", "");
            if (code > 0) {
                JSONObject Response = container.getJSONObject("Response");
                filterNames = Response.optString("filterNames", "");
                if (StringUtil.isEmpty(filterNames)) {
                    ToastUtil.makeShortText(XiaoAiOperateActivity.this, text);
                    return;
                }
                // The picker opens only after filterNames is stored, because changeFilter sends
                // it.
                initTimePicker();
            } else {
                ToastUtil.makeShortText(XiaoAiOperateActivity.this, text);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 修改滤芯激活时间初始化时间选择器
     */
    private void initTimePicker() {
        TimePickerView pvTime; //时间选择器

        // selectedDate preselects today, while startDate and endDate bound the range that can be
        // picked.
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();

        int year = selectedDate.get(Calendar.YEAR);
        int month = selectedDate.get(Calendar.MONTH);
        int day = selectedDate.get(Calendar.DATE);

        // 可选范围：从今天到六个月后
        final int increaseMonth = 6;
        // Calendar months run from 0 to 11, so going past 11 wraps into the next year: month 8
        // plus 6 gives 14, which becomes month 2 of the following year.
        int endMonth = month + increaseMonth;
        int endYear = year;
        if (month + increaseMonth > 11) {
            endYear = year + 1;
            endMonth = month + increaseMonth - 12;
        }

        startDate.set(year, month, day);
        // Day 30 is used for every end month. Calendar is lenient by default, so a non-leap
        // February 30 rolls forward to the second day of March.
        endDate.set(endYear, endMonth, 30);

        //时间选择器
        pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The picker shows year, month, day and hour columns. getTime reduces the chosen
                // Date to yyyy-MM-dd, dropping the hour, before changeFilter posts it.
                changeFilter(getTime(date));
            }
        })
                .setType(new boolean[]{true, true, true, true, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setDividerColor(ContextCompat.getColor(this, R.color.theme_color))
                .setContentSize(20)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .build();

        pvTime.show();
    }


    /**
     * 修改滤芯激活时间
     *
     * @param time
     */
    private void changeFilter(String time) {
        // Posts the chosen date together with filterNames from the last status query, an empty
        // remark and the user's phone, real name and id. userId is sent as a string. The result is
        // handled by parseSimple2Data, the same parser wash uses.
        showWaitDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("_requestUrl", "freedom.frm");
        map.put("ServiceName", "XiaoAiService");
        map.put("TransName", "changeFilter");
        map.put("deviceNum", deviceNum);
        map.put("cleanNames", filterNames);
        map.put("date", time);
        map.put("remark", "");
        map.put("phone", phone);
        map.put("userName", realName);
        map.put("userId", userId + "");

        OkHttpUtils.post().url("https://water-service.example/user/freedom.frm")
                .tag(this).addParams("$$RequestData$$", GsonUtil.map2Json(map))
                .build().execute(new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                Logger.e(e.getMessage());
                dismissDialog();
            }

            @Override
            public void onResponse(String response, int id) {
                parseSimple2Data(response);
            }

        });
    }


    /**
     * 查询滤芯状态
     */
    private void getFilterStatus() {
        // First step of a filter change: asks the server through findChangeFilter, and
        // parseSimpleData decides from the reply whether to open the picker.
        showWaitDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("_requestUrl", "freedom.frm");
        map.put("ServiceName", "XiaoAiService");
        map.put("TransName", "findChangeFilter");
        map.put("deviceNum", deviceNum);
        OkHttpUtils.post().url("https://water-service.example/user/freedom.frm")
                .tag(this).addParams("$$RequestData$$", GsonUtil.map2Json(map))
                .build().execute(new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                Logger.e(e.getMessage());
                dismissDialog();
            }

            @Override
            public void onResponse(String response, int id) {
                parseSimpleData(response);
            }
        });
    }


    /**
     * Builds a new formatter on each call. The pattern zero-pads the month and day, so month 3,
     * day 5 appear as 03 and 05 after the year.
     */
    private String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

}
