/*
 * Shows a payment success screen with one image button. Tapping it opens MailSusscesDialog, which
 * displays whatever message its static field currently holds, and then closes this screen.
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

public class MailPaySusscesDialog extends BaseActivity {
    @BindView(R.id.iv_pay_suessces)
    ImageView ivPaySuessces;

    @OnClick(R.id.iv_pay_suessces)
    void close(){
        MailSusscesDialog.startActivity(this);
        finish();
    }


    /**
     * The context must be an Activity, since it is cast to build the scene transition animation;
     * any other Context throws ClassCastException.
     */
    public static void startActivity(Context context)
    {
        Intent intent = new Intent(context,MailPaySusscesDialog.class);
        ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation( (Activity) context );
        context.startActivity(intent,options.toBundle() );
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_pay_sussces);
        ButterKnife.bind(this);
    }
}
