/*
 * Forwards a tap on the notice title to the adapter's notice callback with the NoticeBean and
 * position captured in onBindViewHolder; the callback must be set on the adapter before any tap.
 */
package app.home.adapter2;

import android.view.View;

import com.bj.smartbuilding.bean.HomeDataBean;

/**
 * 类述：通知点击
 */
public class NoticeItemClickListener implements View.OnClickListener {
    public final HomeAdapter adapter;
    public final HomeDataBean.NoticeBean val$notice;
    public final int val$position;

    /**
     * 构建方法
     */
    public NoticeItemClickListener( HomeAdapter adapter, HomeDataBean.NoticeBean notice, int position) {
        this.adapter = adapter;
        this.val$notice = notice;
        this.val$position = position;
    }

    @Override
    public void onClick(View view) {
        HomeAdapter.getNoticeClickListener(adapter).onItemClick(adapter.parent, view, val$notice, val$position);
    }
}
