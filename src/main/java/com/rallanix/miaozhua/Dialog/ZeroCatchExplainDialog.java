/*
 * Shows the explanation screen from its layout and closes it when the cl_dialog view is tapped.
 * ButterKnife binding in onCreate wires that tap to onViewClicked.
 */
package com.rallanix.miaozhua.Dialog;

import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rallanix.miaozhua.Base.BaseActivity;
import com.rallanix.miaozhua.R;

public class ZeroCatchExplainDialog extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zero_catch_explain_dialog);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.cl_dialog)
    public void onViewClicked() {
            finish();
    }
}
