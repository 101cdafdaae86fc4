/*
 * Renders shop reviews, each with a round avatar, the reviewer's name with phone-like names
 * masked, a star rating and the review text. onBindViewHolder reads each ShopEvaluatesBean from
 * the caller's list and loads the avatar through GlideLoadImageUtils.displayCircle.
 */
package com.bj.smartbuilding.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.bean.NewPerShopMarksBean;
import com.bj.smartbuilding.ui.util.GlideLoadImageUtils;
import com.hedgehog.ratingbar.RatingBar;

import java.util.List;

public class NearByShopMarksAdapter extends RecyclerView.Adapter<NearByShopMarksAdapter.MyViewHolder> {
    private Context context;
    private List<NewPerShopMarksBean.ResponseBean.ShopEvaluatesBean> mLists;

    public NearByShopMarksAdapter(Context context, List<NewPerShopMarksBean.ResponseBean.ShopEvaluatesBean> mLists) {
        this.context = context;
        this.mLists = mLists;
    }

    @Override
    public int getItemCount() {
        return mLists.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        GlideLoadImageUtils.displayCircle(context,holder.ivHead,mLists.get(position).getImage_url());
        String username=mLists.get(position).getUsername();
        // Only an 11-character name is masked; a name of any other length is shown unchanged. The
        // masking checks each character's index in the original string, so "12345678901" becomes
        // "123****8901". "123-4567890" loses the dash and masks only three digits, giving
        // "123***7890".
        if (username.length()==11) {
            // 11位手机号：第4到7位用*遮挡，非数字字符被丢弃
            StringBuilder sb=new StringBuilder();
            for (int i = 0; i < username.length(); i++) {
                char c=username.charAt(i);
                if (c >= '0' && c <= '9'){
                    if (i>=3&&i<=6){
                        sb.append('*');
                    }else {
                        sb.append(c);
                    }
                }
            }
            holder.tvMobile.setText(sb.toString());
        }else{
            holder.tvMobile.setText(username);
        }

        // The level goes through Float.valueOf so that the rating bar receives a float star value.
        holder.stars.setStar(Float.valueOf(mLists.get(position).getLevel()));
        holder.tvMarks.setText("评价描述："+mLists.get(position).getContent());
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_nearby_pershop_mark, parent, false);
        return new MyViewHolder(view);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivHead;
        private TextView tvMobile;
        private TextView tvMarks;
        private RatingBar stars;

        public MyViewHolder(View itemView) {
            super(itemView);
            ivHead = (ImageView) itemView.findViewById(R.id.ivHead);
            tvMobile = (TextView) itemView.findViewById(R.id.tvMobile);
            tvMarks = (TextView) itemView.findViewById(R.id.tvMarks);
            stars = (RatingBar) itemView.findViewById(R.id.stars);
        }
    }
}
