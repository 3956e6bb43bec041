/*
 * Shows the message passed in the Intent extra "msg" in the layout dialog_catch_faild.
 * startActivity packs the extra and launches with a scene transition, and the close icon finishes
 * the activity.
 */
package com.rallanix.miaozhua.Dialog;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.rallanix.miaozhua.Base.BaseActivity;
import com.rallanix.miaozhua.R;

/**
 * Tells the player that a machine can't be played now (e.g. under maintenance).
 */
public class CatchFaildDialog extends BaseActivity {

    public static void startActivity(Context context, String msg) {
        Intent intent = new Intent(context, CatchFaildDialog.class);
        intent.putExtra("msg", msg);
        // The cast means context must be an Activity; an application or service context throws
        // ClassCastException here.
        ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation((Activity) context);
        context.startActivity(intent, options.toBundle());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the lookups that follow, or findViewById returns null.
        setContentView(R.layout.dialog_catch_faild);
        ((TextView) findViewById(R.id.tv_msg)).setText(getIntent().getStringExtra("msg"));
        findViewById(R.id.iv_colse).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the whole activity, since the dialog is an activity.
                finish();
            }
        });
    }
}
