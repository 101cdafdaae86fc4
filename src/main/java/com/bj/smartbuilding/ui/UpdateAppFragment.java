/*
 * Dialog that shows the server's update message and offers update plus, unless the update is
 * mandatory, skip. Its arguments come from MainActivity's parseAppData as isMust and updateInfo.
 * Both buttons cast the host activity to UpdateListener, so it must be shown from an activity that
 * implements it; skip calls showIndicator and update calls toUpdate, and each then dismisses the
 * dialog. onStart sizes the window to three quarters of the screen width.
 */
package com.bj.smartbuilding.ui;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatDialogFragment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.ilistener.UpdateListener;

public class UpdateAppFragment extends AppCompatDialogFragment {
    private TextView tvUpdateInfo;
    private int isMust;
    private String updateInfo;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A window feature has to be requested before content is added, so this runs first in
        // onCreateView.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        // The transparent drawable is replaced at once by the rounded white shape set next.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getDialog().getWindow().setBackgroundDrawableResource(R.drawable.shape_white_corner5);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // With no arguments isMust stays 0, so skip stays; with arguments but no isMust key it
            // defaults to 1 and the update is mandatory.
            isMust = bundle.getInt("isMust", 1);
            updateInfo = bundle.getString("updateInfo", "");
        }
        View view = inflater.inflate(R.layout.layout_update_app, container);
        tvUpdateInfo = (TextView) view.findViewById(R.id.tvUpdateInfo);
        tvUpdateInfo.setText(updateInfo);// update info
        TextView tvSkip = (TextView) view.findViewById(R.id.tvSkip);
        TextView tvToUpdate = (TextView) view.findViewById(R.id.tvToUpdate);
        View viewEmoptyLine = view.findViewById(R.id.viewEmptyLine);
        // A mandatory update hides skip and its divider and stops an outside touch from closing
        // the dialog, leaving update as the only button.
        if (isMust == 1) {
            tvSkip.setEnabled(false);
            tvSkip.setVisibility(View.GONE);
            viewEmoptyLine.setVisibility(View.GONE);
            getDialog().setCanceledOnTouchOutside(false);
        } else {
            tvSkip.setEnabled(true);
            getDialog().setCanceledOnTouchOutside(true);
        }

        tvSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UpdateListener toIndicatorListener = (UpdateListener) getActivity();
                toIndicatorListener.showIndicator();
                dismiss();
            }
        });
        tvToUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UpdateListener toUpdateListener = (UpdateListener) getActivity();
                toUpdateListener.toUpdate();
                dismiss();
            }
        });
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        DisplayMetrics metrics = new DisplayMetrics();
        Dialog dialog = getDialog();
        if (dialog != null) {
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
            // Example: a display 1080 pixels wide gives a dialog 810 pixels wide, and the height
            // follows the content.
            int width = (int) (metrics.widthPixels * 0.75);
            int height = ViewGroup.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setLayout(width, height);
        }
    }


}
