/*
 * Success screen for a redeemed code: it shows the amount passed to startActivity with a plus sign
 * in front and closes when the image is tapped.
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

public class BuyCodeSusscesDialog extends BaseActivity {


    /**
     * Static, so the value is shared by every instance, and the latest startActivity call wins.
     */
    static String showStr;

    @BindView(R.id.iv_domail)
    ImageView ivDomail;
    @BindView(R.id.showStr)
    TextView mShowStr;

    @OnClick(R.id.iv_domail)
    void close() {
        finish();
    }

    public static void startActivity(Context context, String amount) {
        Intent intent = new Intent(context, BuyCodeSusscesDialog.class);
        Bundle bundle = ActivityOptions.makeSceneTransitionAnimation((Activity) context).toBundle();
        context.startActivity(intent, bundle);
        // onCreate reads this value, so it must be set before the new activity is created. When
        // this is called on the main thread, the system creates that activity only after this call
        // returns.
        showStr = amount;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_code_sussces);
        ButterKnife.bind(this);

        mShowStr.setText("+" + showStr);
    }
}
