package me.ixrelia.library;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.Random;

/**
 * Each touch that lands on this layout floats a blue, red or yellow heart up from its bottom
 * centre, fading as it rises. The touch itself is passed on untouched.
 */
public class PeriscopeLayout extends RelativeLayout {
    private static final int[] HEARTS = {R.drawable.pl_blue, R.drawable.pl_red, R.drawable.pl_yellow};
    private final Random mRandom = new Random();

    public PeriscopeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            addHeart();
        }
        return super.dispatchTouchEvent(ev);
    }

    private void addHeart() {
        final ImageView heart = new ImageView(getContext());
        heart.setImageResource(HEARTS[mRandom.nextInt(HEARTS.length)]);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(ALIGN_PARENT_BOTTOM);
        params.addRule(CENTER_HORIZONTAL);
        addView(heart, params);
        heart.animate()
                .translationY(-getHeight())
                .translationX((mRandom.nextFloat() - 0.5f) * getWidth() / 2)
                .alpha(0f)
                .setDuration(2000)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        removeView(heart);
                    }
                });
    }
}
