/*
 * Shows a fixed layout and closes itself when the view with id asscumulate is tapped, with the tap
 * wired by ButterKnife.
 */
package com.rallanix.miaozhua.Dialog;

import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rallanix.miaozhua.Base.BaseActivity;
import com.rallanix.miaozhua.R;

public class AccumulateExplainDialog extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_accumulate_explain_dialog);
        // Binding must come after setContentView, because the bound view is only in the window
        // once that layout is set.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.asscumulate)
    public void onViewClicked() {
        finish();
    }
}
