/*
 * Lets the user pick a province and city, then a payment company for the requested utility type,
 * and hands the chosen company to whoever listens on EventBus. initData starts a background thread
 * that reads provinces and their cities from a local SQLite database into provinces and
 * options2Items. That thread then posts MSG_LOAD_SUCCESS so MyHandler sets isLoaded on the main
 * thread. Clicking choose opens the two-level picker only once isLoaded is true; a selection shows
 * the area and calls getData, and parseData puts the reply into list. Tapping a company posts its
 * id and name as a RefreshStringEventBus and closes the screen.
 */
package com.bj.smartbuilding.ui.fee;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bj.smartbuilding.R;
import com.bj.smartbuilding.adapter.PayPropertyCompanyListAdapter;
import com.bj.smartbuilding.base.BaseActivity;
import com.bj.smartbuilding.bean.CityBean;
import com.bj.smartbuilding.bean.CommonResBean;
import com.bj.smartbuilding.bean.PayPropertyCompanyBean;
import com.bj.smartbuilding.bean.RefreshStringEventBus;
import com.bj.smartbuilding.db.DBManager;
import com.bj.smartbuilding.ui.util.GsonUtil;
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

/**
 * 缴费单位
 */
public class GetFeeCompanysAct extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.tv_back)
    ImageView tvBack;
    @Bind(R.id.tv_center)
    TextView tvCenter;
    @Bind(R.id.listView)
    ListView listView;
    @Bind(R.id.choose)
    TextView choose;
    private String provinceName;
    private String cityName;
    /**
     * list is the adapter's backing list; it is cleared and refilled in place so the adapter
     * always sees the same object.
     */
    private List<PayPropertyCompanyBean.ItemListBean> list;
    private PayPropertyCompanyListAdapter adapter;
    /**
     * type comes from the type extra, -1 if absent, and is forwarded unchanged in the company
     * query.
     */
    private int type;
    /**
     * Entry i holds the city names shown in the picker's second column for provinces.get(i); both
     * lists are filled in the same loop, so their indexes match.
     */
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    List<CityBean> provinces;
    List<CityBean.City> cities;
    /**
     * Because the flag is static, every instance of this activity shares it; initData resets it to
     * false before each load.
     */
    private static boolean isLoaded = false;

    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;
    /**
     * The handler is created during construction on the main thread, so handleMessage runs there
     * even though the message is sent from the loading thread.
     */
    private Handler mHandler = new MyHandler(this);

    private void ShowPickerView() {// 弹出选择器

        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                provinceName = provinces.get(options1).getpName();
                // option2 indexes the selected province's own city list, which is built in the
                // same order as its entry in options2Items, so the name shown and the name read
                // here agree.
                cityName = provinces.get(options1).getList().get(option2).getcName();
                StringBuffer tx = new StringBuffer();
                tx.append(provinceName).append(" ").append(cityName).append(" ");
                choose.setText(tx.toString());
                getData(provinceName, cityName);
            }
        })
                .setTitleText("所在地区")
                .setDividerColor(Color.BLUE)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(18)
                .setSelectOptions(0, 0, 0)
                .setOutSideCancelable(true)
                .build();
        // setPicker takes provinces for the first column and options2Items for the second; no
        // third list is given, so options3 is not used.
        pvOptions.setPicker(provinces, options2Items);
        pvOptions.show();
    }

    /**
     * 获取数据
     */
    private void getData(String provinceName, String cityName) {
        showWaitDialog();
        Map<String, String> jsonMap = new HashMap<>();
        jsonMap.put("_requestUrl", "handleTrans.frm");
        jsonMap.put("ServiceName", "WaterPowerCoalPayService");
        jsonMap.put("TransName", "getWaterCoalItemList");
        // The last character of each name is dropped before sending: a name of n characters goes
        // out as its first n minus 1.
        jsonMap.put("province", provinceName.substring(0, provinceName.length() - 1));
        jsonMap.put("city", cityName.substring(0, cityName.length() - 1));
        jsonMap.put("type", type + "");
        OkHttpUtils
                .post()
                .url("http://lifepay.example/user/freedom.frm")
                .tag(this)
                .addParams("$$RequestData$$", GsonUtil.map2Json(jsonMap))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.e(e.getMessage());
                        dismissDialog();
                        // A failed request empties any list from an earlier area, so stale
                        // companies are not offered for the new one.
                        if (list.size() != 0) {
                            list.clear();
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        parseData(response);
                    }
                });
    }

    /**
     * 解析省市数据
     */
    private void initProvinceData() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                DBManager dbHelper = new DBManager(GetFeeCompanysAct.this);
                SQLiteDatabase database = dbHelper.initDBManager("com.bj.smartbuilding");
                provinces = new ArrayList<>();
                // Each distinct province row becomes one picker entry. The four pIds checked below
                // get a single city named after the province, and all others query their cities by
                // pId.
                Cursor cursor = database.rawQuery(
                        "select distinct pId,pName from province", null);
                while (cursor.moveToNext()) {
                    ArrayList<String> list = new ArrayList<>();
                    cities = new ArrayList<>();
                    int pId = cursor.getInt(cursor.getColumnIndex("pId"));
                    String pName = cursor.getString(cursor
                            .getColumnIndex("pName"));
                    // For these four ids the second column shows the province name again, so
                    // cityName ends up equal to provinceName.
                    if (pId == 110000 || pId == 120000 || pId == 310000 || pId == 500000) {
                        cities.add(new CityBean.City(pName, pId));
                        list.add(pName);
                        provinces.add(new CityBean(pName, pId, cities));
                        options2Items.add(list);
                    } else {
                        // The pId is bound as a string argument to the placeholder.
                        Cursor cursor1 = database.rawQuery(
                                "select distinct cId,cName from province where pId = ?", new String[]{pId + ""});
                        while (cursor1.moveToNext()) {
                            int cId = cursor1.getInt(cursor1.getColumnIndex("cId"));
                            String cName = cursor1.getString(cursor1.getColumnIndex("cName"));
                            list.add(cName);
                            cities.add(new CityBean.City(cName, cId));
                        }
                        provinces.add(new CityBean(pName, pId, cities));
                        options2Items.add(list);
                        cursor1.close();
                    }
                }
                // The message is sent after the loop, so isLoaded turns true only once every
                // province and its cities have been added.
                Message msg = new Message();
                msg.what = MSG_LOAD_SUCCESS;
                mHandler.sendMessage(msg);
                cursor.close();
                database.close();
            }
        }).start();
    }

    private void parseData(String response) {
        Logger.e(response);
        dismissDialog();
        CommonResBean resBean = GsonUtil.json2Bean(response, CommonResBean.class);
        String text = resBean.getReturn().getText();
        int code = resBean.getReturn().getCode();
        // Code 0 replaces the list with the reply's companies; an empty result still clears it and
        // also shows a no-match toast. Any other code shows the server's text and leaves the list
        // as it was.
        if (code == 0) {
            PayPropertyCompanyBean payPropertyCompanyBean = GsonUtil.json2ResponseBean(response, PayPropertyCompanyBean.class);
            if (list.size() != 0) {
                list.clear();
            }
            list.addAll(payPropertyCompanyBean.getItemList());
            adapter.notifyDataSetChanged();
            if (list.size() == 0) {
                ToastUtil.makeShortText(this, "未找到相关缴费单位");
            }
        } else {
            ToastUtil.makeShortText(this, text);
        }

    }

    private static class MyHandler extends Handler {
        private WeakReference<GetFeeCompanysAct> mActivity;

        public MyHandler(GetFeeCompanysAct activity) {
            mActivity = new WeakReference<GetFeeCompanysAct>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // The weak reference lets a finished activity be collected even while the message is
            // still queued; once it is gone, the message is ignored.
            if (mActivity.get() != null) {
                switch (msg.what) {
                    case MSG_LOAD_SUCCESS:
                        // isLoaded is static, so it is set without going through the activity
                        // instance.
                        isLoaded = true;
                        break;
                    case MSG_LOAD_FAILED:
                        break;
                }
            }
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.act_fee_companys;
    }

    @Override
    public void initData() {

        // 子线程中解析省市数据
        isLoaded = false;
        // Clearing isLoaded just above keeps choose from opening the picker until this thread
        // posts success.
        initProvinceData();
        list = new ArrayList<>();
        adapter = new PayPropertyCompanyListAdapter(this, list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes list, which parseData keeps in step with the adapter.
                String itemId = list.get(position).getItemId();
                String itemName = list.get(position).getItemName();
                RefreshStringEventBus refreshStringEventBus = new RefreshStringEventBus(itemId, itemName);
                // The selection goes out on the default EventBus rather than as an activity
                // result, so the receiver must be registered there to get it.
                EventBus.getDefault().post(refreshStringEventBus);
                finish();
            }
        });
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvCenter.setText("缴费单位");
        type = getIntent().getIntExtra("type", -1);
    }


    @OnClick({R.id.tv_back,
            R.id.choose})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.choose:
                // Until the loading thread has reported success, a click only shows a please-wait
                // toast.
                if (isLoaded) {
                    ShowPickerView();
                } else {
                    ToastUtil.makeShortText(this, "正在解析数据，请稍候");
                }
                break;
        }
    }
}
