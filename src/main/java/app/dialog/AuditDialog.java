/*
 * Shows a full-width, centred dialog with a clear icon and a start-audit button, both of which
 * report to one listener set through setClickListener. The window feature is requested in
 * configureWindow before the layout is inflated and set, since it must precede any content.
 */
package app.dialog;

import android.support.annotation.NonNull;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bj.smartbuilding.R;

public class AuditDialog extends Dialog {
    public LayoutInflater inflater;
    public ImageView clearButton;
    public TextView startAuditButton;

    public AuditDialog(@NonNull Context context) {
        super(context);
        configureWindow();
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.dialog_audit,null);
        clearButton = (ImageView) contentView.findViewById(R.id.image_clear);
        startAuditButton = (TextView) contentView.findViewById(R.id.tv_start_audit);
        super.setContentView(contentView);
    }

    /**
     * The listener has to tell the two controls apart by the view it receives, and until this is
     * called neither control reacts.
     */
    public void setClickListener(View.OnClickListener onClickListener) {
        clearButton.setOnClickListener(onClickListener);
        startAuditButton.setOnClickListener(onClickListener);
    }

    private void configureWindow() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        lp.windowAnimations = R.style.SelectedDialogAnimation;
        window.setAttributes(lp);
        window.setBackgroundDrawable(new ColorDrawable());
    }
}
