/*
 * Shows house listings for rent or for sale, each with a picture, the estate name, a layout line
 * and a price whose amount is enlarged. The type given to the constructor decides, for the whole
 * adapter, which price field and which format resource are used. onBindViewHolder builds the
 * layout line, formats and spans the price, and loads the image through GlideLoadImageUtils. It
 * also sends clicks on the row's parent layout to ItemClicker.myClick.
 */
package com.bj.smartbuilding.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.ui.util.ItemClicker;
import com.bj.smartbuilding.bean.MapListBean;
import com.bj.smartbuilding.ui.util.GlideLoadImageUtils;

import java.util.List;

public class MyHouseManagerRentSellAdapter extends RecyclerView.Adapter<MyHouseManagerRentSellAdapter.MyViewHolder> {
    private Context context;
    private List<MapListBean.HouseListBean> houses;
    private int type;//1出租 其他卖出

    private ItemClicker mItemClicker;

    public MyHouseManagerRentSellAdapter(Context context, List<MapListBean.HouseListBean> houses, int type, ItemClicker itemClicker) {
        this.context = context;
        this.houses = houses;
        this.type = type;
        this.mItemClicker = itemClicker;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_myhouse_rent_sell, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int temPosition) {
        String estate_name = houses.get(temPosition).getEstate_name();
        String floor_area = houses.get(temPosition).getFloor_area();
        String hourse_type = houses.get(temPosition).getHourse_type();
        String orientation = houses.get(temPosition).getOrientation();
        String remodel_condition = houses.get(temPosition).getRemodel_condition();
        SpannableString spnyuan;
        StringBuilder stringBuilder = new StringBuilder();
        // Joins house type, floor area with the ㎡ suffix, and orientation, separated by tabs. For
        // "3室", "89" and "南" the text is "3室\t89㎡\t南".
        stringBuilder.append(hourse_type).append("\t").append(floor_area).append("㎡\t").append(orientation);
        if (type == 1) {
            String rant_price = houses.get(temPosition).getRant_price();
            // The rent price is inserted into the money_per_month format resource.
            // RelativeSizeSpan 1.3 then enlarges everything except the last three characters, so a
            // 10-character result is enlarged over indices 0 to 6.
            String money_per_month = context.getResources().getString(R.string.money_per_month, rant_price);
            spnyuan = new SpannableString(money_per_month);
            spnyuan.setSpan(new RelativeSizeSpan(1.3f), 0, money_per_month.length() - 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            String sum_price = houses.get(temPosition).getSum_price();
            // The sale branch uses the total-price format and leaves only the last character at
            // normal size. For a 10-character string, indices 0 to 8 are enlarged.
            String money_per_month = context.getResources().getString(R.string.money_house_total, sum_price);
            spnyuan = new SpannableString(money_per_month);
            spnyuan.setSpan(new RelativeSizeSpan(1.3f), 0, money_per_month.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        holder.tvName.setText(estate_name);
        // The title view and the estate-name view both show the same estate_name value.
        holder.houseName.setText(estate_name);
        holder.houseTypeAreaToward.setText(stringBuilder.toString());
        holder.price.setText(spnyuan);
        //设置图片
        GlideLoadImageUtils.display(context, holder.houseImage, houses.get(temPosition).getImp_path());

        // Rebinding the listener on each bind keeps the reported position in step with the listing
        // this recycled holder currently shows.
        holder.rlParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mItemClicker.myClick(view, temPosition);
            }
        });
    }


    @Override
    public int getItemCount() {
        return houses.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout rlParent;
        private RelativeLayout rlCircle;
        private ImageView houseImage;//图片
        private TextView tvName;//名称
        private TextView houseTypeAreaToward;//户型,面积,朝向
        private TextView houseName;//小区名称
        private TextView price;//价格
        private TextView tvOperate;

        public MyViewHolder(View itemView) {
            super(itemView);
            rlParent = (RelativeLayout) itemView.findViewById(R.id.rlParent);
            rlCircle = (RelativeLayout) itemView.findViewById(R.id.rlCircle);
            houseImage = (ImageView) itemView.findViewById(R.id.houseImage);
            tvName = (TextView) itemView.findViewById(R.id.tvName);
            houseTypeAreaToward = (TextView) itemView.findViewById(R.id.houseTypeAreaToward);
            houseName = (TextView) itemView.findViewById(R.id.houseName);
            price = (TextView) itemView.findViewById(R.id.price);
            tvOperate = (TextView) itemView.findViewById(R.id.tvOperate);
        }
    }
}
