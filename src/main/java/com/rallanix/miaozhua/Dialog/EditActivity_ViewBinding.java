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

/**
 * Binds five clickable views and the name field. Each click goes to the matching EditActivity
 * method.
 */
public class EditActivity_ViewBinding implements Unbinder {
  private EditActivity target;

  private View dtBirthClickView;

  private View ivEditNoClickView;

  private View ivEditOkClickView;

  private View ivNanClickView;

  private View ivNvClickView;

  @UiThread
  public EditActivity_ViewBinding(EditActivity target) {
    // Looks up ids in the whole window, so it must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditActivity_ViewBinding(final EditActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the layout lacks the id. The text names the field and method
    // for that error.
    view = Utils.findRequiredView(source, R.id.iv_edit_no, "field 'ivEditNo' and method 'close'");
    // castView throws if the view is not an ImageView.
    target.ivEditNo = Utils.castView(view, R.id.iv_edit_no, "field 'ivEditNo'", ImageView.class);
    // Each clickable view is also held here, because unbind nulls the activity's fields before it
    // detaches the listeners.
    ivEditNoClickView = view;
    // Debounced, so a rapid second tap does not run close again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.close();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_edit_ok, "field 'ivEditOk' and method 'save'");
    target.ivEditOk = Utils.castView(view, R.id.iv_edit_ok, "field 'ivEditOk'", ImageView.class);
    ivEditOkClickView = view;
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
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditActivity target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivEditNo = null;
    target.ivEditOk = null;
    target.dtBirth = null;
    target.ivNan = null;
    target.ivNv = null;
    target.etName = null;

    // Removing the listeners drops their reference to the activity.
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
