package me.ixrelia.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * The sign-in dialog's layout under its content; SignDialog only looks it up.
 */
public class PeriscopeLayout extends RelativeLayout {

    public PeriscopeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
