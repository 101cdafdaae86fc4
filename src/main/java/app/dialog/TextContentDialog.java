/*
 * Shows a centred, full-width dialog with a text area and a close control, both exposed as fields
 * for the caller to fill and wire. The window is configured before the layout is attached, and
 * closing is left to whatever listener is passed to setCloseListener.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bj.smartbuilding.R;

public class TextContentDialog extends Dialog {

    public final TextView contentView;
    public final ImageView closeView;

    /**
     * setupWindow runs before super.setContentView because the no-title feature must be requested
     * before content is added.
     */
    public TextContentDialog(@NonNull Context context) {
        super(context);
        setupWindow();
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_text_content, null);
        contentView = view.findViewById(R.id.tv_trip_content);
        closeView = view.findViewById(R.id.tv_clear);
        super.setContentView(view);
    }

    /**
     * Until this is called the close control does nothing; a typical listener calls dismiss().
     */
    public void setCloseListener(View.OnClickListener closeListener) {
        closeView.setOnClickListener(closeListener);
    }

    private void setupWindow() {
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = this.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        attributes.gravity = Gravity.CENTER;
        attributes.windowAnimations = R.style.SelectedDialogAnimation;
        window.setAttributes(attributes);
        window.setBackgroundDrawable(new ColorDrawable());
    }
}
