/*
 * Binds BuyCodeSusscesDialog's close image and amount label from a root view, routes taps on the
 * image to close(), and undoes both in unbind().
 */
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

public class BuyCodeSusscesDialog_ViewBinding implements Unbinder {
    private BuyCodeSusscesDialog target;

    private View ivDomailView;

    @UiThread
    public BuyCodeSusscesDialog_ViewBinding(BuyCodeSusscesDialog target) {
        // The root is the activity window's decor view, so setContentView must run first; onCreate
        // does this before ButterKnife.bind.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BuyCodeSusscesDialog_ViewBinding(final BuyCodeSusscesDialog target, View source) {
        this.target = target;

        View view;
        // Throws if iv_domail is missing from the layout or is not an ImageView.
        view = Utils.findRequiredView(source, R.id.iv_domail, "field 'ivDomail' and method 'close'");
        target.ivDomail = Utils.castView(view, R.id.iv_domail, "field 'ivDomail'", ImageView.class);
        ivDomailView = view;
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
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivDomail = null;
        target.mShowStr = null;

        ivDomailView.setOnClickListener(null);
        ivDomailView = null;
    }
}
