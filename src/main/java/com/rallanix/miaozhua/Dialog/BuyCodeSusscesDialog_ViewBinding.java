package com.rallanix.miaozhua.Dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallanix.miaozhua.R;

/**
 * Binds the success screen's close button and amount text.
 */
public class BuyCodeSusscesDialog_ViewBinding implements Unbinder {
    private BuyCodeSusscesDialog target;

    /**
     * Kept only so unbind can remove the close listener.
     */
    private View view2131230929;

    @UiThread
    public BuyCodeSusscesDialog_ViewBinding(BuyCodeSusscesDialog target) {
        // Binds against the activity's decor view, so setContentView must run first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BuyCodeSusscesDialog_ViewBinding(final BuyCodeSusscesDialog target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_domail, "field 'ivDomail' and method 'close'");
        target.ivDomail = Utils.castView(view, R.id.iv_domail, "field 'ivDomail'", ImageView.class);
        view2131230929 = view;
        // Debouncing lets rapid repeated taps call close once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.close();
            }
        });
        target.mShowStr = Utils.findRequiredViewAsType(source, R.id.showStr, "field 'mShowStr'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BuyCodeSusscesDialog target = this.target;
        // Calling unbind twice throws rather than clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivDomail = null;
        target.mShowStr = null;

        // Removing the listener stops a late tap from reaching the released activity.
        view2131230929.setOnClickListener(null);
        view2131230929 = null;
    }
}
