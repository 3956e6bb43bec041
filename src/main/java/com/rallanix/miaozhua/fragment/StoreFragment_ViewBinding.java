/*
 * Binds a StoreFragment's back button, WebView, record label, title and container from its
 * inflated layout, and routes back-button taps to the fragment's onViewClicked. The back view is
 * kept so unbind can detach its listener after clearing the fields. unbind may run only once; a
 * second call throws.
 */
package com.rallanix.miaozhua.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallanix.miaozhua.R;

public class StoreFragment_ViewBinding implements Unbinder {
  private StoreFragment target;

  private View backView;

  @UiThread
  public StoreFragment_ViewBinding(final StoreFragment target, View source) {
    this.target = target;

    View view;
    // Looked up once as a plain View, so the same instance is both cast into mBack and kept in
    // backView.
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.mWbStore = Utils.findRequiredViewAsType(source, R.id.wb_store, "field 'mWbStore'", WebView.class);
    target.mRecord = Utils.findRequiredViewAsType(source, R.id.record, "field 'mRecord'", TextView.class);
    target.mStoreTitle = Utils.findRequiredViewAsType(source, R.id.store_title, "field 'mStoreTitle'", TextView.class);
    target.mRlContainer = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'mRlContainer'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreFragment target = this.target;
    // target also serves as the released flag; it is nulled before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mWbStore = null;
    target.mRecord = null;
    target.mStoreTitle = null;
    target.mRlContainer = null;

    // The listener captures target, so it is removed to keep the old view from holding a reference
    // to the fragment.
    backView.setOnClickListener(null);
    backView = null;
  }
}
