/*
 * Shows a list of articles in a RecyclerView, one row per article with thumbnail, title, time and
 * read count. onCreateViewHolder inflates one row layout, and onBindViewHolder fills it from the
 * article at that position. Each row's click goes to an ItemClickListener, which reads the article
 * from this adapter's list and hands it to the callback given to setListener. setArticles swaps
 * the list without notifying the RecyclerView, so the caller has to trigger the redraw.
 */
package com.bj.smartbuilding.ui.adapter;

import android.support.annotation.NonNull;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.bean.HomeDataBean;
import com.bj.smartbuilding.ui.util.GlideLoadImageUtils;

import app.listener.ItemClickCallback;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class HostpotAdapter extends RecyclerView.Adapter<HostpotAdapter.HotspotViewholder> {
    public Context context;
    public List<HomeDataBean.ArticleBean> articles;

    public ItemClickCallback listener;
    public ViewGroup parent;

    public HostpotAdapter(FragmentActivity activity, List<HomeDataBean.ArticleBean> articles) {
        this.context = activity;
        this.articles = articles;
    }

    @Override
    public int getItemCount() {
        // The list passed to the constructor or setArticles must not be null, or this throws.
        return articles.size();
    }

    /**
     * Returns the adapter itself so the call can be chained after construction.
     */
    public HostpotAdapter setListener(ItemClickCallback listener) {
        this.listener = listener;
        return this;
    }

    @NonNull
    @Override
    public HotspotViewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // so the layout keeps its layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.item_life_everything, parent, false);
        return new HotspotViewholder(view);
    }

    public ItemClickCallback getListener() {
        return listener;
    }

    @Override
    public void onBindViewHolder(@NonNull HotspotViewholder holder, final int position) {
        // A negative click count skips this block, so the read text keeps whatever the view last
        // showed.
        if (articles.get(position).getClick() >= 0) {
            if (articles.get(position).getClick() < 10000)
                holder.mTvRead.setText("阅读: " + articles.get(position).getClick() + "次");
            else {
                // Counts of 10000 or more are shown in units of ten thousand with one truncated
                // decimal: 123456 gives wang 12 and qian 3456 / 1000 = 3, shown as 12.3万.
                int wang = articles.get(position).getClick() / 10000;
                int qian = articles.get(position).getClick() % 10000 / 1000;
                holder.mTvRead.setText("阅读: " + wang + "." + qian + "万次");
            }
        }

        // The time string is shown exactly as delivered, without reformatting.
        String ctime = articles.get(position).getCtime();
        holder.mTvTime.setText(ctime);

        GlideLoadImageUtils.displayBigPhoto(context, holder.mImage, articles.get(position).getThumbimg());
        holder.mTitle.setText(articles.get(position).getTitle());
        // The listener keeps the position from this bind, and it reads the article only when
        // clicked. A list change with no rebind leaves it pointing at the old index.
        holder.itemView.setOnClickListener(new ItemClickListener(this, position));
    }

    public void setArticles(List<HomeDataBean.ArticleBean> articles) {
        this.articles = articles;
    }

    /**
     * ButterKnife fills the annotated fields from the row view in the constructor. mTvType is
     * bound but the adapter never sets it.
     */
    public class HotspotViewholder extends RecyclerView.ViewHolder {

        @BindView(R.id.image)
        public ImageView mImage;
        @BindView(R.id.tv_type)
        public TextView mTvType;
        @BindView(R.id.title)
        public TextView mTitle;
        @BindView(R.id.tv_time)
        public TextView mTvTime;
        @BindView(R.id.tv_read)
        public TextView mTvRead;

        public HotspotViewholder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Keeps only the year-month-day part of a "yyyy-MM-dd HH:mm:ss" string. It throws
     * ParseException when the start of the text does not match that pattern.
     */
    private String formatDate(String dateString) throws ParseException
    {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = format.parse(dateString);

        format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }
}
