/*
 * Last guide page. Its start button opens MainActivity and finishes the host activity. It also
 * records in the "account" preferences that the guide has been shown, together with the current
 * APK version code. The preferences handle is fetched in initData and used on click.
 */
package com.bj.smartbuilding.ui.splash;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.base.BaseFragment;
import com.bj.smartbuilding.ui.MainActivity;
import com.bj.smartbuilding.util.SystemTool;

public class GuideFourFragment extends BaseFragment implements View.OnClickListener {

    @Bind(R.id.startHome)
    TextView startHome;

    private SharedPreferences sp;

    @Override
    protected void initData() {
        sp = getActivity().getSharedPreferences("account", getActivity().MODE_MULTI_PROCESS);
    }

    @Override
    protected void initArgumentData(Bundle savedInstanceState) {

    }

    @Override
    protected void initView(Bundle view) {

    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_guide_four;
    }

    @OnClick(R.id.startHome)
    @Override
    public void onClick(View v) {
        startActivity(new Intent(getActivity(), MainActivity.class));
        SharedPreferences.Editor editor = sp.edit();



        // show_guide set to false marks the guide as completed.
        editor.putBoolean("show_guide", false);

        // 引导页跳转时 记一个启动APP的版本号记载起来。
        editor.putInt("versionCode", SystemTool.getAPKVersionCode());

        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // finishing right after does not wait on storage.
        editor.apply();
        getActivity().finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }
}
