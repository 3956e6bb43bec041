package com.elnefen.uicomponents.timepicker;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.DatePicker;

import com.elnefen.uicomponents.timepicker.listener.CustomListener;
import com.rallanix.miaozhua.R;

import java.util.Calendar;
import java.util.Date;

/**
 * A date picker shown as a sheet at the bottom of the screen. The caller's layout holds a
 * DatePicker (id timepicker) and its own buttons, which it wires through CustomListener; returnData hands the
 * picked date to the OnTimeSelectListener.
 */
public class TimePickerView {

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    private final Dialog mDialog;
    private final View mContentView;
    private final DatePicker mDatePicker;
    private final OnTimeSelectListener mListener;

    private TimePickerView(Builder builder) {
        mListener = builder.listener;
        Calendar date = builder.date != null ? builder.date : Calendar.getInstance();
        mContentView = LayoutInflater.from(builder.context).inflate(builder.layoutRes, null);
        mDatePicker = mContentView.findViewById(R.id.timepicker);
        if (builder.startDate != null) {
            mDatePicker.setMinDate(builder.startDate.getTimeInMillis());
        }
        if (builder.endDate != null) {
            mDatePicker.setMaxDate(builder.endDate.getTimeInMillis());
        }
        mDatePicker.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        if (builder.customListener != null) {
            builder.customListener.customLayout(mContentView);
        }
        mDialog = new Dialog(builder.context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(mContentView);
        Window window = mDialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
    }

    public void show() {
        mDialog.show();
    }

    public void dismiss() {
        mDialog.dismiss();
    }

    /**
     * Calls the listener with the picked day, at midnight.
     */
    public void returnData() {
        Calendar picked = Calendar.getInstance();
        picked.clear();
        picked.set(mDatePicker.getYear(), mDatePicker.getMonth(), mDatePicker.getDayOfMonth());
        mListener.onTimeSelect(picked.getTime(), mContentView);
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private Calendar date;
        private Calendar startDate;
        private Calendar endDate;
        private int layoutRes;
        private CustomListener customListener;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        /** The date shown first. */
        public Builder setDate(Calendar date) {
            this.date = date;
            return this;
        }

        /** The first and last day that can be picked. */
        public Builder setRangDate(Calendar startDate, Calendar endDate) {
            this.startDate = startDate;
            this.endDate = endDate;
            return this;
        }

        /** The layout to show, which must hold a DatePicker. */
        public Builder setLayoutRes(int layoutRes, CustomListener customListener) {
            this.layoutRes = layoutRes;
            this.customListener = customListener;
            return this;
        }

        /** Has no effect: year, month and day are picked, the time of day is not. */
        public Builder setType(boolean[] type) {
            return this;
        }

        /** Has no effect: a DatePicker's fields carry no separate labels. */
        public Builder isCenterLabel(boolean centerLabel) {
            return this;
        }

        /** Has no effect: a DatePicker's dividers take the theme's colour. */
        public Builder setDividerColor(int dividerColor) {
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
