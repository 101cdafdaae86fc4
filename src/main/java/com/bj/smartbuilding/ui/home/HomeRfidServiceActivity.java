/*
 * Shows a grid of entries labelled from the home_rfid string array, with images from icons,
 * matched by position inside HomeNineCommonAdapter. initView sets a fixed header title. initData
 * builds the grid and its click handling, and the back view finishes the activity. Each grid tap
 * opens a new screen and passes the tapped label as the "title" extra.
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
import com.bj.smartbuilding.ui.water.XiaoAiWaterActivity;

public class HomeRfidServiceActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.tv_back)
    ImageView tvBack;
    @Bind(R.id.tv_center)
    TextView tvCenter;
    @Bind(R.id.gv)
    GridView gv;

    /**
     * Holds eight image ids. The adapter pairs entry i with names[i], so reordering either array
     * changes which picture sits beside which label.
     */
    private int[] icons = new int[]{R.mipmap.more_jiankong, R.mipmap.more_menjin, R.mipmap.more_jingshuiji,
            R.mipmap.more_chongdian, R.mipmap.more_jinghuaqi, R.mipmap.more_jiaju, R.mipmap.home_duanzu_icon, R.mipmap.more_fangke};

    private String[] names;

    private HomeNineCommonAdapter adapter;

    private Intent intent;

    @Override
    public int getLayoutId() {
        return R.layout.act_home_convenient_service;
    }

    @Override
    public void initData() {
        names = getResources().getStringArray(R.array.home_rfid);
        adapter = new HomeNineCommonAdapter(this, names, icons);
        gv.setAdapter(adapter);
        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the third cell (position 2) opens XiaoAiWaterActivity. Every other cell,
                // including any added later, falls through to NowNoTargetActivity.
                if (position == 2) {
                    intent = new Intent(HomeRfidServiceActivity.this, XiaoAiWaterActivity.class);
                } else {
                    intent = new Intent(HomeRfidServiceActivity.this, NowNoTargetActivity.class);
                }
                intent.putExtra("title", names[position]);
                startActivity(intent);
            }
        });
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvCenter.setText("物联服务");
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
