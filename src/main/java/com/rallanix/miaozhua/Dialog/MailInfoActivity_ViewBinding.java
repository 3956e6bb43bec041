/*
 * Attaches MailInfoActivity's view fields and click handlers to the views found under a given
 * root. Each required lookup throws an exception naming the field or method when its id is absent,
 * so the layout must contain every id used here. Five views get debounced click listeners that
 * call close, doMail, help, back and editAddr on the activity. Those views are kept in fields so
 * that unbind can later detach the listeners, while unbind also nulls every bound field and
 * accepts only one call.
 */
package com.rallanix.miaozhua.Dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallanix.miaozhua.R;

public class MailInfoActivity_ViewBinding implements Unbinder {
  private MailInfoActivity target;

  private View colseView;
  private View domailView;
  private View helpView;
  private View backView;
  private View editAddrView;

  @UiThread
  public MailInfoActivity_ViewBinding(MailInfoActivity target) {
    // Uses the activity window's decor view as root, so it finds the views only after
    // setContentView has run, as in MailInfoActivity.onCreate before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MailInfoActivity_ViewBinding(final MailInfoActivity target, View source) {
    this.target = target;

    View view;
    // The description string only appears in the exception message when the id is missing or the
    // view has the wrong type.
    view = Utils.findRequiredView(source, R.id.iv_colse, "field 'ivColse' and method 'close'");
    target.ivColse = Utils.castView(view, R.id.iv_colse, "field 'ivColse'", ImageView.class);
    colseView = view;
    // DebouncingOnClickListener drops clicks that arrive while a previous click is still being
    // handled on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_domail, "field 'ivDomail' and method 'doMail'");
    target.ivDomail = Utils.castView(view, R.id.iv_domail, "field 'ivDomail'", ImageView.class);
    domailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doMail();
      }
    });
    target.tvMailInfoName = Utils.findRequiredViewAsType(source, R.id.tv_mail_info_name, "field 'tvMailInfoName'", TextView.class);
    target.tvMailInfoPhone = Utils.findRequiredViewAsType(source, R.id.tv_mail_info_phone, "field 'tvMailInfoPhone'", TextView.class);
    target.tvMailInfoAddr = Utils.findRequiredViewAsType(source, R.id.tv_mail_info_addr, "field 'tvMailInfoAddr'", TextView.class);
    target.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    target.tvMailInfoNumber = Utils.findRequiredViewAsType(source, R.id.tv_mail_info_number, "field 'tvMailInfoNumber'", TextView.class);
    target.gvMailInfoList = Utils.findRequiredViewAsType(source, R.id.gv_mail_info_list, "field 'gvMailInfoList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_mail_help, "field 'ivMailHelp' and method 'help'");
    target.ivMailHelp = Utils.castView(view, R.id.iv_mail_help, "field 'ivMailHelp'", ImageView.class);
    helpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.help();
      }
    });
    target.mailInfoMoney = Utils.findRequiredViewAsType(source, R.id.mail_info_money, "field 'mailInfoMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'back'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.mTvMailInfoImport = Utils.findRequiredViewAsType(source, R.id.tv_mail_info_import, "field 'mTvMailInfoImport'", TextView.class);
    target.mIvUnderline = Utils.findRequiredViewAsType(source, R.id.iv_underline, "field 'mIvUnderline'", ImageView.class);
    target.mTvPostage = Utils.findRequiredViewAsType(source, R.id.tv_postage, "field 'mTvPostage'", TextView.class);
    target.mEtRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'mEtRemark'", EditText.class);
    // rl_content has a click method but no field, so only editAddrView keeps a reference to it for
    // unbind.
    view = Utils.findRequiredView(source, R.id.rl_content, "method 'editAddr'");
    editAddrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editAddr();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MailInfoActivity target = this.target;
    // A second call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's references to its views.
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
    target.ivBack = null;
    target.mTvMailInfoImport = null;
    target.mIvUnderline = null;
    target.mTvPostage = null;
    target.mEtRemark = null;

    // The anonymous listeners capture the activity, so clearing them drops the views' references
    // to it.
    colseView.setOnClickListener(null);
    colseView = null;
    domailView.setOnClickListener(null);
    domailView = null;
    helpView.setOnClickListener(null);
    helpView = null;
    backView.setOnClickListener(null);
    backView = null;
    editAddrView.setOnClickListener(null);
    editAddrView = null;
  }
}
