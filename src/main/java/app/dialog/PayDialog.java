/*
 * Builds a bottom-anchored, full-width dialog that offers two payment options, each a clickable
 * row; setPayListener attaches one listener to both rows.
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
import android.widget.LinearLayout;

import com.bj.smartbuilding.R;

/**
 * 支付方式选择对话框
 */
public class PayDialog extends Dialog {

    public final LinearLayout weChatPay;
    public final LinearLayout aliPay;
    public PayDialog(@NonNull Context context) {
        super(context);
        View root = LayoutInflater.from(context).inflate(R.layout.item_pay_dialog,null);
        weChatPay = root.findViewById(R.id.ll_pay_weichat);
        aliPay = root.findViewById(R.id.ll_ay_alipay);
        // initWindow only has to precede setContentView for requestWindowFeature to apply;
        // inflating the rows first is fine because they are not yet content.
        initWindow();
        setContentView(root);
    }

    /**
     * The listener learns which row was tapped only from the View it receives, so it must compare
     * that View with weChatPay or aliPay, or check their ids.
     */
    public void setPayListener(View.OnClickListener listener){
        weChatPay.setOnClickListener(listener);
        aliPay.setOnClickListener(listener);
    }

    private void initWindow() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Gravity.BOTTOM with a MATCH_PARENT width makes the dialog sit along the bottom edge as a
        // sheet.
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.windowAnimations = R.style.SelectedDialogAnimation;
        window.setAttributes(layoutParams);
        window.setBackgroundDrawable(new ColorDrawable());
    }
}
