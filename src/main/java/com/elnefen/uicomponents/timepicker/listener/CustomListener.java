package com.elnefen.uicomponents.timepicker.listener;

import android.view.View;

/**
 * Given the picker's inflated custom layout once, so the caller can wire its own buttons.
 */
public interface CustomListener {
    void customLayout(View v);
}
