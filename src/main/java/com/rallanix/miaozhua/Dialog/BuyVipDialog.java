package com.rallanix.miaozhua.Dialog;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.animation.SlideExit.SlideBottomExit;
import com.rallanix.miaozhua.Base.BaseActivity;
import com.rallanix.miaozhua.Entity.VipEntity;
import com.rallanix.miaozhua.R;

/**
 * Shows one membership offer (the VIP or SVIP card and its price); buying it opens BuyBottomDialog
 * in its renewal mode.
 */
public class BuyVipDialog extends BaseActivity {

    /**
     * Static, like the other dialogs' launch data: set by startActivity, read by onCreate.
     */
    static VipEntity mVipEntity;

    public static void startActivity(Context context, VipEntity vipEntity) {
        mVipEntity = vipEntity;
        context.startActivity(new Intent(context, BuyVipDialog.class),
                ActivityOptions.makeSceneTransitionAnimation((Activity) context).toBundle());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_buy_vip);
        // 110000 is the SVIP tier, any other the VIP one, as the buy screen's grid shows them.
        ViewGroup card = findViewById(R.id.fl_vip);
        LayoutInflater.from(this).inflate(mVipEntity.getId() == 110000 ? R.layout.item_svip : R.layout.item_vip, card, true);
        ((TextView) findViewById(R.id.tv_vip_price)).setText("￥" + mVipEntity.getValue());
        findViewById(R.id.iv_colse).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.iv_buy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new BuyBottomDialog(BuyVipDialog.this, mVipEntity)
                        .showAnim(new BounceTopEnter())
                        .dismissAnim(new SlideBottomExit())
                        .show();
            }
        });
    }
}
