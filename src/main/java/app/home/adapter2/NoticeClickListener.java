/*
 * Starts NoticeActivity from the adapter's context when the notice row's more link is tapped; it
 * carries no notice data, only the adapter reference.
 */
package app.home.adapter2;

import android.content.Intent;
import android.view.View;

import com.bj.smartbuilding.ui.notice.NoticeActivity;

/**
 * 类述：点击更多通知
 */
public class NoticeClickListener implements View.OnClickListener {
    public final HomeAdapter adapter;


    /**
     * 构建方法
     *
     * @param adapter 首页适配器
     */
    public NoticeClickListener(HomeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        HomeAdapter.getContext(adapter).startActivity(new Intent(HomeAdapter.getContext(adapter), NoticeActivity.class));
    }


}
