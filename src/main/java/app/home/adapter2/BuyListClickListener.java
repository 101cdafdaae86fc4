/*
 * Handles the buy row's more link by calling HomeAdapter.launchBuyItem with the adapter's buy list
 * and position 1, which opens the first BuyList's more page.
 */
package app.home.adapter2;

import android.view.View;

/**
 * 类述：买卖更多
 */
public class BuyListClickListener implements View.OnClickListener {
    public final HomeAdapter adapter;


    /**
     * 构建方法
     *
     * @param adapter 首页适配器
     */
    public BuyListClickListener(HomeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        HomeAdapter.launchBuyItem(adapter, HomeAdapter.getBuyLists(adapter), 1);
    }
}
