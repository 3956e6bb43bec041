/*
 * Wires an InviteInfoDialog's views to its fields and its back button to back(), and undoes that
 * wiring in unbind. The one-argument constructor looks the views up in the dialog window's decor
 * view, and each lookup throws at once if the layout lacks the id.
 */
package com.rallanix.miaozhua.Dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallanix.miaozhua.R;

public class InviteInfoDialog_ViewBinding implements Unbinder {
  private InviteInfoDialog target;
  /**
   * Kept only so unbind can detach the click listener from the back button after the target's
   * fields are cleared.
   */
  private View view;

  @UiThread
  public InviteInfoDialog_ViewBinding(InviteInfoDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteInfoDialog_ViewBinding(final InviteInfoDialog target, View source) {
    this.target = target;

    View view;
    target.tvInviteNumber = Utils.findRequiredViewAsType(source, R.id.tv_invite_number, "field 'tvInviteNumber'", TextView.class);
    target.tvInviteTotal = Utils.findRequiredViewAsType(source, R.id.tv_invite_total, "field 'tvInviteTotal'", TextView.class);
    target.lvMailList = Utils.findRequiredViewAsType(source, R.id.lv_mail_list, "field 'lvMailList'", ListView.class);
    // The back button is looked up as a plain View first, so the same reference serves both the
    // field cast and the listener registration.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'back'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    this.view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.ivNoFrends = Utils.findRequiredViewAsType(source, R.id.iv_nofrends, "field 'ivNoFrends'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteInfoDialog target = this.target;
    // A second unbind call throws here, because the first one set target to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvInviteNumber = null;
    target.tvInviteTotal = null;
    target.lvMailList = null;
    target.ivBack = null;
    target.ivNoFrends = null;

    view.setOnClickListener(null);
    view = null;
  }
}
