/*
 * Shows the user's play history as a list and lets a tapped record open a share dialog. onCreate
 * binds the views and then requests the award list. When that call succeeds, it installs an item
 * click listener and an adapter, and both read the same response object. A click fetches share
 * data for that record's trade number and shows a bottom share dialog if the record gave red
 * packets. A separate path, shareRedPack, stores the share text and URL in fields, downloads the
 * share image on a background task, then builds a webpage message with a JPEG thumbnail and sends
 * it through AppContext.msgApi; shareByWX reads those fields, so shareRedPack must set them first.
 */
package com.rallanix.miaozhua.Activity;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.flyco.animation.BaseAnimatorSet;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.animation.SlideExit.SlideBottomExit;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.rallanix.miaozhua.AppContext;
import com.rallanix.miaozhua.Base.BaseActivity;
import com.rallanix.miaozhua.Base.BaseResponse;
import com.rallanix.miaozhua.Common.manager.UserRequestManager;
import com.rallanix.miaozhua.Common.network.NetworkCallback;
import com.rallanix.miaozhua.Dialog.HelpDialog;
import com.rallanix.miaozhua.Dialog.ShareBottomDialog;
import com.rallanix.miaozhua.Entity.PlayHisEntity;
import com.rallanix.miaozhua.Entity.ShareRedPackEntity;
import com.rallanix.miaozhua.R;
import com.rallanix.miaozhua.Utils.LogUtils;
import com.rallanix.miaozhua.Utils.StatusbarColorUtils;
import com.rallanix.miaozhua.Utils.ToastUtils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

public class PlayHistoryActivity extends BaseActivity {

    @BindView(R.id.iv_his_help)
    ImageView ivHisHelp;
    @BindView(R.id.lv_playhis_list)
    ListView lvPlayhisList;
    /**
     * mContext, mUrl, mShareImage, mShareTitle and mShareSubtitle are set together by shareRedPack
     * and read later by shareByWX once the image download ends, so a second share request
     * overwrites what a pending one will read.
     */
    Context mContext;
    String mUrl;
    String mShareImage;
    String mShareTitle;
    String mShareSubtitle;
    @BindView(R.id.null_bg)
    ImageView mNullBg;
    /**
     * Holds the share data from the last successful getRedShare reply and is overwritten on each
     * such reply.
     */
    private ShareRedPackEntity mShareRedPackEntity;
    /**
     * Enter and exit animations for the share dialog, created once in onCreate and reused by every
     * dialog opened from the list.
     */
    private BaseAnimatorSet mBasIn;
    private BaseAnimatorSet mBasOut;
    @BindView(R.id.rl_play)
    RelativeLayout mRlPlay;

    /**
     * The context is cast to Activity for the scene transition, so callers must pass an Activity;
     * any other Context throws ClassCastException.
     */
    public static void startActivity(Context context) {
        Intent it = new Intent(context, PlayHistoryActivity.class);
        context.startActivity(it, ActivityOptions.makeSceneTransitionAnimation((Activity) context).toBundle());

    }

    @OnClick(R.id.iv_his_back)
    void doBack() {
        this.finish();
    }

    @OnClick(R.id.iv_his_help)
    void doHelp() {
        HelpDialog.startActivity(this);
    }


    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_playhistory);
        ButterKnife.bind(this);
        mBasIn = new BounceTopEnter();
        mBasOut = new SlideBottomExit();
        StatusbarColorUtils.setStatusBarDarkIcon(this, true);
        // The list, the click handler and the adapter are all attached only after awardList
        // succeeds. On error nothing is attached, the list stays empty and a toast says so.
        UserRequestManager.getInstance().
                awardList(new NetworkCallback<PlayHisEntity>() {
                    // The listener and the adapter both capture this result, so the rows and the
                    // clicked record always come from this one response.
                    @Override
                    public void onSuccess(final BaseResponse<PlayHisEntity> result, String msg) {
                        // An empty or missing content list only reveals the empty-state image; the
                        // listener and adapter are still attached, and getCount then reports zero
                        // rows.
                        if (result.data.getContent() == null || result.data.getContent().size() <= 0) {
                            mNullBg.setVisibility(View.VISIBLE);
                        }
                        lvPlayhisList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> adapterView, View view, final int i, long l) {
                                // Position i indexes the same content list the adapter draws its
                                // rows from, so the clicked row and the fetched trade number
                                // match.
                                UserRequestManager.getInstance().
                                        getRedShare(result.data.getContent().get(i).getgTradeNo(), new NetworkCallback<ShareRedPackEntity>() {
                                            @Override
                                            public void onSuccess(BaseResponse<ShareRedPackEntity> shareResult, String msg) {
                                                LogUtils.i("resultmsg" + shareResult.data.getTitle());
                                                mShareRedPackEntity = shareResult.data;
                                                // Share data is fetched for every click, but the
                                                // dialog only opens for records whose
                                                // isGiveRedPackets is true; for the others the reply
                                                // is only stored in mShareRedPackEntity.
                                                if (result.data.getContent().get(i).getIsGiveRedPackets()) {
                                                    new ShareBottomDialog(PlayHistoryActivity.this, mRlPlay,
                                                            mShareRedPackEntity.getShareUrl(), mShareRedPackEntity.getTitle(),
                                                            mShareRedPackEntity.getDesc(), mShareRedPackEntity.getImg())
                                                            .showAnim(mBasIn)
                                                            .dismissAnim(mBasOut)
                                                            .show();
                                                }
                                            }

                                            @Override
                                            public void onError(Throwable e) {
                                                // A failed share request is only logged; the user
                                                // sees no dialog and no message.
                                                LogUtils.i("resultmsg" + e);

                                            }
                                        });
                            }
                        });
                        lvPlayhisList.setAdapter(new BaseAdapter() {
                            @Override
                            public int getCount() {
                                // Null content gives zero rows, so getView is never asked to index
                                // a null list.
                                return result.data.getContent() == null ? 0 : result.data.getContent().size();
                            }

                            @Override
                            public Object getItem(int i) {
                                // Returns the position rather than the record; row data is read
                                // from the content list instead.
                                return i;
                            }

                            @Override
                            public long getItemId(int i) {
                                return i;
                            }

                            @Override
                            public View getView(int i, View view, ViewGroup viewGroup) {
                                PlayHisEntity.ContentBean contentBean = result.data.getContent().get(i);
                                // A new row is inflated on every call and the recycled view is
                                // ignored, so each bind runs all the lookups and the Glide image
                                // load again.
                                View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_playhis, viewGroup, false);
                                ImageView ivIcon = itemView.findViewById(R.id.iv_play_his_icon);
                                Glide.with(getBaseContext()).load(contentBean.getImg()).asBitmap().into(ivIcon);
                                TextView title = itemView.findViewById(R.id.play_his_title);
                                TextView body = itemView.findViewById(R.id.play_his_body);
                                // With a short name, offline 0 picks the online prefix and 1 the
                                // offline prefix, and any other value leaves the body text as
                                // inflated; with no short name the fixed online label is used.
                                if (contentBean.getShortName() != null) {
                                    if (contentBean.getOffline() == 0) {
                                        body.setText("在线抓 - " + contentBean.getShortName());
                                    } else if (contentBean.getOffline() == 1) {
                                        body.setText("线下抓 - " + contentBean.getShortName());
                                    }
                                } else {
                                    body.setText("在线抓 - " + "秒抓官方");
                                }
                                title.setText(contentBean.getTitle());
                                TextView date = itemView.findViewById(R.id.play_his_time);
                                // Dashes become dots and the last three characters are cut, e.g.
                                // "YYYY-MM-DD hh:mm:ss" becomes "YYYY.MM.DD hh:mm"; the time must
                                // be non-null and at least three characters long.
                                String timeline = contentBean.getCreateTime();
                                timeline = timeline.replace("-", ".");
                                date.setText(timeline.substring(0, timeline.length() - 3));
                                ImageView ivResult = itemView.findViewById(R.id.play_his_result);
                                // Status 2 picks among three icons by priority: award given first,
                                // then red packets given, then the no-red-packet icon; any other
                                // status shows gstatus_no.
                                if (contentBean.getGStatus() == 2) {
                                    if (contentBean.getIsGiveAward()) {
                                        ivResult.setImageResource(R.drawable.isgive);
                                    } else {
                                        if (contentBean.getIsGiveRedPackets()) {
                                            ivResult.setImageResource(R.drawable.gstatus_yes);
                                        } else {
                                            ivResult.setImageResource(R.drawable.catch_unred);
                                        }
                                    }
                                } else {
                                    ivResult.setImageResource(R.drawable.gstatus_no);
                                }
                                return itemView;
                            }


                        });

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showErrorMsg("加载失败");
                    }
                });
    }

    /**
     * Starts the share flow by storing the inputs that shareByWX reads later and then downloading
     * the image; the send always targets the session scene, and nothing is sent if the download
     * yields no bitmap.
     */
    public void shareRedPack(Context context, String url, String title, String message, String shareImage) {
        mContext = context;
        mUrl = url;
        mShareImage = shareImage;
        mShareTitle = title;
        mShareSubtitle = message;
        addTask(mShareImage, SendMessageToWX.Req.WXSceneSession);
    }


    /**
     * Sends a webpage message to the session scene with the launcher icon, scaled to 32x32, as its
     * thumbnail. The title and description fields must be non-null because they come from an
     * earlier shareRedPack call; empty strings fall back to fixed default texts.
     */
    public void shareByWXWeb(String url) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage();
        msg.title = mShareTitle.equals("") ? "免费抓娃娃啦，快来领游戏币！" : mShareTitle;
        msg.description = mShareSubtitle.equals("") ? "今年最火爆的明星和网红疯狂在抓的互联网实景娃娃机！" : mShareSubtitle;
        msg.mediaObject = webpage;
        Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
        Bitmap scaled = Bitmap.createScaledBitmap(thumb, 32, 32, true);
        msg.setThumbImage(scaled);
        thumb.recycle();
        scaled.recycle();
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        AppContext.msgApi.sendReq(req);
    }

    public void shareByWX(final String url, final Bitmap bitmap, int scene) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;

        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = mShareTitle.equals("") ? "免费抓娃娃啦，快来领游戏币！" : mShareTitle;
        msg.description = mShareSubtitle.equals("") ? "今年最火爆的明星和网红疯狂在抓的互联网实景娃娃机！" : mShareSubtitle;
        Bitmap thumb = null;
        //设置分享时显示的缩略图
        if (bitmap == null || mShareImage.equals("")) {
            thumb = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.ic_launcher);
            msg.thumbData = bmpToByteArray(thumb, true);
        } else {
            msg.thumbData = bmpToByteArray(bitmap, true);
        }
        Log.e("123", msg.thumbData.toString());
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        req.scene = scene;
        AppContext.msgApi.sendReq(req);
    }

    /**
     * Crops the top-left square whose side is the shorter edge and encodes it as JPEG at quality
     * 100; e.g. a 300x200 bitmap yields the 200x200 square starting at (0,0). With needRecycle the
     * source is recycled after drawing, so the caller must not use it afterwards.
     */
    public static byte[] bmpToByteArray(final Bitmap bitmap, final boolean needRecycle) {
        int width;
        int height;
        if (bitmap.getHeight() > bitmap.getWidth()) {
            width = bitmap.getWidth();
            height = bitmap.getWidth();
        } else {
            width = bitmap.getHeight();
            height = bitmap.getHeight();
        }
        // Create an empty bitmap
        Bitmap thumb = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(thumb);
        // ByteArrayOutputStream.close has no effect, so the loop returns on its first pass.
        while (true) {
            // 根据原始位图的大小画一个矩形
            canvas.drawBitmap(bitmap, new Rect(0, 0, width, height),
                    new Rect(0, 0, width, height), null);
            if (needRecycle) {
                bitmap.recycle();
            }
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            thumb.compress(Bitmap.CompressFormat.JPEG, 100, output);
            thumb.recycle();
            byte[] result = output.toByteArray();
            try {
                output.close();
                return result;
            } catch (final Exception e) {
                width = bitmap.getHeight();
                height = bitmap.getHeight();
            }
        }
    }

    /**
     * Appends the current time in milliseconds to the type, e.g. "webpage" followed by the millis;
     * a null type yields the millis alone, so each request gets its own transaction string.
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * Downloads the image at path off the main thread, then shares on the main thread using mUrl
     * as it stands at that moment; a null bitmap ends the flow silently.
     */
    public void addTask(final String path, final int scene) {
        new AsyncTask<String, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(String... params) {
                return decodeBitmap(params[0]);
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                if (bitmap != null) {
                    Log.e("bigmap", bitmap.toString());
                    shareByWX(mUrl, bitmap, scene);

                }
            }
        }.execute(path);
    }

    /**
     * Any failure, including a malformed URL, an unreachable host or undecodable data, ends with
     * null after the stack trace is printed; no exception reaches the caller.
     */
    private Bitmap decodeBitmap(final String url) {
        URL pictureUrl = null;
        try {
            pictureUrl = new URL(url);
        } catch (MalformedURLException e1) {
            e1.printStackTrace();
        }
        Bitmap bitmap = null;
        // 获得连接
        try (InputStream in = pictureUrl.openStream()) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

}
