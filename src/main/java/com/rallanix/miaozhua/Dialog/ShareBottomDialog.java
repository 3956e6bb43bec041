/*
 * Shows a bottom sheet with two share targets and sends a webpage link to WeChat, either to the
 * friends timeline or to a single chat. A tap dismisses the sheet and starts an AsyncTask that
 * downloads the share image. When the download completes, the task builds a message with a square
 * JPEG thumbnail and sends it through AppContext.msgApi. If a Handler was supplied, each tap also
 * posts a message to it, with what set to 10 for the timeline and 11 for a chat. onStop cancels a
 * download that is still running.
 */
package com.rallanix.miaozhua.Dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.animation.FlipEnter.FlipVerticalSwingEnter;
import com.flyco.dialog.widget.base.BottomBaseDialog;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.rallanix.miaozhua.AppContext;
import com.rallanix.miaozhua.R;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

public class ShareBottomDialog extends BottomBaseDialog<ShareBottomDialog> {
    /**
     * An empty title or subtitle is replaced by a built-in default text in shareByWX.
     */
    String mShareTitle;
    String mShareSubtitle;
    private View mView;
    private CloseActivity mCloseActivity;
    private Handler mHandler;

    public interface CloseActivity {
        void isFinish(boolean isFinish);

    }

    @BindView(R.id.ll_wechat_friend_circle)
    LinearLayout mLlWechatFriendCircle;
    @BindView(R.id.ll_wechat_friend)
    LinearLayout mLlWechatFriend;

    /**
     * URL of the remote image downloaded for the thumbnail.
     */
    String mShareImage;
    String mUrl;
    /**
     * Holds the latest share download so onStop can cancel it; each tap replaces it with a new
     * task.
     */
    private AsyncTask mAsyncTask;

    public ShareBottomDialog(Context context, View anchor, String url, String shareTitle, String shareSubtitle, String shareImage) {
        super(context, anchor);
        this.mContext = context;
        this.mUrl = url;
        this.mShareImage = shareImage;
        this.mShareTitle = shareTitle;
        this.mShareSubtitle = shareSubtitle;
        this.mView = anchor;
    }

    public ShareBottomDialog(Context context, View anchor, String url, String shareTitle, String shareSubtitle, String shareImage, Handler handler) {
        super(context, anchor);
        this.mContext = context;
        this.mUrl = url;
        this.mShareImage = shareImage;
        this.mShareTitle = shareTitle;
        this.mShareSubtitle = shareSubtitle;
        this.mView = anchor;
        this.mHandler = handler;
    }

    public void AddIsFinish(CloseActivity closeActivity) {
        this.mCloseActivity = closeActivity;
    }

    Context mContext;

    public ShareBottomDialog(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    public View onCreateView() {

        showAnim(new FlipVerticalSwingEnter());
        dismissAnim(null);
        View inflate = View.inflate(mContext, R.layout.dialog_share_bottom, null);
        ButterKnife.bind(this, inflate);

        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        mLlWechatFriendCircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // closed first: closing cancels a pending download (onStop)
                dismiss();
                addTask(mShareImage, SendMessageToWX.Req.WXSceneTimeline);
                if (mHandler != null) {
                    // sendMessage only queues the message; the Handler processes it on its own
                    // looper's thread, not on this worker thread.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            Message msg = new Message();
                            msg.what = 10;
                            mHandler.sendMessage(msg);
                        }
                    }).start();
                }
            }
        });

        mLlWechatFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                addTask(mShareImage, SendMessageToWX.Req.WXSceneSession);
                if (mHandler != null) {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            Message msg = new Message();
                            msg.what = 11;
                            mHandler.sendMessage(msg);
                        }
                    }).start();
                }
            }
        });
    }

    public void shareByWX(String url, Bitmap bitmap, int share) {
        WXWebpageObject webPage = new WXWebpageObject();
        webPage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webPage);
        msg.title = mShareTitle.equals("") ? "免费抓娃娃啦，快来领游戏币！" : mShareTitle;
        msg.description = mShareSubtitle.equals("") ? "今年最火爆的明星和网红痴狂在抓的互联网实景娃娃机！" : mShareSubtitle;
        Bitmap thumb;
        // An empty mShareImage also selects the icon, even when a bitmap was decoded.
        if (bitmap == null || mShareImage.equals("")) {
            thumb = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.ic_launcher);
        } else {
            thumb = bitmap;
        }

        // Passing true recycles thumb after encoding, whether it is the downloaded bitmap or the
        // decoded icon.
        msg.thumbData = bmpToByteArray(thumb, true);
        Log.e("123", msg.thumbData + "");
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction id is "webpage" followed by the current milliseconds, which keeps
        // successive requests distinct.
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        req.scene = share;
        AppContext.msgApi.sendReq(req);
    }

    // Crops the bitmap to a square of its shorter side and encodes it as JPEG.
    public static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle){
        int h = bmp.getHeight() ;
        int w = bmp.getWidth();
        // Example: a 300-wide, 200-high bitmap takes the else branch, where w becomes 200 and h
        // stays 200. A 200-wide, 300-high bitmap takes the if branch, and both become 200. Either
        // way h and w end up equal to the shorter side.
        if(h >w){
            h = bmp.getWidth();
            w = bmp.getWidth();
        } else {
            w = bmp.getHeight();
        }
        Bitmap thumb = Bitmap.createBitmap(h,w, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(thumb);
        Rect rect = new Rect(0, 0, h,w);
        // Using the same rect for source and destination copies the top-left square unscaled; the
        // rest of the source is dropped.
        canvas.drawBitmap(bmp , rect , rect , null);

        if(needRecycle)
            bmp.recycle();
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        thumb.compress(Bitmap.CompressFormat.JPEG, 100, output);
        thumb.recycle();
        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            h = bmp.getHeight() ;
            w = bmp.getWidth();
        }
        return result;
    }

    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * The result goes to shareByWX with the constructor's mUrl as the shared link; the url
     * argument here is only the image to download.
     */
    public void addTask(String url, final int scene) {
        // The download runs off the main thread, and onPostExecute runs back on it. A share is
        // sent even when no bitmap was decoded: shareByWX then uses the launcher icon.
        mAsyncTask =new AsyncTask<String, Void, Bitmap>() {

            @Override
            protected Bitmap doInBackground(String... urls) {
                return decodeBitmap(urls[0]);
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                if (bitmap != null) {
                    Log.e("bigmap", bitmap + "");
                }
                shareByWX(mUrl, bitmap, scene);
            }
        }.execute(url);
    }

    /**
     * Returns null on any failure. A malformed path leaves url null, and the exception from
     * openStream is caught by the same catch, as is any read error. decodeStream itself returns
     * null for data it cannot decode.
     */
    private Bitmap decodeBitmap(String path) {
        Bitmap bitmap = null;
        URL url = null;
        try {
            url = new URL(path);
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

    @Override
    protected void onStop() {
        super.onStop();
        // cancel(true) interrupts the download thread, and a cancelled AsyncTask skips
        // onPostExecute, so no share is sent.
        if(mAsyncTask != null&&!mAsyncTask.isCancelled())
        {
            mAsyncTask.cancel(true);

        }
        mAsyncTask=null;

    }
}
