/*
 * Builds the rows of a list of people who answered a help post. Each row shows the applicant's
 * name and mobile number, a description chosen by categoryType, and accept and refuse buttons. The
 * look and clickability of those buttons depend first on the adapter-wide status and then on each
 * row's own status. Taps on the buttons go to the ItemClicker as myViewPosition(position, 0) or
 * myViewPosition(position, 1), so the caller decides what accepting or refusing does. Each holder
 * keeps the accept button's text from the layout so that a row can restore it after a recycled
 * holder showed another label.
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
import com.bj.smartbuilding.bean.MyAcceptHelpBean;
import com.bj.smartbuilding.ui.util.GradientDrawableUtil;

import java.util.List;

public class AcceptHelpAdapter extends RecyclerView.Adapter<AcceptHelpAdapter.MyViewHolder> {
    private Context context;
    /**
     * Stored as given. getItemCount and every bind read this list directly, so the caller must
     * notify the adapter after changing it.
     */
    private List<MyAcceptHelpBean.ResponseBean.HelpPersonListBean> mLists;
    private ItemClicker mItemClicker;
    /**
     * Both values are fixed at construction and apply to every row. status is the adapter-wide
     * state, not the per-row getStatus() read below.
     */
    private int status, categoryType;

    public AcceptHelpAdapter(Context context, List<MyAcceptHelpBean.ResponseBean.HelpPersonListBean> mLists, int categoryType, int status, ItemClicker mItemClicker) {
        this.context = context;
        this.mLists = mLists;
        this.mItemClicker = mItemClicker;
        this.categoryType = categoryType;
        this.status = status;
    }

    @Override
    public int getItemCount() {
        return mLists.size();
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int temPosition) {

        // Every field is read from the row at the bound position, so a recycled holder shows only
        // the data of the row it is currently bound to.
        holder.name.setText(mLists.get(temPosition).getApplyName());


        // categoryType 1 and 2 give the same "coming to help" text. Every other value, including
        // 0, gives the "asking you for help" text.
        if (categoryType == 1) {
            holder.description.setText("要来帮忙！");
        } else if (categoryType == 2) {
            holder.description.setText("要来帮忙！");
        } else {
            holder.description.setText("向您求助！");
        }
        holder.phone.setText(mLists.get(temPosition).getApplyMobile());

        // Adapter status 6 greys both buttons for all rows, whatever each row's own status is.
        // This branch changes no text, visibility or listener.
        if (status == 6) {
            GradientDrawableUtil.changeShapeColor(context, holder.accept, 1, R.color.gray9, R.color.gray9);
            GradientDrawableUtil.changeShapeColor(context, holder.refuse, 1, R.color.gray9, R.color.gray9);
        } else {
            // Listeners are set only for row status 2 and cleared for row statuses 0 and 1; a
            // status-2 row restores the accept text and both buttons. Recycled holders otherwise
            // keep the text and visibility from an earlier row, and row statuses other than 0, 1
            // and 2 change nothing.
            if (mLists.get(temPosition).getStatus() == 2) {
                // acceptText was read from the layout when the holder was created. Setting it here
                // undoes the accepted label that a status-1 row may have left on this recycled
                // holder.
                holder.accept.setText(holder.acceptText);
                holder.accept.setVisibility(View.VISIBLE);
                holder.refuse.setVisibility(View.VISIBLE);
                GradientDrawableUtil.changeShapeColor(context, holder.accept, 1, R.color.theme_color, R.color.theme_color);
                GradientDrawableUtil.changeShapeColor(context, holder.refuse, 1, R.color.orange_line, R.color.orange_line);

                holder.accept.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The second argument tells the ItemClicker which button was tapped: 0
                        // here for accept, 1 below for refuse.
                        mItemClicker.myViewPosition(temPosition, 0);
                    }
                });
                holder.refuse.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mItemClicker.myViewPosition(temPosition, 1);
                    }
                });
            } else if (mLists.get(temPosition).getStatus() == 1) {
                // A status-1 row shows an accepted label in grey. The refuse button is made
                // INVISIBLE, so it keeps its space in the layout, and both listeners are removed
                // so taps do nothing.
                holder.accept.setText("已接受");
                GradientDrawableUtil.changeShapeColor(context, holder.accept, 1, R.color.gray9, R.color.gray9);
                holder.refuse.setVisibility(View.INVISIBLE);
                holder.accept.setOnClickListener(null);
                holder.refuse.setOnClickListener(null);
            } else if (mLists.get(temPosition).getStatus() == 0) {
                // A status-0 row hides accept and greys refuse. Refuse keeps whatever visibility
                // it already had.
                holder.accept.setVisibility(View.INVISIBLE);
                holder.accept.setOnClickListener(null);
                holder.refuse.setOnClickListener(null);
                GradientDrawableUtil.changeShapeColor(context, holder.refuse, 1,
                        R.color.gray9, R.color.gray9);
            }
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false lets the row use the parent's layout params
        // while RecyclerView does the attaching itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_accept_help, parent, false);
        MyViewHolder holder = new MyViewHolder(view);  //加载布局
        return holder;
    }

    /**
     * Looks up the five TextViews once per inflated row, so binding never searches the view tree
     * again.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView name, description, phone, accept, refuse;
        private CharSequence acceptText;

        public MyViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.tv_name);
            description = (TextView) itemView.findViewById(R.id.tv_description);
            phone = (TextView) itemView.findViewById(R.id.tv_phone);
            accept = (TextView) itemView.findViewById(R.id.tv_accept);
            refuse = (TextView) itemView.findViewById(R.id.tv_refuse);
            // Read after the lookup and before any bind, so it always holds the layout's own label
            // for the accept button.
            acceptText = accept.getText();
        }
    }


}
