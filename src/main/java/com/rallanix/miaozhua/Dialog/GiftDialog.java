/*
 * Shows a gift screen whose button opens a purchase bottom sheet. onCreate requests a list through
 * UserRequestManager.rpList(1, ...) and keeps its first entry. The gift button hands that entry,
 * 499 and the handler to BuyBottomDialog. When the dialog posts message 12 to the handler this
 * screen finishes; the back icon finishes it directly.
 */
package com.rallanix.miaozhua.Dialog;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.animation.SlideExit.SlideBottomExit;
import com.rallanix.miaozhua.Base.BaseActivity;
import com.rallanix.miaozhua.Base.BaseResponse;
import com.rallanix.miaozhua.Common.manager.UserRequestManager;
import com.rallanix.miaozhua.Common.network.NetworkCallback;
import com.rallanix.miaozhua.Entity.BuyListEntity;
import com.rallanix.miaozhua.R;
import com.rallanix.miaozhua.Utils.LogUtils;
import com.rallanix.miaozhua.Utils.ToastUtils;

import java.util.List;

public class GiftDialog extends BaseActivity {


    @BindView(R.id.gift_back)
    ImageView mGiftBack;
    @BindView(R.id.gift_button)
    ImageView mGiftButton;
    /**
     * Null until the list request succeeds, and stays null if it fails.
     */
    private BuyListEntity buyListEntity;

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, GiftDialog.class),
                ActivityOptions.
                        makeSceneTransitionAnimation((Activity) context).toBundle());

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gift_dialog);
        ButterKnife.bind(this);
        initBuyEntity();
    }

    private void initBuyEntity() {
        UserRequestManager.getInstance().rpList(1, new NetworkCallback<List<BuyListEntity>>() {
            @Override
            public void onSuccess(BaseResponse<List<BuyListEntity>> data, String msg) {
                // Only the first element of the returned list is kept.
                buyListEntity = data.data.get(0);
                LogUtils.d("buylistEntity:" + buyListEntity);
            }

            @Override
            public void onError(Throwable t) {
                // The screen stays open, and the gift button then passes a null entry.
                ToastUtils.showErrorMsg("加载失败");
            }
        });
    }


    // Closes this screen when message 12 arrives from the purchase dialog
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Any other message code is ignored. The handler is created during field setup on the
            // UI thread, so finish runs on that thread's looper.
            if (msg.what == 12) {
                finish();
            }
        }
    };

    @OnClick({R.id.gift_back, R.id.gift_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.gift_back:
                finish();
                break;
            case R.id.gift_button:
                // A tap before the request returns also passes null. Each tap builds and shows a
                // new dialog with bounce-in and slide-out animations.
                new BuyBottomDialog(GiftDialog.this, 499, buyListEntity, handler).
                        showAnim(new BounceTopEnter()).
                        dismissAnim(new SlideBottomExit()).
                        show();
                break;
        }
    }
}
