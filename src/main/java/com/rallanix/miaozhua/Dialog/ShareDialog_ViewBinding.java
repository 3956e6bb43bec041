/*
 * Binds ShareDialog's two image views from a root view into its ivClose and ivDomail fields, and
 * routes their clicks to close() and doShare() through debounced listeners. unbind() clears both
 * fields and listeners, and may run only once.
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

public class ShareDialog_ViewBinding implements Unbinder {
    /**
     * Held until unbind, then set to null so that a repeat unbind throws.
     */
    private ShareDialog target;

    private View ivColseView;
    private View ivDomailView;

    @UiThread
    public ShareDialog_ViewBinding(ShareDialog target) {
        // Uses the window decor view as the root, which requires the content view to be set
        // already.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShareDialog_ViewBinding(final ShareDialog target, View source) {
        this.target = target;

        View view;
        // The view id iv_colse fills the field ivClose; a missing view or a non-ImageView throws
        // at bind time.
        view = Utils.findRequiredView(source, R.id.iv_colse, "field 'ivClose' and method 'close'");
        target.ivClose = Utils.castView(view, R.id.iv_colse, "field 'ivClose'", ImageView.class);
        ivColseView = view;
        // Debouncing drops rapid repeat taps, so close() is called once per burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.close();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_domail, "field 'ivDomail' and method 'doShare'");
        target.ivDomail = Utils.castView(view, R.id.iv_domail, "field 'ivDomail'", ImageView.class);
        ivDomailView = view;
        // The same debouncing applies here, so one burst of taps reaches doShare() once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doShare();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ShareDialog target = this.target;
        // A second unbind call fails here, before any field or listener is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivClose = null;
        target.ivDomail = null;

        // The listeners are removed so the views stop referencing the activity through the
        // anonymous classes.
        ivColseView.setOnClickListener(null);
        ivColseView = null;
        ivDomailView.setOnClickListener(null);
        ivDomailView = null;
    }
}
