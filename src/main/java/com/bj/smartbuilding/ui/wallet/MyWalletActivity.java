/*
 * Shows a user's wallet. On start it reads the stored user, posts a findWalletInfo request, and
 * parses the reply into the balance label and a cached list of bank cards. One onClick handles
 * every button: back closes the screen, the bank-card and top-up buttons open other screens,
 * withdrawal opens only when cards are cached and passes them along, and the more icon opens a
 * dimmed menu for trade records or pay-password reset. A new intent with refresh "Y" or an
 * EventBus event with value 2000 fetches the wallet again. The EventBus registration made in
 * initView is removed in onDestroy.
 */
package com.bj.smartbuilding.ui.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.base.BaseActivity;
import com.bj.smartbuilding.bean.CommonResBean;
import com.bj.smartbuilding.bean.RefreshResourceEventBus;
import com.bj.smartbuilding.bean.UserInfo;
import com.bj.smartbuilding.bean.WalletBean;
import com.bj.smartbuilding.db.DBUserManager;
import com.bj.smartbuilding.util.DpPxUtils;
import com.bj.smartbuilding.ui.util.GsonUtil;
import app.util.ToastUtil;
import com.bj.smartbuilding.view.CustomPopWindow;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MyWalletActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.tv_back)
    ImageView tvBack;
    @Bind(R.id.tv_center)
    TextView tvCenter;
    @Bind(R.id.remainMoney)
    TextView remainMoney;// 余额
    @Bind(R.id.bankCard)
    TextView bankCard;// 银行卡
    @Bind(R.id.ivMore)
    ImageView ivMore;
    @Bind(R.id.pay)
    RelativeLayout pay;
    @Bind(R.id.getMoney)
    RelativeLayout getMoney;
    /**
     * Taken from the stored user in initData and forwarded to the top-up screen.
     */
    private String realName;
    private Intent intent;
    private CustomPopWindow mCustomPopWindow;
    /**
     * Set in initData. Every wallet request and the top-up screen use it.
     */
    private int userId;
    private int bankCount;
    /**
     * Created in initData and refilled by parseData. The withdrawal button depends on this list
     * being non-empty.
     */
    private ArrayList<WalletBean.BankInfoListBean> transBanks;

    /**
     * Wraps the service name, transaction name and user id in one JSON string, sends it as a
     * single form parameter, and hands the raw reply to parseData. The wait dialog shown here is
     * closed on both the error path and the response path.
     */
    private void getData(int userId) {
        showWaitDialog();
        Map<String, Object> header = new HashMap<>();
        header.put("_requestUrl", "handleTrans.frm");
        header.put("ServiceName", "CommerUserService");
        header.put("TransName", "findWalletInfo");
        header.put("userId", userId + "");
        String requestData = GsonUtil.map2Json(header);


        OkHttpUtils.post()
                .url("http://server.example:80/handleTrans.frm")
                .tag(this)
                .addParams("$$RequestData$$", requestData)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On failure the error is only logged, so the balance label and the cached
                        // cards keep their earlier values.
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
     * Checks the shared return envelope first. The wallet body is parsed only when the code is 0;
     * any other code shows the server's text as a toast.
     */
    private void parseData(String response) {
        Logger.e(response);
        dismissDialog();
        CommonResBean resBean = GsonUtil.json2Bean(response, CommonResBean.class);
        String text = resBean.getReturn().getText();
        int code = resBean.getReturn().getCode();
        if (code == 0) {
            WalletBean walletBean = GsonUtil.json2ResponseBean(response, WalletBean.class);
            List<WalletBean.WalletInfoListBean> walletInfoList = walletBean.getWalletInfoList();
            List<WalletBean.BankInfoListBean> bankInfoList = walletBean.getBankInfoList();
            // Cards are refreshed only when the wallet list has entries, so an empty wallet list
            // leaves the old cards cached.
            if (walletInfoList.size() > 0) {
                if (transBanks.size() != 0) {
                    // Clearing before addAll stops repeated refreshes from adding the same cards
                    // twice.
                    transBanks.clear();
                }
                transBanks.addAll(bankInfoList);
                // Each entry overwrites the label, so the last entry's balance is the one shown.
                // For example, a remain_money of 12.5 is shown as 余额(12.50元).
                for (WalletBean.WalletInfoListBean bean : walletInfoList) {
                    double remain = bean.getRemain_money();
                    remainMoney.setText("余额(" + new DecimalFormat("0.00").format(remain) + "元)");
                }
            }
            bankCard.setText("银行卡");
        } else {
            ToastUtil.makeShortText(this, text);
        }
    }

    /**
     * 变暗的背景
     */
    private void showPopTopWithDarkBg(View view) {
        // Inflates the menu with 10dp of right padding, converted to pixels, and anchors it
        // directly below the given view. Each item closes the popup before it opens the next
        // screen.
        View contentView = LayoutInflater.from(this).inflate(R.layout.layout_wallet_popupwindow, null);
        RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        contentView.setLayoutParams(param);
        contentView.setPadding(0, 0, DpPxUtils.dip2px(this, 10), 0);
        TextView detail = (TextView) contentView.findViewById(R.id.detail);
        TextView reset = (TextView) contentView.findViewById(R.id.reset);
        mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView)
                .enableBackgroundDark(true) //弹出popWindow时，背景是否变暗
                .setBgDarkAlpha(0.7f) // 控制亮度
                .setOnDissmissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                    }
                })
                .create()
                .showAsDropDown(view, 0, 0);
        detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing first means the popup is not left open over this activity when the user
                // comes back.
                mCustomPopWindow.dissmiss();

                toTradeRecorders();
            }
        });
        reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCustomPopWindow.dissmiss();

                toResetPwd();
            }
        });

    }

    private void toResetPwd() {
        startActivity(new Intent(this, ResetPayPwdAct.class));
    }

    private void toTradeRecorders() {
        startActivity(new Intent(this, TradesRecorderAct.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_my_wallet;
    }

    @Override
    public void initData() {
        // The user record is always looked up with id 1, and the database is closed as soon as it
        // has been read.
        DBUserManager manager = new DBUserManager(this);
        UserInfo userInfo = manager.queryUserById(1);
        manager.closeDB();
        userId = userInfo.getId();
        realName = userInfo.getRealname();

        // Each call to initData, including the one from onNewIntent, replaces the card list with a
        // new empty one before the fetch.
        transBanks = new ArrayList<>();
        getData(userId);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Events reach refreshEventBus only from this point until onDestroy unregisters the
        // activity.
        EventBus.getDefault().register(this);
        String title = getIntent().getStringExtra("title");
        tvCenter.setText(title);
        ivMore.setVisibility(View.VISIBLE);
    }

    /**
     * The binder routes clicks on these six ids here. Each case below works out its target from
     * the view id.
     */
    @OnClick({R.id.tv_back, R.id.remainMoney, R.id.bankCard, R.id.pay, R.id.getMoney, R.id.ivMore})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.bankCard:

                intent = new Intent(this, MyBindBankCardActivity.class);
                startActivity(intent);
                break;
            case R.id.pay:
                intent = new Intent(this, MyChooseBankAndMoneyActivity.class);
                // Top-up is marked "in" and sends the user's id and name. Withdrawal below is
                // marked "out" and sends the cached card list instead.
                intent.putExtra("type", "in");
                intent.putExtra("userId", userId);
                intent.putExtra("realName", realName);
                startActivity(intent);
                break;
            case R.id.getMoney:
                // Withdrawal needs at least one cached card. Otherwise the user is told to add a
                // bank card first.
                if (transBanks.size() > 0) {
                    intent = new Intent(this, MyChooseBankAndMoneyActivity.class);
                    intent.putExtra("type", "out");
                    intent.putParcelableArrayListExtra("data", transBanks);
                    startActivity(intent);


                } else {
                    ToastUtil.makeShortText(this, "请先添加银行卡");
                }
                break;
            case R.id.ivMore:
                showPopTopWithDarkBg(ivMore);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Only the exact value "Y" reloads the user and the wallet. A missing or different extra
        // does nothing.
        String refresh = intent.getStringExtra("refresh");
        if ("Y".equals(refresh)) {
            initData();
        }
    }

    @Subscribe
    public void refreshEventBus(RefreshResourceEventBus bus) {
        int refresh = bus.getRefresh();
        // Only a refresh value of 2000 fetches the wallet again; all other values are ignored.
        if (refresh == 2000) {
            getData(userId);
        }
    }
}
