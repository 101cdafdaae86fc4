/*
 * Shows the house verifications of the user whose id comes in the intent, and lets the user start
 * a new house verification. initView reads the intent extras. initData creates the list and
 * adapter and calls getHouseData, whose reply goes to parseData. parseData refills the shared list
 * and keeps the id code and real name from the reply. Those two values and the estate name are
 * forwarded when the add-house screen opens, and a matching result from that screen runs initData
 * again.
 */
package com.bj.smartbuilding.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.adapter.MyIdHouseVerifyAdapter;
import com.bj.smartbuilding.base.BaseActivity;
import com.bj.smartbuilding.bean.CommonResBean;
import com.bj.smartbuilding.bean.IdHouseVerifyBean;
import com.bj.smartbuilding.ui.mine.IDVerifyActivity;
import com.bj.smartbuilding.ui.util.GsonUtil;
import app.util.ToastUtil;
import com.bj.smartbuilding.view.refresh.CommonRecyclerView;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class IDVerifyForHouseAct extends BaseActivity implements View.OnClickListener {
    /**
     * Defaults to -1 when the intent has no userId extra, and is sent unchanged as the request's
     * userid.
     */
    private int mUserId;
    private List<IdHouseVerifyBean.HouseAuthorityListBean> list;
    private MyIdHouseVerifyAdapter adapter;
    /**
     * idCode and realName stay null until a successful reply is parsed, so tapping add-house
     * before that passes null extras.
     */
    private String estateName,idCode,realName;
    @Bind(R.id.tv_back)
    ImageView tvBack;
    @Bind(R.id.tv_center)
    TextView tvCenter;
    @Bind(R.id.addhouse)
    TextView addHouse;
    @Bind(R.id.recyclerView)
    CommonRecyclerView recyclerView;
    @Override
    public int getLayoutId() {
        return R.layout.act_id_verify_for_house;
    }

    @Override
    public void initData() {
        list = new ArrayList<>();
        adapter = new MyIdHouseVerifyAdapter(IDVerifyForHouseAct.this, list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setIAdapter(adapter);
        getHouseData();
    }

    @Override
    public void initView(Bundle arg0) {
        tvCenter.setText("房屋认证");
        mUserId = getIntent().getIntExtra("userId", -1);
        estateName = getIntent().getStringExtra("estateName");
    }
    /**
     * The parameters are serialized into one JSON string and posted as the single form field
     * $$RequestData$$, with ServiceName and TransName selecting the server operation. On failure
     * only the wait dialog and the refresh spinner are reset, and the list keeps its contents.
     */
    private void getHouseData() {
        showWaitDialog();
        Map<String, Object> mapParams = new HashMap<>();
        mapParams.put("_requestUrl", "handleTrans.frm");
        mapParams.put("ServiceName", "UserImpService");
        mapParams.put("TransName", "getHouseAuthority");
        mapParams.put("userid", mUserId);
        OkHttpUtils.post().url("https://api.example/user/handleTrans.frm").tag(this).addParams("$$RequestData$$", GsonUtil.map2Json(mapParams)).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Logger.e(e.getMessage());
                dismissDialog();
                if (recyclerView != null) {
                    recyclerView.setRefreshing(false);
                }
            }

            @Override
            public void onResponse(String response, int id) {
                parseData(response);
            }
        });
    }
    private void parseData(String response) {
        // The add-house label becomes visible on any reply, whether the server reports success or
        // an error code.
        if(addHouse!=null){
            addHouse.setVisibility(View.VISIBLE);
        }
        dismissDialog();
        Logger.e(response);
        if (recyclerView != null) {
            recyclerView.setRefreshing(false);
            recyclerView.setVisibility(View.VISIBLE);
        }
        // The reply is read twice: first as CommonResBean only for the Return code and text, then,
        // for code 0, into IdHouseVerifyBean for the list, id code and real name. Any nonzero code
        // shows the server text as a toast and leaves the list untouched.
        CommonResBean parseResData = GsonUtil.json2Bean(response, CommonResBean.class);
        String text = parseResData.getReturn().getText();
        if (parseResData.getReturn().getCode() == 0) {
            IdHouseVerifyBean parseRespon = GsonUtil.json2ResponseBean(response, IdHouseVerifyBean.class);
            if (list.size() != 0) {
                list.clear();
            }
            list.addAll(parseRespon.getHouseAuthorityList());
            adapter.notifyDataSetChanged();
            idCode=parseRespon.getIdcode();
            realName=parseRespon.getRealName();
        } else {
            ToastUtil.makeShortText(this, text);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 220, the code used in onClick, together with result 221 and a refresh extra
        // of "Y" reloads. initData builds a new list and adapter before fetching again.
        if(requestCode==220 && resultCode==221){
            if(data.getStringExtra("refresh").equals("Y")){
                //刷新数据
                initData();
            }
        }
    }

    @OnClick({R.id.tv_back, R.id.addhouse})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.addhouse:
                Intent intent=new Intent(this,IDVerifyActivity.class);
                intent.putExtra("id",idCode);
                intent.putExtra("realName",realName);
                intent.putExtra("estateName",estateName);
                intent.putExtra("fromType",0);
                startActivityForResult(intent,220);
                break;
        }
    }
}
