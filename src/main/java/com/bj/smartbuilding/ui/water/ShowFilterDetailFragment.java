/*
 * Message dialog with one button that closes it; with no arguments, or no "text" key, the message
 * is empty.
 */
package com.bj.smartbuilding.ui.water;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatDialogFragment;

/**
 * Shows the description of one filter, passed as "text".
 */
public class ShowFilterDetailFragment extends AppCompatDialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setMessage(getArguments() == null ? "" : getArguments().getString("text", ""))
                .setPositiveButton("确定", null)
                .create();
    }
}
