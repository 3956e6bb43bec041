package com.rallanix.miaozhua.Utils;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Toast on the application context whose text is green for success and red for failure, on a
 * dark rounded background.
 */
public class BToast {

    public static void showText(Context context, String text, int duration, boolean success) {
        Context app = context.getApplicationContext();
        int pad = (int) (12 * app.getResources().getDisplayMetrics().density);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xE0222222);
        background.setCornerRadius(pad);
        TextView view = new TextView(app);
        view.setText(text);
        view.setTextColor(success ? 0xFF66DD77 : 0xFFFF6666);
        view.setPadding(pad, pad / 2, pad, pad / 2);
        view.setBackground(background);
        Toast toast = new Toast(app);
        toast.setDuration(duration);
        toast.setView(view);
        toast.show();
    }
}
