/*
 * Collects a visitor's name, phone, sex, car flag, visit purpose and, for company 1, a usage
 * count, then asks the server for a guest code and copies the returned code path to the clipboard.
 * initView reads the company id from the launching intent and shows or hides the count row.
 * initData loads the current user from the local database, builds the purpose list and sets the
 * sex and car defaults. Radio-group listeners and the purpose picker keep typeSex, typeCar and
 * purposeType in step with the form, and createCode sends them once the done button passes
 * validation. A touch outside a focused text field also closes the soft keyboard.
 */
package com.bj.smartbuilding.ui.doorguard;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bj.smartbuilding.R;
import com.bj.smartbuilding.base.BaseActivity;
import com.bj.smartbuilding.bean.UserInfo;
import com.bj.smartbuilding.bean.VisitorPurposeBean;
import com.bj.smartbuilding.db.DBUserManager;
import com.bj.smartbuilding.ui.util.GsonUtil;
import com.bj.smartbuilding.util.StringUtil;
import app.util.ToastUtil;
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

public class LetVisitorQCode extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.tv_back)
    ImageView tvBack;
    @Bind(R.id.tv_center)
    TextView tvCenter;
    @Bind(R.id.etName)
    EditText etName;
    @Bind(R.id.etPhone)
    EditText etPhone;
    @Bind(R.id.rbMan)
    RadioButton rbMan;
    @Bind(R.id.rbWomen)
    RadioButton rbWomen;
    @Bind(R.id.tvCommunity)
    TextView tvCommunity;
    @Bind(R.id.tvVisitorPurpose)
    TextView tvVisitorPurpose;
    @Bind(R.id.ivDown)
    ImageView ivDown;
    @Bind(R.id.cbHasCar)
    RadioButton cbHasCar;
    @Bind(R.id.cbNoCar)
    RadioButton cbNoCar;
    @Bind(R.id.etCount)
    EditText etCount;
    @Bind(R.id.done)
    TextView done;
    @Bind(R.id.rgSex)
    RadioGroup rgSex;
    @Bind(R.id.rgCar)
    RadioGroup rgCar;
    @Bind(R.id.llVisitorTimes)
    LinearLayout llVisitorTimes;

    /**
     * purposes holds the picker labels and purposeBeens the matching type codes. Both are filled
     * in initData in the same order, so a picker index selects the same entry in each.
     */
    private List<String> purposes = new ArrayList<>();
    private List<VisitorPurposeBean> purposeBeens;
    /**
     * Supplies the names given to purposeBeens; its order has to match the labels added to
     * purposes.
     */
    private String[] purposeInts = {"访友", "送货", "买房", "卖房", "其它"};
    private int userId;
    /**
     * typeSex is 1 for the man button and 0 otherwise; typeCar is 1 when has-car is checked and 0
     * otherwise. Both are set in initData and afterwards only by the group listeners.
     */
    private int typeSex;
    private int typeCar;
    private String realname;
    /**
     * purposeType and purposeName are set only by the picker's select callback.
     */
    private int purposeType;
    private String purposeName;

    @Override
    @OnClick({R.id.tv_back, R.id.done, R.id.ivDown})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.done:
                // Inputs are trimmed, so a field holding only spaces counts as empty. The checks
                // run in form order and stop at the first missing value with a toast.
                String guestName = etName.getText().toString().trim();
                String guestPhone = etPhone.getText().toString().trim();
                String guestPurpose = tvVisitorPurpose.getText().toString().trim();
                String count = etCount.getText().toString().trim();
                if (StringUtil.isEmpty(guestName)) {
                    ToastUtil.makeShortText(LetVisitorQCode.this, "请填写访客姓名");
                    return;
                }
                if (StringUtil.isEmpty(guestPhone)) {
                    ToastUtil.makeShortText(LetVisitorQCode.this, "请填写访客手机号");
                    return;
                }
                if (StringUtil.isEmpty(guestPurpose)) {
                    ToastUtil.makeShortText(LetVisitorQCode.this, "请选择访客目的");
                    return;
                }
                // The count is required only for company 1, where its row is visible. For other
                // companies it is neither checked nor sent.
                if (companyId == 1 && StringUtil.isEmpty(count)) {
                    ToastUtil.makeShortText(LetVisitorQCode.this, "请输入有效次数");
                    return;
                }
                createCode(guestName, guestPhone, count);
                break;
            case R.id.ivDown:
                showSelector();
                break;
        }
    }

    /**
     * The service name depends on companyId. The transaction name and the fields are the same for
     * both services, except number, which is added only for company 1. typeCar, purposeType and
     * typeSex are the ints kept current by the listeners and the picker.
     */
    private void createCode(String guestName, String guestPhone, String number) {
        showWaitDialog();
        Map<String, Object> map = new HashMap<>();
        if (companyId == 1) {
            map.put("ServiceName", "LingLingAPPService");
        } else {
            map.put("ServiceName", "XgBuildingService");
        }
        map.put("TransName", "getGuestCode");
        map.put("userid", userId);
        map.put("guest_name", guestName);
        map.put("guest_phone", guestPhone);
        map.put("is_car", typeCar);
        map.put("purpose", purposeType);
        map.put("owner_name", realname);
        map.put("guest_sex", typeSex);
        if (companyId == 1) {
            map.put("number", number);
        }
        // The map is serialized to JSON and sent as a single form parameter, and the request is
        // tagged with this activity.
        String json = GsonUtil.map2Json(map);
        OkHttpUtils
                .post()
                .url("http://service.example/user/freedom.frm")
                .tag(this)
                .addParams("$$RequestData$$", json)
                .build()
                .execute(new StringCallback() {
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
     * Expects a Return object holding Code and Text and, when Code is 0, a Response object holding
     * codePath. A missing Code reads as -1 and takes the failure branch, which shows Text. A
     * missing Return or Response object, or a body that is not JSON, throws JSONException; it is
     * only printed, and the dialog has already been dismissed.
     */
    private void parseData(String response) {
        dismissDialog();
        Logger.e(response);
        try {
            JSONObject jobj = new JSONObject(response);
            JSONObject returnJob = jobj.getJSONObject("Return");
            int resultCode = returnJob.optInt("Code", -1);
            String text = returnJob.optString("Text", "");

            if (resultCode == 0) {
                JSONObject responseObject = jobj.getJSONObject("Response");
                String codeContent = responseObject.optString("codePath", "");

                // On success the code path string, empty if absent, becomes the plain-text primary
                // clip labelled "code", and a copied toast is shown.
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                cmb.setPrimaryClip(new ClipData(ClipData.newPlainText("code", codeContent)));
                ToastUtil.makeShortText(LetVisitorQCode.this, "复制成功");
            } else {
                ToastUtil.makeShortText(LetVisitorQCode.this, text);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilt on every tap of the dropdown arrow. The field lets the custom buttons inside the
     * picker's layout reach the picker that owns them.
     */
    private OptionsPickerView buildPicker;

    private void showSelector() {
        // options1 is the chosen row; for example, row 2 gives the purposeBeens entry with type 3,
        // and its name is shown in the purpose field. Only the first column is used because
        // setPicker gets a single list.
        buildPicker = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                purposeName = purposeBeens.get(options1).getName();
                purposeType = purposeBeens.get(options1).getType();
                tvVisitorPurpose.setText(purposeName);
            }
        }).setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
            @Override
            public void customLayout(View v) {
                // The finish view commits the selection through returnData, which triggers
                // onOptionsSelect, and then closes the picker. The cancel view only closes it, so
                // the previous purpose stays.
                TextView tvDone = (TextView) v.findViewById(R.id.tv_finish);
                TextView tvOK = (TextView) v.findViewById(R.id.iv_cancel);
                tvDone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        buildPicker.returnData();
                        buildPicker.dismiss();
                    }
                });
                tvOK.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        buildPicker.dismiss();
                    }
                });
            }
        }).setContentTextSize(18).setLineSpacingMultiplier(1.6f).build();
        buildPicker.setPicker(purposes);
        buildPicker.show();
    }

    private int companyId;

    /**
     * On a press, hides the keyboard if the focus is an EditText and the touch lies outside it,
     * then dispatches normally. Other actions go to the window first and fall back to onTouchEvent
     * when no view consumes them.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    // 根据EditText所在坐标和用户点击的坐标相对比，来判断是否隐藏键盘，因为当用户点击EditText时则不能隐藏
    public boolean isShouldHideInput(View v, MotionEvent event) {
        // Compares the touch with the focused field's bounds in window coordinates. Example: a
        // field at left 40, top 200, sized 600 by 100, gives the box 40<x<640 and 200<y<300; a
        // touch at (50, 350) lies outside, so true is returned and the keyboard is hidden. Points
        // on the edges also count as outside.
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        // 如果焦点不是EditText则忽略
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_let_visitor;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The company id defaults to 1 when the intent has no "type" extra, so the count row shows
        // and the count becomes required.
        companyId = getIntent().getIntExtra("type", 1);
        tvCenter.setText("生成访客二维码");
        if (companyId == 1) {
            llVisitorTimes.setVisibility(View.VISIBLE);
        } else {
            llVisitorTimes.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData() {
        // The user is always read from local row id 1. Its id and real name go into every code
        // request.
        DBUserManager manager = new DBUserManager(LetVisitorQCode.this);
        UserInfo userInfo = manager.queryUserById(1);
        manager.closeDB();
        String community = userInfo.getDefault_community_name();
        userId = userInfo.getId();
        realname = userInfo.getRealname();
        tvCommunity.setText(community);
        purposeBeens = new ArrayList<>();
        purposes.add("访友");
        purposes.add("送货");
        purposes.add("买房");
        purposes.add("卖房");
        purposes.add("其它");
        // Types are 1-based: the first label gets type 1 and the fifth gets type 5.
        for (int i = 0; i < purposeInts.length; i++) {
            VisitorPurposeBean bean = new VisitorPurposeBean();
            bean.setType(i + 1);
            bean.setName(purposeInts[i]);
            purposeBeens.add(bean);
        }

        // The defaults are checked before the listeners are attached, so these check calls fire no
        // listener. That is why typeSex and typeCar are set to the matching values by hand.
        rgSex.check(R.id.rbMan);
        rgCar.check(R.id.cbNoCar);
        typeSex = 1;
        typeCar = 0;
        rgSex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Reads the group's current selection rather than checkedId. Either rbWomen or no
                // selection yields 0.
                int sexId = group.getCheckedRadioButtonId();
                if (sexId == R.id.rbMan) {
                    typeSex = 1;
                } else {
                    typeSex = 0;
                }
            }
        });
        rgCar.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                int carId = group.getCheckedRadioButtonId();
                if (carId == R.id.cbHasCar) {
                    typeCar = 1;
                } else {
                    typeCar = 0;
                }
            }
        });
    }
}
