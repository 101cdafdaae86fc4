/*
 * Opens GoodsWebActivity for the buy title's more link, using the more URL and name of element 0
 * of the adapter's buy list, so that list must be non-empty when tapped.
 */
package app.home.adapter2;

import android.view.View;

import com.bj.smartbuilding.bean.HomeDataBean;
import com.bj.smartbuilding.ui.web.GoodsWebActivity;

/**
 * 类述：买卖更多点击
 */
public class BuyMoreClickListener implements View.OnClickListener {
    public final HomeAdapter adapter;


    /**
     * 构建方法
     *
     * @param adapter 首页适配器
     */
    public BuyMoreClickListener(HomeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        GoodsWebActivity.launch(HomeAdapter.getContext(adapter), ((HomeDataBean.BuyList) HomeAdapter.getBuyLists(adapter).get(0)).getMore(),
                "", ((HomeDataBean.BuyList) HomeAdapter.getBuyLists(adapter).get(0)).getName(), 2, 3, false);
    }
}
