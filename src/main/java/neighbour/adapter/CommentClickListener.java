/*
 * Relays a tap on a post's comment count to the OnCommentClickListener the adapter holds at that
 * moment, passing only the post id.
 */
package neighbour.adapter;

import android.view.View;

import com.bj.smartbuilding.bean.NeighbourHoodItemBean;

public class CommentClickListener implements View.OnClickListener {
    private final NeighbourHoodCommonAdapter adapter;
    private final NeighbourHoodItemBean.NeighbourHoodItem item;

    public CommentClickListener(NeighbourHoodCommonAdapter adapter, NeighbourHoodItemBean.NeighbourHoodItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    // HookClickFilter 切面在编译时为此方法织入点击过滤
    @Override
    public void onClick(View v) {
        // The listener is read at tap time, so one registered after binding still applies; with
        // none registered the tap does nothing.
        if (adapter.commentListener != null) {
            adapter.commentListener.onCommentClick(item.getId());
        }
    }
}
