/*
 * Binds one order detail row into its item layout. It fills the goods name, a status label, the
 * shop name and a price summary, and loads the goods image using the fragment's context. It then
 * gives the pay view a new OrderInfoClickListener that holds this adapter and that row's details.
 * The fragment passed to the constructor goes to the super constructor and is also kept for image
 * loading, so it must have a context whenever rows are bound.
 */
package app.order.info;

import android.support.v4.app.Fragment;
import android.widget.ImageView;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.ui.account.bean.OrderInfo;
import com.bj.smartbuilding.ui.util.GlideLoadImageUtils;

import app.adapter2.CommonAdapter;
import app.adapter2.CommonViewHolder;

import java.util.List;

public class OrderInfoAdapter extends CommonAdapter<OrderInfo.OrderInfobean.OrderInfoDetails> {
    public ImageView goodsImage;
    public Fragment fragment;
    public int layoutRes;
    /**
     * Holds the same list reference that the constructor passes to the super constructor.
     */
    public List<OrderInfo.OrderInfobean.OrderInfoDetails> orders;
    public String title;

    public String setTitle(String title) {
        this.title = title;
        return this.title;
    }



    public OrderInfoAdapter(Fragment context, int layoutRes, List<OrderInfo.OrderInfobean.OrderInfoDetails> detailsList) {
        super(context, layoutRes, detailsList);
        fragment = context;
        orders = detailsList;
    }

    @Override
    public void bindItem(CommonViewHolder holder, final OrderInfo.OrderInfobean.OrderInfoDetails details) {
        // The image view is looked up inside this row's convert view on every bind, and this local
        // variable, not the field with the same name, receives the image.
        ImageView goodsImage = (ImageView) holder.getConvertView().findViewById(R.id.img_goods);

        // 商品名称
        holder.setText(R.id.tv_goods_name, details.getPname());
        // The status string is matched against "1" through "8", and each match writes the same
        // label into both tv_goods_status and tv_pay. Any other value leaves both texts untouched,
        // and a null status throws NullPointerException at the first equals.
        if (details.getStatus().equals("1")){
            holder.setText(R.id.tv_goods_status,"去付款");
            holder.setText(R.id.tv_pay, "去付款");
        }else if (details.getStatus().equals("2")){
            holder.setText(R.id.tv_goods_status,"已付款");
            holder.setText(R.id.tv_pay, "已付款");
        }else if (details.getStatus().equals("3")){
            holder.setText(R.id.tv_goods_status,"已发货");
            holder.setText(R.id.tv_pay, "已发货");
        }else if (details.getStatus().equals("4")){
            holder.setText(R.id.tv_goods_status,"已完成");
            holder.setText(R.id.tv_pay, "已完成");
        }else if (details.getStatus().equals("5")){
            holder.setText(R.id.tv_goods_status,"已评价");
            holder.setText(R.id.tv_pay, "已评价");
        }else if (details.getStatus().equals("6")){
            holder.setText(R.id.tv_goods_status,"申请退款");
            holder.setText(R.id.tv_pay, "申请退款");
        }else if (details.getStatus().equals("7")){
            holder.setText(R.id.tv_goods_status,"已退款");
            holder.setText(R.id.tv_pay, "已退款");
        }else if (details.getStatus().equals("8")){
            holder.setText(R.id.tv_goods_status,"已作废");
            holder.setText(R.id.tv_pay, "已作废");
        }
        holder.setText(R.id.tv_goods_store, details.getShop_name());
        // With good_num 3 and sum_price 59.00, for example, the text becomes "共3件商品总价59.00元".
        holder.setText(R.id.tv_sum_price, "共" + details.getGood_num() + "件商品总价" + details.getSum_price() + "元");
        GlideLoadImageUtils.display(fragment.getContext(), goodsImage, details.getImgs());

        // Each bind creates a new listener, so a click always acts on the details bound to this
        // row most recently.
        holder.getView(R.id.tv_pay).setOnClickListener(new OrderInfoClickListener(this,details));
    }



}
