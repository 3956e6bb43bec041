/*
 * Connects LoginActivity to its layout. Each view is found by id and stored in the activity's
 * field, and the eight clickable views get a listener that calls the matching handler method.
 * Construction does all the binding at once, so it must run after the layout is set. unbind undoes
 * it by clearing the fields and detaching the listeners, and the view references kept here exist
 * only so it can detach them.
 */
package com.rallanix.miaozhua.Dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallanix.miaozhua.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which is how a second unbind is detected.
   */
  private LoginActivity target;

  private View viewPhone;

  private View viewWeixin;

  private View viewQq;

  private View viewIvClose;

  private View viewEtPhone;

  private View viewIvSendcode;

  private View viewTextView12;

  private View viewPhoneClear;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the search root, so every id in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is missing from the layout; the
    // description string names the field and method in that message.
    view = Utils.findRequiredView(source, R.id.phone, "field 'phone' and method 'phone'");
    // castView throws, naming the field, when the view found is not an ImageView.
    target.phone = Utils.castView(view, R.id.phone, "field 'phone'", ImageView.class);
    viewPhone = view;
    // DebouncingOnClickListener ignores further clicks on any such listener until the main thread
    // has handled the current one, so a double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.phone();
      }
    });
    view = Utils.findRequiredView(source, R.id.weixin, "field 'weixin' and method 'WXLogin'");
    target.weixin = Utils.castView(view, R.id.weixin, "field 'weixin'", ImageView.class);
    viewWeixin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.WXLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.qq, "field 'qq' and method 'QQLogin'");
    target.qq = Utils.castView(view, R.id.qq, "field 'qq'", ImageView.class);
    viewQq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.QQLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'close'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    viewIvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    // Views without a click handler are found and cast in one step and need no kept reference.
    target.mImageView4 = Utils.findRequiredViewAsType(source, R.id.imageView4, "field 'mImageView4'", ImageView.class);
    // Clicking the phone field is what attaches the digit-grouping watcher in onEditClicked.
    view = Utils.findRequiredView(source, R.id.et_phone, "field 'mEtPhone' and method 'onEditClicked'");
    target.mEtPhone = Utils.castView(view, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    viewEtPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditClicked();
      }
    });
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_sendcode, "field 'mIvSendcode' and method 'onViewClicked'");
    target.mIvSendcode = Utils.castView(view, R.id.iv_sendcode, "field 'mIvSendcode'", TextView.class);
    viewIvSendcode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.textView12, "field 'mTextView12' and method 'onXieYiClicked'");
    target.mTextView12 = Utils.castView(view, R.id.textView12, "field 'mTextView12'", TextView.class);
    viewTextView12 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onXieYiClicked();
      }
    });
    target.mXieyi = Utils.findRequiredViewAsType(source, R.id.xieyi, "field 'mXieyi'", TextView.class);
    target.mTextview13 = Utils.findRequiredViewAsType(source, R.id.textview13, "field 'mTextview13'", TextView.class);
    target.mRlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'mRlContent'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.phone_clear, "field 'mPhoneClear' and method 'onPhoneClear'");
    target.mPhoneClear = Utils.castView(view, R.id.phone_clear, "field 'mPhoneClear'", ImageView.class);
    viewPhoneClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPhoneClear();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind fails here instead of touching views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields lets the views be released along with the layout.
    target.phone = null;
    target.weixin = null;
    target.qq = null;
    target.ivClose = null;
    target.mImageView4 = null;
    target.mEtPhone = null;
    target.mEtCode = null;
    target.mIvSendcode = null;
    target.mTextView12 = null;
    target.mXieyi = null;
    target.mTextview13 = null;
    target.mRlContent = null;
    target.mPhoneClear = null;

    // Listeners are removed so a click arriving after unbind no longer calls into the activity.
    viewPhone.setOnClickListener(null);
    viewPhone = null;
    viewWeixin.setOnClickListener(null);
    viewWeixin = null;
    viewQq.setOnClickListener(null);
    viewQq = null;
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
    viewEtPhone.setOnClickListener(null);
    viewEtPhone = null;
    viewIvSendcode.setOnClickListener(null);
    viewIvSendcode = null;
    viewTextView12.setOnClickListener(null);
    viewTextView12 = null;
    viewPhoneClear.setOnClickListener(null);
    viewPhoneClear = null;
  }
}
