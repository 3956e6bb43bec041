/*
 * Finds ScoreDialog's three image views under a root view and stores them in the activity's
 * fields. Each gets a debounced click listener: replay_close calls onViewClicked(), iv_colose
 * calls close() and iv_confirm calls confirm(). unbind() clears the fields and listeners once, and
 * a second call throws.
 */
package com.rallanix.miaozhua.Dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallanix.miaozhua.R;

public class ScoreDialog_ViewBinding implements Unbinder {
    /**
     * Null once unbind has run; unbind checks this to refuse a repeat call.
     */
    private ScoreDialog target;

    private View replayCloseView;
    private View ivColoseView;
    private View ivConfirmView;

    @UiThread
    public ScoreDialog_ViewBinding(ScoreDialog target) {
        // Roots the lookup at the decor view, so setContentView must come first, as it does in
        // ScoreDialog.onCreate.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ScoreDialog_ViewBinding(final ScoreDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with this description if the id is absent, and castView then
        // checks that the view is an ImageView.
        view = Utils.findRequiredView(source, R.id.replay_close, "field 'replayClose' and method 'onViewClicked'");
        target.replayClose = Utils.castView(view, R.id.replay_close, "field 'replayClose'", ImageView.class);
        replayCloseView = view;
        // Rapid repeat taps are dropped by the debouncing listener, so onViewClicked, and with it
        // finish, runs once per burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        // The close view is kept separately from the field so unbind can still detach its listener
        // after the field is nulled.
        view = Utils.findRequiredView(source, R.id.iv_colose, "field 'ivColose' and method 'close'");
        target.ivColose = Utils.castView(view, R.id.iv_colose, "field 'ivColose'", ImageView.class);
        ivColoseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.close();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_confirm, "field 'ivConfirm' and method 'confirm'");
        target.ivConfirm = Utils.castView(view, R.id.iv_confirm, "field 'ivConfirm'", ImageView.class);
        ivConfirmView = view;
        // A fast double tap on confirm reaches confirm() once, so the ScoreAction callback is not
        // run twice by one burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.confirm();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ScoreDialog target = this.target;
        // The target is cleared before its fields, so an error partway through still marks the
        // binding as used.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.replayClose = null;
        target.ivColose = null;
        target.ivConfirm = null;

        // Detaching all three listeners releases the anonymous classes that hold the activity.
        replayCloseView.setOnClickListener(null);
        replayCloseView = null;
        ivColoseView.setOnClickListener(null);
        ivColoseView = null;
        ivConfirmView.setOnClickListener(null);
        ivConfirmView = null;
    }
}
