/*
 * Lists the replies of a neighbor post in a RecyclerView. Each row shows the reply's content and
 * user name, and shows or hides an accept icon by the reply's idPass value. The adapter is built
 * for a NeighborDetailActivity, which also serves as the inflation context, and setItems swaps the
 * list it reads.
 */
package com.bj.smartbuilding.ui.neighbor.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.bean.NeighborDetailBean;
import com.bj.smartbuilding.ui.neighbor.NeighborDetailActivity;

import java.util.List;

public class NeighborDetailAdapter
    extends RecyclerView.Adapter<NeighborDetailAdapter.NeighborDetailViewholder>
{
  public Context context;
  /**
   * Must be non-null, because getItemCount reads its size directly.
   */
  public List<NeighborDetailBean.NeighborDetail> items;
  
  public NeighborDetailAdapter(NeighborDetailActivity activity, List<NeighborDetailBean.NeighborDetail> items)
  {
    this.context = activity;
    this.items = items;
  }
  
  @Override
  public int getItemCount()
  {
    return this.items.size();
  }
  
  @Override
  public void onBindViewHolder(@NonNull NeighborDetailViewholder neighborDetailViewholder, int position)
  {
    // Only the exact string "1" shows the icon; any other value hides it with GONE, which frees
    // its space, and a null idPass throws NullPointerException. Both branches set visibility, so a
    // recycled holder never keeps the previous row's state.
    if (this.items.get(position).getIdPass().equals("1")) {
      neighborDetailViewholder.iconAccept.setVisibility(View.VISIBLE);
    } else {
      neighborDetailViewholder.iconAccept.setVisibility(View.GONE);
    }
    neighborDetailViewholder.tvDetaiContent.setText(this.items.get(position).getContent());
    neighborDetailViewholder.tvDetaiContent.setText(this.items.get(position).getContent());
    neighborDetailViewholder.tvDetailName.setText(this.items.get(position).getUserName());
  }
  
  @Override
  @NonNull
  public NeighborDetailViewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
  {
    // No parent is passed, so the view comes back unattached for RecyclerView to add.
    return new NeighborDetailViewholder(LayoutInflater.from(this.context).inflate(R.layout.item_neighbor_detail, null, false));
  }
  
  /**
   * Replaces the reference only; the RecyclerView redraws after a notify call.
   */
  public void setItems(List<NeighborDetailBean.NeighborDetail> items)
  {
    this.items = items;
  }
  
  public class NeighborDetailViewholder
    extends RecyclerView.ViewHolder
  {
    @BindView(R.id.icon_accept)
    public ImageView iconAccept;
    @BindView(R.id.iv_header)
    public ImageView ivHeader;
    @BindView(R.id.tv_detai_content)
    public TextView tvDetaiContent;
    @BindView(R.id.tv_detail_name)
    public TextView tvDetailName;
    
    public NeighborDetailViewholder(@NonNull View view)
    {
      super(view);
      // Fills the four @BindView fields through
      // NeighborDetailAdapter$NeighborDetailViewholder_ViewBinding.
      ButterKnife.bind(this, view);
    }
  }
}
