/*
 * Shows a fixed explanation screen launched with a scene transition; both the close icon and the
 * iv_konw icon leave it through onBackPressed.
 */
package com.rallanix.miaozhua.Dialog;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rallanix.miaozhua.Base.BaseActivity;
import com.rallanix.miaozhua.R;

public class ExplainDialog extends BaseActivity {


    @BindView(R.id.explain_close)
    ImageView mExplainClose;
    @BindView(R.id.iv_konw)
    ImageView mIvKonw;

    /**
     * context must be an Activity for the cast in the transition options.
     */
    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, ExplainDialog.class),
                ActivityOptions.
                        makeSceneTransitionAnimation((Activity) context).toBundle());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_explain_dialog);
        ButterKnife.bind(this);
    }

    /**
     * Closes through onBackPressed, so this tap behaves the same as the system back key.
     */
    @OnClick({R.id.explain_close})
    public void onViewClicked() {
        onBackPressed();
    }


    /**
     * Same effect as the close icon; the two handlers differ only in the view that triggers them.
     */
    @OnClick(R.id.iv_konw)
    public void onBackClicked() {
        onBackPressed();
    }
}
