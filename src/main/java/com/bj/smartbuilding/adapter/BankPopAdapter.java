/*
 * Supplies rows for a bank-card list built on BaseAdapter. Each row shows the bank's logo and the
 * bank name, followed by the end of the card number in parentheses. getItem returns null and
 * getItemId returns 0, so a caller must find the chosen card in its own list by position. getView
 * inflates a new row on every call.
 */
package com.bj.smartbuilding.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.bean.WalletBean;
import com.bj.smartbuilding.ui.util.GlideLoadImageUtils;

import java.util.ArrayList;

public class BankPopAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * getCount reads its size directly, so the list must not be null when the widget asks for
     * rows.
     */
    private ArrayList<WalletBean.BankInfoListBean> mBanks;

    public BankPopAdapter(Context context, ArrayList<WalletBean.BankInfoListBean> banks) {
        this.mContext = context;
        this.mBanks = banks;
    }

    @Override
    public int getCount() {
        return mBanks.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // The passed-in convertView is overwritten, so no row is ever reused.
        convertView = LayoutInflater.from(mContext).inflate(R.layout.item_pop_banks, parent, false);
        TextView bankName = (TextView) convertView.findViewById(R.id.bankName);
        ImageView iconBank = (ImageView) convertView.findViewById(R.id.iconBank);
        GlideLoadImageUtils.display(mContext, iconBank, mBanks.get(position).getBank_logo_url());

        // Numbers over 16 characters show their last four digits. Shorter ones show from index 12
        // on, and any number under 12 characters
        // throws.
        if (mBanks.get(position).getBank_num().length() > 16) {
            // A 19-character number gives substring(15), which is its last four digits.
            String lastBankNumber = mBanks.get(position).getBank_num().substring(mBanks.get(position).getBank_num().length() - 4);
            bankName.setText(mBanks.get(position).getBank_name() + "(" + lastBankNumber + ")");
        } else {
            // A 16-character number gives substring(12), again its last four digits. A
            // 14-character number shows only its last two.
            String lastBankNumber = mBanks.get(position).getBank_num().substring(12);
            bankName.setText(mBanks.get(position).getBank_name() + "(" + lastBankNumber + ")");
        }

        return convertView;
    }
}
