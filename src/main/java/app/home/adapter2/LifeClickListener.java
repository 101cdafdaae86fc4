/*
 * Starts LifeEverythingActivity from the adapter's context when the more link on the hot articles
 * title row is tapped; no data from the row is passed along.
 */
package app.home.adapter2;

import android.content.Intent;
import android.view.View;

import com.bj.smartbuilding.ui.life.LifeEverythingActivity;

/**
 * 类述：文章的热点
 */
public class LifeClickListener implements View.OnClickListener {
    public final HomeAdapter adapter;


    /**
     * 构建方法
     *
     * @param adapter 首页适配器
     */
    public LifeClickListener(HomeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        HomeAdapter.getContext(adapter).startActivity(new Intent(HomeAdapter.getContext(adapter), LifeEverythingActivity.class));
    }
}
