// Stand-in for Android-PickerView (bigkoo) 3.x: a dialog with one to three option lists (the second
// and third follow the selection of the one before). A custom layout, when set, is shown above the
// lists and wires its own buttons; otherwise the dialog has cancel / submit buttons. returnData()
// calls OnOptionsSelectListener with the selected indexes.
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> {
    private final Builder builder;
    private final Dialog dialog;
    private final ListView[] columns = new ListView[3];
    private final int[] selected = new int[3];
    private List<T> options1;
    private List<List<T>> options2;
    private List<List<List<T>>> options3;
    private View clickView;

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    OptionsPickerView(Builder builder) {
        this.builder = builder;
        Context context = builder.context;
        // A Dialog here; by default the library adds the picker as an overlay at the bottom of the
        // activity's window instead.
        dialog = new Dialog(context);
        dialog.setCanceledOnTouchOutside(builder.outSideCancelable);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        if (builder.layoutRes != 0) {
            View custom = LayoutInflater.from(context).inflate(builder.layoutRes, root, false);
            root.addView(custom);
            if (builder.customListener != null) {
                builder.customListener.customLayout(custom);
            }
        } else {
            LinearLayout bar = new LinearLayout(context);
            Button cancel = new Button(context);
            cancel.setText(builder.cancelText);
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            TextView title = new TextView(context);
            title.setText(builder.titleText);
            Button submit = new Button(context);
            submit.setText(builder.submitText);
            submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickView = v;
                    returnData();
                    dismiss();
                }
            });
            bar.addView(cancel);
            bar.addView(title, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            bar.addView(submit);
            root.addView(bar);
        }
        // Tap-to-pick ListViews stand in for the library's scrolling wheels, so the selection
        // changes only on a tap and never while scrolling.
        LinearLayout lists = new LinearLayout(context);
        for (int i = 0; i < columns.length; i++) {
            final int column = i;
            columns[i] = new ListView(context);
            columns[i].setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            columns[i].setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    select(column, position);
                }
            });
            lists.addView(columns[i], new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(lists);
        dialog.setContentView(root);
        for (int i = 0; i < selected.length; i++) {
            selected[i] = i < builder.selectOptions.length ? builder.selectOptions[i] : 0;
        }
    }

    public void setPicker(List<T> options1) {
        setPicker(options1, null, null);
    }

    public void setPicker(List<T> options1, List<List<T>> options2) {
        setPicker(options1, options2, null);
    }

    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        this.options1 = options1;
        this.options2 = options2;
        this.options3 = options3;
        refresh();
    }

    public void show() {
        refresh();
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /** Reports the current selection to the OnOptionsSelectListener. */
    public void returnData() {
        if (builder.listener != null) {
            builder.listener.onOptionsSelect(selected[0], selected[1], selected[2], clickView);
        }
    }

    void select(int column, int position) {
        selected[column] = position;
        for (int i = column + 1; i < selected.length; i++) {
            selected[i] = 0;
        }
        refresh();
    }

    private void refresh() {
        List<?>[] data = new List<?>[3];
        data[0] = options1;
        data[1] = options2 != null && inRange(options2, selected[0]) ? options2.get(selected[0]) : null;
        data[2] = options3 != null && inRange(options3, selected[0]) && inRange(options3.get(selected[0]), selected[1])
                ? options3.get(selected[0]).get(selected[1]) : null;
        for (int i = 0; i < columns.length; i++) {
            List<String> texts = new ArrayList<>();
            if (data[i] != null) {
                for (Object item : data[i]) {
                    texts.add(item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText()
                            : String.valueOf(item));
                }
            }
            if (!texts.isEmpty() && selected[i] >= texts.size()) {
                selected[i] = 0;
            }
            columns[i].setVisibility(data[i] == null ? View.GONE : View.VISIBLE);
            columns[i].setAdapter(new ArrayAdapter<>(builder.context,
                    android.R.layout.simple_list_item_single_choice, texts));
            if (!texts.isEmpty()) {
                columns[i].setItemChecked(selected[i], true);
            }
        }
    }

    private static boolean inRange(List<?> list, int index) {
        return index >= 0 && index < list.size();
    }

    public static class Builder {
        final Context context;
        final OnOptionsSelectListener listener;
        int layoutRes;
        CustomListener customListener;
        String titleText = "";
        String submitText = "确定";
        String cancelText = "取消";
        boolean outSideCancelable = true;
        int[] selectOptions = new int[0];

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setLayoutRes(int layoutRes, CustomListener customListener) {
            this.layoutRes = layoutRes;
            this.customListener = customListener;
            return this;
        }

        public Builder setTitleText(String titleText) {
            this.titleText = titleText;
            return this;
        }

        public Builder setSubmitText(String submitText) {
            this.submitText = submitText;
            return this;
        }

        public Builder setCancelText(String cancelText) {
            this.cancelText = cancelText;
            return this;
        }

        public Builder setSelectOptions(int... options) {
            this.selectOptions = options;
            return this;
        }

        public Builder setOutSideCancelable(boolean cancelable) {
            this.outSideCancelable = cancelable;
            return this;
        }

        /** Look only (colours, sizes, spacing): the stand-in's plain lists keep their defaults. */
        public Builder setDividerColor(int color) {
            return this;
        }

        public Builder setTextColorCenter(int color) {
            return this;
        }

        public Builder setContentTextSize(int size) {
            return this;
        }

        public Builder setTitleSize(int size) {
            return this;
        }

        public Builder setSubmitColor(int color) {
            return this;
        }

        public Builder setCancelColor(int color) {
            return this;
        }

        public Builder setLineSpacingMultiplier(float multiplier) {
            return this;
        }

        public OptionsPickerView build() {
            return new OptionsPickerView(this);
        }
    }
}
