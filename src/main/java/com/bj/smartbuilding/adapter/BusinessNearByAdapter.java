/*
 * Builds shop rows, each with an image, a name and a note. Tapping a row calls ItemClicker.myClick
 * with the tapped view and its position. The holder type is declared as the generic
 * RecyclerView.ViewHolder, so binding casts to MyViewHolder. That cast holds because
 * onCreateViewHolder creates only MyViewHolder.
 */
package com.bj.smartbuilding.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.ui.util.ItemClicker;
import com.bj.smartbuilding.bean.NewNearByShopAndSelfBean;
import com.bj.smartbuilding.ui.util.GlideLoadImageUtils;

import java.util.List;

public class BusinessNearByAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Held by reference. getItemCount and each bind read it directly.
     */
    private List<NewNearByShopAndSelfBean.ResponseBean.ShopListBean> mLists;
    private ItemClicker mItemClicker;

    public BusinessNearByAdapter(Context context, List<NewNearByShopAndSelfBean.ResponseBean.ShopListBean> mLists, ItemClicker mItemClicker) {
        this.context = context;
        this.mLists = mLists;
        this.mItemClicker = mItemClicker;
    }

    @Override
    public int getItemCount() {
        return mLists.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The image is loaded from the shop's image name for every bind, so a recycled holder gets
        // a fresh load request.
        GlideLoadImageUtils.display(context, ((MyViewHolder) holder).ivImage, mLists.get(position).getImage_name());
        ((MyViewHolder) holder).tvName.setText(mLists.get(position).getShop_name());
        ((MyViewHolder) holder).tvDescription.setText(mLists.get(position).getShop_note());

        ((MyViewHolder) holder).llParent.setOnClickListener(new View.OnClickListener() {
            // A new listener is set on every bind and captures the position at bind time. It
            // replaces the listener left from the holder's earlier row.
            @Override
            public void onClick(View v) {
                mItemClicker.myClick(v, position);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout, and viewType is ignored.
        View view = LayoutInflater.from(context).inflate(R.layout.item_business_near_by, parent, false);
        MyViewHolder holder = new MyViewHolder(view);  //加载布局
        return holder;
    }

    /**
     * Looks up the row's four views once when the row is inflated.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout llParent;
        private ImageView ivImage;
        private TextView tvName, tvDescription;

        public MyViewHolder(View itemView) {
            super(itemView);
            llParent = (LinearLayout) itemView.findViewById(R.id.llParent);
            ivImage = (ImageView) itemView.findViewById(R.id.ivImage);
            tvName = (TextView) itemView.findViewById(R.id.tvName);
            tvDescription = (TextView) itemView.findViewById(R.id.tvDescription);
        }
    }
}
