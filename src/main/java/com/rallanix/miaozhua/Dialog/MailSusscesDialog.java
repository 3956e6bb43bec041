/*
 * Shows a mail request confirmation screen whose message comes from a static string. The
 * two-argument launcher replaces that string, and onCreate copies it into the text view once the
 * views are bound.
 */
package com.rallanix.miaozhua.Dialog;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rallanix.miaozhua.Base.BaseActivity;
import com.rallanix.miaozhua.R;

public class MailSusscesDialog extends BaseActivity {
    @BindView(R.id.iv_domail)
    ImageView ivDomail;
    @BindView(R.id.tv_show)
    TextView tvShow;

    /**
     * Static, so its value is shared across launches: after one call with a custom message, later
     * one-argument launches still show that message rather than this default.
     */
    static String showStr="邮寄申请已提交成功";

    @OnClick(R.id.iv_domail)
    void close(){
        finish();
    }


    public static void startActivity(Context context)
    {
        Intent intent = new Intent(context,MailSusscesDialog.class);
        ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation( (Activity) context );
        context.startActivity(intent,options.toBundle() );
    }public static void startActivity(Context context,String showStr)
    {
        Intent intent = new Intent(context,MailSusscesDialog.class);
        ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation( (Activity) context );
        context.startActivity(intent,options.toBundle() );
        // Assigning after startActivity still works, because the new activity's onCreate runs
        // later on the main thread, after this method has returned.
        MailSusscesDialog.showStr=showStr;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_mail_sussces);
        ButterKnife.bind(this);
        tvShow.setText(showStr);
    }
}
