/*
 * Shows a four-cell grid of housing services and routes each tap by its index. Cells 2 and 3
 * always open the map-based buy and rent screen. Cells 0 and 1 open the user's own rent and sale
 * listings only when the stored user has a default community and a certification status of 2;
 * otherwise a toast asks for owner certification. initData reads the stored user with id 1 once,
 * so both checks use the values read when the screen was set up.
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
import com.bj.smartbuilding.bean.UserInfo;
import com.bj.smartbuilding.db.DBUserManager;
import com.bj.smartbuilding.ui.houseservice.MapBuyRentHouseActivity;
import com.bj.smartbuilding.ui.houseservice.MyRentAndSellHouseActivity;
import app.util.ToastUtil;

public class HomeLandManagerServiceActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.tv_back)
    ImageView tvBack;
    @Bind(R.id.tv_center)
    TextView tvCenter;
    @Bind(R.id.gv)
    GridView gv;

    private String[] names;

    private int[] icons = {
            R.mipmap.more_maifan,
            R.mipmap.more_chuzu,
            R.mipmap.more_maifang,
            R.mipmap.more_zufang,
    };

    private HomeNineCommonAdapter adapter;
    private Intent intent;
    private int communityId;// 用户默认小区
    /**
     * Only the value 2 unlocks cells 0 and 1; any other value leads to the certification toast.
     */
    private int default_status;//认证状态

    @Override
    public int getLayoutId() {
        // Reuses the convenient-service layout, which supplies the gv, tv_back and tv_center views
        // that this screen binds.
        return R.layout.act_home_convenient_service;
    }

    @Override
    public void initData() {
        DBUserManager dbUserManager = new DBUserManager(this);
        UserInfo userInfo = dbUserManager.queryUserById(1);
        dbUserManager.closeDB();
        communityId = userInfo.getDefault_community();
        default_status = userInfo.getDefault_status();
        names = getResources().getStringArray(R.array.home_land_manager);
        adapter = new HomeNineCommonAdapter(HomeLandManagerServiceActivity.this, names, icons);
        gv.setAdapter(adapter);

        // 九宫格点击事件
        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The cell index itself is passed as type, so the map screen receives 2 or 3 and
                // the listings screen below receives 0 or 1.
                if (position == 2 || position == 3) {// 买房、租房无需业主认证
                    intent = new Intent(HomeLandManagerServiceActivity.this, MapBuyRentHouseActivity.class);
                    intent.putExtra("title", names[position]);
                    intent.putExtra("type", position);
                    startActivity(intent);
                } else if (communityId > 0 && default_status == 2) {// 业主身份认证
                    intent = new Intent(HomeLandManagerServiceActivity.this, MyRentAndSellHouseActivity.class);
                    intent.putExtra("title", names[position]);
                    intent.putExtra("type", position);
                    startActivity(intent);
                } else {
                    ToastUtil.makeShortText(HomeLandManagerServiceActivity.this, "请先进行业主身份认证");
                }
            }
        });
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvCenter.setText("房产服务");
    }

    /**
     * The back button is the only view handled, and it closes the screen.
     */
    @OnClick({R.id.tv_back})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
        }
    }
}
