/*
 * Dialog asking the user to confirm a device return. On 确定 it casts the host activity to
 * OkListener and calls okToApply; on 取消 it just closes.
 */
package com.bj.smartbuilding.ui.water;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatDialogFragment;

/**
 * Confirms the return of the selected device; "确定" calls the host's okToApply().
 */
public class ApplyReturnBackDeviceFragment extends AppCompatDialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setMessage("确定申请退还该设备吗？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ((OkListener) getActivity()).okToApply();
                    }
                })
                .setNegativeButton("取消", null)
                .create();
    }

    public interface OkListener {
        void okToApply();
    }
}
