/*
 * Lists entries in a grid labelled from the home_smart_out string array, with three images from
 * icons. It uses the same layout as HomeRfidServiceActivity. Every cell opens NowNoTargetActivity
 * with its label as the "title" extra, and the back view finishes the activity.
 */
package com.bj.smartbuilding.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.adapter.HomeNineCommonAdapter;
import com.bj.smartbuilding.base.BaseActivity;
import com.bj.smartbuilding.ui.NowNoTargetActivity;

/**
 * 类描述：智慧出行
 */

public class HomeSmartOutingActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.tv_back)
    ImageView tvBack;
    @Bind(R.id.tv_center)
    TextView tvCenter;
    @Bind(R.id.gv)
    GridView gv;

    /**
     * HomeNineCommonAdapter matches these to names by index, so the two arrays must stay in the
     * same order.
     */
    private int[] icons = new int[]{R.mipmap.more_pinche, R.mipmap.more_banche, R.mipmap.more_qiche};

    private String[] names;

    private HomeNineCommonAdapter adapter;

    private Intent intent;

    @Override
    public int getLayoutId() {
        return R.layout.act_home_convenient_service;
    }

    @Override
    public void initData() {
        names = getResources().getStringArray(R.array.home_smart_out);
        adapter = new HomeNineCommonAdapter(this, names, icons);
        gv.setAdapter(adapter);
        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // No cell gets special handling here, unlike in HomeRfidServiceActivity. The
                // position only selects which label is sent as the title extra.
                intent = new Intent(HomeSmartOutingActivity.this, NowNoTargetActivity.class);
                intent.putExtra("title", names[position]);
                startActivity(intent);
            }
        });
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvCenter.setText("智慧出行");
    }


    @OnClick(R.id.tv_back)
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
        }

    }
}
