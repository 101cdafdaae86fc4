/*
 * Screen where the user enters an amount, either to top up the wallet or, for any other type
 * value, to withdraw it to one of their bank cards. initView reads the mode from the launching
 * intent and relabels the screen. For withdrawals it preselects the first card from the parcelled
 * list, and a text watcher keeps the amount to at most two decimals. The next button rounds the
 * amount and forwards it, to the payment-method screen for top-ups or to the password screen for
 * withdrawals. The arrow opens BanksPop, a bottom popup list that swaps the chosen card and dims
 * the activity while open.
 */
package com.bj.smartbuilding.ui.wallet;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.adapter.BankPopAdapter;
import com.bj.smartbuilding.base.BaseActivity;
import com.bj.smartbuilding.bean.TransToChoosePayBean;
import com.bj.smartbuilding.bean.WalletBean;
import com.bj.smartbuilding.ui.fee.ChoosePayStyleAct;
import com.bj.smartbuilding.util.StringUtil;
import app.util.ToastUtil;
import com.bj.smartbuilding.webview.CommonWebViewActivity;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class MyChooseBankAndMoneyActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.bankName)
    TextView bankName;
    @Bind(R.id.money)
    EditText money;
    @Bind(R.id.next)
    TextView next;
    @Bind(R.id.tv_center)
    TextView tvCenter;
    @Bind(R.id.tv_back)
    ImageView tvBack;
    @Bind(R.id.rightArrow)
    ImageView rightArrow;
    @Bind(R.id.pullRule)
    TextView pullRule;
    @Bind(R.id.llBank)
    LinearLayout llBank;

    private Intent mIntent;
    /**
     * "in" means top-up; any other value, including a missing extra (null), takes the withdrawal
     * branch everywhere.
     */
    private String type;
    private int lengthMoney;

    /**
     * Holds the content view of the most recently built BanksPop; its touch listener reads it, and
     * each new popup overwrites it.
     */
    private View viewLayout;

    /**
     * The card a withdrawal is sent to: initView sets it from the first card and a popup selection
     * replaces it, while bankRealName is taken from the first card only.
     */
    private String bankNumber;
    private String bankRealName;

    /**
     * Filled from the "data" extra only in withdrawal mode and indexed from 0, so it must hold at
     * least one card.
     */
    private ArrayList<WalletBean.BankInfoListBean> banks;
    /**
     * Falls back to -1 when the extra is absent; together with mRealName it is forwarded only for
     * top-ups.
     */
    private int mUserId;
    private String mRealName;
    /**
     * Lets the BanksPop inner class reach the activity's window to dim it.
     */
    private final MyChooseBankAndMoneyActivity ctx = this;

    @Override
    public int getLayoutId() {
        return R.layout.act_my_pull_push_money;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        type = getIntent().getStringExtra("type");
        if ("in".equals(type)) {
            mUserId = getIntent().getIntExtra("userId", -1);
            mRealName = getIntent().getStringExtra("realName");
            llBank.setVisibility(View.GONE);
            tvCenter.setText("充值");
            money.setHint("请输入充值金额");
        } else {
            llBank.setVisibility(View.VISIBLE);
            pullRule.setVisibility(View.VISIBLE);
            banks = getIntent().getParcelableArrayListExtra("data");
            tvCenter.setText("提现");
            money.setHint("请输入提现金额");
            // The label shows only the tail of the card number: 16 digits or more show the last 4.
            // A number shorter than 12 characters throws here.
            if (banks.get(0).getBank_num().length() > 16) {
                String bank = banks.get(0).getBank_num().substring(banks.get(0).getBank_num().length() - 4);
                bankName.setText(banks.get(0).getBank_name() + "(" + bank + ")");
            } else {
                String bank = banks.get(0).getBank_num().substring(12);
                bankName.setText(banks.get(0).getBank_name() + "(" + bank + ")");
            }
            bankNumber = banks.get(0).getBank_num();
            bankRealName = banks.get(0).getReal_name();
        }

        // onTextChanged rewrites the field in place. Each setText re-enters the watcher, but the
        // new text already meets the rule, so it settles after one extra pass.
        money.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // With more than two digits after the point the text is cut to two. For "12.345",
                // indexOf(".") is 2 and 6 - 1 - 2 = 3, so it becomes subSequence(0, 5) = "12.34"
                // with the cursor at the end.
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 3);
                        money.setText(s);
                        money.setSelection(s.length());
                    }
                }
                // A lone point is turned into "0." and the cursor is placed after it at index 2.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    money.setText(s);
                    money.setSelection(2);
                }

                // A leading zero may be followed only by a point. "05" is cut back to "0" and the
                // method returns, while "0.5" stays as typed.
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        money.setText(s.subSequence(0, 1));
                        money.setSelection(1);
                        return;
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                lengthMoney = money.getText().toString().trim().length();
                if (lengthMoney >= 0) {
                    next.setEnabled(true);
                } else {
                    next.setEnabled(false);
                }
            }

        });
    }

    /**
     * Same four ids the ViewBinder wires, so every tap lands here and is split by view id.
     */
    @OnClick({R.id.next, R.id.tv_back, R.id.rightArrow, R.id.pullRule})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.rightArrow:
                showPop();
                break;
            case R.id.pullRule:
                mIntent = new Intent(this, CommonWebViewActivity.class);
                mIntent.putExtra("category", 108);
                startActivity(mIntent);
                break;
            case R.id.next:
                // Empty input stops with a toast before any parsing.
                String moneyStr = money.getText().toString().trim();
                if (StringUtil.isEmpty(moneyStr)) {
                    ToastUtil.makeShortText(this, "请输入金额");
                    return;
                }
                double money = Double.parseDouble(moneyStr);

                // The amount is rounded to two decimals before the zero check: 0.004 formats to
                // "0.00" and is rejected, 12.5 becomes "12.50". The formatted string, not the
                // parsed double, is what gets forwarded.
                DecimalFormat df = new DecimalFormat("0.00");
                String format = df.format(money);
                Double convertMoney = Double.valueOf(format);
                if (convertMoney == 0) {
                    ToastUtil.makeShortText(this, "请输入正确的金额");
                    return;
                }
                if ("in".equals(type)) {
                    mIntent = new Intent(this, ChoosePayStyleAct.class);
                    // Top-up: the rounded amount, user id and real name travel together in one
                    // parcelled bean under "trans_data".
                    TransToChoosePayBean transToChoosePayBean = new TransToChoosePayBean();
                    transToChoosePayBean.setComeSource(6);
                    transToChoosePayBean.setMoney(format);
                    transToChoosePayBean.setUserId(mUserId);
                    transToChoosePayBean.setRealName(mRealName);
                    mIntent.putExtra("trans_data", transToChoosePayBean);
                    startActivity(mIntent);
                } else {
                    // Withdrawal: the password screen gets the mode, rounded amount, currently
                    // selected card number and holder name as separate extras.
                    mIntent = new Intent(this, InputPwdPushPullMoneyActivity.class);
                    mIntent.putExtra("type", type);
                    mIntent.putExtra("money", format);
                    mIntent.putExtra("bank", bankNumber);
                    mIntent.putExtra("bankRealName", bankRealName);
                    startActivity(mIntent);
                }
                break;
        }
    }

    /**
     * Builds and configures the whole popup in its constructor; showPop only displays it and
     * restores the window brightness on dismiss.
     */
    class BanksPop extends PopupWindow {
        public BanksPop() {
            viewLayout = View.inflate(MyChooseBankAndMoneyActivity.this, R.layout.layout_pop_banks, null);
            ListView listView = (ListView) viewLayout.findViewById(R.id.listView);
            listView.setAdapter(new BankPopAdapter(MyChooseBankAndMoneyActivity.this, banks));
            setContentView(viewLayout);
            //设置宽高
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            //设置可获取焦点
            setFocusable(true);
            //设置动画弹窗
            setAnimationStyle(R.style.AnimBottom);
            //设置背景透明
            setBackgroundDrawable(new ColorDrawable(0));
            //为弹窗添加背景，变暗
            WindowManager.LayoutParams lp = ctx.getWindow().getAttributes();
            // Both this constructor and showPop set the activity window alpha to 0.4; only the
            // dismiss listener in showPop sets it back to 1.
            lp.alpha = 0.4f;
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            ctx.getWindow().setAttributes(lp);

            // A finger lifted above the top of llParent inside the popup layout counts as a tap
            // outside the list and dismisses the popup. Returning false leaves the event
            // unconsumed.
            viewLayout.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    //找到popoupwindow布局中的子元素
                    int height = viewLayout.findViewById(R.id.llParent).getTop();
                    int i = (int) motionEvent.getY();
                    if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                        //判断触摸时的Y坐标是小于了pop的Y坐标，即触摸到了pop外面的区域
                        if (i < height) {
                            dismiss();
                        }
                    }
                    return false;
                }
            });
            // Position i indexes banks directly, since the adapter was built from the same list.
            // The label follows the same tail rule as initView, and bankNumber, the value a
            // withdrawal sends, is replaced.
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    if (banks.get(i).getBank_num().length() > 16) {
                        String bank = banks.get(i).getBank_num().substring(banks.get(i).getBank_num().length() - 4);
                        bankName.setText(banks.get(i).getBank_name() + "(" + bank + ")");
                    } else {
                        String bank = banks.get(i).getBank_num().substring(12);
                        bankName.setText(banks.get(i).getBank_name() + "(" + bank + ")");
                    }

                    bankNumber = banks.get(i).getBank_num();
                    dismiss();
                }
            });
        }
    }

    /**
     * A fresh popup is built on each tap, so its list reflects banks at that moment.
     */
    private void showPop() {
        BanksPop pop = new BanksPop();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.4f;
        getWindow().setAttributes(lp);
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
        // Shown at the bottom edge of the window, using the activity's llParent view as the anchor
        // for its window token.
        pop.showAtLocation((View) findViewById(R.id.llParent), Gravity.BOTTOM, 0, 0);
    }
}
