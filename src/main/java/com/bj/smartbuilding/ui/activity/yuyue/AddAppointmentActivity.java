/*
 * Lets the user book time slots at a place. On start it loads places and bookable days from the
 * server; the user then picks a place and a day through a wheel picker, that day's slots are
 * fetched into a three-column grid, and the chosen slot ids are posted. The picker is rebuilt on
 * each open and reads the shared pickerType field when it is filled and again when its selection
 * returns, so that field decides whether the indexes map into placeList or dateList. Server
 * replies with code 1 succeed, code 11 send the user to LoginActivity, and any other code is shown
 * as a toast.
 */
package com.bj.smartbuilding.ui.activity.yuyue;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bj.smartbuilding.R;
import com.bj.smartbuilding.bean.CommonResponse;
import com.bj.smartbuilding.bean.HourBean;
import com.bj.smartbuilding.bean.YuYueData;
import com.bj.smartbuilding.ui.account.bean.BaseBean;
import com.bj.smartbuilding.ui.account.login.LoginActivity;
import com.bj.smartbuilding.ui.event.UpdateDateEvent;
import com.bj.smartbuilding.ui.util.BaseActivity;
import com.bj.smartbuilding.ui.util.GsonUtil;
import com.bj.smartbuilding.ui.weight.NavigationBar;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import app.account.UserCache;
import app.api.ApiEndpoints;
import app.main.core.ui.widget.DividerItemDecoration;
import app.adapter2.CommonAdapter;
import app.adapter2.CommonViewHolder;
import app.listener.ItemClickCallback;
import app.util.BusUtils;
import app.util.EmptyUtils;
import app.util.ToastUtil;
import okhttp3.Call;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class AddAppointmentActivity extends BaseActivity {

    //top标题
    @BindView(R.id.navigation_bar)
    public NavigationBar mNavigationBar;
    @BindView(R.id.rl_address)
    public RelativeLayout mRlAddress;
    @BindView(R.id.tv_select_address)
    public TextView mTvSelectAddress;
    @BindView(R.id.rl_date)
    public RelativeLayout mRlDate;
    @BindView(R.id.tv_selected_date)
    public TextView mTvSelectedDate;
    @BindView(R.id.rv_date)
    public RecyclerView mRvDate;
    @BindView(R.id.tv_add_appoint)
    public TextView mTvAddAppoint;
    /**
     * placeList and placeNameList are kept index-aligned by updatePlaces, so an index chosen in
     * the name picker selects the matching place.
     */
    public List<YuYueData.AppointData.Places> placeList = new ArrayList<>();
    public List<String> placeNameList = new ArrayList<>();

    //1 表示场地选择器 2 表示日期选择器
    public int pickerType = 1;

    //当前所选的场地id
    public int selectedPlaceId = -1;
    /**
     * Compared with the incoming place's lock name in onUpdateDateEvent; when they differ, the
     * chosen date is cleared.
     */
    public String currentLockName;

    //时间段适配器
    public CommonAdapter<HourBean.HourData> hourAdapter;

    /**
     * Holds the most recently built picker; ConfirmClickListener and CancelClickListener reach it
     * through this field, so it must be assigned before the picker's buttons are tapped.
     */
    public OptionsPickerView pickerView;

    //当前请求的时间段
    public List<HourBean.HourData> hourList = new ArrayList<>();
    //选定的时间段
    public List<String> selectedHourIds = new ArrayList<>();
    /**
     * Bookable days from the server, filled in place by setDateList and used as the date picker's
     * options.
     */
    public List<String> dateList = new ArrayList<>();
    /**
     * Null or blank means no day is chosen, and submission is blocked until the date picker sets
     * it.
     */
    public String selectedDate;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_add_appointment;
    }

    @Override
    public void initView() {
        super.initView();
        // Registering lets this activity receive the UpdateDateEvent that its own place picker
        // posts; onDestroy unregisters it.
        BusUtils.register(this);
        setSwipeBackEnable(false);
        // Until this reply arrives, placeNameList and dateList are empty and the pickers have no
        // options.
        requestPlaces();
        mNavigationBar.setBackClickListener(new BackClickListener(this));
        mNavigationBar.setRightIcon(R.mipmap.list_all);
        mNavigationBar.setRightClickListener(new AddressClickListener(this));
    }

    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy stops bus events from reaching the activity while
        // it is torn down.
        BusUtils.unregister(AddAppointmentActivity.this);
        super.onDestroy();
    }

    @Subscribe
    public void onUpdateDateEvent(UpdateDateEvent event) {
        // Only events flagged as selected change the form; the place picker always posts true.
        if (!event.isSelected()) {
            return;
        }
        mTvSelectAddress.setText(event.getPlaces().getLock_name());
        // When the name matches currentLockName, only the id is updated; otherwise the date is
        // also reset, so a day picked for the old place is not sent with the new one.
        if (event.getPlaces().getLock_name().equals(currentLockName)) {
            selectedPlaceId = event.getPlaces().getId();
            mTvSelectAddress.setText(event.getPlaces().getLock_name());
        } else {
            selectedPlaceId = event.getPlaces().getId();
            resetSelectedDate();
        }

    }

    @OnClick({R.id.tv_select_address, R.id.tv_selected_date, R.id.tv_add_appoint})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_select_address:
                //选择场地
                pickerType = 1;
                showPicker();
                break;
            case R.id.tv_selected_date:
                //选择日期之前需要先选择场地
                if (selectedPlaceId == -1) {
                    ToastUtil.showToast(this, "请先选择场地 ");
                    return;
                }
                pickerType = 2;
                showPicker();
                break;
            case R.id.tv_add_appoint:

                // Submission checks place, then date, then slots, and stops with a toast at the
                // first one missing.
                if (selectedPlaceId == -1) {
                    ToastUtil.showToast(this, "请先选择场地 ");
                    return;
                }
                if (EmptyUtils.isBlank(selectedDate)) {
                    ToastUtil.showToast(this, "请选择日期 ");
                    return;
                }
                if (EmptyUtils.isEmpty(selectedHourIds)) {
                    ToastUtil.showToast(this, "请选择时间段 ");
                    return;
                } else {
                    //预约
                    submitAppointment(selectedPlaceId, selectedDate, selectedHourIds);
                }

                break;
        }
    }

    /**
     * hourList is filled in place rather than replaced, because the adapter holds this same list
     * instance. selectedHourIds is cleared with it, as the new hours start unselected.
     */
    private void updateHourList(List<HourBean.HourData> lists) {
        //如果之前有，清除掉
        if (!EmptyUtils.isEmpty(hourList)) {
            hourList.clear();
        }
        selectedHourIds.clear();
        this.hourList.addAll(lists);
        hourAdapter.notifyDataSetChanged();
    }

    /**
     * Appends a comma after every element, including the last: ["3","5"] becomes "3,5,", and an
     * empty list gives an empty string.
     */
    private String joinWithComma(List<String> list) {

        StringBuffer buffer = new StringBuffer();
        for (String str : list) {
            buffer.append(str + ",");
        }
        return buffer.toString();

    }

    private void setupHourAdapter() {
        // Rebuilt on every date selection and bound to the shared hourList, so the in-place
        // changes made by updateHourList show in whichever adapter is current.
        hourAdapter = new CommonAdapter<HourBean.HourData>(this, R.layout.item_hour_date, hourList) {
            @Override
            public void bindItem(CommonViewHolder holder, HourBean.HourData data) {

                holder.setText(R.id.tv_selected_name, data.getTcname());
                //flag=1:可预约，否则不可预约
                if (data.getFlag() == 1) {
                    // Bookable slots are blue with white text when selected and white otherwise;
                    // non-bookable slots are gray regardless of their selected flag.
                    if (data.isSelected()) {
                        holder.setTextColor(R.id.tv_selected_name, getResources().getColor(R.color.white));
                        holder.getView(R.id.tv_selected_name).setBackgroundResource(R.drawable.shape_select_blue);
                    } else {
                        holder.getView(R.id.tv_selected_name).setBackgroundResource(R.drawable.shape_select_white);
                        holder.setTextColor(R.id.tv_selected_name, getResources().getColor(R.color.app_color_normal_title));
                    }
                } else {
                    holder.getView(R.id.tv_selected_name).setBackgroundResource(R.drawable.shape_select_gray);
                    holder.setTextColor(R.id.tv_selected_name, getResources().getColor(R.color.app_color_normal_title));

                }
            }
        };

        hourAdapter.setItemListener(new ItemClickCallback() {

            @Override
            public void onItemClick(ViewGroup parent, View view, Object object, int position) {
                //item 可预约的点击 相反显示
                boolean selected = hourList.get(position).isSelected();
                // Only bookable slots toggle, and the item's selected flag changes together with
                // its id in selectedHourIds: tapping slot "7" twice adds the id and then removes
                // it.
                if (hourList.get(position).getFlag() == 1) {
                    //显示蓝色 item可以点击
                    if (selected) {
                        hourList.get(position).setSelected(false);
                        selectedHourIds.remove(hourList.get(position).getId());
                    } else {
                        hourList.get(position).setSelected(true);
                        selectedHourIds.add(hourList.get(position).getId());
                    }
                    // Redraws the whole grid so the tapped cell's colors follow its new selected
                    // flag.
                    hourAdapter.notifyDataSetChanged();

                } else {
                    //已被预约的item 只做提示
                    ToastUtil.showToast(AddAppointmentActivity.this, "当前时间段已被预约，请另选");
                }
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object object, int position) {
                return false;
            }
        });
        mRvDate.setAdapter(hourAdapter);
        mRvDate.setHasFixedSize(true);
        // Three slots per row.
        mRvDate.setLayoutManager(new GridLayoutManager(AddAppointmentActivity.this, 3));
        DividerItemDecoration divider = new DividerItemDecoration(
                AddAppointmentActivity.this, 0
        );
        mRvDate.addItemDecoration(divider);
    }

    private void showPicker() {
        // The listener reads pickerType when the selection returns, not when the picker is built;
        // options1 indexes placeList or dateList, and options2 and options3 are unused.
        pickerView = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                if (pickerType == 1) {//场地
                    selectedPlaceId = placeList.get(options1).getId();
                    mTvSelectAddress.setText(placeList.get(options1).getLock_name());
                    // Posted to the bus, so onUpdateDateEvent in this same activity also receives
                    // it and decides whether the date must be reset.
                    BusUtils.post(new UpdateDateEvent(placeList.get(options1), true));
                } else {//日期
                    selectedDate = dateList.get(options1);
                    mTvSelectedDate.setText(dateList.get(options1));
                    // The slot request is sent first and the adapter is created right after it;
                    // updateHourList needs hourAdapter to be non-null when the reply is handled.
                    requestHourList(selectedPlaceId, selectedDate);
                    setupHourAdapter();
                }
            }
        }).setLayoutRes(R.layout.pickerview_custom_options, new PickerLayoutListener(this))
                .build();

        // pickerType is set by onViewClicked before this call, so it selects which option list is
        // shown.
        if (pickerType == 1) {
            pickerView.setPicker(placeNameList);
        } else {
            pickerView.setPicker(dateList);
        }
        pickerView.show();

    }

    /*
    * 重置显示日期
    * */
    private void resetSelectedDate() {
        mTvSelectedDate.setText("请选择日期");
        // An empty string counts as no date for the blank check in onViewClicked.
        selectedDate = "";
    }

    /*
     * 请求服务器获取预约的时间段
     * */
    private void requestHourList(int lockId, String day) {
        // The stored token is sent in the token header; lockId is sent as doorlockid and day as
        // the chosen date string.
        String token = UserCache.getInstance().getToken(AddAppointmentActivity.this);
        OkHttpUtils.post()
                .url(ApiEndpoints.YUYUE_HOUR_URL)
                .tag(this)
                .addHeader("token", token)
                .addParams("doorlockid", lockId + "")
                .addParams("day", day)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        genericException(e);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.json(response);
                        Gson gson = new Gson();
                        // The TypeToken keeps the generic HourBean type so Gson can build the
                        // nested info object.
                        CommonResponse<HourBean> resp = gson.fromJson(response, new TypeToken<CommonResponse<HourBean>>() {
                        }.getType());
                        handleHourResponse(resp);

                    }
                });
    }

    private void handleHourResponse(CommonResponse<HourBean> resp) {

        // Code 1 replaces the slot grid; code 11 opens LoginActivity and then shows the server
        // message.
        if (resp.getCode() == 1) {
            updateHourList(resp.getInfo().getLists());
        } else if (resp.getCode() == 11) {
            startActivity(AddAppointmentActivity.this, LoginActivity.class);
            ToastUtil.showToast(this, resp.getMsg());
        } else {
            ToastUtil.showToast(this, resp.getMsg());
        }
    }

    /*
     * 请求服务器获取预约的场地和日期
     * */
    private void requestPlaces() {
        String token = UserCache.getInstance().getToken(AddAppointmentActivity.this);
        OkHttpUtils.post()
                .url(ApiEndpoints.YUYUE_DATA_URL)
                .tag(this)
                .addHeader("token", token)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        genericException(e);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.json(response);
                        Gson gson = new Gson();
                        CommonResponse<YuYueData> resp = gson.fromJson(response, new TypeToken<CommonResponse<YuYueData>>() {
                        }.getType());
                        handleAppointResponse(resp);
                    }
                });
    }

    /**
     * Cleared and refilled in place, so the date picker reads this same list instance.
     */
    private void setDateList(List<String> list) {
        dateList.clear();
        dateList.addAll(list);
    }

    /*
    * 处理预约场地和日期的响应结果
    * */
    private void handleAppointResponse(CommonResponse<YuYueData> resp) {

        // On code 1, both places and days are replaced from the same reply.
        if (resp.getCode() == 1) {
            YuYueData yuyueData = resp.getInfo();
            //更新场地列表信息
            updatePlaces(yuyueData.getLists().getPlace());
            setDateList(yuyueData.getLists().getDays());
        } else if (resp.getCode() == 11) {
            startActivity(AddAppointmentActivity.this, LoginActivity.class);
            ToastUtil.showToast(this, resp.getMsg());
        } else {
            ToastUtil.showToast(this, resp.getMsg());
        }
    }

    private void updatePlaces(List<YuYueData.AppointData.Places> placesBeans) {
        //如果之前有，清除掉
        placeList.clear();
        placeNameList.clear();
        // A null or empty place list shows a toast and leaves both lists empty, so the place
        // picker then has no options.
        if (EmptyUtils.isEmpty(placesBeans)) {
            ToastUtil.showToast(this, "暂无场地 ");
        } else {
            placeList.addAll(placesBeans);
        }

        // Names are added in placeList order, so index i of both lists refers to the same place.
        for (int i = 0; i < placeList.size(); i++) {
            placeNameList.add(placeList.get(i).getLock_name());
        }

    }

    //提交预约
    private void submitAppointment(int selectedPlaceId, String selectedDate, List<String> selectedHourIds) {
        // The slot ids are sent comma-joined with a trailing comma, for example "3,5,".
        String taocanIds = joinWithComma(selectedHourIds);
        String token = UserCache.getInstance().getToken(AddAppointmentActivity.this);
        OkHttpUtils.post()
                .url(ApiEndpoints.ADD_YUYUE_URL)
                .tag(this)
                .addHeader("token", token)
                .addParams("doorlockid", selectedPlaceId + "")
                .addParams("day", selectedDate)
                .addParams("taocanids", taocanIds)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        genericException(e);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.json(response);
                        BaseBean baseBean = GsonUtil.json2Bean(response, BaseBean.class);
                        // This reply's code is compared as a string, unlike the int codes in the
                        // other two replies; success opens AddressAppointmentActivity, and code 11
                        // opens login without a toast.
                        if (baseBean.getCode().equals("1")) {
                            ToastUtil.showToast(AddAppointmentActivity.this, baseBean.getMsg());
                            startActivity(AddAppointmentActivity.this, AddressAppointmentActivity.class);
                        } else if (baseBean.getCode().equals("11")) {
                            startActivity(AddAppointmentActivity.this, LoginActivity.class);
                        } else {
                            ToastUtil.showToast(AddAppointmentActivity.this, baseBean.getMsg());
                        }

                    }
                });
    }

}
