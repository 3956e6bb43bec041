/*
 * Connects a GiftDialog to its two image views: the constructor finds each required view, stores
 * it in the dialog's field and makes a click on it call the dialog's onViewClicked. unbind undoes
 * all of that. The binding keeps its own references to the clicked views so that unbind can still
 * detach their listeners after the dialog's fields are cleared.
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

public class GiftDialog_ViewBinding implements Unbinder {
  private GiftDialog target;

  private View giftButtonView;

  private View giftBackView;

  @UiThread
  public GiftDialog_ViewBinding(GiftDialog target) {
    // Uses the window's decor view as the root for the lookups, so the dialog's content must be
    // set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GiftDialog_ViewBinding(final GiftDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.gift_button, "field 'mGiftButton' and method 'onViewClicked'");
    target.mGiftButton = Utils.castView(view, R.id.gift_button, "field 'mGiftButton'", ImageView.class);
    giftButtonView = view;
    // Both views feed the same onViewClicked, so the dialog must tell them apart by the view it is
    // passed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gift_back, "field 'mGiftBack' and method 'onViewClicked'");
    target.mGiftBack = Utils.castView(view, R.id.gift_back, "field 'mGiftBack'", ImageView.class);
    giftBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftDialog target = this.target;
    // A second unbind fails here instead of reaching the view references that were already set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGiftButton = null;
    target.mGiftBack = null;

    giftButtonView.setOnClickListener(null);
    giftButtonView = null;
    giftBackView.setOnClickListener(null);
    giftBackView = null;
  }
}
