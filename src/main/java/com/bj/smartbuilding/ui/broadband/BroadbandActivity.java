/*
 * Broadband screen that only tells the base activity which layout resource to show.
 */
package com.bj.smartbuilding.ui.broadband;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.ui.util.BaseActivity;

// <summary>
// PROJECT：SmartBulding
// CLASS：BroadbandActivity
// DESCRIPTION：宽带界面
// </summary>
public class BroadbandActivity extends BaseActivity {

    @Override
    public int getLayoutResID() {
        return R.layout.activity_broadband;
    }
}
