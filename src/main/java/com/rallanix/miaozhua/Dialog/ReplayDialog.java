/*
 * Result screen shown after a round. Intent extras choose between a failure layout, which shows
 * how many rounds remain, and a success layout with texts picked by type. A 10-second countdown
 * ends the screen when it runs out, and each button cancels it first: result 0 to leave, result 2
 * from the timer text. On success, close opens a ShareBottomDialog with share texts from the
 * intent and this screen's handler, whose messages 10 and 11 trigger shareClose. shareByWX and
 * shareByHttpWX build WeChat SDK requests, and addTask downloads a thumbnail off the main thread
 * before sharing a link.
 */
package com.rallanix.miaozhua.Dialog;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.animation.BaseAnimatorSet;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.animation.SlideExit.SlideBottomExit;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.rallanix.miaozhua.AppContext;
import com.rallanix.miaozhua.Base.BaseActivity;
import com.rallanix.miaozhua.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.MalformedURLException;
import java.net.URL;

public class ReplayDialog extends BaseActivity {
    @BindView(R.id.iv_colose)
    ImageView ivColose;
    @BindView(R.id.tv_replay_timer)
    TextView tvReplayTimer;
    @BindView(R.id.rl_bg)
    RelativeLayout rlBg;
    @BindView(R.id.failure)
    TextView mFailure;
    @BindView(R.id.failure_text)
    TextView mFailureText;
    @BindView(R.id.failure_text2)
    TextView mFailureText2;
    @BindView(R.id.rv_replay)
    RelativeLayout mRvReplay;

    /**
     * Auto-close countdown started at the end of onCreate; every button handler cancels it before
     * acting.
     */
    CountDownTimer timer;
    /**
     * Selects the alternate background images in both the failure and the success layout.
     */
    boolean isDurex;
    /**
     * Defaults to true when the extra is absent, so an intent without it shows the failure layout.
     */
    boolean isFaild;
    private ShareBottomDialog mDialog;
    private BaseAnimatorSet mBasIn;
    private BaseAnimatorSet mBasOut;
    String imgUrlStr;
    private String mTitle;
    private String mDesc;
    private String mShareUrl;
    private String mGameCount;
    private int mEnergyMax;
    private int mEnergyCount;
    private AsyncTask mAsyncTask;
    private String mImgs;

    /**
     * The handler holds the screen only through a weak reference, so queued messages do not keep
     * it alive, and a message that arrives after collection is ignored.
     */
    private MyHandler handler = new MyHandler(this);

    private static class MyHandler extends Handler {
        WeakReference<ReplayDialog> mActivityReference;
        MyHandler(ReplayDialog activity) {
            mActivityReference = new WeakReference<ReplayDialog>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            final ReplayDialog activity = mActivityReference.get();
            if (activity != null) {
                // Codes 10 and 11 both lead to the same delayed close; any other code does
                // nothing.
                switch (msg.what) {
                    case 10:
                        activity.shareClose();
                        break;
                    case 11:
                        activity.shareClose();
                        break;
                    default:
                        break;
                }
            }
        }
    }



    @OnClick(R.id.replay_close)
    void replayClose() {
        timer.cancel();
        setResult(0, new Intent());
        finish();
    }

    @OnClick(R.id.iv_colose)
    void close() {
        // On failure the screen closes at once with result 0. On success it stays open and shows
        // the share sheet instead, with result 0 already set for when it finishes.
        if (isFaild) {
            timer.cancel();
            setResult(0, new Intent());
            finish();
        } else {
            timer.cancel();
            // shareByHttpWX reads mTitle, mDesc and imgUrlStr, which are assigned only here.
            imgUrlStr = getIntent().getStringExtra("imgUrl");
            mTitle = getIntent().getStringExtra("title");
            mDesc = getIntent().getStringExtra("desc");
            mShareUrl = getIntent().getStringExtra("shareUrl");

            // The share sheet receives the handler, through which message 10 or 11 turns into
            // shareClose.
            mDialog = new ShareBottomDialog(this, mRvReplay,mShareUrl , mTitle, mDesc,imgUrlStr,handler);
            mDialog.showAnim(mBasIn).dismissAnim(mBasOut).show();
            setResult(0, new Intent());
        }
    }

    @OnClick(R.id.tv_replay_timer)
    void doPlay() {
        timer.cancel();
        setResult(2, new Intent());
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_replay);
        ButterKnife.bind(this);

        mBasIn = new BounceTopEnter();
        mBasOut = new SlideBottomExit();

        isDurex = getIntent().getBooleanExtra("isDurex", false);
        isFaild = getIntent().getBooleanExtra("isFaild", true);
        mGameCount = getIntent().getStringExtra("gameCount");
        // EnergyMax defaults to 15 when the extra is missing.
        mEnergyMax = getIntent().getIntExtra("EnergyMax",15);
        if (isFaild) {
            if (isDurex) {
                rlBg.setBackgroundResource(R.mipmap.replay_durex_un_bg);
            } else {
                rlBg.setBackgroundResource(R.drawable.failure_bg);
            }
            if (mGameCount != null) {
                // Rounds left are EnergyMax minus gameCount, e.g. 15 - 12 = 3 goes into the
                // message. A non-numeric gameCount makes parseInt throw NumberFormatException.
                mEnergyCount = mEnergyMax - Integer.parseInt(mGameCount);
                mFailureText.setText("再玩" + mEnergyCount + "局直接带走~");
                mFailureText2.setText("不要放弃嘛~");
            }
        } else {
            ivColose.setBackgroundResource(R.drawable.red_packet);
            if (isDurex) {
                rlBg.setBackgroundResource(R.mipmap.replay_durex_bg);
            } else {
                // type 0 and type 1 pick the two success texts; any other value keeps the layout's
                // own background and texts.
                int type = getIntent().getIntExtra("type",0);
                if (type == 0) {
                    rlBg.setBackgroundResource(R.drawable.replay_succeed);
                    mFailure.setText("哎呀，抓到啦~");
                    mFailure.setTextColor(getResources().getColor(R.color.replay_orange));
                    mFailureText.setText("奖励你5个游戏红包");
                    mFailureText2.setText("快去请你的好友免费抓吧！");
                } else if (type == 1) {
                    rlBg.setBackgroundResource(R.drawable.replay_succeed);
                    mFailure.setText("能量值满啦~");
                    mFailure.setTextColor(getResources().getColor(R.color.replay_orange));
                    mFailureText.setText("奖品已悄悄塞入你的奖品背包");
                    mFailureText2.setText("快去查看吧~");
                }
            }
        }
        // 10000 ms in 1000 ms steps; the label shows whole seconds, e.g. 9500 ms left shows (9s).
        timer = new CountDownTimer(10000, 1000) {
            public void onTick(final long millisUntilFinished) {
                // runOnUiThread runs the update directly when already on the main thread and posts
                // it otherwise.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        tvReplayTimer.setText("(" + millisUntilFinished / 1000 + "s" + ")");
                    }
                });
            }

            public void onFinish() {
                // With isFaild true, close cancels the timer, sets result 0 and finishes, so both
                // branches end the screen.
                if (!isFaild) {
                    finish();
                } else {
                    close();
                }
            }
        }.start();

    }

    /**
     * 分享结束后延迟一秒关闭页面
     */
    public void shareClose() {
        // The delayed finish goes through the same handler, so onDestroy's
        // removeCallbacksAndMessages drops it if the screen is already gone.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 1000);

    }
    /**
     * 分享图片到微信会话
     */
    public void shareByWX(Bitmap bmp) {
        WXImageObject imgObj = new WXImageObject(bmp);

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;

        // A 36x36 copy is taken before bmp is recycled, so the caller must not use bmp after this
        // call.
        Bitmap thumb = Bitmap.createScaledBitmap(bmp, 36, 36, true);
        bmp.recycle();
        // bmpToByteArray also recycles thumb after compressing it.
        msg.thumbData = bmpToByteArray(thumb, true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction id is the type followed by the current time in milliseconds, which keeps
        // ids from separate requests apart.
        req.transaction = buildTransaction("img");
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        // The screen finishes only when the SDK reports that the request was sent.
        boolean result = AppContext.msgApi.sendReq(req);
        if (result) {
            finish();
        }
    }
    /**
     * 分享链接到微信会话
     */
    public void shareByHttpWX(String shareUrl, Bitmap bitmap ) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = shareUrl;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        // An empty title or description is replaced by a default text; both fields are filled from
        // the intent in close.
        msg.title = mTitle.equals("") ? "免费抓娃娃啦，快来领游戏币！" : mTitle ;
        msg.description = mDesc.equals("") ? "今年最火爆的明星和网红疯狂在抓的互联网实景娃娃机！" : mDesc;

        Bitmap thumb ;
        // A failed download gives null, and that or an empty image URL falls back to the launcher
        // icon.
        if (bitmap == null || imgUrlStr.equals("")) {
            thumb = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
        } else {
            thumb = bitmap;
        }
        msg.thumbData = bmpToByteArray(thumb, true);
        Log.e("123",msg.thumbData.toString());
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        AppContext.msgApi.sendReq(req);
    }

    /**
     * Crops the top-left square whose side is the shorter dimension, e.g. 300x200 gives 200x200.
     * It draws the square into an RGB_565 bitmap and returns it as JPEG bytes at quality 100.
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
            // needRecycle frees the source once it is drawn; the square copy is recycled after
            // compressing in every case.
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
                width = bmp.getHeight();
                height = bmp.getHeight();
            }
        }
    }

    private String buildTransaction(final String type) {
        // A null type yields just the timestamp.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    @SuppressLint("StaticFieldLeak")
    public void addTask(String url) {
        // Only the latest task is kept in mAsyncTask, so destroyAsyncTask cancels that one.
        mAsyncTask =
                new AsyncTask<String, Void, Bitmap>() {
                    @Override
                    protected Bitmap doInBackground(String... params) {
                        // Download and decode run off the main thread; onPostExecute runs on it. A
                        // null result is shared too, with the launcher icon from shareByHttpWX.
                        return decodeBitmap(params[0]);
                    }

                    @Override
                    protected void onPostExecute(Bitmap bitmap) {
                        shareByHttpWX(mShareUrl,bitmap);
                    }
                }.execute(url);
    }

    /**
     * Returns null for a malformed URL or when opening the stream fails. try-with-resources closes
     * the stream whether or not decoding succeeds.
     */
    private Bitmap decodeBitmap(String imagUrl) {
        Bitmap bitmap = null;
        URL url = null;
        try {
            url = new URL(imagUrl);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        if (url == null) {
            return bitmap;
        }
        try (InputStream in = url.openStream()) {
            bitmap =
                    BitmapFactory.decodeStream(
                            in);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dropping queued messages and callbacks stops a pending shareClose from finishing a
        // screen that is already destroyed.
        if (handler != null){
            handler.removeCallbacksAndMessages(null);
        }
        destroyAsyncTask();
    }

    private void destroyAsyncTask() {
        // cancel(true) interrupts a running download and makes AsyncTask skip onPostExecute, so no
        // link is shared after destroy.
        if (mAsyncTask != null && !mAsyncTask.isCancelled()) {
            mAsyncTask.cancel(true);
        }
        mAsyncTask = null;
    }
}
