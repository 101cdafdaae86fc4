/*
 * Shows a small centred dialog with a reason text box, OK and cancel buttons, and a character
 * counter. Callers attach the click listeners and feed the text into updateCount as it changes.
 * configureWindow runs before the content view is set, because a window feature must be requested
 * before any content is added.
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
import android.widget.EditText;
import android.widget.TextView;

import com.bj.smartbuilding.R;
import app.util.EmptyUtils;

public class AppointDialog extends Dialog {
    public final EditText reasonEdit;
    public final TextView okButton;
    public final TextView noButton;
    public final TextView sizeText;
    public final TextView maxLengthText;

    public AppointDialog(final Context context) {
        super(context);
        configureWindow();
        final View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_appoint, null);
        reasonEdit = (EditText) contentView.findViewById(R.id.ed_cancled_reason);
        okButton = (TextView) contentView.findViewById(R.id.tv_ok);
        noButton = (TextView) contentView.findViewById(R.id.tv_no);
        sizeText = contentView.findViewById(R.id.ed_size);
        maxLengthText = contentView.findViewById(R.id.tv_max_length);
        super.setContentView(contentView);
    }


    public void setReason(CharSequence title) {
        reasonEdit.setText(title);
    }

    /**
     * Both buttons share one listener, so the listener has to tell them apart by the clicked view.
     */
    public void setAllListeners(View.OnClickListener onClickListener){
        noButton.setOnClickListener(onClickListener);
        okButton.setOnClickListener(onClickListener);

    }

    public void setOkListener(View.OnClickListener onClickListener){
        okButton.setOnClickListener(onClickListener);
    }

    /**
     * Calling new ColorDrawable() with no colour gives a transparent background, so only the
     * inflated layout's own shape is visible.
     */
    private void configureWindow() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        final Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        lp.windowAnimations = R.style.RemindDialogAnimation;
        window.setAttributes(lp);
        window.setBackgroundDrawable(new ColorDrawable());
    }

    public EditText getReasonEdit() {
        return reasonEdit;
    }

    /**
     * The limit is parsed from the max-length label, so that label must hold a plain integer.
     * Example: with a limit of 200, text of 250 characters shows 200 and text of 12 shows 12.
     * Blank text shows 0.
     */
    public void updateCount(String s) {
        if(!EmptyUtils.isBlank(s)){
            int maxLength = Integer.parseInt(maxLengthText.getText().toString().trim());
            if(s.length() >= maxLength){
                sizeText.setText(String.valueOf(maxLength));
            } else {
                sizeText.setText(String.valueOf(s.length()));
            }
        } else {
            sizeText.setText("0");
        }
    }

    public String getReason(){
        return reasonEdit.getText().toString();
    }

    public void setNoListener(View.OnClickListener onClickListener) {
        noButton.setOnClickListener(onClickListener);
    }
}
