/*
 * Builds a sectioned list from a flat list of Objects whose role is fixed by position modulo 3.
 * Index 0, 3, 6 and so on is a title shown through toString(); index 1, 4, 7 is a List fed to a
 * grid; index 2, 5, 8 is a spacer. getItemViewType derives the type from the index alone,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder casts the element to suit
 * it. The caller must therefore lay out the list as title, grid items, spacer triples. A grid tap
 * reaches the ItemClicker with both the outer row index and the grid cell index.
 */
package com.bj.smartbuilding.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.ui.util.ItemClicker;
import com.bj.smartbuilding.view.NoScrollGridView;

import java.util.List;

public class VisitorMoreServiceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<Object> newLists;
    private ItemClicker mItemClicker;
    private final int typeOne = 0;
    private final int typeTwo = 1;
    private final int typeThree = 2;

    public VisitorMoreServiceAdapter(Context context, List<Object> newLists, ItemClicker mItemClicker) {
        this.context = context;
        this.newLists = newLists;
        this.mItemClicker = mItemClicker;
    }

    @Override
    public int getItemCount() {
        return newLists.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends only on the index: for position 7, 7 % 3 == 1, so it is typeTwo and the
        // element at index 7 must be a List.
        return position % 3 == 0 ? typeOne : position % 3 == 1 ? typeTwo : typeThree;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int temPosition) {

        // Dispatches on the holder class rather than viewType; a margin holder matches neither
        // branch and needs no binding.
        if (holder instanceof MyTitleViewHolder) {
            // 标题
            ((MyTitleViewHolder) holder).title.setText(newLists.get(temPosition).toString());
        } else if (holder instanceof MyViewHolder) {
            // Raw cast, so an element at a typeTwo position must be a List or a ClassCastException
            // is thrown.
            List list = (List) newLists.get(temPosition);

            // A new grid adapter and click listener are made on every bind, so a recycled holder
            // shows the current row's items.
            VisitorMoreServiceGridViewAdapter adapter = new VisitorMoreServiceGridViewAdapter(context, list);
            ((MyViewHolder) holder).gridView.setAdapter(adapter);

            ((MyViewHolder) holder).gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // temPosition is the outer row index captured as final at bind time; position
                    // is the tapped cell inside the grid.
                    mItemClicker.myViewPosition(parent, temPosition, position);
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == typeOne) {
            // 标题
            View view = LayoutInflater.from(context).inflate(R.layout.layout_new_more_title, parent, false);
            holder = new MyTitleViewHolder(view);
        } else if (viewType == typeTwo) {
            // gridView
            View view = LayoutInflater.from(context).inflate(R.layout.item_visitor_more_service, parent, false);
            holder = new MyViewHolder(view);
        } else {
            // 分割线
            View view = LayoutInflater.from(context).inflate(R.layout.layout_new_more_margin, parent, false);
            holder = new MyMarginViewHolder(view);
        }
        return holder;
    }

    class MyTitleViewHolder extends RecyclerView.ViewHolder {

        private TextView title;

        public MyTitleViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.tvTitle);
        }
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        private NoScrollGridView gridView;

        public MyViewHolder(View view) {
            super(view);
            gridView = view.findViewById(R.id.gridView);
        }
    }

    class MyMarginViewHolder extends RecyclerView.ViewHolder {

        public MyMarginViewHolder(View view) {
            super(view);
        }
    }
}
