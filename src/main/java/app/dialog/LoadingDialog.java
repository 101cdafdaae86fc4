/*
 * Displays a centred loading message with an icon that spins while the dialog is shown. show
 * starts the rotation once the window is up, reusing one lazily built RotateAnimation, and
 * onCancel cancels and resets that animation. setContent and setContentRes change only the message
 * text.
 */
package app.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AppCompatDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.bj.smartbuilding.R;

/**
 * 加载中对话框
 */

public class LoadingDialog extends AppCompatDialog implements DialogInterface.OnCancelListener {

    public ImageView iconView;
    public TextView contentText;
    public RotateAnimation rotateAnimation;

    public LoadingDialog(Context context) {
        super(context);
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_new_loading, null);
        iconView = root.findViewById(R.id.iv_loading);
        contentText = root.findViewById(R.id.tv_content);
        // Runs before setContentView, which is required for requestWindowFeature to take effect.
        initWindow();
        setContentView(root);
    }

    private void initWindow() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.windowAnimations = R.style.LoadingAnimation;
        window.setAttributes(layoutParams);
        window.setBackgroundDrawable(new ColorDrawable());
    }

    /**
     * 开始旋转图标
     */
    private void startSpin() {
        // Built once and cached, so repeated show calls reuse the same animation object.
        if (rotateAnimation == null) {
            // A pivot at 0.5 of the icon's own width and height spins it around its centre: one
            // full 360° turn every 2000 ms, linear and repeating without end.
            rotateAnimation = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            rotateAnimation.setRepeatCount(Animation.INFINITE);
            rotateAnimation.setDuration(2000);
            rotateAnimation.setInterpolator(new LinearInterpolator());
        }
        iconView.startAnimation(rotateAnimation);
    }

    /**
     * 停止旋转图标
     */
    private void stopSpin() {
        if (rotateAnimation != null) {
            rotateAnimation.cancel();
            // reset returns the animation to its initial state, so the next startSpin runs it from
            // the beginning.
            rotateAnimation.reset();
        }
    }

    public void setContent(CharSequence content) {
        contentText.setText(content);
    }

    public void setContentRes(int resourceId){
        contentText.setText(resourceId);
    }


    @Override
    public void onCancel(DialogInterface dialog) {
        stopSpin();
    }

    @Override
    public void show() {
        super.show();
        // Started after super.show so the icon belongs to a window that is already showing when
        // the animation begins.
        startSpin();
    }
}
