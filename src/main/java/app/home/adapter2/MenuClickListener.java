/*
 * Forwards a tap on a menu tile to the adapter's menu callback with the MenuBean and position
 * bound to that tile; unlike the article and goods listeners, it applies no ClickUtil check.
 */
package app.home.adapter2;

import android.view.View;

import com.bj.smartbuilding.bean.HomeDataBean;

/**
 * 类述: 菜单点击
 */
public class MenuClickListener implements View.OnClickListener {
    public final HomeAdapter adapter;
    public final HomeDataBean.MenuBean val$menu;
    public final int val$position;

    /**
     * 构建
     */
    public MenuClickListener( HomeAdapter adapter, HomeDataBean.MenuBean menu, int position) {
        this.adapter = adapter;
        this.val$menu = menu;
        this.val$position = position;
    }

    @Override
    public void onClick(View view) {
        HomeAdapter.getMenuClickListener(adapter).onItemClick(adapter.parent, view, val$menu, val$position);
    }
}
