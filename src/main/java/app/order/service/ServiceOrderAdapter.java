/*
 * Binds service order rows. Each row shows the order's text, price and images, and a nested goods
 * list, and it gets state-dependent labels and colors. Every bind gives the row a new goods list
 * and nested adapter, plus four new click listeners. Three of the listeners forward to the
 * ItemClickCallback held in clickListener, and the copy listener uses copyToClipboard. The
 * fragment supplies the Context, the resources and the nested adapter's host, so it must be
 * attached while rows bind. removeItem takes a row out of the order list and notifies the adapter.
 */
package app.order.service;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.bean.ServiceOrderBean;
import com.bj.smartbuilding.ui.util.GlideLoadImageUtils;

import app.adapter2.CommonAdapter;
import app.adapter2.CommonViewHolder;
import app.util.EmptyUtils;

import java.util.ArrayList;
import java.util.List;

public class ServiceOrderAdapter extends CommonAdapter<ServiceOrderBean.ServiceOrder> {
    public Fragment fragment;
    /**
     * This field is replaced on every bind, so it always points to the nested adapter of the row
     * bound last.
     */
    public CommonAdapter<ServiceOrderBean.Goods> goodsAdapter;
    /**
     * Goods list and adapter of the most recently bound row; each bind gives the row being bound
     * its own list and adapter, so rows do not share goods.
     */
    public List<ServiceOrderBean.Goods> goods = new ArrayList<>();
    /**
     * The same list reference that was passed to the super constructor; removeItem changes it.
     */
    public List<ServiceOrderBean.ServiceOrder> orders;
    public int layoutId;


    /**
     * Raw type; the listeners pass a ServiceOrder as the model. A null value, including before
     * setClickListener is called, makes delete, state and row clicks do nothing.
     */
    public ItemClickCallback clickListener;

    public interface ItemClickCallback<T> {
    	void onItemClick(View v, T model, int position);
    }

    /**
     * This only returns the current callback; the click listeners use it to reach
     * the field.
     */
    public static ItemClickCallback getClickListener(ServiceOrderAdapter adapter) {
        return adapter.clickListener;
    }

    /**
     * Lets CopyOrderClickListener reach the fragment's Context.
     */
    public static Fragment getFragment(ServiceOrderAdapter adapter) {
        return adapter.fragment;
    }

    public void setClickListener(ItemClickCallback clickListener) {
    	this.clickListener = clickListener;
    }

    public ServiceOrderAdapter(Fragment context, int layoutRes, List<ServiceOrderBean.ServiceOrder> serviceOrders) {
        super(context, layoutRes, serviceOrders);
        this.fragment = context;
        this.layoutId = layoutRes;
        this.orders = serviceOrders;
    }

    @Override
    public void bindItem(final CommonViewHolder holder, final ServiceOrderBean.ServiceOrder serviceOrder) {
        holder.setText(R.id.tv_order_title,serviceOrder.getCompanyname());
        holder.setText(R.id.tv_order_name,serviceOrder.getProperty_name());
        holder.setText(R.id.tv_order_desc,serviceOrder.getDescribe());
        holder.setText(R.id.tv_order_num,serviceOrder.getOrdernum());
        holder.setText(R.id.tv_order_time,serviceOrder.getOrder_time());
        // A total_price of 120 is shown as "¥120".
        holder.setText(R.id.tv_total_money, "\u00a5"+serviceOrder.getTotal_price());

        GlideLoadImageUtils.display(fragment.getContext(),(ImageView) holder.getView(R.id.iv_head),serviceOrder.getFwqurl());
        // This display overload also takes a default mipmap, placed before the image argument.
        GlideLoadImageUtils.display(fragment.getContext(),(ImageView) holder.getView(R.id.iv_order_photo),R.mipmap.logger_goods_default,serviceOrder.getImg());
        // initGoodsList must run before updateGoods. It replaces goods and goodsAdapter, and
        // updateGoods then fills that new list; in the reverse order, the previous row's list
        // would be filled instead.
        initGoodsList((RecyclerView) holder.getView(R.id.rv_goods));

        updateGoods(serviceOrder);

        // A null status throws NullPointerException at the first equals. Values other than "1"
        // through "4" leave the delete, state, status and timeout views as they were.
        String status = serviceOrder.getStatus();

        // Only status "1" makes the delete view visible; every other matched status hides it.
        if (status.equals("1")){
            holder.setVisible(R.id.tv_delete_order,true);
            holder.setText(R.id.tv_order_state,"去付款");
            holder.setText(R.id.tv_order_status,"待付款");
            holder.setTextColor(R.id.tv_order_status,fragment.getResources().getColor(R.color.navigation_color1));
            holder.getView(R.id.tv_order_state).setBackgroundResource(R.mipmap.order_bg_1);
            holder.setVisible(R.id.tv_out_time,false);
        }else if (status.equals("2")){
            holder.setVisible(R.id.tv_delete_order,false);
            holder.setText(R.id.tv_order_state,"去评价");
            holder.setText(R.id.tv_order_status,"待评价");
            holder.setVisible(R.id.tv_out_time,false);
            holder.setTextColor(R.id.tv_order_status,fragment.getResources().getColor(R.color.navigation_color1));
            holder.getView(R.id.tv_order_state).setBackgroundResource(R.mipmap.order_bg_2);
        }else if (status.equals("3")){
            holder.getView(R.id.tv_order_state).setBackgroundResource(R.mipmap.order_bg_2);
            holder.setText(R.id.tv_order_state,"删除订单");
            holder.setVisible(R.id.tv_delete_order,false);
            holder.setText(R.id.tv_order_status,"已完成");
            holder.setTextColor(R.id.tv_order_status,fragment.getResources().getColor(R.color.logger_hint));
        }else if (status.equals("4")){
            holder.setVisible(R.id.tv_delete_order,false);
            holder.setVisible(R.id.tv_out_time,true);
            holder.getView(R.id.tv_order_state).setBackgroundResource(R.mipmap.order_bg_2);
            holder.setText(R.id.tv_order_state,"删除订单");
            holder.setText(R.id.tv_order_status,"已作废");
            holder.setTextColor(R.id.tv_order_status,fragment.getResources().getColor(R.color.logger_hint));
        }
        // New listeners are created on every bind, each holding this row's order and holder, so
        // clicks never use an order from an earlier bind.
        holder.getView(R.id.tv_delete_order).setOnClickListener(new DeleteClickListener(this,serviceOrder,holder));
        holder.getView(R.id.tv_order_state).setOnClickListener(new OrderStateClickListener(this,serviceOrder,holder));
        holder.getView(R.id.tv_copy).setOnClickListener(new CopyOrderClickListener(this,serviceOrder));
        holder.getView(R.id.rl_order).setOnClickListener(new OrderClickListener(this,serviceOrder,holder));
    }

    /**
     * Replaces the clipboard's primary clip with plain text labeled "复制成功"; the given context must
     * provide the clipboard service.
     */
    public void copyToClipboard(Context context, String copyString) {
        //获取剪贴板管理器：
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // 创建普通字符型ClipData
        ClipData mClipData = ClipData.newPlainText("复制成功", copyString);
        // 将ClipData内容放到系统剪贴板里。
        cm.setPrimaryClip(mClipData);
    }

    /**
     * Gives the row a new list and a new anonymous adapter, so earlier rows' nested adapters keep
     * their own lists. Goods items show the name, the price and "X" plus the count; a count of 2
     * shows as "X2".
     */
    private void initGoodsList(RecyclerView rvGoods) {
        goods = new ArrayList<>();
        goodsAdapter = new CommonAdapter<ServiceOrderBean.Goods>(fragment, R.layout.item_company_goods, goods) {
            @Override
            public void bindItem(CommonViewHolder holder, ServiceOrderBean.Goods item) {
                holder.setText(R.id.tv_goods_name, item.getGoods_name());
                holder.setText(R.id.tv_goods_price, item.getGoods_price());
                holder.setText(R.id.tv_goods_num, "X"+item.getGoods_number());
            }
        };
        rvGoods.setHasFixedSize(true);
        rvGoods.setLayoutManager(new LinearLayoutManager(fragment.getContext()));
        rvGoods.setAdapter(goodsAdapter);

    }


    /**
     * Empties the current list and, unless EmptyUtils reports the order's goods as empty, copies
     * them in. It then refreshes the whole nested list, so an order with no goods shows an empty
     * list.
     */
    private void updateGoods(ServiceOrderBean.ServiceOrder serviceOrder) {
        goods.clear();
        if (!EmptyUtils.isEmpty(serviceOrder.getGoods())){
            goods.addAll(serviceOrder.getGoods());
        }
        goodsAdapter.notifyDataSetChanged();
    }

    /**
     * The position must be between 0 and size-1, or List.remove throws IndexOutOfBoundsException.
     * The element is removed before either notify call, so the adapter sees the new size; removing
     * position 1 from three orders leaves two.
     */
    public void removeItem(int position){
        orders.remove(position);
        notifyItemRemoved(position);
        notifyDataSetChanged();
    }

}
