/*
 * Dialog with a single-line text field built in code. On 确定 it trims the input and passes a
 * non-empty result to the host through TransferNameListener.
 */
package com.bj.smartbuilding.ui.water;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatDialogFragment;
import android.widget.EditText;

/**
 * Asks for a device's new name and hands a non-empty one to the host's transName().
 */
public class ReNameDeviceFragment extends AppCompatDialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final EditText etName = new EditText(getActivity());
        etName.setSingleLine(true);
        return new AlertDialog.Builder(getActivity())
                .setTitle("修改设备名称")
                .setView(etName)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String name = etName.getText().toString().trim();
                        // Blank or whitespace-only input is dropped silently, and the dialog still
                        // closes.
                        if (name.length() > 0) {
                            ((TransferNameListener) getActivity()).transName(name);
                        }
                    }
                })
                .setNegativeButton("取消", null)
                .create();
    }

    public interface TransferNameListener {
        void transName(String name);
    }
}
