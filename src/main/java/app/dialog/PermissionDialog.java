/*
 * Builds a centred dialog with a content message, a positive button and a negative button. Callers
 * set the text through setContent and attach one shared listener through setButtonListener. The
 * window is set up first so that requestWindowFeature comes before setContentView.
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

public class PermissionDialog extends Dialog {

    public final TextView positiveText;
    public final TextView negativeText;
    public TextView contentText;

    public PermissionDialog(@NonNull Context context) {
        super(context);
        initWindow();
        // Inflated with a null root and attachToRoot false, so the view is attached only when it
        // is passed to setContentView.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_home_permission, null, false);
        positiveText = view.findViewById(R.id.tv_positive);
        negativeText = view.findViewById(R.id.tv_negative);
        contentText = view.findViewById(R.id.tv_content);
        setContentView(view);
    }

    public void setContent(CharSequence content) {
        contentText.setText(content);
    }

    /**
     * Both buttons share the listener, which must tell them apart by the clicked View.
     */
    public void setButtonListener(View.OnClickListener listener) {
        negativeText.setOnClickListener(listener);
        positiveText.setOnClickListener(listener);
    }

    private void initWindow() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        // Zero decor padding lets the full-width layout reach the screen edges.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.windowAnimations = R.style.RemindDialogAnimation;
        window.setAttributes(layoutParams);
        window.setBackgroundDrawable(new ColorDrawable());
    }
}
