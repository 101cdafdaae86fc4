/*
 * Binds each visitor record in the list to one row inflated from item_visitor_manager. Each row
 * shows the name, phone and open time, plus three numeric codes (sex, validity and purpose) turned
 * into Chinese labels. RecyclerView calls onCreateViewHolder to inflate a row and cache its six
 * TextViews in MyViewHolder. It then calls onBindViewHolder for each visible position, which
 * copies the record at that index into those views. The list is kept by reference, so the row
 * count follows whatever the caller puts in it.
 */
package com.bj.smartbuilding.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.ui.util.ItemClicker;
import com.bj.smartbuilding.bean.MyVisitorManagerBean;

import java.util.List;

public class VisitorManagerAdapter extends RecyclerView.Adapter<VisitorManagerAdapter.MyViewHolder> {
    private Context context;
    private List<MyVisitorManagerBean.GuestListBean> mLists;
    private ItemClicker mItemClicker;

    public VisitorManagerAdapter(Context context, List<MyVisitorManagerBean.GuestListBean> mLists, ItemClicker mItemClicker) {
        this.context = context;
        this.mLists = mLists;
        this.mItemClicker = mItemClicker;
    }

    @Override
    public int getItemCount() {
        return mLists.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        MyVisitorManagerBean.GuestListBean bean = mLists.get(position);

        // 访客姓名
        holder.name.setText(bean.getGuest_name());

        // 访客电话
        holder.phone.setText(bean.getGuest_phone());

        holder.time.setText(bean.getOpenTime());

        // 性别
        int guest_sex = bean.getGuest_sex();

        // 有效类型
        int timeType = bean.getTimeType();

        // 访问的类型 1访友2送货3买房4卖房5其它
        int purpose = bean.getPurpose();

        // Sex code 1 shows 男; any other value, including 0 or an unknown code, falls through to 女.
        if (guest_sex == 1) {// 1男
            holder.sex.setText("男");
        } else {
            holder.sex.setText("女");
        }

        // Only timeType 1 shows 有效; every other value shows 无效.
        if (timeType == 1) {// 1有效
            holder.code.setText("有效");
        } else {
            holder.code.setText("无效");
        }
        // Purpose codes 1 to 5 each map to one label; a code outside that range sets no text in
        // this call.
        if (purpose == 1) {
            holder.purpose.setText("访友");
        } else if (purpose == 2) {
            holder.purpose.setText("送货");
        } else if (purpose == 3) {
            holder.purpose.setText("买房");
        } else if (purpose == 4) {
            holder.purpose.setText("卖房");
        } else if (purpose == 5) {
            holder.purpose.setText("其它");
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_visitor_manager, parent, false);
        return new MyViewHolder(view);
    }

    /**
     * Looks up the six TextViews once per inflated row, so binding on each scroll does not repeat
     * findViewById.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView name;
        private TextView phone;
        private TextView sex;
        private TextView purpose;
        private TextView code;
        private TextView time;

        public MyViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.name);
            phone = view.findViewById(R.id.phone);
            sex = view.findViewById(R.id.sex);
            purpose = view.findViewById(R.id.purpose);
            code = view.findViewById(R.id.code);
            time = view.findViewById(R.id.time);
        }
    }
}
