/*
 * Displays one award's image, title and description in a dialog-styled screen. startActivity
 * launches it with a scene transition and stores the chosen room entry in the static mContentBean,
 * which onCreate reads after binding the views; the close icon finishes the screen.
 */
package com.rallanix.miaozhua.Dialog;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.rallanix.miaozhua.Base.BaseActivity;
import com.rallanix.miaozhua.Entity.RoomEntity;
import com.rallanix.miaozhua.R;
import com.rallanix.miaozhua.Utils.GlideRoundTransform;

public class DetailDialog extends BaseActivity {

    @BindView(R.id.iv_colse)
    ImageView ivClose;
    @BindView(R.id.iv_room_img)
    ImageView ivRoomImg;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Shared between the launcher and onCreate; it holds the last entry passed to startActivity
     * until the next call replaces it.
     */
    static RoomEntity.ContentBean mContentBean;

    public static void startActivity(Context context, RoomEntity.ContentBean contentBean) {
        // The cast requires context to be an Activity; any other Context throws ClassCastException
        // here.
        context.startActivity(new Intent(context, DetailDialog.class),
                ActivityOptions.
                        makeSceneTransitionAnimation((Activity) context).toBundle());
        DetailDialog.mContentBean = contentBean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_room_detail);
        ButterKnife.bind(this);
        // The image is loaded into ivRoomImg through GlideRoundTransform given 4, and both text
        // fields below read from the same award object.
        Glide.with(getBaseContext()).
                load(mContentBean.getAward().getImg()).
                transform(new GlideRoundTransform(getBaseContext(), 4)).
                into(ivRoomImg);
        tvContent.setText(mContentBean.getAward().getDescription());
        tvTitle.setText(mContentBean.getAward().getTitle());
    }

    @OnClick(R.id.iv_colse)
    void close() {
        finish();
    }
}
