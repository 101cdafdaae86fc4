/*
 * Shows a list of strings as key–value rows: each entry is split on ':' into a label and a value,
 * and one key has its numeric value turned into a category label. The adapter reads infoList
 * directly, so a caller that changes the list, or swaps it with setInfoList, must call a notify
 * method for the rows to refresh.
 */
package com.bj.smartbuilding.ui.infomation.fragment;

import android.support.annotation.NonNull;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bj.smartbuilding.R;

import java.util.List;

public class EstateInfoAdapter extends RecyclerView.Adapter<EstateInfoAdapter.EstateInfoViewholder> {

    public Context context;
    public List<String> infoList;

    public EstateInfoAdapter(FragmentActivity activity, List<String> infoList) {
        context = activity;
        this.infoList = infoList;
    }

    @Override
    public void onBindViewHolder(@NonNull EstateInfoViewholder holder, int position) {
        // String.split drops trailing empty parts, so "area:" yields one part and takes the
        // key-only branch, while "area:120" yields ["area","120"] and shows both.
        if (infoList.get(position).split(":").length >= 2) {
            holder.tvEstateinfoKey.setText(infoList.get(position).split(":")[0]);
            if (infoList.get(position).split(":")[0].equals("产权性质")) {
                // The value after 产权性质 must parse as an integer; codes 1 to 6 map to fixed labels,
                // so "产权性质:2" shows 商业类, and any other code sets no value text.
                switch (Integer.parseInt(infoList.get(position).split(":")[1])) {
                    case 1:
                        holder.tvEstateinfoValue.setText("居住类");
                        break;
                    case 2:
                        holder.tvEstateinfoValue.setText("商业类");
                        break;
                    case 3:
                        holder.tvEstateinfoValue.setText("商住类");
                        break;
                    case 4:
                        holder.tvEstateinfoValue.setText("写字楼");
                        break;
                    case 5:
                        holder.tvEstateinfoValue.setText("综合类");
                        break;
                    case 6:
                        holder.tvEstateinfoValue.setText("其他");
                        break;
                    default:
                        break;
                }
            } else {
                holder.tvEstateinfoValue.setText(infoList.get(position).split(":")[1]);
            }
        } else {
            holder.tvEstateinfoKey.setText(infoList.get(position).split(":")[0]);
        }
    }

    @Override
    public int getItemCount() {
        return infoList.size();
    }

    @NonNull
    @Override
    public EstateInfoViewholder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new EstateInfoViewholder(LayoutInflater.from(context).inflate(R.layout.item_estateinfo_detail, null, false));
    }

    public class EstateInfoViewholder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_estateinfo_key)
        public TextView tvEstateinfoKey;
        @BindView(R.id.tv_estateinfo_value)
        public TextView tvEstateinfoValue;

        public EstateInfoViewholder(@NonNull View itemView) {
            super(itemView);
            // Binding in the constructor fills both TextViews once per holder, and
            // onBindViewHolder relies on them being non-null.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Replaces the backing list without notifying; the caller must call notifyDataSetChanged
     * afterwards, as both fragments do.
     */
    public void setInfoList(List<String> infoList) {
        this.infoList = infoList;
    }
}
