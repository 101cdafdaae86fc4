/*
 * Loads and lists the property-management details for the user's current estate, using the same
 * row adapter and layout as the estate details. initEvents attaches an EstateInfoAdapter over
 * items and posts the stored estate id with the token. The reply is parsed into an
 * EstatePropertyInfo whose toString text is cut into pieces and appended to items, which the
 * adapter reads directly. The loading dialog is dismissed on both the error path and the response
 * path.
 */
package com.bj.smartbuilding.ui.infomation.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.bean.CommonResponse;
import com.bj.smartbuilding.bean.EstatePropertyInfo;
import com.bj.smartbuilding.constant.URLConfig;
import com.bj.smartbuilding.ui.account.login.LoginActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import app.account.UserCache;
import app.ui.fragment.BaseFragment;
import app.device.SharedPrefsHelper;
import app.util.ToastUtil;

import okhttp3.Call;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 类名 消息服务-物业
 * 功能 消息-物业
 */
public class MessageServerPropertyFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    public int estateId;
    public List<String> items;
    public EstateInfoAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_community_info;
    }

    private void loadPropertyInfo() {
        estateId = SharedPrefsHelper.getInstance(getActivity()).getInt("default_id");
        String token = UserCache.getInstance().getToken(getActivity());
        OkHttpUtils.post().url(URLConfig.PROPERTY_INFO).tag(this).addHeader("token", token)
                .addParams("estateid", String.valueOf(estateId))
                .build().execute(new StringCallback() {

            @Override
            public void onResponse(String response, int id) {
                Logger.json(response);
                parseResponse(response);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                dismissLoadingDialog();
            }

        });
    }

    @Override
    public void initEvents() {
        super.initEvents();
        items = new ArrayList<>();
        // Attaching the adapter before loadPropertyInfo runs means bindPropertyInfo has an adapter
        // to notify when the reply arrives.
        adapter = new EstateInfoAdapter(getActivity(), items);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        loadPropertyInfo();
    }


    private void parseResponse(String str) {
        dismissLoadingDialog();
        Gson gson = new Gson();
        // The TypeToken keeps the generic type, so getInfo() is an EstatePropertyInfo; code 11
        // opens login, 1 binds the data, and any other code shows the server's message.
        CommonResponse<EstatePropertyInfo> cr = gson.fromJson(str, new TypeToken<CommonResponse<EstatePropertyInfo>>() {
        }.getType());
        if (cr.getCode() == 11) {
            openActivity(LoginActivity.class);
        } else if (cr.getCode() == 1) {
            bindPropertyInfo(cr.getInfo());
        } else {
            ToastUtil.showToast(getActivity(), cr.getMsg());
        }
    }

    private void bindPropertyInfo(EstatePropertyInfo info) {
        // 按逗号拆分，取每段 '=' 之后的内容
        List<String> infoList = Arrays.asList(info.toString().split(","));
        for (int i = 0; i < infoList.size(); i++) {
            // With limit -1, a piece such as "a=" yields ["a",""] and adds an empty string, while
            // "a=b" adds "b"; the adapter later splits each added piece on ':'.
            items.add(infoList.get(i).split("=", -1)[1]);
        }
        adapter.setInfoList(items);
        adapter.notifyDataSetChanged();
    }
}
