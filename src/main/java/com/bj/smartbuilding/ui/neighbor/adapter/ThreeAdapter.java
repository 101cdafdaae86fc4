/*
 * Feeds a RecyclerView with neighbor posts that also carry a status. Rows show title, content,
 * counts and time as AskHelpAdapter does, add a status badge picked from the item's status, and
 * attach a ThreeClickListener for the row's position. The listener reads the adapter's context and
 * list back through itemsOf and contextOf at click time, so setItems changes what later clicks
 * open. Rows reuse the item_ask_help layout, bound by ButterKnife in the holder's constructor.
 */
package com.bj.smartbuilding.ui.neighbor.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.bean.NeighborThreeBean;

import java.util.List;

public class ThreeAdapter
    extends RecyclerView.Adapter<ThreeAdapter.ThreeViewholder>
{
  public Context context;
  /**
   * Must be non-null, because getItemCount and every bind read it directly.
   */
  public List<NeighborThreeBean.NeighborThree> items;
  
  public ThreeAdapter(Context context, List<NeighborThreeBean.NeighborThree> items)
  {
    this.context = context;
    this.items = items;
  }
  
  /**
   * Raw List return, so the listener casts elements back to NeighborThree.
   */
  public static List itemsOf(ThreeAdapter adapter)
  {
    return adapter.items;
  }
  
  public static Context contextOf(ThreeAdapter adapter)
  {
    return adapter.context;
  }
  
  @Override
  public int getItemCount()
  {
    return this.items.size();
  }
  
  @Override
  public void onBindViewHolder(@NonNull ThreeViewholder threeViewholder, int position)
  {
    threeViewholder.tvNeighborTitle.setText(this.items.get(position).getTitle());
    threeViewholder.tvNeighborContent.setText(this.items.get(position).getContent());
    // Count followed by a fixed label, e.g. a browser count of 7 shows as 7 then the label text.
    threeViewholder.tvNeighborBrower.setText(this.items.get(position).getBrowserCount() + "次浏览");
    threeViewholder.tvNeighborJoin.setText(this.items.get(position).getReplyCount() + "人参与");
    threeViewholder.tvNeighborTime.setText(this.items.get(position).getCtime());
    // Reset on every bind so a recycled row never shows the revoke label; INVISIBLE still holds
    // its space.
    threeViewholder.tvRevoke.setVisibility(View.INVISIBLE);
    // Status 1, 3 and 4 each pick a badge; any other status clears the background.
    if (this.items.get(position).getStatus() == 1) {
      threeViewholder.tvStatus.setBackgroundResource(R.mipmap.icon_checking);
    } else if (this.items.get(position).getStatus() == 3) {
      threeViewholder.tvStatus.setBackgroundResource(R.mipmap.icon_checked);
    } else if (this.items.get(position).getStatus() == 4) {
      threeViewholder.tvStatus.setBackgroundResource(R.mipmap.icon_check_finished);
    } else {
      // Resource 0 removes the background, so a holder reused from a row with a badge does not
      // keep it; a status of 2, for example, lands here.
      threeViewholder.tvStatus.setBackgroundResource(0);
    }
    // A fresh listener per bind replaces the old one, tying the click to the position this holder
    // now shows.
    threeViewholder.rlNeighbor.setOnClickListener(new ThreeAdapter$ThreeClickListener(this, position));
  }
  
  @Override
  @NonNull
  public ThreeViewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
  {
    // Same layout as AskHelpAdapter, inflated without a parent and left for RecyclerView to
    // attach.
    return new ThreeViewholder(LayoutInflater.from(this.context).inflate(R.layout.item_ask_help, null, false));
  }
  
  /**
   * Swaps the reference without notifying the RecyclerView; bound listeners then index into the
   * new list.
   */
  public void setItems(List<NeighborThreeBean.NeighborThree> items)
  {
    this.items = items;
  }
  
  public class ThreeViewholder
    extends RecyclerView.ViewHolder
  {
    @BindView(R.id.rl_neighbor)
    public RelativeLayout rlNeighbor;
    @BindView(R.id.tv_neighbor_brower)
    public TextView tvNeighborBrower;
    @BindView(R.id.tv_neighbor_content)
    public TextView tvNeighborContent;
    @BindView(R.id.tv_neighbor_join)
    public TextView tvNeighborJoin;
    @BindView(R.id.tv_neighbor_time)
    public TextView tvNeighborTime;
    @BindView(R.id.tv_neighbor_title)
    public TextView tvNeighborTitle;
    @BindView(R.id.tv_revoke)
    public TextView tvRevoke;
    @BindView(R.id.tv_status)
    public TextView tvStatus;
    
    public ThreeViewholder(@NonNull View view)
    {
      super(view);
      // Fills the eight annotated fields through ThreeAdapter$ThreeViewholder_ViewBinding; they
      // are null before this call.
      ButterKnife.bind(this, view);
    }
  }
}
