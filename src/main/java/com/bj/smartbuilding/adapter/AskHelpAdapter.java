/*
 * Builds rows from help posts in one of two modes, chosen by the type string. Mode "0" shows the
 * publisher line and a state label. Mode "1" shows an applicant count with a category suffix, plus
 * a close button. In both modes, status 6 swaps the state label for a cancelled label, and
 * statuses 0, 2 and 7 choose the state text. Every row sends taps to the ItemClicker: the whole
 * row through myClick, and the applicant count, state label and close button through
 * myViewPosition with codes 0, 1 and 2. Any other type value skips both modes, so only title,
 * content, time and listeners are set.
 */
package com.bj.smartbuilding.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.ui.util.ItemClicker;
import com.bj.smartbuilding.bean.NewLoveNeighborBean;

import java.util.List;

public class AskHelpAdapter extends RecyclerView.Adapter<AskHelpAdapter.MyViewHolder> {
    private Context context;
    private List<NewLoveNeighborBean.HelpInfoListBean> mLists;
    private ItemClicker mItemClicker;
    /**
     * Compared as the strings "0" and "1", so a null or different value falls into neither mode
     * without an error.
     */
    private String type;
    /**
     * Read only in mode "1", where it picks the text after the applicant count.
     */
    private int categoryType;

    public AskHelpAdapter(Context context, List<NewLoveNeighborBean.HelpInfoListBean> mLists, ItemClicker mItemClicker, String type, int categoryType) {
        this.context = context;
        this.mLists = mLists;
        this.mItemClicker = mItemClicker;
        this.type = type;
        this.categoryType = categoryType;
    }

    @Override
    public int getItemCount() {
        return mLists.size();
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int tempPosition) {

        // Read once and used by both modes to choose the state label.
        int status = mLists.get(tempPosition).getStatus();
        if ("0".equals(type)) {
            // Every visibility is reset at the start of the bind, so a holder recycled from a
            // cancelled row or from the other mode starts from a known state.
            holder.llHelperNumber.setVisibility(View.GONE);
            holder.tvDelay.setVisibility(View.GONE);
            holder.closeHelp.setVisibility(View.GONE);
            holder.publisher.setVisibility(View.VISIBLE);
            holder.newHelp.setVisibility(View.VISIBLE);

            // A cancelled row shows tvDelay with the cancelled text in place of the state label.
            if (status == 6) {
                holder.tvDelay.setVisibility(View.VISIBLE);
                holder.tvDelay.setText("已取消");
                holder.newHelp.setVisibility(View.GONE);
            } else {
                // Any status other than 0, 2, 7 or 6 (for example 1) leaves newHelp with the text
                // from the layout or from an earlier row.
                if (status == 0) {
                    holder.newHelp.setText("待审核");
                } else if (status == 2) {
                    holder.newHelp.setText("互助中");
                } else if (status == 7) {
                    holder.newHelp.setText("审核失败");
                }
            }
            // publish_name is a format string resource, and the release name fills its
            // placeholder.
            holder.publisher.setText(context.getResources().getString(R.string.publish_name,
                    mLists.get(tempPosition).getReleaseName()));

        } else if ("1".equals(type)) {
            // The close button starts GONE and becomes visible below only for rows that are not
            // cancelled.
            holder.llHelperNumber.setVisibility(View.VISIBLE);
            holder.tvDelay.setVisibility(View.GONE);
            holder.closeHelp.setVisibility(View.GONE);
            holder.publisher.setVisibility(View.GONE);

            if (status == 6) {
                holder.tvDelay.setVisibility(View.VISIBLE);
                holder.tvDelay.setText("已取消");
                holder.newHelp.setVisibility(View.GONE);
            } else {
                // This mode, unlike mode "0", restores newHelp to VISIBLE here, because a status-6
                // row sets it to GONE.
                holder.newHelp.setVisibility(View.VISIBLE);
                holder.closeHelp.setVisibility(View.VISIBLE);

                if (status == 0) {
                    holder.newHelp.setText("待审核");
                } else if (status == 2) {
                    holder.newHelp.setText("互助中");
                } else if (status == 7) {
                    holder.newHelp.setText("审核失败");
                }
            }

            // Adding an empty string turns the count into a String, so setText never receives a
            // bare int, which it would treat as a resource id.
            holder.helperNumber.setText(mLists.get(tempPosition).getApplyNum() + "");
            // A categoryType outside 1 to 3 leaves helpType with its earlier text.
            if (categoryType == 1) {
                holder.helpType.setText("人要帮忙");
            } else if (categoryType == 2) {
                holder.helpType.setText("人申请爱心");
            } else if (categoryType == 3) {
                holder.helpType.setText("人申请资源");
            }
        }

        holder.title.setText(mLists.get(tempPosition).getTitle());
        holder.content.setText(mLists.get(tempPosition).getContent());
        holder.time.setText(mLists.get(tempPosition).getCreatetime());

        // New listeners are created on each bind and capture tempPosition, the position at bind
        // time. The row tap passes the clicked view as well.
        holder.rlParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mItemClicker.myClick(v, tempPosition);
            }
        });

        // These listeners are set in every mode. In mode "0" the views are GONE and so never
        // receive taps.
        holder.llHelperNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mItemClicker.myViewPosition(tempPosition, 0);
            }
        });

        holder.newHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mItemClicker.myViewPosition(tempPosition, 1);
            }
        });
        // Code 2 marks the close button. The close button is visible only in mode "1" for rows
        // that are not cancelled.
        holder.closeHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mItemClicker.myViewPosition(tempPosition, 2);
            }
        });

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_message_help, parent, false);
        MyViewHolder holder = new MyViewHolder(view);  //加载布局
        return holder;
    }

    /**
     * Holds the row's views, looked up once per inflated row. Some views are used only in one of
     * the two modes.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView title, content, publisher, time, newHelp, closeHelp;
        private TextView helpType;

        private RelativeLayout rlParent;
        private LinearLayout llHelperNumber;
        private TextView helperNumber, tvDelay;

        public MyViewHolder(View itemView) {
            super(itemView);
            rlParent = (RelativeLayout) itemView.findViewById(R.id.rl_parent);
            llHelperNumber = (LinearLayout) itemView.findViewById(R.id.llHelperNumber);
            title = (TextView) itemView.findViewById(R.id.tv_title);
            newHelp = (TextView) itemView.findViewById(R.id.tv_new_help);
            content = (TextView) itemView.findViewById(R.id.tv_content);
            publisher = (TextView) itemView.findViewById(R.id.tv_publisher);
            time = (TextView) itemView.findViewById(R.id.tv_time);
            tvDelay = (TextView) itemView.findViewById(R.id.tv_delay);
            helperNumber = (TextView) itemView.findViewById(R.id.tv_helper_number);
            closeHelp = (TextView) itemView.findViewById(R.id.tv_close_help);
            helpType = (TextView) itemView.findViewById(R.id.helpType);
        }
    }


}
