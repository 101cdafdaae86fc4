/*
 * Forwards a tap on an article row to the adapter's article callback, passing the article and row
 * position captured when onBindViewHolder created this listener.
 */
package app.home.adapter2;

import android.view.View;

import com.bj.smartbuilding.bean.HomeDataBean;
import com.bj.smartbuilding.ui.util.ClickUtil;

/**
 * 类述：文章点击
 */
public class ArticleClickListener implements View.OnClickListener {
    public final HomeAdapter adapter;
    public final HomeDataBean.ArticleBean val$article;
    public final int val$position;

    /**
     * 构建方法
     */
    public ArticleClickListener( HomeAdapter adapter, HomeDataBean.ArticleBean article, int position) {
        this.adapter = adapter;
        this.val$article = article;
        this.val$position = position;
    }

    @Override
    public void onClick(View view) {
        // The callback fires only when ClickUtil.isFastClick() returns true; otherwise the tap is
        // dropped.
        if (ClickUtil.isFastClick()) {
            HomeAdapter.getArticleClickListener(adapter).onItemClick(adapter.parent, view, val$article, val$position);
        }
    }
}
