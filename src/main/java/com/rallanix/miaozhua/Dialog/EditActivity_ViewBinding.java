/*
 * Binds EditActivity's six views and wires its five tap handlers, and unbind reverses this. For
 * each clickable view the constructor finds it by id, casts it to the field's type, keeps it in a
 * matching ClickView field and attaches a debouncing listener that calls the activity method bound
 * to it. etName is only looked up. A missing view or a wrong type fails while binding.
 */
package com.rallanix.miaozhua.Dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallanix.miaozhua.R;

public class EditActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are already gone.
   */
  private EditActivity target;

  private View dtBirthClickView;

  private View ivEditNoClickView;

  private View ivEditOkClickView;

  private View ivNanClickView;

  private View ivNvClickView;

  @UiThread
  public EditActivity_ViewBinding(EditActivity target) {
    // The decor view is the search root, so the layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditActivity_ViewBinding(final EditActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click target; the string only names them in the
    // error raised if the view is absent.
    view = Utils.findRequiredView(source, R.id.iv_edit_no, "field 'ivEditNo' and method 'close'");
    target.ivEditNo = Utils.castView(view, R.id.iv_edit_no, "field 'ivEditNo'", ImageView.class);
    ivEditNoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.close();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_edit_ok, "field 'ivEditOk' and method 'save'");
    target.ivEditOk = Utils.castView(view, R.id.iv_edit_ok, "field 'ivEditOk'", ImageView.class);
    ivEditOkClickView = view;
    // DebouncingOnClickListener drops further taps posted in the same frame, so a fast double tap
    // within one frame calls save once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.save();
      }
    });
    view = Utils.findRequiredView(source, R.id.dt_birth, "field 'dtBirth' and method 'OnBirthClick'");
    target.dtBirth = Utils.castView(view, R.id.dt_birth, "field 'dtBirth'", TextView.class);
    dtBirthClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnBirthClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_nan, "field 'ivNan' and method 'nanClick'");
    target.ivNan = Utils.castView(view, R.id.iv_nan, "field 'ivNan'", ImageView.class);
    ivNanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.nanClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_nv, "field 'ivNv' and method 'nvClick'");
    target.ivNv = Utils.castView(view, R.id.iv_nv, "field 'ivNv'", ImageView.class);
    ivNvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.nvClick();
      }
    });
    // This view is not clickable, so it is found and cast in one step and needs no ClickView
    // field.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivEditNo = null;
    target.ivEditOk = null;
    target.dtBirth = null;
    target.ivNan = null;
    target.ivNv = null;
    target.etName = null;

    // Listeners are removed from the kept views so they no longer call into the unbound activity.
    ivEditNoClickView.setOnClickListener(null);
    ivEditNoClickView = null;
    ivEditOkClickView.setOnClickListener(null);
    ivEditOkClickView = null;
    dtBirthClickView.setOnClickListener(null);
    dtBirthClickView = null;
    ivNanClickView.setOnClickListener(null);
    ivNanClickView = null;
    ivNvClickView.setOnClickListener(null);
    ivNvClickView = null;
  }
}
