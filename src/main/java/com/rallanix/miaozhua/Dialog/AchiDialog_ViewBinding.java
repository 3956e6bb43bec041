/*
 * ButterKnife binding for AchiDialog. The constructor finds lv_achi_list into lvAchiList and wires
 * iv_close to close() through a debouncing listener. It keeps that view so unbind can detach the
 * listener.
 */
package com.rallanix.miaozhua.Dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallanix.miaozhua.R;

public class AchiDialog_ViewBinding implements Unbinder {
  private AchiDialog target;

  private View viewIvClose;

  @UiThread
  public AchiDialog_ViewBinding(AchiDialog target) {
    // Binds against the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AchiDialog_ViewBinding(final AchiDialog target, View source) {
    this.target = target;

    View view;
    target.lvAchiList = Utils.findRequiredViewAsType(source, R.id.lv_achi_list, "field 'lvAchiList'", ListView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'close'");
    viewIvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AchiDialog target = this.target;
    // unbind may run only once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvAchiList = null;

    // Dropping the listener stops the view from holding on to the dialog.
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
  }
}
