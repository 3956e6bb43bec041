/*
 * Shows a room user's profile as its own screen: name, gender icon, star sign, VIP badge, rounded
 * avatar and paged achievements with one indicator dot per page. startActivity passes the profile
 * in the intent and also stores it in a static field. onCreate reads it back from the intent and
 * calls setInfo, which fills the bound views. setInfo also creates the dot list, which only the
 * page listener it registers uses. Tapping the close image finishes the screen.
 */
package com.rallanix.miaozhua.Dialog;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.rallanix.miaozhua.Adapter.RoomUserPageAdapter;
import com.rallanix.miaozhua.Base.BaseActivity;
import com.rallanix.miaozhua.Entity.RoomUserEneity;
import com.rallanix.miaozhua.R;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class UserDialog extends BaseActivity {
    @BindView(R.id.tv_vip)
    TextView mTvVip;
    @BindView(R.id.iv_vip)
    ImageView mIvVip;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_xingzuo)
    TextView tvXingzuo;
    @BindView(R.id.tv_sex)
    ImageView tvSex;
    @BindView(R.id.iv_user_icon)
    ImageView ivUserIcon;
    @BindView(R.id.cj_pager)
    ViewPager cjPager;
    @BindView(R.id.cj_pointer)
    LinearLayout mCjPointer;
    /**
     * Shared by all instances. startActivity sets it after launching, and onCreate replaces it
     * with the intent's copy before setInfo reads it.
     */
    static RoomUserEneity mRoomUserEneity;

    public static void startActivity(Context context, RoomUserEneity roomUserEneity) {
        Intent intent = new Intent(context, UserDialog.class).putExtra("roomUser", roomUserEneity);
        // The context must be an Activity or this cast throws. The scene transition options
        // animate the launch.
        ActivityOptions optionsCompat = ActivityOptions.makeSceneTransitionAnimation((Activity) context);
        context.startActivity(intent, optionsCompat.toBundle());
        mRoomUserEneity = roomUserEneity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // No saved state is restored: the achievement pages' fragments have no empty constructor,
        // and setInfo builds them again from the intent.
        super.onCreate(null);
        setContentView(R.layout.dialog_userinfo);
        ButterKnife.bind(this);
        // The intent keeps the profile when the screen is recreated in a new process.
        mRoomUserEneity = (RoomUserEneity) getIntent().getSerializableExtra("roomUser");
        setInfo();
    }

    public void setInfo() {
        // A null nick leaves the layout's text in place, and a gender other than 0 or 1 leaves the
        // icon unchanged.
        if (mRoomUserEneity.getNick() != null) {
            tvName.setText(mRoomUserEneity.getNick());
        }
        if (mRoomUserEneity.getGender() == 0) {
            tvSex.setImageResource(R.drawable.user_man);
        } else if (mRoomUserEneity.getGender() == 1) {
            tvSex.setImageResource(R.drawable.user_woman);
        }
        tvXingzuo.setText("星座:" + mRoomUserEneity.getConstellation());
        // Only these two exact values show a badge. Any other value hides both badge views with
        // INVISIBLE, so the layout keeps their space.
        if (mRoomUserEneity.getVip() == 110000) {
            mIvVip.setImageResource(R.drawable.user_svip);
            mTvVip.setText("SVIP会员");
        } else if (mRoomUserEneity.getVip() == 100000) {
            mIvVip.setImageResource(R.drawable.user_vip);
            mTvVip.setText("VIP会员");
        } else {
            mTvVip.setVisibility(View.INVISIBLE);
            mIvVip.setVisibility(View.INVISIBLE);
        }
        // If the avatar fails to load, the launcher icon is shown instead. The transformation
        // rounds the corners with radius 15 and no margin.
        Glide.with(getBaseContext()).load(mRoomUserEneity.getAvatar()).error(R.mipmap.ic_launcher)
                .bitmapTransform(new RoundedCornersTransformation(UserDialog.this,
                        15, 0)).into(ivUserIcon);
        List<RoomUserEneity.AchievementsBean> achievementsList = mRoomUserEneity.getAchievements();
        cjPager.setAdapter(new RoomUserPageAdapter(getSupportFragmentManager(), achievementsList));
        // Eight achievements fill one page. For example, 20 items give 20/8+1 = 3 dots, 16 give
        // exactly 2, and 8 give 1.
        int maxSize = 0;
        final List<ImageView> yuandian = new ArrayList<>();
        //计算成就页数
        if (achievementsList.size() < 8) {
            maxSize = 0;
        } else if (achievementsList.size() % 8 == 0) {
            maxSize = achievementsList.size() / 8;
        } else {
            maxSize = achievementsList.size() / 8 + 1;
        }
        // With zero or one page, no dots are added and no page listener is registered, since a
        // single dot shows no position.
        if (maxSize <= 1){
            return;
        }
        for (int i = 0; i < maxSize; i++) {

            ImageView imageView = new ImageView(getBaseContext());
            imageView.setBackgroundResource(R.drawable.cj_no_select);
            yuandian.add(imageView);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(5, 0, 5, 0);
            mCjPointer.addView(imageView, params);
        }
        // The first dot starts highlighted to match the pager's first page.
        yuandian.get(0).setSelected(true);
        yuandian.get(0).setBackgroundResource(R.drawable.cj_select);
        cjPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The modulo keeps the index inside the dot list for any position the pager
                // reports.
                int selectedDot = position % yuandian.size();
                // Every dot is reset on each page change, so exactly one stays highlighted.
                for (int j = 0; j < yuandian.size(); j++) {
                    if (j == selectedDot) {
                        yuandian.get(j).setSelected(true);
                        yuandian.get(j).setBackgroundResource(R.drawable.cj_select);
                    } else {
                        yuandian.get(j).setSelected(false);
                        yuandian.get(j).setBackgroundResource(R.drawable.cj_no_select);
                    }
                }
            }


            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick(R.id.iv_close)
    void close() {
        // Finishing the screen is all the close image does.
        finish();
    }
}
