/*
 * Builds a centred reply dialog with a hint line, a status text, a text input, a check icon, an OK
 * button and a cancel button. The checked flag starts false with the unchecked icon. A
 * CheckClickListener on the icon flips the flag and reports each new state to the CheckListener
 * set through setListener. OK and cancel share one listener from setButtonListener.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bj.smartbuilding.R;

/**
 * 回复对话框
 */
public class ReplyDialog extends Dialog {

    public final TextView tripsText;
    public final TextView statusText;
    public final TextView okText;
    public final TextView cancelText;
    public EditText contentEdit;
    public final ImageView checkIcon;
    /**
     * Written by CheckClickListener and kept in step with checkIcon's image, so change both
     * together.
     */
    public boolean checked;
    /**
     * May stay null; CheckClickListener checks for null before calling it.
     */
    public CheckListener listener;

    public ReplyDialog(@NonNull Context context) {
        super(context);
        initWindow();
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_reply, null);
        tripsText = root.findViewById(R.id.tv_trips);
        statusText = root.findViewById(R.id.tv_status);
        okText = root.findViewById(R.id.tv_ok);
        cancelText = root.findViewById(R.id.tv_cancel);
        contentEdit = root.findViewById(R.id.et_content);
        checkIcon = root.findViewById(R.id.iv_check);
        // Flag and icon are set together so the first tap toggles from a consistent unchecked
        // state.
        checked = false;
        checkIcon.setImageResource(R.mipmap.icon_neighbour_uncheck);
        checkIcon.setOnClickListener(new CheckClickListener(this));
        setContentView(root);
    }

    public static CheckListener getListener(ReplyDialog dialog) {
        return dialog.listener;
    }

    public void setTrips(String trips){
        tripsText.setText(trips);
    }

    private void initWindow() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.windowAnimations = R.style.SelectedDialogAnimation;
        window.setAttributes(layoutParams);
        window.setBackgroundDrawable(new ColorDrawable());
    }

    public void setListener(CheckListener checkListener){
        this.listener = checkListener;
    }

    public void setHint(String hint){
        contentEdit.setHint(hint);
    }

    /**
     * Returns the dialog's own input view, so callers read or change the live text.
     */
    public EditText getEditText(){
        return contentEdit;
    }

    /**
     * One listener serves both buttons and distinguishes them by the clicked View.
     */
    public void setButtonListener(View.OnClickListener listener) {
        okText.setOnClickListener(listener);
        cancelText.setOnClickListener(listener);
    }

    public interface CheckListener{
        void onChecked(boolean checked);
    }
}
