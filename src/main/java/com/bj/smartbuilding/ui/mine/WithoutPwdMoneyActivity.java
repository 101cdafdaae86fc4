/*
 * Lets the user pick a limit amount from a list supplied by the server and saves the choice.
 * initView takes the current amount from the 'money' intent extra, getData loads the list, and
 * parseData marks the entry equal to that amount as selected. Tapping an entry calls setMoney. The
 * selection moves only once parseSetMoneyData sees a success reply, which also sets result code
 * 201 with the new amount for the calling screen.
 */
package com.bj.smartbuilding.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.adapter.WithoutPayPwdMoneyAdapter;
import com.bj.smartbuilding.base.BaseActivity;
import com.bj.smartbuilding.bean.CommonResBean;
import com.bj.smartbuilding.bean.UserInfo;
import com.bj.smartbuilding.bean.WithoutPayPwdBean;
import com.bj.smartbuilding.db.DBUserManager;
import com.bj.smartbuilding.ui.util.GsonUtil;
import app.util.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class WithoutPwdMoneyActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.tv_back)
    ImageView tvBack;
    @Bind(R.id.tv_center)
    TextView tvCenter;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Backing list handed to WithoutPayPwdMoneyAdapter; it is only appended to or updated in
     * place, never replaced.
     */
    private List<WithoutPayPwdBean.LimitMoneylistBean> moneys;
    private WithoutPayPwdMoneyAdapter adapter;
    /**
     * Currently saved amount: starts from the intent extra (0 when absent) and is overwritten by
     * each successful save.
     */
    private int money;
    /**
     * Read from stored user row 1 in initData and sent with every save request.
     */
    private int userId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_without_pay_pwd;
    }

    @Override
    public void initData() {
        DBUserManager userManager = new DBUserManager(this);
        UserInfo userInfo = userManager.queryUserById(1);
        userManager.closeDB();
        userId = userInfo.getId();
        moneys = new ArrayList<>();
        adapter = new WithoutPayPwdMoneyAdapter(moneys);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped amount is sent to the server; the selection flags do not change until
                // the reply confirms it.
                int limit_money = moneys.get(position).getLimit_money();
                setMoney(limit_money);
            }
        });
        getData();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // With no 'money' extra, money stays 0, and no entry is selected unless the list contains
        // an amount of 0.
        money = getIntent().getIntExtra("money", 0);
        tvCenter.setText("免密金额");
    }

    @OnClick(R.id.tv_back)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
        }
    }

    private void getData() {
        showWaitDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("_requestUrl", "freedom.frm");
        map.put("ServiceName", "MoneyService");
        map.put("TransName", "findLimitMoneyList");
        // The list request carries no user id, only the service and transaction names.
        OkHttpUtils.post().url("http://portal.example/user/freedom.frm")
                .tag(this)
                .addParams("$$RequestData$$", GsonUtil.map2Json(map))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        Logger.e(e.getMessage());
                        dismissDialog();
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        parseData(response);
                    }
                });
    }

    private void parseData(String response) {
        Logger.e(response);
        dismissDialog();
        CommonResBean resBean = GsonUtil.json2Bean(response, CommonResBean.class);
        String text = resBean.getReturn().getText();
        if (resBean.getReturn().getCode() == 0) {
            WithoutPayPwdBean withoutPayPwdBean = GsonUtil.json2ResponseBean(response, WithoutPayPwdBean.class);
            List<WithoutPayPwdBean.LimitMoneylistBean> limitMoneylist = withoutPayPwdBean.getLimitMoneylist();
            // Example: with money 200 and amounts 100, 200 and 500, only the 200 entry is
            // selected; every other entry is explicitly set to false.
            for (int i = 0; i < limitMoneylist.size(); i++) {
                if (money == limitMoneylist.get(i).getLimit_money()) {
                    limitMoneylist.get(i).setSelected(true);
                } else {
                    limitMoneylist.get(i).setSelected(false);
                }
            }
            // The entries are appended after their flags are set, so the adapter draws the initial
            // selection on its first refresh.
            moneys.addAll(limitMoneylist);
            adapter.notifyDataSetChanged();
        } else {
            ToastUtil.makeShortText(this, text);
        }
    }

    private void setMoney(int money) {
        showWaitDialog();
        Map map = new HashMap();
        map.put("_requestUrl", "freedom.frm");
        map.put("ServiceName", "MoneyService");
        map.put("TransName", "setLimitMoney");
        map.put("userid", userId + "");
        // Both the user id and the amount are sent as strings inside the JSON placed in
        // $$RequestData$$.
        map.put("money", money + "");
        OkHttpUtils.post().url("http://portal.example/user/freedom.frm")
                .tag(this)
                .addParams("$$RequestData$$", GsonUtil.map2Json(map))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        Logger.e(e.getMessage());
                        dismissDialog();
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        parseSetMoneyData(response);

                    }
                });
    }

    private void parseSetMoneyData(String response) {
        dismissDialog();
        Logger.e(response);
        try {
            JSONObject object = new JSONObject(response);
            JSONObject jsonObject = object.getJSONObject("Return");
            // Code defaults to -1, so a Return object without Code counts as a failure and its
            // Text is shown as a toast.
            int code = jsonObject.optInt("Code", -1);
            String text = jsonObject.optString("Text", "");
            if (code == 0) {
                JSONObject response1 = object.getJSONObject("Response");
                // The saved amount comes from Response.money, not from the tapped value; 200 is
                // used when that field is absent.
                money = response1.optInt("money", 200);
                // Same selection pass as parseData, now over the displayed list: saving 500 clears
                // the old flag and sets only the 500 entry.
                for (int i = 0; i < moneys.size(); i++) {
                    if (money == moneys.get(i).getLimit_money()) {
                        moneys.get(i).setSelected(true);
                    } else {
                        moneys.get(i).setSelected(false);
                    }
                }
                adapter.notifyDataSetChanged();
                Intent intent = new Intent();
                intent.putExtra("money", money);
                // Result 201 with the money extra is set, but the activity stays open; the caller
                // receives it when the user leaves.
                setResult(201, intent);
            } else {
                ToastUtil.makeShortText(this, text);
            }
        } catch (JSONException e) {
            // A reply without a Return object, or without a Response object on success, ends here
            // and is only printed.
            e.printStackTrace();
        }
    }
}
