/*
 * Builds a tab button: the constructor reads two icon drawables and a starting selected flag from
 * XML attributes, then inflates an inner layout and shows the icon matching that flag.
 * switchStatus later swaps the shown drawable between the two.
 */
package com.rallanix.miaozhua.Utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.rallanix.miaozhua.R;

public class HomeButton extends LinearLayout {

    private Drawable normal_icon = null;
    private Drawable selected_icon = null;
    private boolean isSelected = false;
    private ConstraintLayout rootView;
    private ImageView icon;

    /**
     * Both shorter constructors chain to the three-argument one, so attribute reading and
     * inflation happen once per instance.
     */
    public HomeButton(Context context) {
        this(context,null);
    }

    public HomeButton(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public HomeButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A missing drawable attribute gives null, which leaves the icon empty.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.HomeButton);
        normal_icon = array.getDrawable(R.styleable.HomeButton_normal_icon);
        selected_icon = array.getDrawable(R.styleable.HomeButton_selected_icon);
        isSelected = array.getBoolean(R.styleable.HomeButton_isSelected,false);
        // Recycled before init; init uses only the values already copied into fields.
        array.recycle();
        init();
    }

    private void init() {
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
        this.setLayoutParams(params);
        // attachToRoot is false, so the inflated layout itself is returned, and addView then
        // attaches it to this view.
        rootView = (ConstraintLayout) LayoutInflater.from(this.getContext()).inflate(R.layout.home_button_view_layout,this,false);
        this.addView(rootView);
        icon = this.findViewById(R.id.tab_icon);
        switchStatus(isSelected);
    }

    /**
     * Only changes the image; the isSelected field keeps its XML value and is not updated here.
     */
    public void switchStatus(boolean isSelected){
        if (isSelected){
            icon.setImageDrawable(selected_icon);
        }else {
            icon.setImageDrawable(normal_icon);
        }
    }
}
