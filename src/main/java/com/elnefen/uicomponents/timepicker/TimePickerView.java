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

import java.util.Calendar;
import java.util.Date;

/**
 * A date picker shown as a sheet at the bottom of the screen. The caller's layout holds a
 * DatePicker and its own buttons, which it wires through CustomListener; returnData hands the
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
    private final Calendar mDate;
    private final boolean[] mType;

    private TimePickerView(Builder builder) {
        mListener = builder.listener;
        mDate = builder.date != null ? builder.date : Calendar.getInstance();
        mType = builder.type;
        mContentView = LayoutInflater.from(builder.context).inflate(builder.layoutRes, null);
        mDatePicker = findDatePicker(mContentView);
        if (builder.startDate != null) {
            mDatePicker.setMinDate(builder.startDate.getTimeInMillis());
        }
        if (builder.endDate != null) {
            mDatePicker.setMaxDate(builder.endDate.getTimeInMillis());
        }
        mDatePicker.updateDate(mDate.get(Calendar.YEAR), mDate.get(Calendar.MONTH), mDate.get(Calendar.DAY_OF_MONTH));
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

    private static DatePicker findDatePicker(View view) {
        if (view instanceof DatePicker) {
            return (DatePicker) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                DatePicker found = findDatePicker(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public void show() {
        mDialog.show();
    }

    public void dismiss() {
        mDialog.dismiss();
    }

    /**
     * Calls the listener with the picked day. Hour, minute and second come from the initial date
     * where setType shows them, and are 0 where it does not.
     */
    public void returnData() {
        Calendar picked = Calendar.getInstance();
        picked.clear();
        picked.set(mDatePicker.getYear(), mDatePicker.getMonth(), mDatePicker.getDayOfMonth(),
                mType[3] ? mDate.get(Calendar.HOUR_OF_DAY) : 0,
                mType[4] ? mDate.get(Calendar.MINUTE) : 0,
                mType[5] ? mDate.get(Calendar.SECOND) : 0);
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
        private boolean[] type = {true, true, true, false, false, false};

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

        /** Which of year, month, day, hour, minute and second are picked. */
        public Builder setType(boolean[] type) {
            this.type = type;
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
