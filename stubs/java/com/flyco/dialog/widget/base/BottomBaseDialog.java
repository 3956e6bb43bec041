// Stand-in for the flyco dialog library's BottomBaseDialog (FlycoDialog), which no registry
// serves. Written from the app's subclasses and callers: a bottom sheet Dialog with optional enter
// and exit animations.
package com.flyco.dialog.widget.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import com.flyco.animation.BaseAnimatorSet;

/**
 * A dialog pinned to the bottom of the screen at full width. Subclasses build the content in
 * onCreateView and wire it in setUiBeforShow, which runs each time the sheet is attached to its
 * window. T is the subclass, so showAnim and dismissAnim chain into show().
 */
public abstract class BottomBaseDialog<T extends BottomBaseDialog<T>> extends Dialog {
    protected Context mContext;
    /** A view behind the sheet, shrunk a little while the sheet shows. May be null. */
    private final View mAnimateView;
    private BaseAnimatorSet mShowAnim;
    private BaseAnimatorSet mDismissAnim;
    private View mContentView;
    private boolean mDismissing;

    public BottomBaseDialog(Context context) {
        this(context, null);
    }

    public BottomBaseDialog(Context context, View animateView) {
        super(context);
        mContext = context;
        mAnimateView = animateView;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /** Builds the sheet's content; called once, when the dialog is first created. */
    public abstract View onCreateView();

    /** Wires the content; called each time the sheet is shown, once its window exists. */
    public abstract void setUiBeforShow();

    /** Enter animation, or null for none. */
    @SuppressWarnings("unchecked")
    public T showAnim(BaseAnimatorSet showAnim) {
        mShowAnim = showAnim;
        return (T) this;
    }

    /** Exit animation, or null to disappear at once. */
    @SuppressWarnings("unchecked")
    public T dismissAnim(BaseAnimatorSet dismissAnim) {
        mDismissAnim = dismissAnim;
        return (T) this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A LinearLayout parent keeps LinearLayout.LayoutParams that a subclass sets on its view.
        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        mContentView = onCreateView();
        root.addView(mContentView);
        setContentView(root);
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        mDismissing = false;
        setUiBeforShow();
        if (mShowAnim != null) {
            mShowAnim.playOn(mContentView, null);
        }
        if (mAnimateView != null) {
            mAnimateView.animate().scaleX(0.9f).scaleY(0.9f).setDuration(300);
        }
    }

    @Override
    public void dismiss() {
        if (mAnimateView != null) {
            mAnimateView.animate().scaleX(1f).scaleY(1f).setDuration(300);
        }
        if (mDismissAnim == null || mContentView == null || !isShowing()) {
            super.dismiss();
            return;
        }
        if (mDismissing) {
            return;
        }
        mDismissing = true;
        mDismissAnim.playOn(mContentView, new Runnable() {
            @Override
            public void run() {
                BottomBaseDialog.super.dismiss();
                // Undo the exit animation so the sheet can be shown again.
                mContentView.setAlpha(1f);
                mContentView.setTranslationX(0f);
                mContentView.setTranslationY(0f);
            }
        });
    }
}
