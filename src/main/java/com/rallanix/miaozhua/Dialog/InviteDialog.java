/*
 * Invite hub shown as an activity dialog. It displays the user's invite code, copies it on tap,
 * opens the code-entry dialog, opens the invite list in its own place, and shares an invite link
 * through a bottom share sheet. The code always comes from AppContext.mUserEntity, which must be
 * set before onCreate runs. The public shareByWX builds a WeChat web-page message with the same
 * link and a thumbnail produced by bmpToByteArray.
 */
package com.rallanix.miaozhua.Dialog;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.animation.BaseAnimatorSet;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.animation.SlideExit.SlideBottomExit;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.rallanix.miaozhua.AppContext;
import com.rallanix.miaozhua.Base.BaseActivity;
import com.rallanix.miaozhua.R;

import java.io.ByteArrayOutputStream;

public class InviteDialog extends BaseActivity {

    @BindView(R.id.iv_colse)
    ImageView ivColse;
    @BindView(R.id.iv_invitecode)
    ImageView ivInvitecode;
    @BindView(R.id.iv_doinvite)
    ImageView ivDoinvite;
    @BindView(R.id.tv_incite_code)
    TextView tvInciteCode;

    @BindView(R.id.iv_chakan)
    ImageView ivChakan;

    @BindView(R.id.rl_root)
    RelativeLayout rl_root;

    /**
     * Enter and exit animations for the share sheet, created in onCreate and used by doInvite.
     */
    private BaseAnimatorSet mBasIn;
    private BaseAnimatorSet mBasOut;

    @OnClick(R.id.iv_chakan)
    void chaKan() {
        // InviteInfoDialog reopens this dialog from its back button, so the two replace each other
        // rather than stacking.
        InviteInfoDialog.startActivity(this);
        this.finish();
    }

    @OnClick(R.id.iv_colse)
    void close() {
        this.finish();
    }

    @OnClick(R.id.iv_invitecode)
    void code() {
        // Unlike chaKan this does not finish, so the code dialog sits on top and closing it
        // returns here.
        InviteCodeDialog.startActivity(this);
    }

    @OnClick(R.id.tv_incite_code)
    void copyCode() {
        ClipboardManager copy = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        copy.setText(AppContext.mUserEntity.getTag());
        Toast.makeText(this, "邀请码复制成功，快去邀请好友吧。", Toast.LENGTH_LONG).show();
    }

    @OnClick(R.id.iv_doinvite)
    void doInvite() {
        // The link carries the user's tag as its code parameter, and rl_root is passed to the
        // sheet along with it.
        new ShareBottomDialog(this, rl_root,
                "https://invite.example/makeup/activity/activity_banner/view_8292?code="+AppContext.mUserEntity.getTag(),"","","")
                .showAnim(mBasIn)
                .dismissAnim(mBasOut)
                .show();
    }

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, InviteDialog.class);
        ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation((Activity) context);
        context.startActivity(intent, options.toBundle());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_invite);

        ButterKnife.bind(this);
        tvInciteCode.setText("我的邀请码:" + AppContext.mUserEntity.getTag());


        mBasIn = new BounceTopEnter();
        mBasOut = new SlideBottomExit();



    }


    public void shareByWX(){
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = "https://invite.example/makeup/activity/activity_banner/view_8292?code="+AppContext.mUserEntity.getTag();
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = "免费抓娃娃啦,快来领游戏币!";
        msg.description = "今年最火爆的明星和网红疯狂在抓的互联网实景娃娃机！";
        Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
        msg.thumbData = bmpToByteArray(thumb,true);


        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage");//传送内容标记
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;

        // sendReq reports whether the request was handed to the WeChat app, and the dialog stays
        // open if it was not.
        boolean sent = AppContext.msgApi.sendReq(req);
        if(sent) {

            InviteDialog.this.finish();
        }
    }

    public static byte[] bmpToByteArray(Bitmap bitmap, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 has no effect on the output.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
        // Recycling frees the pixels, so a caller passing true must not use the bitmap afterward.
        if (needRecycle) {
            bitmap.recycle();
        }
        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    private String buildTransaction(final String type) {
        // Makes a request tag unique by appending the current time in milliseconds: "webpage" at
        // time 12345 gives "webpage12345", and a null type gives just "12345".
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

}
