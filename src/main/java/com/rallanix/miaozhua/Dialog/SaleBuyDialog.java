/*
 * Shows a purchase card for one room's award. onCreate fills the image, title, description, price
 * and struck-through other price from a content bean that startActivity leaves in a static field.
 * The buy image opens a BuyBottomDialog for that award, and the close view just finishes the
 * activity.
 */
package com.rallanix.miaozhua.Dialog;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.animation.SlideExit.SlideBottomExit;
import com.rallanix.miaozhua.Base.BaseActivity;
import com.rallanix.miaozhua.Entity.RoomEntity;
import com.rallanix.miaozhua.R;
import com.rallanix.miaozhua.Utils.GlideRoundTransform;

public class SaleBuyDialog extends BaseActivity {
    /**
     * Shared by all instances and holds the bean most recently passed to startActivity, so a
     * dialog reads whichever bean was stored last.
     */
    static RoomEntity.ContentBean mContentBean;
    @BindView(R.id.canplay_close)
    View canplayClose;
    @BindView(R.id.goods)
    ImageView goods;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_yuanjia)
    TextView tvYuanjia;
    @BindView(R.id.iv_salebuy)
    ImageView ivSalebuy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_salebuy);
        ButterKnife.bind(this);
        // With no bean or no award, the views keep their layout defaults, and doBuy does nothing
        // either.
        if (mContentBean != null && mContentBean.getAward() != null) {
            // If loading fails, the app icon is shown instead; GlideRoundTransform with argument 4
            // is applied to the loaded image.
            Glide.with(getBaseContext())
                    .load(mContentBean.getAward().getImg())
                    .error(R.mipmap.app_icon)
                    .transform(new GlideRoundTransform(getBaseContext(), 4)).into(goods);
            tvTitle.setText(mContentBean.getAward().getTitle());
            tvContent.setText(mContentBean.getAward().getDescription());
            // The buy price gets a yen sign prefix by string concatenation, so 29 is shown as
            // "￥29".
            tvMoney.setText("￥" + mContentBean.getAward().getBuyPrice());
            tvYuanjia.setText(mContentBean.getAward().getOtherPrice());
            // OR-ing in the strike-through flag keeps the paint's existing flags and draws the
            // other price crossed out.
            tvYuanjia.getPaint().setFlags(tvYuanjia.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }

    public static void startActivity(Context context, RoomEntity.ContentBean contentBean) {
        // The context must be an Activity because of the cast for the scene-transition options;
        // any other Context throws ClassCastException.
        context.startActivity(new Intent(context, SaleBuyDialog.class),
                ActivityOptions.makeSceneTransitionAnimation((Activity) context).toBundle());
        // The bean is handed over through the static field, not through Intent extras.
        mContentBean = contentBean;
    }

    @OnClick(R.id.canplay_close)
    void close() {
        finish();
    }

    @OnClick(R.id.iv_salebuy)
    void doBuy() {
        if (mContentBean != null && mContentBean.getAward() != null) {
            // Passes the award id and buy price to the bottom sheet, which bounces in from the top
            // and slides out at the bottom.
            new BuyBottomDialog(SaleBuyDialog.this, mContentBean.getAward().getId(), mContentBean.getAward().getBuyPrice())
                    .showAnim(new BounceTopEnter())
                    .dismissAnim(new SlideBottomExit())
                    .show();
        }
    }

}
