/*
 * Builds a centred confirm dialog with a title, content text, an icon, a background layout, an OK
 * button and a cancel button. Callers fill it through setters that change only these views.
 * Calling setOkText or setCancelText with null hides that button and gives the other one the
 * selector_dialog_button background, while hideOk and hideCancel hide a button and leave the other
 * as it is. The content text keeps its layout size unless setContentWithSize is used.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bj.smartbuilding.util.DpPxUtils;

import com.bj.smartbuilding.R;

/**
 * 订单对话框
 */
public class OrderDialog extends Dialog {

    public TextView cancelButton;
    public TextView okButton;
    public TextView titleText;
    public TextView contentText;
    public final RelativeLayout rootLayout;
    public final ImageView iconView;
    public final int textSize;

    public OrderDialog(Context context) {
        super(context);
        // Called before inflating and before setContentView, because requestWindowFeature must
        // come before content is set.
        initWindow();
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_pay_order, null);
        titleText = root.findViewById(R.id.tv_title);
        contentText = root.findViewById(R.id.tv_content);
        cancelButton = root.findViewById(R.id.tv_cancel);
        okButton = root.findViewById(R.id.tv_ok);
        rootLayout = root.findViewById(R.id.rl_view);
        iconView = root.findViewById(R.id.iv_back_icon);
        // Converted to pixels once here; setContentWithSize then passes this value to setTextSize
        // as a pixel size, so the text appears as 16dp.
        textSize = DpPxUtils.dip2px(context,16);
        setContentView(root);
    }

    public void setCancelListener(View.OnClickListener listener) {
        cancelButton.setOnClickListener(listener);
    }

    /**
     * Both buttons share one listener, which has to tell them apart by the clicked View.
     */
    public void setButtonsListener(View.OnClickListener listener) {
        cancelButton.setOnClickListener(listener);
        okButton.setOnClickListener(listener);
    }

    public void setOkListener(View.OnClickListener listener) {
        okButton.setOnClickListener(listener);
    }

    /**
     * Unlike setContent, this also forces the text size to the pixel value computed in the
     * constructor, and that size stays in force for later setContent calls.
     */
    public void setContentWithSize(CharSequence content){
        contentText.setText(content);
        contentText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    }

    public void setTitleText(CharSequence titleText){
        this.titleText.setText(titleText);
    }

    /**
     * Only hides the button; unlike setCancelText(null), it leaves the OK button's background
     * unchanged.
     */
    public void hideCancel(){
        cancelButton.setVisibility(View.GONE);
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

    public void setRootBackground(int resourceId){
        rootLayout.setBackgroundResource(resourceId);
    }

    public void hideOk(){
        okButton.setVisibility(View.GONE);
    }

    /**
     * Null is the signal to drop the OK button; the cancel button then gets the
     * selector_dialog_button background.
     */
    public void setOkText(CharSequence okText){
        if (okText == null){
            okButton.setVisibility(View.GONE);
            cancelButton.setBackgroundResource(R.drawable.selector_dialog_button);
        }else {
            okButton.setText(okText);
        }
    }

    public void setContent(CharSequence content){
        contentText.setText(content);
    }

    public void setIcon(int resId){
        iconView.setImageResource(resId);
    }

    /**
     * Mirror of setOkText: null hides cancel and restyles the OK button with
     * selector_dialog_button.
     */
    public void setCancelText(CharSequence cancelText){
        if (cancelText == null){
            cancelButton.setVisibility(View.GONE);
            okButton.setBackgroundResource(R.drawable.selector_dialog_button);
        }else {
            cancelButton.setText(cancelText);
        }
    }
}
