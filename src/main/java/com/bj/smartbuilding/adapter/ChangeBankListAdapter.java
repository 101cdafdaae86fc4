/*
 * Each string fills text1 of the platform's one-line row; all other behaviour comes from
 * ArrayAdapter.
 */
package com.bj.smartbuilding.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * Pay sources (wallet, bank cards) to pick from, one text row each.
 */
public class ChangeBankListAdapter extends ArrayAdapter<String> {

    public ChangeBankListAdapter(Context context, List<String> banks) {
        super(context, android.R.layout.simple_list_item_1, banks);
    }
}
