// Stand-in for Android-PickerView (com.bigkoo.pickerview): a small working replacement written from its callers in this app.
package com.bigkoo.pickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Date;

/**
 * A framework dialog with NumberPickers for year, month, day, hour and minute, opened on the date
 * of setDate (now by default). "确定" reports the chosen time, kept inside the range of
 * setRangDate; "取消" just closes.
 */
public class TimePickerView {

    /** The one layout the app asks for: year, month, day, hour and minute. */
    public enum Type {
        YEAR_MONTH_DAY_HOUR_MIN
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private String title;
        private Calendar startDate;
        private Calendar endDate;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        /**
         * The type is ignored in this stub, which always shows all five wheels, unlike
         * Android-PickerView, where the type chooses which wheels appear.
         */
        public Builder setType(Type type) {
            return this;
        }

        public Builder setRangDate(Calendar startDate, Calendar endDate) {
            this.startDate = startDate;
            this.endDate = endDate;
            return this;
        }

        public Builder setTitleText(String title) {
            this.title = title;
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }

    private final Builder builder;
    private Calendar date = Calendar.getInstance();

    private TimePickerView(Builder builder) {
        this.builder = builder;
    }

    public void setDate(Calendar date) {
        this.date = date;
    }

    public void show() {
        // Only the years of the range bound the wheels here, so months and days outside the range
        // can still be dialed, and confirming snaps the result to the nearer end of the range;
        // Android-PickerView also limits the month and day wheels at the range ends.
        int[] min = {builder.startDate == null ? 1900 : builder.startDate.get(Calendar.YEAR), 1, 1, 0, 0};
        int[] max = {builder.endDate == null ? 2100 : builder.endDate.get(Calendar.YEAR), 12, 31, 23, 59};
        int[] value = {date.get(Calendar.YEAR), date.get(Calendar.MONTH) + 1, date.get(Calendar.DAY_OF_MONTH),
                date.get(Calendar.HOUR_OF_DAY), date.get(Calendar.MINUTE)};
        LinearLayout row = new LinearLayout(builder.context);
        final NumberPicker[] pickers = new NumberPicker[5];
        for (int i = 0; i < pickers.length; i++) {
            pickers[i] = new NumberPicker(builder.context);
            pickers[i].setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            pickers[i].setMinValue(min[i]);
            pickers[i].setMaxValue(max[i]);
            pickers[i].setValue(Math.max(min[i], Math.min(max[i], value[i])));
            row.addView(pickers[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        new AlertDialog.Builder(builder.context)
                .setTitle(builder.title)
                .setView(row)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Calendar c = Calendar.getInstance();
                        c.clear();
                        c.set(pickers[0].getValue(), pickers[1].getValue() - 1, 1,
                                pickers[3].getValue(), pickers[4].getValue());
                        c.set(Calendar.DAY_OF_MONTH, Math.min(pickers[2].getValue(), c.getActualMaximum(Calendar.DAY_OF_MONTH)));
                        if (builder.startDate != null && c.before(builder.startDate)) {
                            c = (Calendar) builder.startDate.clone();
                        } else if (builder.endDate != null && c.after(builder.endDate)) {
                            c = (Calendar) builder.endDate.clone();
                        }
                        builder.listener.onTimeSelect(c.getTime(), ((AlertDialog) dialog).getButton(which));
                    }
                })
                .show();
    }
}
