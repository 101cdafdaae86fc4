/*
 * Shows a notice detail screen. initView sets the title and reads the notice id and typeFlag from
 * the launching intent, and initData sends them in a GET request with opt set to 4. The reply is
 * written to the log and the wait dialog is closed, but nothing from the response is put on the
 * screen.
 */
package com.bj.smartbuilding.ui.manager;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.base.BaseActivity;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class HomePublishNoticeDetailActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.tv_back)
    ImageView tvBack;
    @Bind(R.id.tv_center)
    TextView tvCenter;

    /**
     * Both values come from string extras in initView; a missing extra leaves the field null.
     */
    private String id;
    private String typeFlag;

    private void getData(String id, String typeFlag){
        showWaitDialog();
        OkHttpUtils
                .get()
                .url("http://user.building-service.example/user/handleTrans.frm")
                .addParams("opt", "4")
                .addParams("id", id + "")
                .addParams("typeFlag",typeFlag + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.e(e.getMessage());
                        dismissDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.e(response);
                        dismissDialog();
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_home_publish_notice_detail;
    }

    @Override
    public void initData() {
        // Relies on initView having already filled id and typeFlag from the intent.
        getData(id, typeFlag);
    }

    @Override
    public void initView(Bundle saveInstanceState) {
        tvCenter.setText("公告详情");
        id = getIntent().getStringExtra("id");
        typeFlag = getIntent().getStringExtra("typeFlag");
    }

    @Override
    @OnClick({R.id.tv_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                // The back button closes this screen.
                finish();
                break;
        }
    }

}
