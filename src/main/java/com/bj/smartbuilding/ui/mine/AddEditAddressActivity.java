/*
 * Lets the user create a new delivery address or edit an existing one and send it to a server.
 * initView reads the isNew flag and the address bean from the intent. initData loads the user id,
 * prefills the form when editing, and starts a background thread that reads the region table into
 * parallel lists for a three-level picker. When that thread finishes it signals MyHandler, which
 * sets isLoaded so the picker may open. Submit validates the form and posts an add or edit
 * request; on success parseData broadcasts a refresh event and closes the screen.
 */
package com.bj.smartbuilding.ui.mine;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bj.smartbuilding.R;
import com.bj.smartbuilding.base.BaseActivity;
import com.bj.smartbuilding.bean.CityBean;
import com.bj.smartbuilding.bean.NewAddressListBean;
import com.bj.smartbuilding.bean.RefreshAddressManagerEventBus;
import com.bj.smartbuilding.bean.UserInfo;
import com.bj.smartbuilding.db.DBManager;
import com.bj.smartbuilding.db.DBUserManager;
import com.bj.smartbuilding.util.CheckEmailPhoneID;
import com.bj.smartbuilding.ui.util.GsonUtil;
import com.bj.smartbuilding.util.StringUtil;
import app.util.ToastUtil;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 新建/编辑地址Activity
 */
public class AddEditAddressActivity extends BaseActivity {


    @Bind(R.id.tv_back)
    ImageView tvBack;
    @Bind(R.id.tv_center)
    TextView tvCenter;
    @Bind(R.id.tv_province_picker)
    TextView tvProvince;
    @Bind(R.id.tv_submit)
    TextView tvSubmit;
    @Bind(R.id.et_name)
    EditText etName;
    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.et_address)
    EditText etAddress;

    /**
     * The loader thread sends MSG_LOAD_SUCCESS once the picker lists are complete; the handler
     * ignores every other code.
     */
    private final static int MSG_LOAD_SUCCESS = 2;
    private final static int MSG_LOAD_FAILED = 3;


    /**
     * Set to true on the main thread by MyHandler. The picker click checks it, so the picker is
     * only shown after loading has finished.
     */
    private boolean isLoaded = false;

    /**
     * Region tree in database order: each CityBean holds its cities, and each City holds its
     * areas.
     */
    List<CityBean> provinces;
    /**
     * These are replaced for each province and city during loading, so afterwards they hold only
     * the last ones built; the picker reads everything through provinces.
     */
    List<CityBean.City> cities;
    List<CityBean.Area> areas;

    /**
     * Labels parallel to provinces: options2Items[p] lists the city names of province p, and
     * options3Items[p][c] lists the area names of city c. This lets picker indices map straight
     * into provinces.
     */
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    private int userId;
    /**
     * "Y" selects create for both the title and submit. Any other value gets the edit title and
     * the edit request, but only "N" prefills the form.
     */
    private String isNew;

    private NewAddressListBean.AddressListBean bean;
    /**
     * Created on the main thread, so messages sent from the loader thread are handled there.
     */
    private Handler mHandler = new MyHandler(this);


    /**
     * Values the request methods read. province, city and area come from the prefill or the picker
     * rather than from typed text.
     */
    String name = null;
    String phone = null;
    String province = null;
    String city = null;
    String area = null;
    String address = null;

    /**
     * On a finger-down, hides the keyboard if the touch lands outside the focused EditText, then
     * dispatches as usual. Other actions go to the window first and fall back to onTouchEvent.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, event)) {

                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(event);
        }
        if (getWindow().superDispatchTouchEvent(event)) {
            return true;
        }
        return onTouchEvent(event);
    }

    /**
     * Returns true only when the focused view is an EditText and the touch lies outside its
     * bounds. Null or any other kind of focus never hides the keyboard.
     */
    public boolean isShouldHideInput(View v, MotionEvent ev) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // The bounds are strict, so a touch exactly on an edge counts as outside. Example: a
            // box at left 40, top 300, sized 600x120, spans 40–640 by 300–420; a touch at
            // (100,350) keeps the keyboard, while one at (100,450) hides it.
            if (ev.getX() > left && ev.getX() < right
                    && ev.getY() > top && ev.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_create_address;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        isNew = getIntent().getStringExtra("isNew");

        bean = (NewAddressListBean.AddressListBean) getIntent().getSerializableExtra("bean");

        if ("Y".equals(isNew)) {
            tvCenter.setText("新建地址");
        } else {
            tvCenter.setText("编辑地址");
        }
    }

    @Override
    public void initData() {

        // Reads the user stored under id 1 and keeps only its id for the requests, so the helper
        // can be closed straight away.
        DBUserManager mDBUserManager = new DBUserManager(this);
        UserInfo info = mDBUserManager.queryUserById(1);
        mDBUserManager.closeDB();
        userId = info.getId();

        //赋值
        if ("N".equals(isNew)) {
            etName.setText(bean.getReceiver_user());
            etPhone.setText(bean.getMobile());

            // Prefilled region parts go into the same fields submit uses, so an edit can be saved
            // without opening the picker again.
            province = bean.getProvince();
            city = bean.getCity_name();
            area = bean.getArea_name();
            tvProvince.setText(province + " " + city +" "+ area);
            etAddress.setText(bean.getAddress());
        }

        //读取省市区数据库，生成选择器数据。
        new Thread(new Runnable() {
            @Override
            public void run() {
                DBManager dbManager = new DBManager(AddEditAddressActivity.this);
                SQLiteDatabase sqLiteDatabase = dbManager.initDBManager("com.bj.smartbuilding");
                provinces = new ArrayList<>();
                int pid, cid, aid;
                String pName, cName, aName;

                //查询省份
                Cursor c = sqLiteDatabase.rawQuery("select distinct pId,pName from province", null);
                // Each province pass appends at the same index to provinces, options2Items and
                // options3Items, which keeps them aligned for the picker.
                while (c.moveToNext()) {
                    ArrayList<String> optionItem2 = new ArrayList<>();
                    ArrayList<ArrayList<String>> ooptions3Items = new ArrayList<>();
                    cities = new ArrayList<>();
                    //根据省份编号id，查询城市
                    pid = c.getInt(c.getColumnIndex("pId"));
                    pName = c.getString(c.getColumnIndex("pName"));

                    Cursor cursor = sqLiteDatabase.rawQuery("select distinct cId,cName from province where pId = ?", new String[]{pid + ""});
                    while (cursor.moveToNext()) {
                        areas = new ArrayList<>();
                        ArrayList<String> ooptions3 = new ArrayList<>();
                        //根据城市编号id，查询区县
                        cid = cursor.getInt(cursor.getColumnIndex("cId"));
                        cName = cursor.getString(cursor.getColumnIndex("cName"));

                        //查询区县
                        Cursor cursor1 = sqLiteDatabase.rawQuery("select * from province where cId = ?", new String[]{cid + ""});
                        optionItem2.add(cName);
                        while (cursor1.moveToNext()) {
                            aid = cursor1.getInt(cursor1.getColumnIndex("aId"));
                            aName = cursor1.getString(cursor1.getColumnIndex("aName"));

                            areas.add(new CityBean.Area(aName, aid));
                            ooptions3.add(aName);
                        }
                        ooptions3Items.add(ooptions3);
                        cities.add(new CityBean.City(cName, cid, areas));
                        cursor1.close();
                    }
                    provinces.add(new CityBean(pName, pid, cities));

                    options2Items.add(optionItem2);
                    options3Items.add(ooptions3Items);
                    cursor.close();
                }


                // If any query throws before this point, no message is sent and isLoaded stays
                // false, so the picker keeps answering with the wait toast.
                Message message = new Message();
                message.what = MSG_LOAD_SUCCESS;
                mHandler.sendMessage(message);

                c.close();
                sqLiteDatabase.close();

            }
        }).start();

    }


    @OnClick({R.id.tv_back, R.id.tv_submit, R.id.tv_province_picker})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_province_picker:
                //加载选项
                if (isLoaded) {
                    ShowPickerView();
                } else {
                    ToastUtil.makeShortText(this, "正在解析数据，请稍候");
                }
                break;
            case R.id.tv_submit:  //提交地址
                // Checks stop at the first failure with a single toast, in this order: empty
                // receiver, phone, region or address, then phone format, then emoji in the name or
                // address. Only province is tested for the region, because the picker and the
                // prefill set all three parts together.
                name = etName.getText().toString().trim();
                phone = etPhone.getText().toString().trim();
                address = etAddress.getText().toString().trim();
                if (StringUtil.isEmpty(name)) {
                    ToastUtil.makeShortText(this, "请填写收货人");
                } else if (StringUtil.isEmpty(phone)) {
                    ToastUtil.makeShortText(this, "请填写手机号码");
                } else if (StringUtil.isEmpty(province)) {
                    ToastUtil.makeShortText(this, "请选择所在地区");
                } else if (StringUtil.isEmpty(address)) {
                    ToastUtil.makeShortText(this, "请填写详细地址");
                } else if (!CheckEmailPhoneID.isMobileNO(phone)) {
                    ToastUtil.makeShortText(this, "请输入正确的手机号");
                } else if (StringUtil.isEmoji(name) || StringUtil.isEmoji(address)) {
                    ToastUtil.makeShortText(this, "含有非法字符，请重新输入");
                } else {
                    if ("Y".equals(isNew)) {
                        addNewAddress(name, phone, address);
                    } else {
                        // Sends the original address id as a string along with the current form
                        // values.
                        editAddress(name, phone, address, bean.getId() + "");
                    }
                }
                break;
        }
    }


    /**
     * Builds a fresh three-level picker on each open, starting at the first entry of every level
     * rather than at the current region.
     */
    private void ShowPickerView() {
        //城市选择器
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Indices (2,0,3) give the third province, its first city and that city's fourth
                // area, read from the beans, which share order with the label lists.
                province = provinces.get(options1).getpName();
                city = provinces.get(options1).getList().get(option2).getcName();
                area = provinces.get(options1).getList().get(option2).getListArea().get(options3).getaName();
                //返回的分别是三个级别的选中位置
                String tx = province + " "
                        + city + " "
                        + area;
                tvProvince.setText(tx);
            }
        }).setTitleText("所在地区")
                .setDividerColor(Color.BLUE)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(18)
                .setSelectOptions(0, 0, 0)  //设置默认选中第一项。
                .setOutSideCancelable(true)
                .build();
        pvOptions.setPicker(provinces, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }


    /**
     * Holds the activity through a weak reference so a pending message does not keep a finished
     * screen alive; once the activity is gone, the message is dropped.
     */
    private static class MyHandler extends Handler {
        private WeakReference<AddEditAddressActivity> mActivity;

        private MyHandler(AddEditAddressActivity activity) {
            this.mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            AddEditAddressActivity activity = mActivity.get();
            if (activity != null) {
                switch (msg.what) {
                    case MSG_LOAD_SUCCESS:
                        activity.isLoaded = true;
                        break;

                    default:
                        break;
                }
            }
        }
    }

    /**
     * Packs the request into a map, converts it to JSON and sends it as a single form parameter.
     * The region comes from the fields rather than the arguments. A network error only logs and
     * closes the dialog, with no toast.
     */
    private void addNewAddress(String receiverUser, String mobile, String address) {

        showWaitDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("_requestUrl", "handleTrans.frm");
        map.put("ServiceName", "AddressService");
        map.put("TransName", "addAddress");
        map.put("userId", userId + "");
        map.put("receiverUser", receiverUser);
        map.put("mobile", mobile);
        map.put("address", address);
        map.put("province", province);
        map.put("cityName", city);
        map.put("areaName", area);

        String jsonStr = GsonUtil.map2Json(map);

        OkHttpUtils.post().url("http://service.example:80/handleTrans.frm")
                .tag(this)
                .addParams("$$RequestData$$", jsonStr)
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
     * Same request as addNewAddress, except for TransName editAddress and the extra adrId; both
     * paths share parseData.
     */
    private void editAddress(String receiverUser, String mobile, String address, String adrId) {

        showWaitDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("_requestUrl", "handleTrans.frm");
        map.put("ServiceName", "AddressService");
        map.put("TransName", "editAddress");
        map.put("userId", userId + "");
        map.put("adrId", adrId);
        map.put("receiverUser", receiverUser);
        map.put("mobile", mobile);
        map.put("address", address);
        map.put("province", province);
        map.put("cityName", city);
        map.put("areaName", area);

        String jsonStr = GsonUtil.map2Json(map);

        OkHttpUtils.post().url("http://service.example:80/handleTrans.frm")
                .tag(this)
                .addParams("$$RequestData$$", jsonStr)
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
     * Expects a Return object holding Code and Text. Code 0 posts RefreshAddressManagerEventBus(1)
     * and closes the screen. Text is shown in every parsed case, success or not, and a missing
     * Code reads as -1, a failure. A body that is not JSON or lacks Return is only printed, and
     * the screen stays open with no message.
     */
    private void parseData(String response) {
        Logger.e(response);
        // The dialog is closed before parsing, so a bad response cannot leave it on screen.
        dismissDialog();

        try {
            JSONObject jsonObject = new JSONObject(response);
            JSONObject mObject = jsonObject.getJSONObject("Return");
            int code = mObject.optInt("Code", -1);
            String text = mObject.optString("Text", "");

            if (code == 0) {
                EventBus.getDefault().post(new RefreshAddressManagerEventBus(1));
                finish();
            }

            ToastUtil.makeShortText(this, text);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
