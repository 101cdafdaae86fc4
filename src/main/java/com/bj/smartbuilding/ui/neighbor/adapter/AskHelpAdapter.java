/*
 * Feeds a RecyclerView with ask-help posts: each row shows a post's title, content, view and reply
 * counts and time, and hides the revoke label. Each row also gets a fresh AskHelpClickListener for
 * its position. That listener reads the adapter's context and list back through the static
 * neighborsOf and contextOf accessors, so whatever list setNeighbors last stored is the one clicks
 * resolve against. Views are found by ButterKnife inside the holder's constructor.
 */
package com.bj.smartbuilding.ui.neighbor.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.bean.NeighobrListBean;

import java.util.List;

public class AskHelpAdapter
    extends RecyclerView.Adapter<AskHelpAdapter.AskHelpViewhold>
{
  public Context context;
  /**
   * Must be non-null, because getItemCount and onBindViewHolder call it directly.
   */
  public List<NeighobrListBean.Neighbor> neighbors;
  
  public AskHelpAdapter(FragmentActivity activity, List<NeighobrListBean.Neighbor> neighbors)
  {
    this.context = activity;
    this.neighbors = neighbors;
  }
  
  /**
   * Returns the raw list, so callers cast each element back to Neighbor.
   */
  public static List neighborsOf(AskHelpAdapter adapter)
  {
    return adapter.neighbors;
  }
  
  public static Context contextOf(AskHelpAdapter adapter)
  {
    return adapter.context;
  }
  
  @Override
  public int getItemCount()
  {
    return this.neighbors.size();
  }
  
  @Override
  public void onBindViewHolder(@NonNull AskHelpViewhold viewhold, int position)
  {
    viewhold.tvNeighborTitle.setText(this.neighbors.get(position).getTitle());
    viewhold.tvNeighborContent.setText(this.neighbors.get(position).getContent());
    // Count and a fixed label are joined by string concatenation, e.g. a browser count of 12 shows
    // as 12 followed by the label text.
    viewhold.tvNeighborBrower.setText(this.neighbors.get(position).getBrowserCount() + "次浏览");
    viewhold.tvNeighborJoin.setText(this.neighbors.get(position).getReplyCount() + "人参与");
    viewhold.tvNeighborTime.setText(this.neighbors.get(position).getCtime());
    // Set on every bind so a reused holder never shows the label; INVISIBLE still keeps its space
    // in the layout.
    viewhold.tvRevoke.setVisibility(View.INVISIBLE);
    // A new listener per bind replaces the holder's previous one, so a recycled row opens the item
    // it now shows.
    viewhold.rlNeighbor.setOnClickListener(new AskHelpAdapter$AskHelpClickListener(this, position));
  }
  
  @Override
  @NonNull
  public AskHelpViewhold onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
  {
    // Inflated with no parent and not attached; RecyclerView attaches the returned view itself.
    return new AskHelpViewhold(LayoutInflater.from(this.context).inflate(R.layout.item_ask_help, null, false));
  }
  
  /**
   * Only swaps the reference; the RecyclerView redraws after a notify call, and listeners already
   * bound will index into the new list.
   */
  public void setNeighbors(List<NeighobrListBean.Neighbor> neighbors)
  {
    this.neighbors = neighbors;
  }
  
  public class AskHelpViewhold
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
    
    public AskHelpViewhold(@NonNull View view)
    {
      super(view);
      // Fills the annotated fields below through AskHelpAdapter$AskHelpViewhold_ViewBinding; they
      // stay null until this call.
      ButterKnife.bind(this, view);
    }
  }
}
