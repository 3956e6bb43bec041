/*
 * Connects MailInfoDialog's annotated fields and click methods to the views of its layout;
 * ButterKnife.bind(this) in the dialog's onCreate builds this binding. The constructor looks up
 * each required view by id and stores it in the target's field. For the five clickable images it
 * also keeps the view and attaches a listener that calls the matching method. unbind reverses all
 * of this exactly once: it clears the target's fields, removes those listeners and drops its own
 * references.
 */
package com.rallanix.miaozhua.Dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallanix.miaozhua.R;
import com.rallanix.miaozhua.Utils.StrokeTextView;

public class MailInfoDialog_ViewBinding implements Unbinder {
  private MailInfoDialog target;

  /**
   * These five views are kept only so that unbind can detach the click listeners set on them.
   */
  private View ivColseView;

  private View ivDomailView;

  private View ivEditView;

  private View ivMailHelpView;

  private View ivBackView;

  @UiThread
  public MailInfoDialog_ViewBinding(MailInfoDialog target) {
    // With no view given, the window's decor view is the search root, so setContentView must
    // already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MailInfoDialog_ViewBinding(final MailInfoDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not in the layout, and uses the description text in
    // its message. A layout without iv_colse therefore fails here, at bind time.
    view = Utils.findRequiredView(source, R.id.iv_colse, "field 'ivColse' and method 'close'");
    target.ivColse = Utils.castView(view, R.id.iv_colse, "field 'ivColse'", ImageView.class);
    ivColseView = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is still
    // pending. A quick double tap therefore calls close, doMail or the other handlers only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_domail, "field 'ivDomail' and method 'doMail'");
    target.ivDomail = Utils.castView(view, R.id.iv_domail, "field 'ivDomail'", ImageView.class);
    ivDomailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doMail();
      }
    });
    // Views without a click handler are found and cast in one step. A view of another type makes
    // this throw instead of failing later.
    target.tvMailInfoName = Utils.findRequiredViewAsType(source, R.id.tv_mail_info_name, "field 'tvMailInfoName'", StrokeTextView.class);
    target.tvMailInfoPhone = Utils.findRequiredViewAsType(source, R.id.tv_mail_info_phone, "field 'tvMailInfoPhone'", StrokeTextView.class);
    target.tvMailInfoAddr = Utils.findRequiredViewAsType(source, R.id.tv_mail_info_addr, "field 'tvMailInfoAddr'", StrokeTextView.class);
    view = Utils.findRequiredView(source, R.id.iv_edit, "field 'ivEdit' and method 'editAddr'");
    target.ivEdit = Utils.castView(view, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    ivEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editAddr();
      }
    });
    target.tvMailInfoNumber = Utils.findRequiredViewAsType(source, R.id.tv_mail_info_number, "field 'tvMailInfoNumber'", StrokeTextView.class);
    target.gvMailInfoList = Utils.findRequiredViewAsType(source, R.id.gv_mail_info_list, "field 'gvMailInfoList'", GridView.class);
    view = Utils.findRequiredView(source, R.id.iv_mail_help, "field 'ivMailHelp' and method 'help'");
    target.ivMailHelp = Utils.castView(view, R.id.iv_mail_help, "field 'ivMailHelp'", ImageView.class);
    ivMailHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.help();
      }
    });
    target.mailInfoMoney = Utils.findRequiredViewAsType(source, R.id.mail_info_money, "field 'mailInfoMoney'", StrokeTextView.class);
    target.tvMailInfoCount = Utils.findRequiredViewAsType(source, R.id.tv_mail_info_count, "field 'tvMailInfoCount'", StrokeTextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'back'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MailInfoDialog target = this.target;
    // A second call to unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivColse = null;
    target.ivDomail = null;
    target.tvMailInfoName = null;
    target.tvMailInfoPhone = null;
    target.tvMailInfoAddr = null;
    target.ivEdit = null;
    target.tvMailInfoNumber = null;
    target.gvMailInfoList = null;
    target.ivMailHelp = null;
    target.mailInfoMoney = null;
    target.tvMailInfoCount = null;
    target.ivBack = null;

    // The listeners are removed so that these views no longer reach back to the dialog through
    // them.
    ivColseView.setOnClickListener(null);
    ivColseView = null;
    ivDomailView.setOnClickListener(null);
    ivDomailView = null;
    ivEditView.setOnClickListener(null);
    ivEditView = null;
    ivMailHelpView.setOnClickListener(null);
    ivMailHelpView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
