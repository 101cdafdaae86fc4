/*
 * Hosts the house map, the listing list and the filter drawer for one house "type". initData
 * creates the three fragments once, all with the same "type" argument, and adds map and list to
 * the same container with the list hidden. The switch button then hides one and shows the other,
 * and mapList records which is visible for getMapList. On recreation the fragment manager already
 * holds the tagged fragments, so initData reattaches to them and works out mapList from whether
 * the map is hidden.
 */
package com.bj.smartbuilding.ui.houseservice;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.base.BaseActivity;
import com.bj.smartbuilding.fragment.MapHouseFragment;
import com.bj.smartbuilding.fragment.MapListFragment;
import com.bj.smartbuilding.fragment.MapMoreChooseFragment;

/**
 * Houses to buy or rent ("type" from the caller, "title" on the bar): a map of the estates or a list
 * of the listings, switched by the bar's right button, and the filter drawer (MapMoreChooseFragment).
 */
public class MapBuyRentHouseActivity extends BaseActivity implements View.OnClickListener {
    private DrawerLayout drawerLayout;
    private TextView tvSwitch;
    private Fragment mapFragment;
    private Fragment listFragment;
    /** 0 while the map shows, 1 while the list shows. */
    private int mapList;

    @Override
    public int getLayoutId() {
        return R.layout.act_map_buy_rent_house;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        tvSwitch = (TextView) findViewById(R.id.tv_switch);
        ((TextView) findViewById(R.id.tv_center)).setText(getIntent().getStringExtra("title"));
        findViewById(R.id.tv_back).setOnClickListener(this);
        findViewById(R.id.tv_filter).setOnClickListener(this);
        tvSwitch.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // A fragment tagged "map" means the activity was recreated with its fragments restored;
        // adding new ones would stack duplicates in fl_content.
        mapFragment = getSupportFragmentManager().findFragmentByTag("map");
        if (mapFragment != null) {
            listFragment = getSupportFragmentManager().findFragmentByTag("list");
            // Restored state: a hidden map means the list was showing, so mapList is 1 and the
            // button offers the map.
            mapList = mapFragment.isHidden() ? 1 : 0;
            tvSwitch.setText(mapList == 0 ? "列表" : "地图");
            return;
        }
        Bundle args = new Bundle();
        // -1 when the caller gave no type; all three fragments share this one Bundle.
        args.putInt("type", getIntent().getIntExtra("type", -1));
        mapFragment = new MapHouseFragment();
        mapFragment.setArguments(args);
        listFragment = new MapListFragment();
        listFragment.setArguments(args);
        Fragment chooseFragment = new MapMoreChooseFragment();
        chooseFragment.setArguments(args);
        // Both content fragments stay in fl_content and are hidden or shown rather than replaced,
        // so each keeps its views across switches.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_content, mapFragment, "map")
                .add(R.id.fl_content, listFragment, "list")
                .hide(listFragment)
                .add(R.id.drawer_content, chooseFragment, "choose")
                .commit();
    }

    public int getMapList() {
        return mapList;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_filter:
                // Opens the drawer at the end edge, which holds the "choose" filter fragment.
                drawerLayout.openDrawer(Gravity.END);
                break;
            case R.id.tv_switch:
                // Toggles between 0 and 1; for example, 0 becomes 1, which hides mapFragment,
                // shows listFragment and changes the button to "地图".
                mapList = 1 - mapList;
                getSupportFragmentManager().beginTransaction()
                        .hide(mapList == 0 ? listFragment : mapFragment)
                        .show(mapList == 0 ? mapFragment : listFragment)
                        .commit();
                tvSwitch.setText(mapList == 0 ? "列表" : "地图");
                break;
        }
    }
}
