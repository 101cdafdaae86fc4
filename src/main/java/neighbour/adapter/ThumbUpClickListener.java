/*
 * Relays a tap on a post row's thumb-up control to the adapter, which sends the toggle request
 * and, on success, flips that row's thumb-up icon, color and count through the stored holder.
 */
package neighbour.adapter;

import android.view.View;

import com.bj.smartbuilding.bean.NeighbourHoodItemBean;
import com.orhanobut.logger.Logger;

import app.adapter2.CommonViewHolder;

public class ThumbUpClickListener implements View.OnClickListener {

    private final NeighbourHoodCommonAdapter adapter;
    private final NeighbourHoodItemBean.NeighbourHoodItem item;
    private final CommonViewHolder holder;

    public ThumbUpClickListener(NeighbourHoodCommonAdapter adapter, NeighbourHoodItemBean.NeighbourHoodItem item, CommonViewHolder holder) {
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
    }
    // HookClickFilter 切面在编译时为此方法织入点击过滤
    @Override
    public void onClick(View v) {
        Logger.e("点赞");
        // Type 1 takes the thumb-up endpoint and the thumb-up branch of the response handling.
        adapter.toggleLikeOrCollect(item.getId(), holder, item, 1);
    }
}
