/*
 * Lists houses found on the map, either for rent or for sale, with a photo, a title, the layout,
 * the area, the facing, the estate, the price and the decoration. The adapter's sellType is fixed
 * when it is built. It decides both the title suffix and which price field is shown. Row taps go
 * to the ItemClicker with the bound position.
 */
package com.bj.smartbuilding.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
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

/**
 * 地图找房，租房，二手房
 */

public class MapRentBuyAdapter extends RecyclerView.Adapter<MapRentBuyAdapter.MyViewHolder> {

    private List<MapListBean.HouseListBean> lists;
    private Context context;
    /**
     * 1 means rental. Every other value is treated as sale.
     */
    private int sellType;
    private ItemClicker mItemClicker;

    public MapRentBuyAdapter(Context context, int sellType, List<MapListBean.HouseListBean> lists, ItemClicker mItemClicker) {
        this.context = context;
        this.mItemClicker = mItemClicker;
        this.sellType = sellType;
        this.lists = lists;
    }

    @Override
    public int getItemCount() {
        return lists.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int temPosition) {
        MapListBean.HouseListBean data = lists.get(temPosition);
        GlideLoadImageUtils.display(context, holder.houseImage, data.getImp_path());
        StringBuilder stringBuilder = new StringBuilder();
        // The title joins the estate name and the house type with two spaces, then adds the rent
        // or sale word. Example: estate "Park" and type "2-1" give "Park  2-1  " followed by that
        // word.
        stringBuilder.append(data.getEstate_name()).append("  ").append(data.getHourse_type()).append("  ");
        if (sellType == 1) {
            stringBuilder.append("出租");
        } else {
            stringBuilder.append("出售");
        }
        holder.tvName.setText(stringBuilder.toString());
        holder.houseType.setText(data.getHourse_type());
        // The area is shown with a square-metre sign appended.
        holder.houseArea.setText(data.getFloor_area() + "㎡");
        holder.houseToward.setText(data.getOrientation());
        holder.houseName.setText(data.getEstate_name());
        // Rentals show rant_price per month, and sales show sum_price in units of ten thousand.
        // Each mode reads a different field of the bean.
        if (sellType == 1) {
            holder.price.setText(data.getRant_price() + "元/月");
        } else {
            holder.price.setText(data.getSum_price() + "万");
        }
        holder.decoration.setText(data.getRemodel_condition());
        // The position captured at bind time is what the click reports.
        holder.rlParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mItemClicker.myClick(v, temPosition);
            }
        });
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_map_rent_buy, parent, false);
        return new MyViewHolder(view);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView tvName, houseType, houseArea, houseToward, houseName, price, decoration;
        private RelativeLayout rlParent;
        private ImageView houseImage;

        public MyViewHolder(View itemView) {
            super(itemView);
            rlParent = (RelativeLayout) itemView.findViewById(R.id.rlParent);
            houseImage = (ImageView) itemView.findViewById(R.id.houseImage);
            tvName = (TextView) itemView.findViewById(R.id.tvName);
            houseType = (TextView) itemView.findViewById(R.id.houseType);
            houseArea = (TextView) itemView.findViewById(R.id.houseArea);
            houseToward = (TextView) itemView.findViewById(R.id.houseToward);
            houseName = (TextView) itemView.findViewById(R.id.houseName);
            price = (TextView) itemView.findViewById(R.id.price);
            decoration = (TextView) itemView.findViewById(R.id.decoration);

        }
    }


}
