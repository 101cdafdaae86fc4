/*
 * Opens the estate selection screen from the restriction row's select or switch link, choosing its
 * boolean argument from a stored preference, then records an analytics event.
 */
package app.home.adapter2;

import android.view.View;

import com.bj.smartbuilding.community.AuditSelectEstateActivity;
import com.orhanobut.logger.Logger;
import com.umeng.analytics.MobclickAgent;

import app.device.SharedPrefsHelper;

/**
 * 类述：选择小区事件
 */
public class SelectEstateClickListener implements View.OnClickListener {
    public final HomeAdapter adapter;


    /**
     * 构建方法
     *
     * @param adapter 首页适配器
     */
    public SelectEstateClickListener(HomeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        // When the stored isFirstSelectEstate flag is true the screen starts with false, otherwise
        // with true; the event_check_house event is sent on every tap in either case.
        if (SharedPrefsHelper.getInstance(HomeAdapter.getContext(adapter)).getBoolean("isFirstSelectEstate")) {
            //已经选择过小区
            Logger.e("已经选择过小区了");
            AuditSelectEstateActivity.start(HomeAdapter.getContext(adapter), false, 1);
        } else {
            //第一次选择
            Logger.e("首次选择小区");
            AuditSelectEstateActivity.start(HomeAdapter.getContext(adapter), true, 1);
        }
        MobclickAgent.onEvent(HomeAdapter.getContext(adapter), "event_check_house");
    }
}
