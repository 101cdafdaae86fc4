/*
 * Builds a centred reminder dialog with a title, content text, an optional phone line, a positive
 * button and a negative button. Callers fill it through setters that each touch one view.
 * setPositiveText and setNegativeText take null as the signal to hide that button and give the
 * other one the selector_dialog_button background, whereas hidePositive and hideNegative only
 * hide. setTitle is overridden so titles go into the layout's own text view, since the window has
 * no title bar.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.bj.smartbuilding.util.DpPxUtils;

import com.bj.smartbuilding.R;

/**
 * 提醒对话框
 */
public class RemindDialog extends Dialog {

    public TextView negativeButton;
    public TextView positiveButton;
    public final TextView phoneText;
    public TextView titleText;
    public TextView contentText;
    public final int textSize;

    public RemindDialog(Context context) {
        super(context);
        // Called before setContentView, because requestWindowFeature fails once content exists.
        initWindow();
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_remind, null);
        titleText = root.findViewById(R.id.tv_title);
        contentText = root.findViewById(R.id.tv_content);
        negativeButton = root.findViewById(R.id.tv_negative);
        positiveButton = root.findViewById(R.id.tv_positive);
        phoneText = root.findViewById(R.id.tv_phone);
        // Pixel value later passed to setTextSize with the pixel unit, so it shows as 16dp.
        textSize = DpPxUtils.dip2px(context,16);
        setContentView(root);
    }

    public void setNegativeListener(View.OnClickListener listener) {
        negativeButton.setOnClickListener(listener);
    }

    /**
     * One listener serves both buttons, so it has to tell them apart by the clicked View.
     */
    public void setButtonsListener(View.OnClickListener listener) {
        negativeButton.setOnClickListener(listener);
        positiveButton.setOnClickListener(listener);
    }
    public void setPositiveListener(View.OnClickListener listener) {
        positiveButton.setOnClickListener(listener);
    }

    /**
     * Also applies the constructor's pixel size, which then stays in force for later setContent
     * calls.
     */
    public void setContentWithSize(CharSequence content){
        contentText.setText(content);
        contentText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    }

    @Override
    public void setTitle(CharSequence title){
        titleText.setText(title);
    }

    public void hideNegative(){
        negativeButton.setVisibility(View.GONE);
    }
    public void hideTitle(){
        titleText.setVisibility(View.GONE);
    }

    private void initWindow() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.windowAnimations = R.style.RemindDialogAnimation;
        window.setAttributes(layoutParams);
        window.setBackgroundDrawable(new ColorDrawable());
    }

    public void setContent(CharSequence content){
        contentText.setText(content);
    }

    public void hidePositive(){
        positiveButton.setVisibility(View.GONE);
    }

    public void setPositiveText(CharSequence positiveText){
        // Example: setPositiveText(null) hides the positive button and restyles the negative one,
        // while setPositiveText("OK") only changes the label and leaves visibility as it was.
        if (positiveText == null){
            positiveButton.setVisibility(View.GONE);
            negativeButton.setBackgroundResource(R.drawable.selector_dialog_button);
        }else {
            this.positiveButton.setText(positiveText);
        }
    }

    /**
     * When show is false the text is left unchanged, so the old number stays in the hidden view;
     * when show is true, the given string is displayed.
     */
    public void setPhone(boolean show, String phone){
        if (show){
            phoneText.setVisibility(View.VISIBLE);
            phoneText.setText(phone);
        }else {
            phoneText.setVisibility(View.GONE);
        }
        phoneText.setVisibility(show ?View.VISIBLE : View.GONE);
    }

    public void setNegativeText(CharSequence negativeText){
        if (negativeText == null){
            this.negativeButton.setVisibility(View.GONE);
            positiveButton.setBackgroundResource(R.drawable.selector_dialog_button);
        }else {
            this.negativeButton.setText(negativeText);
        }
    }
}
