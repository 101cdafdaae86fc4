/*
 * Fetches the current user's wallet and shows its bank cards in a RecyclerView. The user id comes
 * from the local database. The request posts a JSON map of service fields as one form parameter,
 * and its reply goes through parseData. parseData refills the list passed to the adapter and
 * refreshes it, or shows the server's error text in a toast. Choosing action 1 on the add row
 * starts the binding flow.
 */
package com.bj.smartbuilding.ui.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.adapter.MyBindBankCardAdapter;
import com.bj.smartbuilding.base.BaseActivity;
import com.bj.smartbuilding.bean.CommonResBean;
import com.bj.smartbuilding.bean.WalletBean;
import com.bj.smartbuilding.db.DBUserManager;
import com.bj.smartbuilding.ui.util.GsonUtil;
import com.bj.smartbuilding.ui.util.ItemClicker;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.util.ToastUtil;
import okhttp3.Call;

/**
 * The wallet's bound bank cards (from findWalletInfo, like MyWalletActivity) and a last row that starts
 * binding another card: the pay password first (InputPwdToBindBankActivity), then MyAddBankCardActivity.
 */
public class MyBindBankCardActivity extends BaseActivity implements ItemClicker {
    /**
     * The same list object is passed to the adapter; parseData refills it in place and then calls
     * notifyDataSetChanged.
     */
    private List<WalletBean.BankInfoListBean> banks = new ArrayList<>();
    private MyBindBankCardAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.act_my_bind_bank_card;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_center)).setText("银行卡");
        ((ImageView) findViewById(R.id.tv_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MyBindBankCardAdapter(this, banks, this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        DBUserManager manager = new DBUserManager(this);
        // Reads the user stored in local row 1 and closes the database straight after.
        int userId = manager.queryUserById(1).getId();
        manager.closeDB();
        showWaitDialog();
        // The service name, transaction name and userId all travel inside this one map, serialized
        // to JSON as the "$$RequestData$$" form parameter.
        Map<String, Object> header = new HashMap<>();
        header.put("_requestUrl", "handleTrans.frm");
        header.put("ServiceName", "CommerUserService");
        header.put("TransName", "findWalletInfo");
        header.put("userId", userId + "");
        OkHttpUtils.post()
                .url("http://server.example:80/handleTrans.frm")
                .tag(this)
                .addParams("$$RequestData$$", GsonUtil.map2Json(header))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failure only logs and closes the wait dialog; the list keeps what it
                        // had and no toast is shown.
                        Logger.e(e.getMessage());
                        dismissDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        parseData(response);
                    }
                });
    }

    private void parseData(String response) {
        dismissDialog();
        // The reply is parsed twice: first as the common envelope to read the return code, then,
        // on code 0, as a WalletBean.
        CommonResBean resBean = GsonUtil.json2Bean(response, CommonResBean.class);
        if (resBean.getReturn().getCode() == 0) {
            WalletBean walletBean = GsonUtil.json2ResponseBean(response, WalletBean.class);
            banks.clear();
            // A null card list leaves the list empty, so the screen shows only the add row.
            if (walletBean.getBankInfoList() != null) {
                banks.addAll(walletBean.getBankInfoList());
            }
            adapter.notifyDataSetChanged();
        } else {
            // On a non-zero code the server's message is shown and the list is left untouched.
            ToastUtil.makeShortText(this, resBean.getReturn().getText());
        }
    }

    @Override
    public void myViewPosition(View v, int itemViewId, int itemPosition) {
    }

    /** Action 1 is the add row. */
    @Override
    public void myViewPosition(int itemPosition, int action) {
        // Other action values are ignored.
        if (action == 1) {
            startActivity(new Intent(this, InputPwdToBindBankActivity.class));
        }
    }

    @Override
    public void myClick(View v, int act) {
    }
}
