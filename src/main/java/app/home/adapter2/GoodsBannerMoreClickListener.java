/*
 * Opens GoodsWebActivity for the mall title's more link, using the more_url and title of element 0
 * of the adapter's goodsBanners list. That list is the one passed to the HomeAdapter constructor,
 * and it must hold at least one entry.
 */
package app.home.adapter2;

import android.view.View;

import com.bj.smartbuilding.bean.HomeDataBean;
import com.bj.smartbuilding.ui.web.GoodsWebActivity;

/**
 * 类述：商品来啦 更多
 */
public class GoodsBannerMoreClickListener implements View.OnClickListener {
    public final HomeAdapter adapter;


    /**
     * 构建方法
     *
     * @param adapter 首页适配器
     */
    public GoodsBannerMoreClickListener(HomeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        GoodsWebActivity.launch(HomeAdapter.getContext(adapter), ((HomeDataBean.GoodsBanner) HomeAdapter.getGoodsBanners(adapter).get(0)).getMore_url(),
                "", ((HomeDataBean.GoodsBanner) HomeAdapter.getGoodsBanners(adapter).get(0)).getTitle(), 2, 3, false);
    }
}
