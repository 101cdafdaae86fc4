/*
 * Builds a confirmation dialog with a title, content text and a negative and a positive button,
 * using values gathered in a Builder. Callers chain Builder setters and call create, which hands
 * the builder to the dialog constructor; the constructor inflates the layout, copies every builder
 * value into its own fields, then pushes each value onto its view. Taps on either button go
 * through onClick, which dispatches by view id to the OnButtonClickListener. A button tap does not
 * dismiss the dialog by itself, so the listener gets the dialog in order to close it.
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
import android.widget.TextView;

import com.bj.smartbuilding.R;

public class SmartDialog extends Dialog implements View.OnClickListener {

    public Context context;
    public TextView titleView;
    public TextView contentView;
    public TextView negativeView;
    public TextView positiveView;
    public String title;
    public String content;
    public String negativeText;
    public String positiveText;
    public int negativeColor;
    public int positiveColor;
    public int contentTextSize;
    public SmartDialog.OnButtonClickListener listener;
    public boolean canceledOnTouchOutside;

    /**
     * initViews runs first so the four TextViews exist before the apply calls write to them.
     * Builder fields that were never set keep Java defaults and are applied unchanged: null text,
     * 0 for colors and text size, and false for cancel on outside touch.
     */
    public SmartDialog(@NonNull SmartDialog.Builder builder) {
        super(SmartDialog.Builder.getContext(builder));
        context = SmartDialog.Builder.getContext(builder);
        initViews();
        title = SmartDialog.Builder.getTitle(builder);
        content = SmartDialog.Builder.getContent(builder);
        contentTextSize = SmartDialog.Builder.getContentTextSize(builder);
        negativeColor = SmartDialog.Builder.getNegativeColor(builder);
        positiveColor = SmartDialog.Builder.getPositiveColor(builder);
        negativeText = SmartDialog.Builder.getNegativeText(builder);
        positiveText = SmartDialog.Builder.getPositiveText(builder);
        listener = SmartDialog.Builder.getListener(builder);
        canceledOnTouchOutside = SmartDialog.Builder.getCanceledOnTouchOutside(builder);

        applyTitle(this.title);
        applyContent(this.content);
        applyContentTextSize(this.contentTextSize);
        applyNegativeText(this.negativeText);
        applyPositiveText(this.positiveText);
        applyNegativeColor(this.negativeColor);
        applyPositiveColor(this.positiveColor);
        applyCancelable(this.canceledOnTouchOutside);
    }

    /**
     * Inflating with no parent drops the root's layout parameters, so the window attributes set in
     * setupWindow decide the size. Both buttons share this dialog as their click listener.
     */
    private void initViews() {
        setupWindow();
        View view = LayoutInflater.from(this.context).inflate(R.layout.dialog_remind, null);
        this.setContentView(view);
        this.titleView = view.findViewById(R.id.tv_title);
        this.contentView = view.findViewById(R.id.tv_content);
        this.negativeView = view.findViewById(R.id.tv_negative);
        this.positiveView = view.findViewById(R.id.tv_positive);
        this.negativeView.setOnClickListener(this);
        this.positiveView.setOnClickListener(this);
    }

    /**
     * Called before setContentView, because Android requires window features to be requested
     * before content is added. The window fills the width, wraps its height, is centred and uses
     * RemindDialogAnimation. Zero decor padding and an empty ColorDrawable background remove the
     * default window frame.
     */
    private void setupWindow() {
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = this.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        attributes.gravity = Gravity.CENTER;
        attributes.windowAnimations = R.style.RemindDialogAnimation;
        window.setAttributes(attributes);
        window.setBackgroundDrawable(new ColorDrawable());
    }

    private void applyTitle(String title) {
        this.titleView.setText(title);
    }

    private void applyContent(String content) {
        this.contentView.setText(content);
    }

    private void applyNegativeText(String negativeText) {
        this.negativeView.setText(negativeText);
    }

    private void applyPositiveText(String positiveText) {
        this.positiveView.setText(positiveText);
    }

    private void applyNegativeColor(int color) {
        this.negativeView.setTextColor(color);
    }

    private void applyPositiveColor(int color) {
        this.positiveView.setTextColor(color);
    }

    /**
     * The int is widened to float and read as scaled pixels, so 16 gives 16sp text.
     */
    private void applyContentTextSize(int textSize) {
        this.contentView.setTextSize(textSize);
    }

    /**
     * Only outside touches are affected; the Dialog default that lets the back key cancel stays in
     * place.
     */
    private void applyCancelable(boolean canceledOnTouchOutside) {
        this.setCanceledOnTouchOutside(canceledOnTouchOutside);
    }


    @Override
    public void onClick(View v) {
        // A missing listener turns both buttons into no-ops.
        switch (v.getId()) {
            case R.id.tv_negative:
                if (this.listener != null) this.listener.onNegativeClick(this);
                break;
            case R.id.tv_positive:
                if (this.listener != null) this.listener.onPositiveClick(this);
                break;
        }
    }

    /**
     * Collects the dialog's settings. Each setter returns the builder so calls chain, and a later
     * call to the same setter overwrites the earlier value.
     */
    public static class Builder {
        public Context context;
        public String title;
        public String content;
        public String negativeText;
        public String positiveText;
        public int negativeColor;
        public int positiveColor;
        public int contentTextSize;
        public SmartDialog.OnButtonClickListener listener;
        public boolean canceledOnTouchOutside;

        public Builder(Context context) {
            this.context = context;
        }

        public SmartDialog.Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public SmartDialog.Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public SmartDialog.Builder setNegativeText(String negativeText) {
            this.negativeText = negativeText;
            return this;
        }

        public SmartDialog.Builder setPositiveText(String positiveText) {
            this.positiveText = positiveText;
            return this;
        }

        public SmartDialog.Builder setNegativeColor(int negativeColor) {
            this.negativeColor = negativeColor;
            return this;
        }

        public SmartDialog.Builder setPositiveColor(int positiveColor) {
            this.positiveColor = positiveColor;
            return this;
        }

        public SmartDialog.Builder setContentTextSize(int textSize) {
            this.contentTextSize = textSize;
            return this;
        }

        public SmartDialog.Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public SmartDialog.Builder setListener(SmartDialog.OnButtonClickListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * These static getters read a given builder's fields for the dialog constructor.
         */
        public static Context getContext(SmartDialog.Builder builder) {
            return builder.context;
        }

        public static String getTitle(SmartDialog.Builder builder) {
            return builder.title;
        }

        public static String getContent(SmartDialog.Builder builder) {
            return builder.content;
        }

        public static String getNegativeText(SmartDialog.Builder builder) {
            return builder.negativeText;
        }

        public static int getNegativeColor(SmartDialog.Builder builder) {
            return builder.negativeColor;
        }

        public static int getPositiveColor(SmartDialog.Builder builder) {
            return builder.positiveColor;
        }

        public static String getPositiveText(SmartDialog.Builder builder) {
            return builder.positiveText;
        }

        public static SmartDialog.OnButtonClickListener getListener(SmartDialog.Builder builder) {
            return builder.listener;
        }

        public static boolean getCanceledOnTouchOutside(SmartDialog.Builder builder) {
            return builder.canceledOnTouchOutside;
        }

        public static int getContentTextSize(SmartDialog.Builder builder) {
            return builder.contentTextSize;
        }

        /**
         * Each call builds a new SmartDialog from the builder's current values, so one builder can
         * create several dialogs. The dialog is not shown here.
         */
        public SmartDialog create() {
            return new SmartDialog(this);
        }
    }

    /**
     * Both callbacks receive the dialog itself, so a handler can dismiss it after acting.
     */
    public interface OnButtonClickListener {
        void onPositiveClick(Dialog dialog);

        void onNegativeClick(Dialog dialog);
    }
}
