/*
 * Activity shown as a dialog with two image buttons bound through Butter Knife: one closes it, and
 * the other opens the purchase screen and then closes it. Callers open it through startActivity
 * with a scene transition.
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

import com.rallanix.miaozhua.Activity.BuyActicity;
import com.rallanix.miaozhua.Base.BaseActivity;
import com.rallanix.miaozhua.R;

public class GoBuyDialog extends BaseActivity {

    @BindView(R.id.iv_colse)
    ImageView ivClose;
    @BindView(R.id.iv_gobuy)
    ImageView ivGobuy;

    @OnClick(R.id.iv_colse)
    void close() {
        this.finish();
    }

    @OnClick(R.id.iv_gobuy)
    void goBuy() {
        // BuyActicity is started while this activity is still alive to act as its origin. Finishing
        // afterwards means going back skips this dialog.
        BuyActicity.startActivity(this);
        this.finish();
    }

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, GoBuyDialog.class);
        // The context is cast to Activity, so passing an application or service context throws
        // ClassCastException.
        ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation((Activity) context);
        context.startActivity(intent, options.toBundle());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_gobuy);

        // Binding must follow setContentView, since the bound views are looked up in that layout.
        ButterKnife.bind(this);
    }


}
