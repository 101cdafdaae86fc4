// Stand-in for Android-PickerView (bigkoo) 3.x: a dialog with a date picker (when year, month or day
// is in the type) and a 24-hour time picker (when hour or minute is in the type). Submit calls
// OnTimeSelectListener with the chosen time.
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView {
    private final Dialog dialog;

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    TimePickerView(final Builder builder) {
        Context context = builder.context;
        final Calendar date = builder.date != null ? (Calendar) builder.date.clone() : Calendar.getInstance();
        dialog = new Dialog(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // One platform DatePicker shows year, month and day together even when type asks for only
        // some of them; the library shows just the chosen wheels.
        final DatePicker datePicker = builder.type[0] || builder.type[1] || builder.type[2] ? new DatePicker(context) : null;
        if (datePicker != null) {
            if (builder.startDate != null) {
                datePicker.setMinDate(builder.startDate.getTimeInMillis());
            }
            if (builder.endDate != null) {
                datePicker.setMaxDate(builder.endDate.getTimeInMillis());
            }
            datePicker.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
            root.addView(datePicker);
        }
        final TimePicker timePicker = builder.type[3] || builder.type[4] ? new TimePicker(context) : null;
        if (timePicker != null) {
            timePicker.setIs24HourView(true);
            timePicker.setHour(date.get(Calendar.HOUR_OF_DAY));
            timePicker.setMinute(date.get(Calendar.MINUTE));
            root.addView(timePicker);
        }
        LinearLayout bar = new LinearLayout(context);
        Button cancel = new Button(context);
        cancel.setText("取消");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        Button submit = new Button(context);
        submit.setText("确定");
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (datePicker != null) {
                    date.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
                }
                if (timePicker != null) {
                    date.set(Calendar.HOUR_OF_DAY, builder.type[3] ? timePicker.getHour() : 0);
                    date.set(Calendar.MINUTE, builder.type[4] ? timePicker.getMinute() : 0);
                }
                // There is no seconds picker: with type[5] set, the seconds of the start date pass
                // through unchanged, which are the current time's when setDate was not called,
                // where the library offers a seconds wheel.
                if (!builder.type[5]) {
                    date.set(Calendar.SECOND, 0);
                }
                date.set(Calendar.MILLISECOND, 0);
                dialog.dismiss();
                if (builder.listener != null) {
                    builder.listener.onTimeSelect(date.getTime(), v);
                }
            }
        });
        bar.addView(cancel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        root.addView(bar);
        dialog.setContentView(root);
    }

    public void show() {
        dialog.show();
    }

    public static class Builder {
        final Context context;
        final OnTimeSelectListener listener;
        boolean[] type = {true, true, true, true, true, true};
        Calendar date;
        Calendar startDate;
        Calendar endDate;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        public Builder setDate(Calendar date) {
            this.date = date;
            return this;
        }

        public Builder setRangDate(Calendar startDate, Calendar endDate) {
            this.startDate = startDate;
            this.endDate = endDate;
            return this;
        }

        /** Look only (unit labels, colours, sizes): the platform pickers keep their own. */
        public Builder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
            return this;
        }

        public Builder setDividerColor(int color) {
            return this;
        }

        public Builder setContentSize(int size) {
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
