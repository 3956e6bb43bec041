/*
 * Binds a SettingActivity to its layout. It stores the version text view into the activity's field
 * and wires four clickable views to the activity's single onViewClicked handler through debouncing
 * listeners. The binding keeps its own reference to each clicked view so that unbind can detach
 * the listeners. unbind clears the target first and refuses a second call.
 */
package com.rallanix.miaozhua.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallanix.miaozhua.R;

public class SettingActivity_ViewBinding implements Unbinder {
    private SettingActivity target;

    private View rlContentView;
    private View userProtocolView;
    private View ivEditOkView;
    private View ivEditNoView;

    @UiThread
    public SettingActivity_ViewBinding(SettingActivity target) {
        // The window's decor view is used as the search root, so lookups cover the activity's
        // whole content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        this.target = target;
        target.mTvVersions = Utils.findRequiredViewAsType(source, R.id.tv_versions, "field 'mTvVersions'", TextView.class);
        View view;
        // findRequiredView throws if the id is absent, and puts the description string in the
        // error to name what needed the view.
        view = Utils.findRequiredView(source, R.id.rl_content, "method 'onViewClicked'");
        // The view is kept so unbind can remove this listener later.
        this.rlContentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All four views call the same handler with the clicked view, so onViewClicked has
                // to tell them apart by that argument.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.user_protocol, "method 'onViewClicked'");
        this.userProtocolView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_edit_ok, "method 'onViewClicked'");
        this.ivEditOkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_edit_no, "method 'onViewClicked'");
        this.ivEditNoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingActivity target = this.target;
        // A null target means unbind already ran, so a second call throws instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvVersions = null;

        // Each listener captures the target, so clearing it lets the activity be released even if
        // the views outlive this binding.
        this.rlContentView.setOnClickListener(null);
        this.rlContentView = null;
        this.userProtocolView.setOnClickListener(null);
        this.userProtocolView = null;
        this.ivEditOkView.setOnClickListener(null);
        this.ivEditOkView = null;
        this.ivEditNoView.setOnClickListener(null);
        this.ivEditNoView = null;

    }
}
