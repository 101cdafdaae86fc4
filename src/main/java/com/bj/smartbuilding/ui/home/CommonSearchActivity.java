/*
 * Looks up estates by the typed name and lets the user pick one. The search button calls search
 * with the trimmed text. parseData turns the response into two parallel lists: estates holds the
 * beans and names holds their names for the ArrayAdapter. A row tap reads the estate at the same
 * position, sends its id out through EventBus rather than as an activity result, and finishes the
 * screen.
 */
package com.bj.smartbuilding.ui.home;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.base.BaseActivity;
import com.bj.smartbuilding.bean.MyCommonSearchBean;
import com.bj.smartbuilding.bean.RefreshMySearchWyCommunityEventBus;
import com.bj.smartbuilding.ui.util.GsonUtil;
import com.bj.smartbuilding.util.StringUtil;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.util.ToastUtil;
import okhttp3.Call;

/**
 * Searches the estates by name; picking one posts RefreshMySearchWyCommunityEventBus (refresh 1 with
 * its id), on which the notice screen and its tabs load that estate, and closes the search.
 */
public class CommonSearchActivity extends BaseActivity implements View.OnClickListener {
    private EditText etSearch;
    /**
     * Kept index-aligned with names (names[i] is the name of estates[i]), which is how a click at
     * a list position finds its estate id.
     */
    private final List<MyCommonSearchBean.ResponseBean.EstateInfoBean> estates = new ArrayList<>();
    private final List<String> names = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    public int getLayoutId() {
        return R.layout.act_common_search;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        etSearch = (EditText) findViewById(R.id.etSearch);
        ((ImageView) findViewById(R.id.tv_back)).setOnClickListener(this);
        ((TextView) findViewById(R.id.tvSearch)).setOnClickListener(this);
        ListView listView = (ListView) findViewById(R.id.listView);
        // The adapter wraps the names list itself, so parseData changes names in place and only
        // has to call notifyDataSetChanged.
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position comes from the names list; it is valid in estates because parseData
                // fills both lists in the same pass.
                EventBus.getDefault().post(new RefreshMySearchWyCommunityEventBus(1, "",
                        estates.get(position).getEstateId()));
                finish();
            }
        });
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tvSearch:
                // Trimmed first, so input of only spaces counts as empty and shows the prompt
                // instead of searching.
                String name = etSearch.getText().toString().trim();
                if (StringUtil.isEmpty(name)) {
                    ToastUtil.makeShortText(this, "请输入小区名称");
                } else {
                    search(name);
                }
                break;
        }
    }

    private void search(String name) {
        showWaitDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("_requestUrl", "handleTrans.frm");
        map.put("ServiceName", "CommunityService");
        map.put("TransName", "queryEstateInfoByName");
        map.put("token", "");
        map.put("estateName", name);
        // Same request format as the other handleTrans.frm calls: the JSON map in one form field,
        // with tag(this) tying the call to this activity.
        OkHttpUtils.post().url("http://pmc.estate-service.example:80/user/handleTrans.frm").tag(this)
                .addParams("$$RequestData$$", GsonUtil.map2Json(map)).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Logger.e(e.getMessage());
                // A network failure only closes the dialog; the previous results stay on screen.
                dismissDialog();
            }

            @Override
            public void onResponse(String response, int id) {
                // parseData dismisses the dialog itself, so both the success path and the failure
                // path close it.
                parseData(response);
            }
        });
    }

    private void parseData(String response) {
        dismissDialog();
        MyCommonSearchBean bean = GsonUtil.json2Bean(response, MyCommonSearchBean.class);
        // An error code shows the server text and keeps the old results and lists untouched.
        if (bean.getReturn().getCode() != 0) {
            ToastUtil.makeShortText(this, bean.getReturn().getText());
            return;
        }
        // Both lists are cleared together and rebuilt from the response, which keeps them aligned;
        // a null estate list leaves both empty.
        estates.clear();
        names.clear();
        if (bean.getResponse().getEstateInfo() != null) {
            estates.addAll(bean.getResponse().getEstateInfo());
        }
        for (MyCommonSearchBean.ResponseBean.EstateInfoBean estate : estates) {
            names.add(estate.getEstateName());
        }
        adapter.notifyDataSetChanged();
        // After an empty result the list is blank and the not-found toast shows.
        if (names.isEmpty()) {
            ToastUtil.makeShortText(this, "没有找到该小区");
        }
    }
}
