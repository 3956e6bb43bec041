/*
 * Shows one of seven preloaded volume-level drawables in the image of its inflated layout. Every
 * constructor runs init, which inflates the layout and loads the drawables once, so updateVolume
 * only has to pick one by index and set it.
 */
package com.elnefen.uicomponents.remind;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.anew.beginning.components.R;

import java.util.ArrayList;
import java.util.List;

public class VoicePrompts extends RelativeLayout {

    private Context context;
    private ImageView volumeImage;
    /**
     * Level drawables in the order they are added, from index 0 for the first through index 6 for
     * the last.
     */
    private List<Drawable> drawables = new ArrayList<>();

    public VoicePrompts(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public VoicePrompts(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public VoicePrompts(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    /**
     * Loads the drawables here once, so that later volume updates only swap the image and never
     * touch resources.
     */
    private void init() {
        View.inflate(context, R.layout.dialog_reminder_record, this);
        volumeImage = (ImageView) findViewById(R.id.mike_volume);
        drawables.add(context.getResources().getDrawable(R.drawable.volume_one));
        drawables.add(context.getResources().getDrawable(R.drawable.volume_two));
        drawables.add(context.getResources().getDrawable(R.drawable.volume_three));
        drawables.add(context.getResources().getDrawable(R.drawable.volume_four));
        drawables.add(context.getResources().getDrawable(R.drawable.volume_fives));
        drawables.add(context.getResources().getDrawable(R.drawable.volume_six));
        drawables.add(context.getResources().getDrawable(R.drawable.volume_seven));
    }

    /**
     * value must be from 0 to 6. List.get throws IndexOutOfBoundsException outside that range, for
     * example for 7 or -1.
     */
    public void updateVolume(int value) {
        volumeImage.setImageDrawable(drawables.get(value));
    }
}
