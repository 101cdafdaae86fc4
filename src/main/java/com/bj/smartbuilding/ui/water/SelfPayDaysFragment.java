/*
 * Dialog for a custom number of days, with the unit price from the "price" argument shown in the
 * title. Input that passes the pattern check is passed as a string to the host's
 * TransferDaysListener.
 */
package com.bj.smartbuilding.ui.water;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatDialogFragment;
import android.text.InputType;
import android.widget.EditText;

/**
 * Asks for a number of days to buy at the unit price passed as "price"; a positive count goes to the
 * host's transDays().
 */
public class SelfPayDaysFragment extends AppCompatDialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // With no arguments, or no "price" key, the title shows 0.
        int price = getArguments() == null ? 0 : getArguments().getInt("price", 0);
        final EditText etDays = new EditText(getActivity());
        etDays.setInputType(InputType.TYPE_CLASS_NUMBER);
        etDays.setHint("请输入天数");
        return new AlertDialog.Builder(getActivity())
                .setTitle("自选天数（" + price + "元/天）")
                .setView(etDays)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String days = etDays.getText().toString().trim();
                        // Allows leading zeros and then 1–5 digits not starting with 0, so 1 to
                        // 99999: "007" passes and is passed on unchanged, while "0" and "100000"
                        // are dropped silently.
                        if (days.matches("0*[1-9]\\d{0,4}")) {
                            ((TransferDaysListener) getActivity()).transDays(days);
                        }
                    }
                })
                .setNegativeButton("取消", null)
                .create();
    }

    public interface TransferDaysListener {
        void transDays(String days);
    }
}
