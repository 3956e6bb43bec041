/*
 * A bottom-sheet purchase dialog that shows a price, lets the user pick WeChat Pay or Alipay, and
 * on the buy button asks the server for a payment order and hands it to the chosen payment SDK.
 * The constructor used sets the mode: a BuyListEntity purchase, a VipEntity renewal, or a sale buy
 * identified by aId and buyPrice. onCreateView picks the displayed price from those fields, and
 * func applies a chosen coupon discount. doBuy reads isWX, the mode fields and the coupon to
 * choose one of four order requests. Alipay results come back on a worker thread and are posted to
 * MyHandler, which shows a success toast.
 */
package com.rallanix.miaozhua.Dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.flyco.animation.FlipEnter.FlipVerticalSwingEnter;
import com.flyco.dialog.widget.base.BottomBaseDialog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.rallanix.miaozhua.Activity.SaleActicity;
import com.rallanix.miaozhua.Activity.WebActivity;
import com.rallanix.miaozhua.AppContext;
import com.rallanix.miaozhua.Base.BaseResponse;
import com.rallanix.miaozhua.Common.manager.UserRequestManager;
import com.rallanix.miaozhua.Common.network.NetworkCallback;
import com.rallanix.miaozhua.Entity.AliPayEntity;
import com.rallanix.miaozhua.Entity.BuyListEntity;
import com.rallanix.miaozhua.Entity.SaleEntity;
import com.rallanix.miaozhua.Entity.VipEntity;
import com.rallanix.miaozhua.Entity.WechatOrderEntity;
import com.rallanix.miaozhua.R;
import com.rallanix.miaozhua.Utils.BToast;
import com.rallanix.miaozhua.Utils.ToastUtils;

import java.lang.ref.WeakReference;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

/**
 * Receives a selected SaleEntity through func, the SaleActicity.ICallback method.
 */
public class BuyBottomDialog extends BottomBaseDialog<BuyBottomDialog> implements SaleActicity.ICallback {

    @BindView(R.id.tv_sale)
    TextView tvSale;

    @BindView(R.id.iv_ali)
    ImageView ivAli;
    @BindView(R.id.ll_ali)
    RelativeLayout llAli;
    @BindView(R.id.iv_wx)
    ImageView ivWx;
    @BindView(R.id.ll_wechat)
    RelativeLayout llWechat;
    @BindView(R.id.iv_buy_do)
    TextView ivBuyDo;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    /**
     * Holds the undiscounted price, shown struck through once func applies a coupon.
     */
    @BindView(R.id.tv_unsalemoney)
    TextView tvUnsalemoney;

    @BindView(R.id.tv_alipay)
    ImageView mTvAlipay;
    @BindView(R.id.tv_wxpay)
    ImageView mTvWxpay;

    /**
     * Selects the payment path in doBuy. It starts true, so the WeChat request is made unless the
     * Alipay row has been tapped.
     */
    boolean isWX = true;

    /**
     * Coupon chosen through func; null means no coupon, and doBuy then sends coupon id 0.
     */
    SaleEntity mSaleEntity;

    /**
     * Created at field initialisation, so it posts on the Looper of the thread that built the
     * dialog, and the Alipay result is handled there rather than on the payment thread.
     */
    private MyHandler mHandler = new MyHandler(this);

    /**
     * Set only by the sale constructor; doBuy uses the sale order requests only when both buyPrice
     * and aId are above zero.
     */
    private double buyPrice;

    private int aId;

    /**
     * Optional listener from the second constructor; doBuy sends it a message with what 12 after
     * starting an order.
     */
    private Handler handler;

    /**
     * Static nested class holding only a weak reference, so a queued Alipay result does not keep a
     * dismissed dialog reachable; a message that arrives after the dialog is collected is dropped.
     */
    private static class MyHandler extends Handler {

        private final WeakReference<BuyBottomDialog> mBuyBottomDialogWeakReference;

        MyHandler(BuyBottomDialog dialog) {
            mBuyBottomDialogWeakReference = new WeakReference<>(dialog);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            BuyBottomDialog mQuickHelpBidDialog = mBuyBottomDialogWeakReference.get();

            if (mQuickHelpBidDialog == null) {
                return;
            }

            // Only what 1, the Alipay result map posted by doBuy, is handled. A resultStatus of
            // 9000 shows the success toast, and any other status shows nothing.
            switch (msg.what) {
                case 1:
                    @SuppressWarnings("unchecked")
                    Map<String, String> resultMap = (HashMap<String, String>) msg.obj;
                    if (resultMap == null)
                        return;
                    for (String key : resultMap.keySet()) {
                        if (TextUtils.equals(key, "resultStatus")) {
                            if (resultMap.get(key).equals("9000"))
                                BToast.showText(AppContext.getAppContext(), "支付成功", 1, true);
                        } else if (TextUtils.equals(key, "result")) {
                            String testStr = resultMap.get(key) + "";
                        } else if (TextUtils.equals(key, "memo")) {
                            String testStr = resultMap.get(key) + "";
                        }
                    }

                    break;
            }
        }

    }


    //优惠券弹窗
    @OnClick(R.id.tv_sale)
    void sale() {
        WebActivity.startActivity(mContext, "https://api.shop.example/html/market/coupon.html");
    }

    //此对象用于续费
    VipEntity mVipEntity;

    //此对象用于下单
    BuyListEntity mBuyEntity;

    /**
     * Id sent with normal orders; the value 499 also forces the displayed price to ￥1.00 in
     * onCreateView.
     */
    int buyId;

    /**
     * Picks purchase or renewal mode from the entity's runtime type and takes buyId from it. Any
     * other type only shows an error toast and leaves both entity fields null.
     */
    public BuyBottomDialog(Context context, Object entity) {
        super(context);
        mContext = context;
        if (entity instanceof BuyListEntity) {
            mBuyEntity = (BuyListEntity) entity;
            buyId = mBuyEntity.getId();
        } else if (entity instanceof VipEntity) {
            mVipEntity = (VipEntity) entity;
            buyId = mVipEntity.getId();
        } else {
            ToastUtils.showErrorMsg("数据类型异常");
        }
    }

    /**
     * Purchase mode with an explicit buyId, plus a handler that is told when doBuy runs. A
     * non-BuyListEntity leaves mBuyEntity null after the error toast.
     */
    public BuyBottomDialog(Context context, int buyId, Object entity, Handler handler) {
        super(context);
        this.handler = handler;
        this.mContext = context;
        this.buyId = buyId;
        if (entity instanceof BuyListEntity) {
            mBuyEntity = (BuyListEntity) entity;
        } else {
            ToastUtils.showErrorMsg("数据类型异常");
        }
    }

    /**
     * Sale mode: neither entity is set, so onCreateView takes the purchase branch and shows
     * buyPrice when it is above zero.
     */
    public BuyBottomDialog(Context context, int aId, double buyPrice) {
        super(context);
        this.buyPrice = buyPrice;
        this.mContext = context;
        this.aId = aId;
    }

    @Override
    public View onCreateView() {
        showAnim(new FlipVerticalSwingEnter());
        dismissAnim(null);
        View inflate = View.inflate(mContext, R.layout.dialog_buy_bottom, null);
        ButterKnife.bind(this, inflate);

        mTvWxpay.setSelected(false);
        mTvAlipay.setSelected(true);

        // mVipEntity decides between the purchase and renewal branches. In both, the price text
        // follows a precedence: buyId 499 first, then a positive buyPrice, then the entity's value
        // string. If none applies, the layout's own text stays.
        if (mVipEntity == null) {
            // 购买
            if (AppContext.mUserEntity != null)
                tvSale.setText("有" + AppContext.mUserEntity.getCouponNumber() + "张优惠券 >>");

            if (buyId == 499) {
                tvMoney.setText("￥1.00");
            } else if (buyPrice > 0) {
                tvMoney.setText("￥" + buyPrice);
            } else if (mBuyEntity.getValue() != null) {
                tvMoney.setText("￥" + mBuyEntity.getValue());
            }

        } else {
            // 续费
            tvSale.setVisibility(View.GONE);

            //白金续费金额为剩余天数*0.33
            if (mVipEntity.getId() == 110000 && AppContext.mUserEntity.getVip() == 100000) {

                if (buyId == 499) {
                    tvMoney.setText("￥1.00");
                } else {
                    // Example: 30 remaining days gives 9.9, which the "#.00" pattern formats as
                    // 9.90. Below one the pattern drops the leading zero, so 1 day prints .33.
                    double money = AppContext.mUserEntity.getVipDay() * 0.33d;
                    DecimalFormat numberFormat = new DecimalFormat("#.00");
                    String format = numberFormat.format(money);
                    tvMoney.setText("￥" + format);
                }

            } else {
                if (buyId == 499) {
                    tvMoney.setText("￥1.00");
                } else if (buyPrice > 0) {
                    tvMoney.setText("￥" + buyPrice);
                } else if (mVipEntity.getValue() != null) {
                    tvMoney.setText("￥" + mVipEntity.getValue());
                }
            }
        }

        return inflate;
    }

    @Override
    public void setUiBeforShow() {

        // Tapping a row switches isWX and swaps the two check images. doBuy reads isWX, not the
        // setSelected state set in onCreateView.
        llAli.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isWX = false;
                mTvWxpay.setImageResource(R.drawable.mail_unselected);
                mTvAlipay.setImageResource(R.drawable.mail_seleccted);
            }
        });

        llWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isWX = true;
                mTvWxpay.setImageResource(R.drawable.mail_seleccted);
                mTvAlipay.setImageResource(R.drawable.mail_unselected);
            }
        });
    }

    /**
     * Called with the chosen coupon. The price is value times discount divided by ten; for
     * example, value 100 and discount 8 give 80.0. It needs mBuyEntity to be set and both strings
     * to parse as numbers, otherwise the dereference or Double.parseDouble throws.
     */
    @Override
    public void func(SaleEntity saleEntity) {
        mSaleEntity = saleEntity;
        tvSale.setText(saleEntity.getDiscount() + "折>>");
        double price = Double.parseDouble(mBuyEntity.getValue()) * Double.parseDouble(saleEntity.getDiscount()) / 10.00;
        tvMoney.setText("￥" + price);
        tvUnsalemoney.setText(mBuyEntity.getValue());
        // ORs in the strike-through flag, so the original price shows crossed out while the other
        // paint flags are kept.
        tvUnsalemoney.getPaint().setFlags(tvUnsalemoney.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }

    //立即购买
    @OnClick(R.id.iv_buy_do)
    void doBuy() {
        // 0 is sent when no coupon has been picked.
        int couponId = 0;
        if (mSaleEntity != null) {
            couponId = mSaleEntity.getId();
        }
        int finalCouponId = couponId;
        if (isWX) {
            //微信
            if (buyPrice > 0 && aId > 0) {
                // Sale order: only aId is sent, with no coupon. On success the server's signed
                // fields are copied one to one into a PayReq and sent through the app's WeChat API
                // object; this dialog receives no WeChat result.
                UserRequestManager.getInstance().wechatSaleBuyOrder(aId, new NetworkCallback<WechatOrderEntity>() {
                    @Override
                    public void onSuccess(BaseResponse<WechatOrderEntity> response, String message) {
                        WechatOrderEntity wechatOrderEntity = response.data;
                        PayReq req = new PayReq();
                        req.appId = wechatOrderEntity.getAppid();
                        req.partnerId = wechatOrderEntity.getPartnerid();
                        req.prepayId = wechatOrderEntity.getPrepayid();
                        req.packageValue = wechatOrderEntity.get_package();
                        req.nonceStr = wechatOrderEntity.getNoncestr();
                        req.timeStamp = wechatOrderEntity.getTimestamp();
                        req.sign = wechatOrderEntity.getSign();
                        AppContext.getMsgApi().sendReq(req);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                });
            } else {
                // Normal WeChat order for buyId, carrying the coupon id.
                UserRequestManager.getInstance().wechatOrder(buyId, finalCouponId, new NetworkCallback<WechatOrderEntity>() {
                    @Override
                    public void onSuccess(BaseResponse<WechatOrderEntity> response, String message) {
                        WechatOrderEntity wechatOrderEntity = response.data;

                        PayReq req = new PayReq();
                        req.appId = wechatOrderEntity.getAppid();
                        req.partnerId = wechatOrderEntity.getPartnerid();
                        req.prepayId = wechatOrderEntity.getPrepayid();
                        req.packageValue = wechatOrderEntity.get_package();
                        req.nonceStr = wechatOrderEntity.getNoncestr();
                        req.timeStamp = wechatOrderEntity.getTimestamp();
                        req.sign = wechatOrderEntity.getSign();

                        AppContext.getMsgApi().sendReq(req);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
            }
        } else {
            //支付宝
            if (buyPrice > 0 && aId > 0) {
                UserRequestManager.getInstance().alipaySaleBuyOrder(aId, new NetworkCallback<AliPayEntity>() {
                    @Override
                    public void onSuccess(BaseResponse<AliPayEntity> response, String message) {
                        final String orderInfo = response.data.getOrderBody();
                        // payV2 blocks while the Alipay UI runs, so it runs on a new thread, and
                        // its result map is posted to mHandler as what 1.
                        Runnable payRunnable = new Runnable() {

                            @Override
                            public void run() {
                                PayTask alipay = mVipEntity != null ? new PayTask((SaleBuyDialog) mContext) : new PayTask((SaleBuyDialog) mContext);
                                Map<String, String> result = alipay.payV2(orderInfo, true);

                                Message msg = new Message();
                                msg.what = 1;
                                msg.obj = result;
                                mHandler.sendMessage(msg);
                            }
                        };

                        Thread payThread = new Thread(payRunnable);
                        payThread.start();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                });
            } else {
                // Normal Alipay order for buyId and the coupon. The PayTask cast needs mContext to
                // be an Activity.
                UserRequestManager.getInstance().alipayOrder(buyId, finalCouponId, new NetworkCallback<AliPayEntity>() {
                    @Override
                    public void onSuccess(BaseResponse<AliPayEntity> response, String message) {
                        final String orderInfo = response.data.getOrderBody();
                        Runnable payRunnable = new Runnable() {

                            @Override
                            public void run() {
                                PayTask alipay = mVipEntity != null ? new PayTask((Activity) mContext) : new PayTask((Activity) mContext);
                                Map<String, String> result = alipay.payV2(orderInfo, true);

                                Message msg = new Message();
                                msg.what = 1;
                                msg.obj = result;
                                mHandler.sendMessage(msg);
                            }
                        };

                        Thread payThread = new Thread(payRunnable);
                        payThread.start();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
            }
        }

        // Runs right after the request is queued, not after payment. The optional handler gets
        // what 12 and the dialog closes while the network callbacks are still pending. Those
        // callbacks use mContext and mHandler, not the dialog's views.
        Message message = new Message();
        message.what = 12;
        if (null != handler) handler.sendMessage(message);
        this.dismiss();
    }

}
