/*
 * Builds an alert dialog asking the user to verify an estate. The positive button casts the host
 * activity to UpdateListener and calls toSet; the negative button only closes the dialog.
 */
package com.bj.smartbuilding.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatDialogFragment;

import com.bj.smartbuilding.ilistener.UpdateListener;

/**
 * Tells a user with no community bound yet to verify one; "去认证" hands over to the host's toSet().
 */
public class VerifyIndicatorFragment extends AppCompatDialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The host activity must implement UpdateListener, or pressing the positive button throws
        // ClassCastException.
        return new AlertDialog.Builder(getActivity())
                .setMessage("您还没有认证小区，认证后可使用更多服务")
                .setPositiveButton("去认证", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ((UpdateListener) getActivity()).toSet();
                    }
                })
                .setNegativeButton("取消", null)
                .create();
    }
}
