/*
 * Shows a bottom sheet with the phone number as a tappable item and a cancel item. The number's
 * text view is itself the call action, so setPhoneNumber only changes its label and any dialing is
 * left to the listener.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.bj.smartbuilding.R;

public class CallPhoneDialog extends Dialog {
    public TextView callPhoneText, cancelButton;

    public CallPhoneDialog(final Context context) {
        super(context);
        configureWindow();
        final View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_call_phone, null);
        callPhoneText = (TextView) contentView.findViewById(R.id.tv_call_phone);
        cancelButton = (TextView) contentView.findViewById(R.id.tv_cancel);
        super.setContentView(contentView);
    }

    public void setClickListener(View.OnClickListener onClickListener) {
        callPhoneText.setOnClickListener(onClickListener);
        cancelButton.setOnClickListener(onClickListener);
    }

    /**
     * 设置电话号码
     */
    public void setPhoneNumber(String phoneNumber){
        callPhoneText.setText(phoneNumber);
    }

    private void configureWindow() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        final Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Bottom gravity with full width and wrapped height makes the dialog sit along the
        // screen's lower edge.
        lp.gravity = Gravity.BOTTOM;
        lp.windowAnimations = R.style.RemindDialogAnimation;
        window.setAttributes(lp);
        window.setBackgroundDrawable(new ColorDrawable());
    }

}
