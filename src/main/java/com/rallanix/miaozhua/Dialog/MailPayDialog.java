/*
 * Shows a pay confirmation screen as an activity with two image buttons. Declining just finishes
 * it; confirming opens MailSusscesDialog and then finishes, so the success screen takes this one's
 * place in the back stack.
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

public class MailPayDialog extends BaseActivity {
    @BindView(R.id.iv_pay_no)
    ImageView ivPayNo;
    @BindView(R.id.iv_pay_ok)
    ImageView ivPayOk;


    @OnClick(R.id.iv_pay_no)
    void close(){
        finish();
    }
    @OnClick(R.id.iv_pay_ok)
    void doPay(){
        MailSusscesDialog.startActivity(this);
        finish();
    }


    /**
     * The context must be an Activity, because it is cast to build the scene transition options;
     * any other Context throws ClassCastException here.
     */
    public static void startActivity(Context context)
    {
        Intent intent = new Intent(context,MailPayDialog.class);
        ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation( (Activity) context );
        context.startActivity(intent,options.toBundle() );
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_pay);
        ButterKnife.bind(this);
    }
}
