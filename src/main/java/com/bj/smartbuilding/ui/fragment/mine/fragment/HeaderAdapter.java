/*
 * A header-aware adapter for the wallet list that wires the balance and bank-card listeners to the
 * header view each time bindHeaderItem runs. It keeps the WaletFragment those listeners reach
 * through their headerAdapter field.
 */
package com.bj.smartbuilding.ui.fragment.mine.fragment;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.bj.smartbuilding.R;

import app.adapter2.CommonViewHolder;
import app.adapter2.HeaderFooterAdapter;

public class HeaderAdapter extends HeaderFooterAdapter {
    /**
     * Package-private so the listeners can read it directly.
     */
    final WaletFragment fragment;

    public HeaderAdapter(WaletFragment fragment, RecyclerView.Adapter adapter, Fragment fragment1) {
        super(adapter, fragment1);
        this.fragment = fragment;
    }

    @Override
    public void bindHeaderItem(CommonViewHolder holder, int headerType, int itemPosition, Object item) {
        holder.getConvertView().findViewById(R.id.tv_banlance).setOnClickListener(new BalanceClickListener(this));
        holder.getConvertView().findViewById(R.id.tv_bank_card).setOnClickListener(new BankCardClickListener(this));
    }
}
