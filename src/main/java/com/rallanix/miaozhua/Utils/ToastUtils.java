/*
 * Shows a long toast through the application context; the three methods behave identically and
 * differ only in name. Showing a toast needs a thread with a Looper, normally the main thread.
 */
package com.rallanix.miaozhua.Utils;

import android.widget.Toast;

import com.rallanix.miaozhua.AppContext;

public class ToastUtils {
    public static void showSuccessMsg(String message){
        Toast.makeText(AppContext.getAppContext(),message,Toast.LENGTH_LONG).show();
    }

    public static void showErrorMsg(String message){
        Toast.makeText(AppContext.getAppContext(),message,Toast.LENGTH_LONG).show();
    }

    public static void showWarningMsg(String message){
        Toast.makeText(AppContext.getAppContext(),message,Toast.LENGTH_LONG).show();
    }
}
