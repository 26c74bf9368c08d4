// Replacement of Android-PickerView (not served): a date picker dialog that tells its listener the chosen date.
package com.bigkoo.pickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView {
    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    private final Builder builder;
    private AlertDialog dialog;

    private TimePickerView(Builder builder) {
        this.builder = builder;
    }

    /** Shows the picker; a confirmed date goes to the listener with the view that opened it. */
    public void show(final View v) {
        // Unlike the library's wheel picker, this stub shows a platform DatePicker in an
        // AlertDialog, so hour, minute and second are never picked.
        final DatePicker picker = new DatePicker(builder.context);
        Calendar date = builder.date == null ? Calendar.getInstance() : builder.date;
        if (builder.startDate != null) {
            picker.setMinDate(builder.startDate.getTimeInMillis());
        }
        if (builder.endDate != null) {
            picker.setMaxDate(builder.endDate.getTimeInMillis());
        }
        picker.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        dialog = new AlertDialog.Builder(builder.context)
                .setView(picker)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        Calendar chosen = Calendar.getInstance();
                        chosen.clear();
                        // After clear() the time of day is always midnight; a month or day left
                        // out of type becomes January or the 1st.
                        chosen.set(picker.getYear(), builder.type[1] ? picker.getMonth() : 0,
                                builder.type[2] ? picker.getDayOfMonth() : 1);
                        builder.listener.onTimeSelect(chosen.getTime(), v);
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
        dialog.show();
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private boolean[] type = {true, true, true, true, true, true};
        private String[] labels;
        private boolean centerLabel = true;
        private int submitColor;
        private int cancelColor;
        private Calendar date;
        private Calendar startDate;
        private Calendar endDate;
        private ViewGroup decorView;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        /** Which of year, month, day, hour, minute, second are picked. */
        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        /**
         * Labels, centre label, colours and decor view are kept but never drawn in this stub.
         */
        public Builder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
            labels = new String[]{year, month, day, hours, mins, seconds};
            return this;
        }

        public Builder isCenterLabel(boolean centerLabel) {
            this.centerLabel = centerLabel;
            return this;
        }

        public Builder setSubmitColor(int color) {
            submitColor = color;
            return this;
        }

        public Builder setCancelColor(int color) {
            cancelColor = color;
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

        public Builder setDecorView(ViewGroup decorView) {
            this.decorView = decorView;
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
