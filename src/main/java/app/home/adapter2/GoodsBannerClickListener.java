/*
 * Forwards a tap on a mall goods row to the adapter's goods banner callback, passing the
 * GoodsBanner and row position captured at bind time.
 */
package app.home.adapter2;

import android.view.View;

import com.bj.smartbuilding.bean.HomeDataBean;
import com.bj.smartbuilding.ui.util.ClickUtil;

/**
 * 类述：商品来啦
 */
public class GoodsBannerClickListener implements View.OnClickListener {
    public final HomeAdapter adapter;
    public final HomeDataBean.GoodsBanner val$banner;
    public final int val$position;

    /**
     * 构建方法
     *
     * @param adapter 首页适配器
     */
    public GoodsBannerClickListener( HomeAdapter adapter, HomeDataBean.GoodsBanner banner, int position) {
        this.adapter = adapter;
        this.val$banner = banner;
        this.val$position = position;
    }

    @Override
    public void onClick(View view) {
        // The callback runs only when ClickUtil.isFastClick() returns true, and it must already be
        // set on the adapter.
        if (ClickUtil.isFastClick()) {
            HomeAdapter.getGoodsBannerClickListener(adapter).onItemClick(adapter.parent, view, val$banner, val$position);
        }
    }
}
