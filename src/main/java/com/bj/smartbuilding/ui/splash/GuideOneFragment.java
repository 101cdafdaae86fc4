/*
 * First guide page: a fragment that only inflates fragment_guide_one. All of its BaseFragment
 * hooks are empty, so the page is a static layout with no data or listeners.
 */
package com.bj.smartbuilding.ui.splash;

import android.os.Bundle;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.base.BaseFragment;

public class GuideOneFragment extends BaseFragment {



    @Override
    protected void initData() {

    }

    @Override
    protected void initArgumentData(Bundle savedInstanceState) {

    }

    @Override
    protected void initView(Bundle view) {

    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_guide_one;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }
}
