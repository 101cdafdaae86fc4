/*
 * Shows the outstanding utility bills for one account and starts payment, either for a listed bill
 * or for an amount the user types. initView reads the local user and the intent extras type, id,
 * company and name. initData then builds the list and adapter and calls getData, which posts a
 * getOweMoneyInfo request; parseData copies the reply into mList. A bill tap (myClick) and the
 * tvDo button (onClick) both end in toPay, which packs the amount and account into a
 * TransToChoosePayBean and opens ChoosePayStyleAct. getData reads fields that initView sets, so
 * initView must run first.
 */
package com.bj.smartbuilding.ui.fee;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.adapter.CheckWaterFeeAdapter;
import com.bj.smartbuilding.ui.util.ItemClicker;
import com.bj.smartbuilding.base.BaseActivity;
import com.bj.smartbuilding.bean.CommonResBean;
import com.bj.smartbuilding.bean.QueryFeeNoPayBillsBean;
import com.bj.smartbuilding.bean.TransToChoosePayBean;
import com.bj.smartbuilding.bean.UserInfo;
import com.bj.smartbuilding.db.DBUserManager;
import com.bj.smartbuilding.ui.util.GsonUtil;
import app.util.ToastUtil;
import com.bj.smartbuilding.view.refresh.CommonRecyclerView;
import com.bj.smartbuilding.view.refresh.LoadMoreFooterView;
import com.bj.smartbuilding.view.refresh.OnLoadMoreListener;
import com.bj.smartbuilding.view.refresh.OnRefreshListener;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class CheckWaterFeeRecorderAct extends BaseActivity implements View.OnClickListener, ItemClicker, OnLoadMoreListener, OnRefreshListener {
    @Bind(R.id.tv_back)
    ImageView tvBack;
    @Bind(R.id.tv_center)
    TextView tvCenter;
    @Bind(R.id.recyclerView_notice)
    CommonRecyclerView recyclerView;
    @Bind(R.id.llPay)
    LinearLayout llPay;
    @Bind(R.id.tvNumber)
    TextView tvNumber;
    @Bind(R.id.tvCompany)
    TextView tvCompany;
    @Bind(R.id.etMoney)
    EditText etMoney;
    @Bind(R.id.tvDo)
    TextView tvDo;
    private CheckWaterFeeAdapter adapter;
    private int userId;
    private String realName;

    private LoadMoreFooterView loadMoreFooterView;
    /**
     * mList is the same list object the adapter was built with, so it is only cleared and
     * refilled, never reassigned.
     */
    private List<QueryFeeNoPayBillsBean.ListBean> mList;
    /**
     * payType comes from the type extra and is sent both in the bill query and on to the payment
     * screen.
     */
    private int payType;
    private String id;
    private String company;
    private String roomName;
    private int length;

    /**
     * 获取数据
     */
    private void getData() {
        // The wait dialog is closed either in onError or at the start of parseData, whichever
        // callback fires.
        showWaitDialog();
        Map<String, String> jsonMap = new HashMap<>();
        // The request is a JSON map sent as one form parameter; itemId, doorNum and type select
        // the account whose unpaid bills are returned.
        jsonMap.put("_requestUrl", "handleTrans.frm");
        jsonMap.put("ServiceName", "WaterPowerCoalPayService");
        jsonMap.put("TransName", "getOweMoneyInfo");
        jsonMap.put("itemId", id);
        jsonMap.put("doorNum", roomName);
        jsonMap.put("type", payType + "");
        OkHttpUtils
                .post()
                .url("http://lifepay.example/user/freedom.frm")
                .tag(this)
                .addParams("$$RequestData$$", GsonUtil.map2Json(jsonMap))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On failure only the log and the dialog change; mList and the screen keep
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

    private void parseData(String response) {
        Logger.e(response);
        dismissDialog();
        // The reply is parsed twice: first into CommonResBean for the status code and message,
        // then, on code 0, into QueryFeeNoPayBillsBean for the bill list.
        CommonResBean resBean = GsonUtil.json2Bean(response, CommonResBean.class);
        String text = resBean.getReturn().getText();
        int code = resBean.getReturn().getCode();
        // Code 0 replaces the list; every other code, 1 included, just shows the server's text.
        switch (code) {
            case 0:
                recyclerView.setVisibility(View.VISIBLE);
                QueryFeeNoPayBillsBean queryFeeNoPayBillsBean = GsonUtil.json2ResponseBean(response, QueryFeeNoPayBillsBean.class);
                // Clearing before addAll makes each reply replace the previous bills instead of
                // adding to them.
                if (mList.size() != 0) {
                    mList.clear();
                }
                mList.addAll(queryFeeNoPayBillsBean.getList());
                adapter.notifyDataSetChanged();
                break;
            case 1:
                ToastUtil.makeShortText(this, text);
                break;
            default:
                ToastUtil.makeShortText(this, text);
                break;
        }
    }

    /**
     * 跳转缴费
     */
    private void toPay(String money, int payType, int payFlag, String contractNo) {
        // payFlag and contractNo tell the next screen what is being paid. onClick passes 1 with an
        // empty contract number for a typed amount, and myClick passes 2 with the tapped bill's
        // contract number.
        Intent intent = new Intent(this, ChoosePayStyleAct.class);
        TransToChoosePayBean transToChoosePayBean = new TransToChoosePayBean();
        transToChoosePayBean.setComeSource(4);
        transToChoosePayBean.setItemId(id);
        transToChoosePayBean.setMoney(money);
        transToChoosePayBean.setDoorNum(roomName);
        transToChoosePayBean.setUserId(userId);
        transToChoosePayBean.setRealName(realName);
        transToChoosePayBean.setPayType(payType);
        transToChoosePayBean.setPayFlag(payFlag);
        transToChoosePayBean.setContractNo(contractNo);
        // The bean travels as the trans_data extra, so TransToChoosePayBean must be Serializable
        // or Parcelable for this putExtra call to compile.
        intent.putExtra("trans_data", transToChoosePayBean);
        startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_notice;
    }

    @Override
    public void initData() {
        mList = new ArrayList<>();
        // The adapter holds mList itself, so later changes to mList appear after
        // notifyDataSetChanged without a new adapter.
        adapter = new CheckWaterFeeAdapter(this, mList, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setIAdapter(adapter);
        getData();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvCenter.setText("查询账单");
        DBUserManager manager = new DBUserManager(this);
        // The stored user with id 1 supplies userId and realName for payment; the database is
        // closed as soon as it has been read.
        UserInfo userInfo = manager.queryUserById(1);
        manager.closeDB();
        userId = userInfo.getId();
        realName = userInfo.getRealname();
        // A missing type extra falls back to 1.
        payType = getIntent().getIntExtra("type", 1);
        id = getIntent().getStringExtra("id");
        company = getIntent().getStringExtra("company");
        roomName = getIntent().getStringExtra("name");
        loadMoreFooterView = (LoadMoreFooterView) recyclerView.getLoadMoreFooterView();
        //显示加载更多底部视图
        loadMoreFooterView.setVisibility(View.VISIBLE);
        //设置刷新,加载更多监听器
        recyclerView.setOnRefreshListener(this);
        recyclerView.setOnLoadMoreListener(this);
        etMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The trimmed length decides the button state, so input of only spaces keeps tvDo
                // disabled; whether the text is a number is checked only when tvDo is clicked.
                length = etMoney.getText().toString().trim().length();
                if (length >= 1) {
                    tvDo.setEnabled(true);
                } else {
                    tvDo.setEnabled(false);
                }
            }
        });
    }

    @OnClick({R.id.tv_back,
            R.id.tvDo})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tvDo:
                double parseDouble;
                try {
                    // Empty or non-numeric text throws NumberFormatException and stops here with a
                    // toast. Exponent forms parse, so 1e2 becomes 100.0.
                    parseDouble = Double.parseDouble(etMoney.getText().toString().trim());
                } catch (NumberFormatException e) {
                    ToastUtil.makeShortText(this, "请输入正确的金额");
                    return;
                }
                // Rounding to two decimals and then parsing back rejects amounts that round to
                // zero. For example, 0.004 formats as 0.00, reads back as 0 and is refused, while
                // 12.3 goes on as the string 12.30.
                String money = new DecimalFormat("0.00").format(parseDouble);
                double parseDouble1 = Double.valueOf(money);
                if (parseDouble1 == 0) {
                    ToastUtil.makeShortText(this, "请输入正确的金额");
                    return;
                }
                toPay(money, payType,1, "");
                break;
        }
    }

    @Override
    public void myViewPosition(int position, int i) {

    }

    @Override
    public void myViewPosition(View view, int position, int i) {

    }

    @Override
    public void myClick(View v, int position) {
        // position indexes mList, so the tapped bill's own payAmount and contractNo are paid, not
        // anything typed in etMoney.
        toPay(mList.get(position).getPayAmount(), payType, 2, mList.get(position).getContractNo());
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore(View loadMoreView) {

    }
}
