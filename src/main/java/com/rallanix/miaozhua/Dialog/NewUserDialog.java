/*
 * Shows a new-user screen as an activity whose only control, an image, finishes it when tapped.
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

public class NewUserDialog extends BaseActivity {
    @BindView(R.id.iv_domail)
    ImageView ivDomail;

    @OnClick(R.id.iv_domail)
    void close(){
        finish();
    }


    /**
     * The context must be an Activity, since it is cast to create the scene transition options;
     * the bundle built from them is passed along with the launch intent.
     */
    public static void startActivity(Context context)
    {
        Intent intent = new Intent(context,NewUserDialog.class);
        ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation( (Activity) context );
        context.startActivity(intent,options.toBundle() );
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_newuser);
        ButterKnife.bind(this);
    }
}
