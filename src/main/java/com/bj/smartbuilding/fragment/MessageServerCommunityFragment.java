/*
 * Shows the details of one estate. initArgumentData takes estateId from the arguments; initData
 * registers with EventBus and requests the estate info. parseData fills the text views from the
 * first record returned, or blanks them all when the list is empty. A later refresh event with
 * refresh 1 requests the details again for the community id carried in the event, and onDestroy
 * unregisters from EventBus to pair with the registration.
 */
package com.bj.smartbuilding.fragment;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.base.BaseFragment;
import com.bj.smartbuilding.bean.MySearchCommunityBean;
import com.bj.smartbuilding.bean.RefreshMySearchWyCommunityEventBus;
import com.bj.smartbuilding.ui.util.GsonUtil;
import app.util.ToastUtil;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 消息フラグメント　ー服务机构Tab下　小区 tab
 */
public class MessageServerCommunityFragment extends BaseFragment {
    @Bind(R.id.blockName)
    TextView blockName;
    @Bind(R.id.rightYears)
    TextView rightYears;
    @Bind(R.id.developerName)
    TextView developerName;
    @Bind(R.id.developDoneTime)
    TextView developDoneTime;
    @Bind(R.id.areaSpace)
    TextView areaSpace;
    @Bind(R.id.capacityPercent)
    TextView capacityPercent;
    @Bind(R.id.greenPercent)
    TextView greenPercent;
    @Bind(R.id.peopleNumber)
    TextView peopleNumber;
    @Bind(R.id.carPlace)
    TextView carPlace;
    @Bind(R.id.liftHas)
    TextView liftHas;
    @Bind(R.id.supplyHeat)
    TextView supplyHeat;
    @Bind(R.id.detailAddress)
    TextView detailAddress;
    @Bind(R.id.propertyName)
    TextView propertyName;
    @Bind(R.id.connector)
    TextView connector;

    //物件ID
    private int estateId;

    @Override
    protected int layoutId() {
        return R.layout.fragment_message_server_community;
    }

    @Override
    protected void initArgumentData(Bundle bundle) {
        // With no bundle the id stays 0; with a bundle that lacks the key it becomes -1.
        if (bundle != null) {
            estateId = bundle.getInt("estateId", -1);
        }
    }

    @Override
    protected void initData() {
        // Registering before the first request means refresh events can reach refreshEventBus from
        // the start; onDestroy undoes it.
        EventBus.getDefault().register(this);
        getBlockDetailMsg(estateId);
    }

    @Override
    protected void initView(Bundle viewCreatedResult) {

    }

    /**
     * Builds the query map, which GsonUtil turns into JSON and posts as the single form field
     * $$RequestData$$, tagged with this fragment.
     */
    private void getBlockDetailMsg(int estateId) {
        showWaitDialog();

        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("_requestUrl", "handleTrans.frm");
        paramsMap.put("ServiceName", "CommunityService");
        paramsMap.put("TransName", "findEstateInfo");
        paramsMap.put("token", "");
        paramsMap.put("estateId", estateId);
        OkHttpUtils
                .post()
                .url("http://pmc.estate-service.example:80/user/handleTrans.frm")
                .tag(this)
                .addParams("$$RequestData$$", GsonUtil.map2Json(paramsMap))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On failure only the log and the dialog change, so the views keep
                        // whatever they showed before.
                        Logger.e(e.getMessage());
                        dismissDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        parseData(response);
                    }
                });
    }

    private void parseData(String dataCallBack) {
        dismissDialog();

        Logger.e(dataCallBack);
        try {
            JSONObject jsonObject = new JSONObject(dataCallBack);
            // A body without a Return object throws JSONException, which the catch below only
            // prints.
            JSONObject jsonReturn = jsonObject.getJSONObject("Return");
            int code = jsonReturn.optInt("Code", -1);
            String text = jsonReturn.optString("Text", "");
            // Code defaults to -1 when missing, which sends the reply to the toast branch with the
            // server's Text.
            if (code == 0) {
                MySearchCommunityBean mySearchCommunityBean = GsonUtil.json2Bean(dataCallBack, MySearchCommunityBean.class);
                // Only the first estate in the list is shown; any others are ignored.
                if (mySearchCommunityBean.getResponse().getEstateInfo().size() > 0) {
                    MySearchCommunityBean.ResponseBean.EstateInfoBean estateInfoBean = mySearchCommunityBean.getResponse().getEstateInfo().get(0);
                    blockName.setText(estateInfoBean.getEstateName());
                    rightYears.setText(estateInfoBean.getPropertyRight());
                    developerName.setText(estateInfoBean.getBuilder());
                    developDoneTime.setText(estateInfoBean.getFinishTime());
                    areaSpace.setText(estateInfoBean.getFloorSpace());
                    capacityPercent.setText(estateInfoBean.getCapacity());
                    greenPercent.setText(estateInfoBean.getGreenRatio());
                    // Counts are turned into text so setText gets a string, not a number that
                    // would be taken as a resource id.
                    peopleNumber.setText(estateInfoBean.getTotalHouse() + "");
                    carPlace.setText(estateInfoBean.getParkNum() + "");
                    // An elevator value of 1 shows 有; any other value shows 无.
                    if (estateInfoBean.getElevator() == 1) {
                        liftHas.setText("有");
                    } else {
                        liftHas.setText("无");
                    }
                    supplyHeat.setText(estateInfoBean.getHeatingMode());
                    detailAddress.setText(estateInfoBean.getEstateAddress());
                    propertyName.setText(estateInfoBean.getCompanyName());
                } else {
                    // An empty estate list blanks every field, connector included.
                    blockName.setText("");
                    rightYears.setText("");
                    developerName.setText("");
                    developDoneTime.setText("");
                    areaSpace.setText("");
                    capacityPercent.setText("");
                    greenPercent.setText("");
                    peopleNumber.setText("");
                    carPlace.setText("");
                    liftHas.setText("");
                    supplyHeat.setText("");
                    detailAddress.setText("");
                    propertyName.setText("");
                    connector.setText("");
                }
            } else {
                ToastUtil.makeShortText(getActivity(), text);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters after super.onDestroy so the bus no longer delivers events to a destroyed
        // fragment.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 接收事件
     */
    @Subscribe
    public void refreshEventBus(RefreshMySearchWyCommunityEventBus bus) {
        // Only refresh 1 reloads, using the event's community id rather than the estateId field;
        // e.g. refresh 1 with id 42 requests estate 42.
        int refresh = bus.getRefresh();
        bus.getWyId();
        int id = bus.getCommunityId();
        Logger.e("查询 estateId= " + id);
        if (refresh == 1) {
            getBlockDetailMsg(id);
        }
    }

}
