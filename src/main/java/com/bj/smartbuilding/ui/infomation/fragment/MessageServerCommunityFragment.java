/*
 * Loads and lists the details of the user's current estate. initEvents attaches an
 * EstateInfoAdapter over the items list and then posts the stored estate id with the user's token.
 * The JSON reply is parsed, and on success the EstateInfo's toString text is cut into pieces and
 * appended to items, which is the same list the adapter reads.
 */
package com.bj.smartbuilding.ui.infomation.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.bean.CommonResponse;
import com.bj.smartbuilding.bean.EstateInfo;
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
 * 类名 消息服务-小区
 * 功能 消息-小区
 */
public class MessageServerCommunityFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    public int estateId;
    public List<String> items;
    public EstateInfoAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_community_info;
    }

    /**
     * 加载小区信息
     */
    private void loadEstateInfo() {
        estateId = SharedPrefsHelper.getInstance(getActivity()).getInt("default_id");
        String token = UserCache.getInstance().getToken(getActivity());
        OkHttpUtils.post().url(URLConfig.ESTATE_INFO).tag(this).addHeader("token", token)
                .addParams("estateid", String.valueOf(estateId))
                .build().execute(new StringCallback() {

            @Override
            public void onResponse(String response, int id) {
                Logger.json(response);
                parseResponse(response);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
            }

        });
    }

    @Override
    public void initEvents() {
        super.initEvents();
        items = new ArrayList<>();
        // The adapter gets the same items list that bindEstateInfo later fills, and it is attached
        // before loadEstateInfo runs so the reply has an adapter to notify.
        adapter = new EstateInfoAdapter(getActivity(), items);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        loadEstateInfo();
    }


    private void parseResponse(String str) {
        Gson gson = new Gson();
        // The TypeToken keeps the generic type, so Gson builds getInfo() as an EstateInfo. Code 11
        // sends the user to login, 1 means success, and any other code shows the server's msg.
        CommonResponse<EstateInfo> cr = gson.fromJson(str, new TypeToken<CommonResponse<EstateInfo>>() {
        }.getType());
        if (cr.getCode() == 11) {
            openActivity(LoginActivity.class);
        } else if (cr.getCode() == 1) {
            bindEstateInfo(cr.getInfo());
        } else {
            ToastUtil.showToast(getActivity(), cr.getMsg());
        }
    }

    private void bindEstateInfo(EstateInfo info) {
        // 按逗号拆分，取每段 '=' 之后的内容
        List<String> infoList = Arrays.asList(info.toString().split(","));
        for (int i = 0; i < infoList.size(); i++) {
            // The -1 limit keeps trailing empty parts, so "a=b" adds "b" and "a=" adds an empty
            // string; the adapter later splits each added piece on ':'.
            items.add(infoList.get(i).split("=", -1)[1]);
        }
        adapter.setInfoList(items);
        adapter.notifyDataSetChanged();
    }
}
