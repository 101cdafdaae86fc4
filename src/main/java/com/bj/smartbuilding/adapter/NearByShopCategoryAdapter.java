/*
 * Backs an adapter-view list of shop categories and highlights the category at the selected index.
 * mSelect starts at 0, so the first category is highlighted until changeSelected is called.
 * getView compares each position against mSelect to pick the colours. It reuses convertView and
 * the MyViewHolder stored in its tag, which avoids inflating the layout and looking up views
 * again.
 */
package com.bj.smartbuilding.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.bean.NewNearByShopAndSelfBean;

import java.util.List;

public class NearByShopCategoryAdapter extends BaseAdapter {
    private Context mContext;
    private int mSelect = 0;   //用于记录用户选择的分类
    private List<NewNearByShopAndSelfBean.ResponseBean.ShopTypesBean> list;

    public NearByShopCategoryAdapter(Context context, List<NewNearByShopAndSelfBean.ResponseBean.ShopTypesBean> list) {
        mContext = context;
        this.list = list;
    }

    /**
     * The list is redrawn only when the position differs from the current selection, so repeated
     * taps on the same category cause no refresh.
     */
    public void changeSelected(int positon) { //刷新方法
        if (positon != mSelect) {
            mSelect = positon;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public NewNearByShopAndSelfBean.ResponseBean.ShopTypesBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position itself serves as the id, so an item's id changes if the list order changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyViewHolder myViewHolder;
        if (convertView == null) {
            myViewHolder = new MyViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_self_good_category, parent, false);
            myViewHolder.tvCategory = (TextView) convertView.findViewById(R.id.tvCategory);
            convertView.setTag(myViewHolder);//绑定ViewHolder对象
        } else {
            myViewHolder = (MyViewHolder) convertView.getTag();//取出ViewHolder对象
        }
        myViewHolder.tvCategory.setText(list.get(position).getTypename());
        // Both branches set the text and background colours, because a recycled view may come from
        // a row that was highlighted before.
        if (mSelect == position) {
            myViewHolder.tvCategory.setTextColor(ContextCompat.getColor(mContext, R.color.theme_color));
            myViewHolder.tvCategory.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_gray));
        } else {
            myViewHolder.tvCategory.setTextColor(ContextCompat.getColor(mContext, R.color.black3));
            myViewHolder.tvCategory.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        }
        return convertView;
    }

    class MyViewHolder {
        private TextView tvCategory;//分类
    }
}
