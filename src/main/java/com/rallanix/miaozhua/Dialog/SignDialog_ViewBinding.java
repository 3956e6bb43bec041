/*
 * Connects a SignDialog's view fields and two click handlers to its layout. The constructor finds
 * each required view under a root view and writes it into the dialog's fields. It sends taps on
 * the close image to close() and taps on the sign image to sign(). unbind() undoes all of this,
 * and it can succeed only once after the constructor has run.
 */
package com.rallanix.miaozhua.Dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallanix.miaozhua.R;

public class SignDialog_ViewBinding implements Unbinder {
  /**
   * Dialog being bound. unbind() sets it to null, which is how a second unbind() call is detected.
   */
  private SignDialog target;

  /**
   * The close image is kept here as well as in the dialog's field, so unbind() can still detach
   * its listener after that field has been cleared.
   */
  private View ivColseView;

  private View ivDosignView;

  @UiThread
  public SignDialog_ViewBinding(SignDialog target) {
    // The window's decor view is used as the root, so the dialog's content must already be set or
    // the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignDialog_ViewBinding(final SignDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the view tree. The description string names the
    // field and the method in that error.
    view = Utils.findRequiredView(source, R.id.iv_colse, "field 'ivColse' and method 'close'");
    target.ivColse = Utils.castView(view, R.id.iv_colse, "field 'ivColse'", ImageView.class);
    ivColseView = view;
    // The debouncing listener ignores further taps until the main thread has moved on, so a fast
    // double tap does not call close() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.ll2 = Utils.findRequiredViewAsType(source, R.id.ll2, "field 'll2'", LinearLayout.class);
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
    target.ivSign1 = Utils.findRequiredViewAsType(source, R.id.iv_sign_1, "field 'ivSign1'", ImageView.class);
    target.ivSign2 = Utils.findRequiredViewAsType(source, R.id.iv_sign_2, "field 'ivSign2'", ImageView.class);
    target.ivSign3 = Utils.findRequiredViewAsType(source, R.id.iv_sign_3, "field 'ivSign3'", ImageView.class);
    target.ivSign4 = Utils.findRequiredViewAsType(source, R.id.iv_sign_4, "field 'ivSign4'", ImageView.class);
    target.ivSign5 = Utils.findRequiredViewAsType(source, R.id.iv_sign_5, "field 'ivSign5'", ImageView.class);
    target.ivSign6 = Utils.findRequiredViewAsType(source, R.id.iv_sign_6, "field 'ivSign6'", ImageView.class);
    target.ivSign7 = Utils.findRequiredViewAsType(source, R.id.iv_sign_7, "field 'ivSign7'", ImageView.class);
    target.llSignMore = Utils.findRequiredViewAsType(source, R.id.ll_sign_more, "field 'llSignMore'", LinearLayout.class);
    // The sign image follows the same lookup-then-cast pattern as the close image: the plain View
    // is kept for unbind() and the typed view goes into the dialog.
    view = Utils.findRequiredView(source, R.id.iv_dosign, "field 'ivDosign' and method 'sign'");
    target.ivDosign = Utils.castView(view, R.id.iv_dosign, "field 'ivDosign'", ImageView.class);
    ivDosignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sign();
      }
    });
    target.tvSignMore = Utils.findRequiredViewAsType(source, R.id.tv_sign_more, "field 'tvSignMore'", TextView.class);
    target.mSignExplain = Utils.findRequiredViewAsType(source, R.id.sign_explain, "field 'mSignExplain'", TextView.class);
    target.mReSign = Utils.findRequiredViewAsType(source, R.id.re_sign, "field 'mReSign'", RelativeLayout.class);
    target.mIvNewSign = Utils.findRequiredViewAsType(source, R.id.iv_new_sign, "field 'mIvNewSign'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignDialog target = this.target;
    // A second call throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the dialog's view fields lets the view tree be collected even while the dialog
    // object is still referenced.
    target.ivColse = null;
    target.ll = null;
    target.ll2 = null;
    target.tvSign = null;
    target.ivSign1 = null;
    target.ivSign2 = null;
    target.ivSign3 = null;
    target.ivSign4 = null;
    target.ivSign5 = null;
    target.ivSign6 = null;
    target.ivSign7 = null;
    target.llSignMore = null;
    target.ivDosign = null;
    target.tvSignMore = null;
    target.mSignExplain = null;
    target.mReSign = null;
    target.mIvNewSign = null;

    // The stored Views are used because the dialog's fields are already null. Removing the
    // listeners drops the anonymous classes' references to the dialog.
    ivColseView.setOnClickListener(null);
    ivColseView = null;
    ivDosignView.setOnClickListener(null);
    ivDosignView = null;
  }
}
