/*
 * Shows the user's bound bank cards followed by one extra row for adding a card. getItemCount and
 * getItemViewType both treat the position equal to the list size as that trailing add row.
 * onCreateViewHolder inflates the matching layout. Card rows report long presses and the add row
 * reports taps, both through myViewPosition, with 0 or 1 as the second argument.
 */
package com.bj.smartbuilding.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.ui.util.ItemClicker;
import com.bj.smartbuilding.bean.WalletBean;
import com.bj.smartbuilding.ui.util.GlideLoadImageUtils;

import java.util.List;

public class MyBindBankCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<WalletBean.BankInfoListBean> mLists;
    private Context context;
    private ItemClicker mItemClicker;
    /**
     * View type for a bank card row.
     */
    private static final int typeOne=0;
    /**
     * View type for the trailing add-card row.
     */
    private static final int typeTwo=1;


    public MyBindBankCardAdapter(Context context, List<WalletBean.BankInfoListBean> mLists, ItemClicker mItemClicker) {
        this.context = context;
        this.mLists = mLists;
        this.mItemClicker = mItemClicker;
    }

    @Override
    public int getItemCount() {
        // Both branches give size + 1. Example: 2 cards give 3 rows and an empty list gives 1 row,
        // the add row alone.
        return mLists.size() == 0 ? 1 : mLists.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with 2 cards, positions 0 and 1 are cards and position 2 is the add row. With
        // no cards, position 0 equals size 0 and becomes the add row.
        return position == mLists.size() ? typeTwo : typeOne;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof MyViewHolder) {
            GlideLoadImageUtils.display(context, ((MyViewHolder) holder).bankIcon, mLists.get(position).getBank_logo_url());
            // Numbers longer than 16 characters show everything from index 16 after four masked
            // groups. Example: 19 digits show the last 3. Otherwise everything from index 12 is
            // shown after three masked groups. Example: 16 digits show the last 4. The number must
            // be at least 12 characters long, or substring throws StringIndexOutOfBoundsException.
            if (mLists.get(position).getBank_num().length() > 16) {
                String number = mLists.get(position).getBank_num().substring(16);
                ((MyViewHolder) holder).bankNumber.setText("**** **** **** **** " + number);
            } else {
                String number = mLists.get(position).getBank_num().substring(12);
                ((MyViewHolder) holder).bankNumber.setText("**** **** **** " + number);
            }
            ((MyViewHolder) holder).bankName.setText(mLists.get(position).getBank_name());
            ((MyViewHolder) holder).rlParent.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // 0 marks a long press on a card. Returning false leaves the long press
                    // unconsumed.
                    mItemClicker.myViewPosition(position, 0);
                    return false;
                }
            });
        } else {
            ((MyAddViewHolder) holder).rlParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 1 marks a tap on the add row. Its position always equals the card count.
                    mItemClicker.myViewPosition(position, 1);
                }
            });
        }


    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder=null;
        if (viewType==typeOne){
            View view = LayoutInflater.from(context).inflate(R.layout.item_my_bank_card, parent, false);
            holder=new MyViewHolder(view);
        }else if (viewType==typeTwo){
            View view = LayoutInflater.from(context).inflate(R.layout.item_my_bank_add, parent, false);
            holder=new MyAddViewHolder(view);
        }
        return holder;

    }

    class MyAddViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout rlParent;

        public MyAddViewHolder(View itemView) {
            super(itemView);
            rlParent = (RelativeLayout) itemView.findViewById(R.id.rlParent);
        }
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout rlParent;
        private ImageView bankIcon;
        private TextView bankName, bankType, bankNumber;

        public MyViewHolder(View itemView) {
            super(itemView);
            rlParent = (RelativeLayout) itemView.findViewById(R.id.rlParent);
            bankIcon = (ImageView) itemView.findViewById(R.id.bankIcon);
            bankName = (TextView) itemView.findViewById(R.id.bankName);
            bankType = (TextView) itemView.findViewById(R.id.bankType);
            bankNumber = (TextView) itemView.findViewById(R.id.bankNumber);
        }

    }

}
