package com.rallanix.miaozhua.Utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * A transparent layer laid over a whole screen to draw effects above its views. It is not
 * clickable, so every touch goes through to the views beneath.
 */
public class MyExplosionField extends View {

    public MyExplosionField(Context context) {
        super(context);
    }

    /**
     * Lays a new field over activity's content and returns it.
     */
    public static MyExplosionField attach2Window(Activity activity) {
        ViewGroup content = activity.findViewById(Window.ID_ANDROID_CONTENT);
        MyExplosionField field = new MyExplosionField(activity);
        content.addView(field, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return field;
    }
}
