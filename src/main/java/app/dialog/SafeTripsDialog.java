/*
 * Builds a centred notice dialog with one content text and a single positive button; setContent
 * fills the text and setPositiveListener receives taps on the button.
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
import android.widget.TextView;

import com.bj.smartbuilding.R;

/**
 * 安全出行对话框
 */

public class SafeTripsDialog extends Dialog {
    public final TextView contentText;
    public final TextView positiveButton;

    public SafeTripsDialog(@NonNull Context context) {
        super(context);
        // Must run before setContentView so that requestWindowFeature takes effect.
        initWindow();
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_safe_trips,null);
        contentText = root.findViewById(R.id.tv_content);
        positiveButton = root.findViewById(R.id.tv_positive);
        setContentView(root);
    }

    public void setContent(String content){
        contentText.setText(content);
    }

    /**
     * Tapping the button does nothing beyond calling this listener, so closing the dialog is up to
     * the listener.
     */
    public void setPositiveListener(View.OnClickListener listener){
        positiveButton.setOnClickListener(listener);
    }

    private void initWindow() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        // Clearing the decor padding lets the full-width layout span the screen.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.windowAnimations = R.style.SelectedDialogAnimation;
        window.setAttributes(layoutParams);
        // Replaces the theme's window background, so the layout's own background is what frames
        // the content.
        window.setBackgroundDrawable(new ColorDrawable());
    }
}
