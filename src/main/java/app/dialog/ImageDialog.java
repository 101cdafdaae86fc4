/*
 * Builds a dialog that fills the screen width, centred vertically, holding a large image and a
 * close icon. The caller supplies one click listener for both views and decides what each tap
 * does.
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
import android.widget.ImageView;

import com.bj.smartbuilding.R;

/**
 * 显示大图对话框
 */

public class ImageDialog extends Dialog {

    public final ImageView imageView;
    public final ImageView clearButton;

    public ImageDialog(@NonNull Context context) {
        super(context);
        // Called before setContentView because requestWindowFeature is rejected once content has
        // been set.
        initWindow();
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_show_image, null);
        imageView = root.findViewById(R.id.iv_url);
        clearButton = root.findViewById(R.id.iv_clear);
        setContentView(root);
    }

    public void setClickListeners(View.OnClickListener listener){
        clearButton.setOnClickListener(listener);
        // The same listener handles both views, so it must tell them apart by the View it
        // receives.
        imageView.setOnClickListener(listener);
    }

    private void initWindow() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        // Clearing the decor view padding lets the MATCH_PARENT width reach the screen edges.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.windowAnimations = R.style.SelectedDialogAnimation;
        window.setAttributes(layoutParams);
        window.setBackgroundDrawable(new ColorDrawable());
    }
}
