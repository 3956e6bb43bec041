/*
 * Hosts in-app web pages in a WebView and links them to native features: login, room entry, WeChat
 * sharing, and WeChat or Alipay payment. Callers use one of the static startActivity overloads or
 * Intent extras. Both paths write static fields (URL, titles, share data, isNotitle, isShowCode),
 * which onCreate and onResume then read to choose the header title, the share button and the
 * invite/exchange-code button. Pages call the miaozhuaApp object, which runs off the UI thread, so
 * its view changes and payment results go through MyHandler or runOnUiThread. Sharing downloads
 * the image in an AsyncTask, turns it into a square JPEG thumbnail and sends a WeChat webpage
 * request.
 */
package com.rallanix.miaozhua.Activity;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.URLUtil;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.flyco.animation.BaseAnimatorSet;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.animation.SlideExit.SlideBottomExit;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.rallanix.miaozhua.AppContext;
import com.rallanix.miaozhua.Base.BaseActivity;
import com.rallanix.miaozhua.Base.BaseResponse;
import com.rallanix.miaozhua.Common.keepcookie.PersistentCookieStore;
import com.rallanix.miaozhua.Common.manager.UserRequestManager;
import com.rallanix.miaozhua.Common.network.NetworkCallback;
import com.rallanix.miaozhua.Dialog.LoginActivity;
import com.rallanix.miaozhua.Dialog.ShareBottomDialog;
import com.rallanix.miaozhua.Entity.AliPayEntity;
import com.rallanix.miaozhua.Entity.RoomEntity;
import com.rallanix.miaozhua.Entity.WechatOrderEntity;
import com.rallanix.miaozhua.R;
import com.rallanix.miaozhua.Utils.BToast;
import com.rallanix.miaozhua.Utils.LogUtils;
import com.rallanix.miaozhua.Utils.ToastUtils;
import com.rallanix.miaozhua.Utils.Utils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * 内置WebView
 */
public class WebActivity extends BaseActivity {

    @BindView(R.id.wv_content)
    WebView wvContent;
    @BindView(R.id.tv_web_title)
    TextView tvWebTitle;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.iv_colse)
    ImageView ivColse;
    @BindView(R.id.tv_web_share)
    ImageView tvWebShare;
    /**
     * Header button whose label and action depend on addTitle. onResume sets its label to "邀请码" or
     * "兑换码", and onViewClicked runs the matching page script.
     */
    @BindView(R.id.invite_code)
    TextView mInviteCode;


    @BindView(R.id.root)
    LinearLayout ll_root;
    /**
     * Enter and exit animations for the share dialog, created in onCreate.
     */
    private BaseAnimatorSet mBasIn;
    private BaseAnimatorSet mBasOut;

    /**
     * The page clears this through showBack(). While it is false, close() on the recharge page
     * steps the WebView back instead of finishing, and close() sets it back to true after each
     * press.
     */
    boolean isGoBack = true;
    /**
     * These fields are static, so values written by the static startActivity calls are still there
     * when onCreate reads them. Every launch overwrites them, and all instances share them.
     */
    static String mTitle;
    static String mUrlStr;

    static String mShareTitle;
    static String mShareSubtitle;
    static String mShareImage;
    /**
     * Page label that selects extra behaviour: "充值" and "邀请好友" enable the code button and its
     * script call, and null means neither.
     */
    static String addTitle;

    /**
     * Only when this is true and addTitle is non-null does onResume consider showing the code
     * button.
     */
    private static boolean isShowCode = false;
    /**
     * When true, onCreate hides the share button and shows addTitle, or the fixed app title,
     * instead of mTitle.
     */
    static boolean isNotitle;

    /**
     * On the recharge page with isGoBack false (after showBack()), this steps back one WebView
     * page and restores the recharge title and code button instead of closing. Every other case
     * finishes. addTitle is cleared only when the recharge page actually closes.
     */
    @OnClick(R.id.iv_colse)
    void close() {
        if (addTitle != null) {
            if (addTitle.equals("充值")) {
                if (isGoBack) {
                    mInviteCode.setVisibility(View.INVISIBLE);
                    addTitle = null;
                    finish();
                } else {
                    wvContent.goBack();
                    tvWebTitle.setText("充值");
                    mInviteCode.setVisibility(View.VISIBLE);
                }
            } else {
                mInviteCode.setVisibility(View.INVISIBLE);
                finish();
            }
            isGoBack = true;
        } else {
            mInviteCode.setVisibility(View.INVISIBLE);
            finish();
        }
    }

    @OnClick(R.id.tv_web_share)
    void doShare() {
        // Passes the current static URL and share fields, so values set by the page's share() call
        // or by a later launch are the ones shared.
        ShareBottomDialog shareBottomDialog = new ShareBottomDialog(WebActivity.this, ll_root, mUrlStr, mShareTitle, mShareSubtitle, mShareImage);
        shareBottomDialog.showAnim(mBasIn)
                .dismissAnim(mBasOut)
                .show();
    }

    /**
     * 带分享信息打开
     */
    public static void startActivity(Context context, String url, String title, String mShareTitle, String mShareSubtitle, String mShareImage) {

        // startActivity only queues the launch, and the new instance's onCreate runs later on the
        // main thread, so the static assignments below are in place before it reads them. The cast
        // requires context to be an Activity.
        context.startActivity(new Intent(context, WebActivity.class),
                ActivityOptions.makeSceneTransitionAnimation((Activity) context).toBundle());

        // A timestamp query parameter makes each launch's URL distinct, e.g. page.html becomes
        // page.html?data=<current millis>.
        mUrlStr = url + "?data=" + System.currentTimeMillis();
        mTitle = title;
        WebActivity.mShareImage = mShareImage;
        WebActivity.mShareTitle = mShareTitle;
        WebActivity.mShareSubtitle = mShareSubtitle;
        // Share mode: keeps the share button and the given title, and the code button stays
        // hidden.
        isNotitle = false;
        isShowCode = false;
    }

    /**
     * 不分享只关闭
     * 绑定邀请码跳转
     */
    public static void startActivity(Context context, String url) {
        context.startActivity(new Intent(context, WebActivity.class),
                ActivityOptions.makeSceneTransitionAnimation((Activity) context).toBundle());
        mUrlStr = url + "?data=" + System.currentTimeMillis();
        // Clears any label left by an earlier launch, so the header falls back to the fixed app
        // title.
        addTitle = null;
        isNotitle = true;
        isShowCode = true;
    }

    /**
     * 既要关闭就要动态标题的
     */
    public static void startActivity(Context context, String url, String addtitle) {
        context.startActivity(new Intent(context, WebActivity.class),
                ActivityOptions.makeSceneTransitionAnimation((Activity) context).toBundle());
        mUrlStr = url + "?data=" + System.currentTimeMillis();
        // The label becomes both the header title and the switch for the code button's behaviour.
        addTitle = addtitle;
        isNotitle = true;
        isShowCode = true;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_web);
        ButterKnife.bind(this);
        // Runs before the title and WebView setup, so Intent extras can override the static fields
        // set by startActivity.
        initData();
        mBasIn = new BounceTopEnter();
        mBasOut = new SlideBottomExit();
        // Set first, and replaced below when isNotitle is true.
        tvWebTitle.setText(mTitle);
        if (isNotitle) {
            tvWebShare.setVisibility(View.GONE);
            if (addTitle == null) {
                tvWebTitle.setText("秒抓");
            } else {
                tvWebTitle.setText(addTitle);
            }
        }
        // From API 21 on, blocks HTTP subresources on HTTPS pages.
        if (Build.VERSION.SDK_INT >= 21) {
            wvContent.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        wvContent.getSettings().setDomStorageEnabled(true);
        wvContent.getSettings().setJavaScriptEnabled(true);
        // 设置web开启缓存
        wvContent.getSettings().setAppCacheEnabled(true);
        // 设置web开启加载缓存
        wvContent.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        //解决字体大小问题
        wvContent.getSettings().setTextZoom(100);

        // Network links to a host other than the current page's host open in an external app
        // through ACTION_VIEW, so the script bridge only serves pages on the current host. Other
        // URLs stay in this WebView: below API 26 they are loaded explicitly, and from API 26 on
        // returning false lets the WebView load them itself.
        wvContent.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // 站外链接交给系统浏览器打开，JS桥只留给本站页面
                if (URLUtil.isNetworkUrl(url) && !TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(webView.getUrl()).getHost())) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    return true;
                }
                if (Build.VERSION.SDK_INT < 26) {
                    webView.loadUrl(url);
                } else {
                    return false;
                }
                return true;
            }
        });
        //取出cookie
        PersistentCookieStore persistentCookieStore = new PersistentCookieStore(this);
        // Reads the cookies stored for the API host by the app's persistent cookie store.
        List<Cookie> cookies = persistentCookieStore.get(HttpUrl.parse("http://api.clawmain.example"));
        //syncCookie
        if (cookies.size() > 0) {
            // Copies only the first stored cookie into the WebView cookie jar for the web host,
            // after dropping session cookies. sync() flushes it before the page load below.
            CookieSyncManager.createInstance(this);
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            cookieManager.removeSessionCookie();
            cookieManager.setCookie("api.clawweb.example", cookies.get(0).name() + "=" + cookies.get(0).value() + ";domain=api.clawweb.example;originURL=http://api.clawweb.example");
            CookieSyncManager.getInstance().sync();
        }
        wvContent.loadUrl(mUrlStr);
        // Exposes miaozhuaApp to page scripts under the same name. Its annotated methods are
        // called on a WebView background thread, not the UI thread.
        wvContent.addJavascriptInterface(new miaozhuaApp(), "miaozhuaApp");

    }

    /**
     * Lets Intent extras override the static launch state. A "url" extra switches to code-button
     * mode, and a "title" extra sets addTitle. Having both "webUrl" and "webTitle" switches to
     * share mode with a timestamped URL; share fields are taken only when all three share extras
     * are present. This block runs last, so it wins over "url".
     */
    private void initData() {
        String url = getIntent().getStringExtra("url");
        String title = getIntent().getStringExtra("title");

        if (title != null) {
            addTitle = title;
        }
        if (url != null) {
            mUrlStr = url;
            isNotitle = true;
            isShowCode = true;
        }

        String topicUrl = getIntent().getStringExtra("webUrl");
        String topicTitle = getIntent().getStringExtra("webTitle");
        String topicShareTitle = getIntent().getStringExtra("shareTitle");
        String topicShareSubtitle = getIntent().getStringExtra("shareSubtitle");
        String topicShareImg = getIntent().getStringExtra("shareImg");

        if (topicUrl != null && topicTitle != null) {
            mUrlStr = topicUrl + "?data=" + System.currentTimeMillis();
            mTitle = topicTitle;
            if (topicShareImg != null && topicShareTitle != null && topicShareSubtitle != null) {
                mShareImage = topicShareImg;
                mShareTitle = topicShareTitle;
                mShareSubtitle = topicShareSubtitle;
            }
            isNotitle = false;
            isShowCode = false;
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key walks the WebView history first and leaves the activity only when there is
        // no history left.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && wvContent.canGoBack()) {
            wvContent.goBack(); //goBack()表示返回WebView的上一页面
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick(R.id.invite_code)
    public void onViewClicked() {
        // Calls the page's global script function that matches the label; any other label does
        // nothing.
        if (addTitle != null) {
            if (addTitle.equals("邀请好友")) {
                wvContent.loadUrl("javascript:invite.showInviteCodeDialog()");
            } else if (addTitle.equals("充值")) {
                wvContent.loadUrl("javascript:pay.exchangeFunc()");
            }
        }
    }

    /**
     * Builds a WeChat webpage message, with flag choosing the scene that share() picked. An empty
     * title or subtitle falls back to built-in text. A failed download or an empty image URL falls
     * back to the launcher icon. mTitle, mShareSubtitle and mShareImage must be non-null here.
     */
    public void shareByWX(String url, Bitmap bitmap, int flag) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;

        WXMediaMessage mediaMessage = new WXMediaMessage(webpage);
        mediaMessage.title = mTitle.equals("") ? "免费抓娃娃啦，快来领游戏币！" : mTitle;
        mediaMessage.description = mShareSubtitle.equals("") ? "今年最火爆的明星和网红疯狂在抓的互联网实景娃娃机！" : mShareSubtitle;

        if (bitmap == null || mShareImage.equals("")) {
            bitmap = BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_launcher);
        }
        // Passing true recycles the source bitmap once it has been drawn into the thumbnail.
        mediaMessage.thumbData = bmpToByteArray(bitmap, true);
        Log.e("123", mediaMessage.thumbData.toString());

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction id is the type followed by the current time in milliseconds.
        req.transaction = buildTransaction("webpage");
        req.message = mediaMessage;
        req.scene = flag;
        AppContext.msgApi.sendReq(req);
    }

    /**
     * Crops a square from the top-left of bmp whose side is the shorter edge, e.g. 300x500 gives
     * 300x300. It draws that square into an RGB_565 bitmap and returns it as JPEG bytes at quality
     * 100. The thumbnail is always recycled, and the source only when needRecycle is true.
     */
    public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        int width;
        int height;
        if (bmp.getHeight() > bmp.getWidth()) {
            width = bmp.getWidth();
            height = bmp.getWidth();
        } else {
            width = bmp.getHeight();
            height = bmp.getHeight();
        }

        Bitmap thumb = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(thumb);

        while (true) {
            canvas.drawBitmap(bmp, new Rect(0, 0, width, height), new Rect(0, 0, width, height), null);
            if (needRecycle)
                bmp.recycle();
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            thumb.compress(Bitmap.CompressFormat.JPEG, 100, output);
            thumb.recycle();
            byte[] result = output.toByteArray();
            try {
                output.close();
                return result;
            } catch (Exception e) {
            }
            width = bmp.getHeight();
            height = bmp.getHeight();
        }
    }

    /**
     * A null type yields just the millisecond timestamp.
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }


    /**
     * Downloads the image on a background thread, then calls shareByWX on the main thread with the
     * bitmap. The bitmap is null if the download or decoding failed.
     */
    public void addTask(String imageUrl, final int flag) {

        new AsyncTask<String, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(String... params) {
                return decodeBitmap(params[0]);
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                if (bitmap != null) {
                    Log.e("bigmap", bitmap.toString());
                }
                shareByWX(mUrlStr, bitmap, flag);
            }
        }.execute(imageUrl);
    }

    /**
     * Returns null when the URL is malformed or the stream cannot be opened or decoded. Exceptions
     * thrown while opening the resource are caught by the same catch, and the stream is closed by
     * try-with-resources.
     */
    private Bitmap decodeBitmap(String imageUrl) {
        Bitmap bitmap = null;
        URL url = null;
        try {
            url = new URL(imageUrl);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        try (InputStream in = url.openStream()) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * JS注入对象
     */
    public class miaozhuaApp {
        /**
         * Ids parsed by the last payment call and passed to the order requests.
         */
        private int buyId;
        private int cId;

        @JavascriptInterface
        public boolean payList() {
            String payUrl = "https://api.clawweb.example/html/market/pay.html";
            WebActivity.startActivity(WebActivity.this, payUrl, "充值");
            return true;
        }

        // 拒绝登录需要跳转到登录页
        @JavascriptInterface
        public boolean needLogin() {
            ToastUtils.showErrorMsg("needLogin");
            LoginActivity.startActivity(WebActivity.this);
            return true;
        }

        // 关闭web
        @JavascriptInterface
        public boolean closeWB() {
            ToastUtils.showErrorMsg("closeWB");
            WebActivity.this.finish();
            return true;
        }

        //充值页是第几次打开
        @JavascriptInterface
        public int isFirstOpen() {
            // Returns the stored first-buy marker and moves it from 1 to 2, so only the first call
            // after it is set to 1 returns 1.
            int first = Utils.getFirstBuy(WebActivity.this);
            if (first == 1) {
                Utils.saveFirstBuy(WebActivity.this, 2);
            }
            return first;
        }

        // 用浏览器打开系统
        @JavascriptInterface
        public boolean openUrlWithUrl(String url) {
            // Opens whatever URL the page passes in an external app through ACTION_VIEW.
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            Uri contentUrl = Uri.parse(url);
            intent.setData(contentUrl);
            startActivity(intent);
            return true;
        }

        /**
         * 进入对应的房间
         *
         * @param deviceId 房间ID
         */
        @JavascriptInterface
        public void enterRoomWithDeviceId(final int deviceId) {
            // Fetches the room and opens RoomActivity only when the first content entry has status
            // 1 or less. If the list is empty or data is missing, the exception thrown inside the
            // try shows the failure toast. Network errors produce no feedback.
            UserRequestManager.getInstance().getRoom(deviceId, new NetworkCallback<RoomEntity>() {
                @Override
                public void onSuccess(BaseResponse<RoomEntity> baseResponse, String resultmsg) {
                    try {
                        LogUtils.i("什么情况" + baseResponse.data.getContent().get(0).getAwardTypeId());
                        LogUtils.i("什么情况" + resultmsg);
                        int status = baseResponse.data.getContent().get(0).getStatus();
                        if (status <= 1) {
                            RoomActivity.startActivity(WebActivity.this, deviceId, baseResponse.data.getContent().get(0).getAwardTypeId());
                        }
                    } catch (Exception e) {
                        ToastUtils.showErrorMsg("进入房间失败");
                    }
                }

                @Override
                public void onError(Throwable e) {

                }
            });
        }

        @JavascriptInterface
        public void showBack() {
            // Written on the bridge thread and read by close() on the UI thread. The view change
            // itself is posted with runOnUiThread.
            isGoBack = false;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mInviteCode.setVisibility(View.INVISIBLE);
                }
            });
        }

        @JavascriptInterface
        public void openWX() {
            // Launches the WeChat main screen as a new task if the app is installed, and otherwise
            // shows a toast.
            if (AppContext.msgApi.isWXAppInstalled()) {
                Intent intent = new Intent(Intent.ACTION_MAIN);
                ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setComponent(cmp);
                startActivity(intent);
            } else {
                Toast.makeText(WebActivity.this, "微信未安装", Toast.LENGTH_SHORT).show();
            }
        }

        //JS调用 设置标题
        @JavascriptInterface
        public void setActionTitle(final String title) {
            // The title change is sent as MyHandler message 2, which is handled on the main thread
            // where the views can be touched.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Message msg = new Message();
                    msg.what = 2;
                    Bundle bundle = new Bundle();
                    bundle.putString("title", title);
                    msg.setData(bundle);
                    mMyHandler.sendMessage(msg);
                }
            }).start();
        }

        /**
         * JS调用 支付
         *
         * @param payType  支付方式
         * @param buyIdStr 商品ID
         * @param cIdStr   优惠券ID
         */
        @JavascriptInterface
        public void payWithPayTypePayRpCouponId(int payType, String buyIdStr, String cIdStr) {
            // If either id fails to parse, its field keeps the value from the previous call.
            try {
                buyId = Integer.parseInt(buyIdStr);
                cId = Integer.parseInt(cIdStr);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            // payType 0 orders through WeChat and any other value through Alipay. A null or empty
            // coupon id selects the order call without a coupon.
            if (payType == 0) {
                if (cIdStr == null || cIdStr.equals("")) {
                    UserRequestManager.getInstance().wechatOrder(buyId, new NetworkCallback<WechatOrderEntity>() {
                        @Override
                        public void onSuccess(BaseResponse<WechatOrderEntity> wechatOrderEntityBaseResponse, String msg) {
                            WechatOrderEntity data = wechatOrderEntityBaseResponse.data;
                            // Fills a WeChat pay request from the server's order fields and hands
                            // it to the WeChat app through the app-wide API object.
                            PayReq req = new PayReq();
                            req.appId = data.getAppid();
                            req.partnerId = data.getPartnerid();
                            req.prepayId = data.getPrepayid();
                            req.packageValue = data.get_package();
                            req.nonceStr = data.getNoncestr();
                            req.timeStamp = data.getTimestamp();
                            req.sign = data.getSign();
                            AppContext.getMsgApi().sendReq(req);
                        }

                        @Override
                        public void onError(Throwable e) {

                        }
                    });

                } else {
                    UserRequestManager.getInstance().wechatOrder(buyId, cId, new NetworkCallback<WechatOrderEntity>() {
                        @Override
                        public void onSuccess(BaseResponse<WechatOrderEntity> baseResponse, String msg) {
                            WechatOrderEntity data = baseResponse.data;
                            PayReq req = new PayReq();
                            req.appId = data.getAppid();
                            req.partnerId = data.getPartnerid();
                            req.prepayId = data.getPrepayid();
                            req.packageValue = data.get_package();
                            req.nonceStr = data.getNoncestr();
                            req.timeStamp = data.getTimestamp();
                            req.sign = data.getSign();
                            AppContext.getMsgApi().sendReq(req);
                        }

                        @Override
                        public void onError(Throwable e) {

                        }
                    });
                }
            } else {
                if (cIdStr == null || cIdStr.equals("")) {
                    UserRequestManager.getInstance().alipayOrder(buyId, new NetworkCallback<AliPayEntity>() {
                        @Override
                        public void onSuccess(BaseResponse<AliPayEntity> aliPayEntityBaseResponse, String msg) {
                            // payV2 blocks, so it runs on a new thread, and its result map is
                            // posted to MyHandler as message 1.
                            final String orderInfo = aliPayEntityBaseResponse.data.getOrderBody();
                            Runnable payRunnable = new Runnable() {
                                @Override
                                public void run() {
                                    PayTask alipay = new PayTask(WebActivity.this);
                                    Map<String, String> result = alipay.payV2(orderInfo, true);
                                    Message msg = new Message();
                                    msg.what = 1;
                                    msg.obj = result;
                                    mMyHandler.sendMessage(msg);
                                }
                            };
                            // 必须异步调用
                            Thread payThread = new Thread(payRunnable);
                            payThread.start();
                        }

                        @Override
                        public void onError(Throwable e) {

                        }
                    });
                } else {
                    UserRequestManager.getInstance().alipayOrder(buyId, cId, new NetworkCallback<AliPayEntity>() {
                        @Override
                        public void onSuccess(BaseResponse<AliPayEntity> aliPayEntityBaseResponse, String msg) {
                            final String orderInfo = aliPayEntityBaseResponse.data.getOrderBody();
                            Runnable payRunnable = new Runnable() {
                                @Override
                                public void run() {
                                    PayTask alipay = new PayTask(WebActivity.this);
                                    Map<String, String> result = alipay.payV2(orderInfo, true);
                                    Message msg = new Message();
                                    msg.what = 1;
                                    msg.obj = result;
                                    mMyHandler.sendMessage(msg);
                                }
                            };
                            // 必须异步调用
                            Thread payThread = new Thread(payRunnable);
                            payThread.start();
                        }

                        @Override
                        public void onError(Throwable e) {

                        }
                    });
                }
            }
        }

        @JavascriptInterface
        public void share(int shareType, String _title, String _image, String _subTitle, String _link) {
            // Overwrites the shared static share fields, so a later doShare() or launch also uses
            // the page's values. shareType 0 sends to a chat and any other value to the timeline.
            mTitle = _title;
            mShareSubtitle = _subTitle;
            mShareImage = _image;
            mUrlStr = _link;
            if (shareType == 0) {
                addTask(mShareImage, SendMessageToWX.Req.WXSceneSession);
            } else {
                addTask(mShareImage, SendMessageToWX.Req.WXSceneTimeline);
            }

        }

    }

    /**
     * Created while the activity is constructed on the main thread, so the Handler binds to the
     * main looper and handleMessage runs there.
     */
    private MyHandler mMyHandler = new MyHandler(this);

    /**
     * Holds the activity weakly, so queued messages don't keep a destroyed activity alive, and
     * ignores messages once the activity is gone. Message 1 carries the Alipay result map, and
     * message 2 carries a title in its Bundle.
     */
    private static class MyHandler extends Handler {
        WeakReference<WebActivity> mActivityReference;

        MyHandler(WebActivity activity) {
            mActivityReference = new WeakReference<WebActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {

            final WebActivity activity = mActivityReference.get();
            if (activity != null) {
                switch (msg.what) {
                    case 1: {
                        HashMap<String, String> ret = (HashMap<String, String>) msg.obj;
                        if (ret == null) {
                            return;
                        }
                        // Only a resultStatus equal to "9000" produces feedback, the success
                        // toast. Other statuses show nothing.
                        for (String key : ret.keySet()) {

                            if (TextUtils.equals(key, "resultStatus")) {
                                String resultStatus = ret.get(key);
                                if (resultStatus.equals("9000")) {
                                    BToast.showText(AppContext.getAppContext(), "支付成功", 1, true);
                                }
                            } else if (TextUtils.equals(key, "result")) {
                                String result = ret.get(key);
                            } else if (TextUtils.equals(key, "memo")) {
                                String memo = ret.get(key);
                            }
                        }
                    }
                    break;
                    case 2: {
                        Bundle b = msg.getData();
                        String title = b.getString("title");
                        activity.tvWebTitle.setText(title);
                        // A title set by the page also hides the code button.
                        activity.mInviteCode.setVisibility(View.INVISIBLE);
                    }
                    break;
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to this screen, so the code button is recomputed each time. The
        // recharge page is also reloaded whenever the screen resumes.
        if (addTitle != null && isShowCode) {
            if (addTitle.equals("邀请好友")) {
                mInviteCode.setVisibility(View.VISIBLE);
                mInviteCode.setText("邀请码");
            } else if (addTitle.equals("充值")) {
                mInviteCode.setVisibility(View.VISIBLE);
                mInviteCode.setText("兑换码");
                wvContent.reload();
            } else {
                mInviteCode.setVisibility(View.INVISIBLE);
            }
        } else {
            mInviteCode.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {//webView需要手动清理
        super.onDestroy();
        // Detaches the WebView from the view tree before stopping it, disabling scripts, clearing
        // history and destroying it.
        ll_root.removeView(wvContent);
        wvContent.stopLoading();
        wvContent.getSettings().setJavaScriptEnabled(false);
        wvContent.clearHistory();
        wvContent.removeAllViews();
        wvContent.destroy();
    }
}
