/*
 * Binds a UserActivity to its layout. It assigns ten view fields, and wires four clickable views
 * to the activity's exit, goMessage, doBack and edit methods through debouncing listeners. The
 * exit view is both a field and a click target, so it is fetched once and then cast to its type.
 * unbind nulls the fields, detaches the listeners and rejects a second call.
 */
package com.rallanix.miaozhua.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallanix.miaozhua.R;

public class UserActivity_ViewBinding implements Unbinder {
    private UserActivity target;

    private View exitView;
    private View userMessageView;
    private View hisBackView;
    private View editView;

    @UiThread
    public UserActivity_ViewBinding(UserActivity target) {
        // The decor view serves as the root for all lookups below.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserActivity_ViewBinding(final UserActivity target, View source) {
        this.target = target;
        View view;
        // The description names both the field and the method, so a missing view is reported for
        // each use.
        view = Utils.findRequiredView(source, R.id.iv_exit, "field 'ivExit' and method 'exit'");
        // castView checks that the already-found view is an ImageView before assigning it, and
        // avoids a second lookup.
        target.ivExit = Utils.castView(view, R.id.iv_exit, "field 'ivExit'", ImageView.class);
        // Kept alongside the field so unbind can detach its listener separately.
        this.exitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.exit();
            }
        });
        // These views are only assigned to fields and get no listeners; findRequiredViewAsType
        // throws if any is missing or has the wrong type.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvXingzuo = Utils.findRequiredViewAsType(source, R.id.tv_xingzuo, "field 'tvXingzuo'", TextView.class);
        target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
        target.uid = Utils.findRequiredViewAsType(source, R.id.uid, "field 'uid'", TextView.class);
        target.ivUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_icon, "field 'ivUserIcon'", ImageView.class);
        target.gv_chengjiu = Utils.findRequiredViewAsType(source, R.id.gv_chengjiu, "field 'gv_chengjiu'", GridView.class);
        target.iconVip = Utils.findRequiredViewAsType(source, R.id.icon_vip, "field 'iconVip'", ImageView.class);
        target.tvVipTime = Utils.findRequiredViewAsType(source, R.id.tv_vip_time, "field 'tvVipTime'", TextView.class);
        target.ivVipBuy = Utils.findRequiredViewAsType(source, R.id.iv_vip_buy, "field 'ivVipBuy'", ImageView.class);
        // Click-only views are kept only in this binding, not in the activity.
        view = Utils.findRequiredView(source, R.id.iv_user_message, "method 'goMessage'");
        this.userMessageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.goMessage();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_his_back, "method 'doBack'");
        this.hisBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.doBack();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_edit, "method 'edit'");
        this.editView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.edit();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UserActivity target = this.target;
        // A null target means the bindings were cleared already, so repeating unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields makes later use of these views in the activity fail with a
        // NullPointerException rather than reach detached views.
        target.ivExit = null;
        target.tvName = null;
        target.tvXingzuo = null;
        target.tvSex = null;
        target.uid = null;
        target.ivUserIcon = null;
        target.gv_chengjiu = null;
        target.iconVip = null;
        target.tvVipTime = null;
        target.ivVipBuy = null;

        // Each listener captures the activity, so each is removed before its view reference is
        // dropped.
        this.exitView.setOnClickListener(null);
        this.exitView = null;
        this.userMessageView.setOnClickListener(null);
        this.userMessageView = null;
        this.hisBackView.setOnClickListener(null);
        this.hisBackView = null;
        this.editView.setOnClickListener(null);
        this.editView = null;

    }
}
