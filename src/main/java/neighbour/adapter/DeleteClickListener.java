/*
 * Relays a tap on a post row's delete icon to the adapter, which posts the removal request with
 * state 1 and drops the row once the server accepts it.
 */
package neighbour.adapter;

import android.view.View;

import com.bj.smartbuilding.bean.NeighbourHoodItemBean;

import app.adapter2.CommonViewHolder;

public class DeleteClickListener implements View.OnClickListener {

    private final NeighbourHoodCommonAdapter adapter;
    private final NeighbourHoodItemBean.NeighbourHoodItem item;
    private final CommonViewHolder holder;

    public DeleteClickListener(NeighbourHoodCommonAdapter adapter, NeighbourHoodItemBean.NeighbourHoodItem item, CommonViewHolder holder) {
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
    }

    // HookClickFilter 切面在编译时为此方法织入点击过滤
    @Override
    public void onClick(View v) {
        // The position is read from the holder at tap time, not at bind time, and is then used
        // unchanged when the response arrives.
        adapter.updatePostState(item.getId(), 1, holder.getAdapterPosition());
    }
}
