/*
 * A plain about screen: getLayoutId names the layout, and initView sets the title and formats the
 * app's version name into a string resource. initData has nothing to load, and the back button is
 * the only control; it closes the screen.
 */
package com.bj.smartbuilding.ui.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.base.BaseActivity;
import com.bj.smartbuilding.util.SystemTool;

public class AboutUIBProtocolActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.tv_back)
    ImageView tvBack;
    @Bind(R.id.tv_center)
    TextView tvCenter;
    @Bind(R.id.versionName)
    TextView versionName;

    @Override
    public int getLayoutId() {
        return R.layout.act_uib_protocol;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        tvCenter.setText(getString(R.string.about_uib));
        // The version resource takes the name from SystemTool as its format argument.
        versionName.setText(getString(R.string.version, SystemTool.getAPKVersionName()));
    }

    @Override
    public void initData() {

    }


    @Override
    @OnClick({R.id.tv_back})
    public void onClick(View view) {
        // Only the back button is routed here; any other id falls through and does nothing.
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;

        }
    }
}
