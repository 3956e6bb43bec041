/*
 * Binds a ShopListActivity to its layout. It assigns the title text view and the recycler view
 * into the activity's fields and routes clicks on one close view to onViewClicked through a
 * debouncing listener. unbind reverses this and throws if it is called twice.
 */
package com.rallanix.miaozhua.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallanix.miaozhua.R;

public class ShopListActivity_ViewBinding implements Unbinder {
    private ShopListActivity target;

    private View ivShopColseView;

    @UiThread
    public ShopListActivity_ViewBinding(ShopListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShopListActivity_ViewBinding(final ShopListActivity target, View source) {
        this.target = target;
        target.mTvShopTitle = Utils.findRequiredViewAsType(source, R.id.tv_shop_title, "field 'mTvShopTitle'", TextView.class);
        // findRequiredViewAsType also checks that the found view is a RecyclerView, and throws if
        // it is missing or of another type.
        target.mRvMixShop = Utils.findRequiredViewAsType(source, R.id.rv_mix_shop, "field 'mRvMixShop'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_shop_colse, "method 'onViewClicked'");
        // Kept so unbind can detach the listener that holds the activity.
        this.ivShopColseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ShopListActivity target = this.target;
        // A null target marks the bindings as already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvShopTitle = null;
        target.mRvMixShop = null;

        // The listener is removed before the field is dropped; without this the view would keep a
        // path back to the activity.
        this.ivShopColseView.setOnClickListener(null);
        this.ivShopColseView = null;

    }
}
