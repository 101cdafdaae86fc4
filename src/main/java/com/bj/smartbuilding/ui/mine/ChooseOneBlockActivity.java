/*
 * Lists the residential blocks of one province, city and area, and returns the block the user taps
 * to the calling activity. initData reads the three names from the launching intent, attaches an
 * adapter over the shared list and starts getBlockData. Each response goes to parseData, which
 * appends the rows. While pages come back full, parseData asks for the next page, so the whole
 * list is fetched ten rows at a time. The tap handler sends back the chosen estate id and name
 * with result code 213 and then finishes.
 */
package com.bj.smartbuilding.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.adapter.ChooseOneBlockListAdapter;
import com.bj.smartbuilding.base.BaseActivity;
import com.bj.smartbuilding.bean.PerAreaBlocksBean;
import com.bj.smartbuilding.ui.util.GsonUtil;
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

public class ChooseOneBlockActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.tv_back)
    ImageView tvBack;
    @Bind(R.id.tv_center)
    TextView tvCenter;
    @Bind(R.id.tvNoData)
    TextView tvNoData;
    @Bind(R.id.listView)
    ListView listView;

    /**
     * The same list object is handed to the adapter, so it must be changed in place and followed
     * by notifyDataSetChanged, never replaced.
     */
    private List<PerAreaBlocksBean.ResponseBean.ResultListBean> list;

    private ChooseOneBlockListAdapter adapter;

    /**
     * Page number sent as startIndex. It starts at 1 and is raised by parseData after each full
     * page.
     */
    private int page;

    @Override
    public int getLayoutId() {
        return R.layout.act_choose_one_block;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvCenter.setText("选择小区");
    }

    @Override
    public void initData() {
        // Reset here so that the first response clears any old rows.
        page = 1;
        String provincesName = getIntent().getStringExtra("provincesName");
        String cityName = getIntent().getStringExtra("cityName");
        String areasName = getIntent().getStringExtra("areasName");
        list = new ArrayList<>();
        adapter = new ChooseOneBlockListAdapter(ChooseOneBlockActivity.this,list);

        getBlockData(provincesName,cityName,areasName);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes straight into list, which matches what is shown because the
                // adapter shares this list.
                int estateId=list.get(position).getEstateId();
                String estateName=list.get(position).getEstateName();
                Intent intent = new Intent();
                intent.putExtra("id",estateId);
                intent.putExtra("name",estateName);
                setResult(213,intent);
                finish();
            }
        });
    }

    /**
     * 获取小区列表
     */
    private void getBlockData(String provincesName,String cityName,String areasName) {
        // The wait dialog is dismissed in onError or at the start of parseData, so each page
        // request shows and hides it once.
        showWaitDialog();
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("_requestUrl", "handleTrans.frm");
        map.put("ServiceName", "CommunityService");
        map.put("TransName", "queryEstateInfoList"); //服务接口名
        map.put("startIndex", page);
        map.put("pageSize", 10);
        map.put("token", "");   //token写死

        map.put("provincesName",provincesName);
        map.put("cityName",cityName);
        map.put("areasName",areasName);

        Logger.e(GsonUtil.map2Json(map));
        OkHttpUtils
                .post()
                .url("http://service.example:80/user/handleTrans.frm")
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

    private void parseData(String data) {
        dismissDialog();
        Logger.e(data);
        try {
            JSONObject jsonObject = new JSONObject(data);
            JSONObject returnObject = jsonObject.getJSONObject("Return");
            int code = returnObject.optInt("Code",-1);
            String text = returnObject.optString("Text","");
            if (code == 0) {
                PerAreaBlocksBean bean = GsonUtil.json2Bean(data, PerAreaBlocksBean.class);
                // Only the first page replaces earlier rows; later pages append. For example, 23
                // blocks arrive as 10, 10 and 3 rows, and the list grows to 10, 20, then 23.
                if (page == 1 && list.size() != 0) {
                    list.clear();
                }
                list.addAll(bean.getResponse().getResultList());
                adapter.notifyDataSetChanged();
                if (list.size() == 0) {
                    listView.setVisibility(View.GONE);
                    tvNoData.setVisibility(View.VISIBLE);
                } else {
                    listView.setVisibility(View.VISIBLE);
                    tvNoData.setVisibility(View.GONE);
                }
                // A full page means more rows may follow. With exactly 20 blocks, the third
                // request returns 0 rows and ends the chain. The names are read again from the
                // intent because parseData keeps no copies of them.
                if (bean.getResponse().getResultList().size() == 10) {
                    page++;
                    getBlockData(getIntent().getStringExtra("provincesName"),
                            getIntent().getStringExtra("cityName"),
                            getIntent().getStringExtra("areasName"));
                }
            } else {
                // On a nonzero Code the server's Text is shown, and the list and page are left as
                // they were.
                ToastUtil.makeShortText(ChooseOneBlockActivity.this, text);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.tv_back})
    @Override
    public void onClick(View v) {
        // Only the back arrow is routed here, and it simply closes the screen without setting a
        // result.
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
        }
    }
}
