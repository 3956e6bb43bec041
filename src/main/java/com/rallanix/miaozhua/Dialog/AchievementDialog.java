/*
 * Shows achievements as pages in a ViewPager, with a row of dots under it that marks the current
 * page. The list travels in the launching intent as a Serializable extra, and it is also kept in a
 * static field. onCreate reads the list back from the intent, then setInfo builds the pager
 * adapter and the dots from it. The dot count assumes six items per page, and dots only appear
 * when that count is more than one.
 */
package com.rallanix.miaozhua.Dialog;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rallanix.miaozhua.Adapter.AchievementPageAdapter;
import com.rallanix.miaozhua.Base.BaseActivity;
import com.rallanix.miaozhua.Entity.AchievementEnetity;
import com.rallanix.miaozhua.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 用户拥有的成就页面
 */
public class AchievementDialog extends BaseActivity {

    @BindView(R.id.iv_close)
    ImageView ivClose;
    @OnClick(R.id.iv_close)
    void close(){
        finish();
    }
    @BindView(R.id.cj_pager)
    ViewPager cjPager;
    @BindView(R.id.cj_pointer)
    LinearLayout mCjPointer;

    /**
     * Set by startActivity, and by onCreate from the intent that startActivity fills, and read in
     * setInfo. A launch through any other path leaves it unset.
     */
    private static List<AchievementEnetity.AchievementsBean> mAchievements;

    public static void startActivity(Context context, List<AchievementEnetity.AchievementsBean> achievements){
        // The cast succeeds only if the list passed in is Serializable at runtime, such as an
        // ArrayList.
        context.startActivity(new Intent(context, AchievementDialog.class).putExtra("achievements", (Serializable) achievements),
                ActivityOptions.makeSceneTransitionAnimation((Activity) context).toBundle());
        mAchievements=achievements;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // No saved state is restored: the pages' fragments have no empty constructor, and setInfo
        // builds them again from the intent.
        super.onCreate(null);
        setContentView(R.layout.dialog_achievement);
        ButterKnife.bind(this);
        // This unchecked cast overwrites whatever the static field held before, so setInfo sees
        // the list carried by this intent.
        mAchievements = (List<AchievementEnetity.AchievementsBean>) getIntent().getSerializableExtra("achievements");
        setInfo();
    }

    public void setInfo() {
        List<AchievementEnetity.AchievementsBean> achievementsBeans = mAchievements;

        cjPager.setAdapter(new AchievementPageAdapter(getSupportFragmentManager(), achievementsBeans));
        final List<ImageView> yuandian = new ArrayList<>();
        // 添加轮播图页数的个数
        int pictureSize = 0;
        // The page count is size divided by six, rounded up, except that fewer than six items give
        // zero. For example, 13 items give 13/6 = 2 with remainder 1, so 3 pages; 12 give exactly
        // 2; 5 give 0.
        if (achievementsBeans.size() < 6) {
            pictureSize = 0;
        } else {
            if (achievementsBeans.size() % 6 == 0) {
                pictureSize = achievementsBeans.size() / 6;
            } else {
                pictureSize = achievementsBeans.size() / 6 + 1;
            }
        }
        // With zero or one page no dots and no page listener are added; this covers any list of up
        // to six items.
        if (pictureSize <= 1) {
            return;
        }
        for (int i = 0; i < pictureSize; i++) {
            ImageView view = new ImageView(getBaseContext());
            view.setBackgroundResource(R.drawable.cj_no_select);
            yuandian.add(view);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The margins are in pixels, 5 on each side, so dots sit 10 pixels apart.
            layoutParams.setMargins(5, 0, 5, 0);
            mCjPointer.addView(view, layoutParams);
        }
        // The first dot starts selected, to match the pager's first page.
        yuandian.get(0).setSelected(true);
        yuandian.get(0).setBackgroundResource(R.drawable.cj_select);
        cjPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The modulo keeps the index inside the dot list. For example, with 3 dots,
                // position 4 selects dot 1.
                int yuan=position%yuandian.size();
                // Every dot is reset on each page change, so exactly one dot stays selected.
                for (int i = 0; i < yuandian.size(); i++) {

                    if (i == yuan) {
                        yuandian.get(i).setSelected(true);
                        yuandian.get(i).setBackgroundResource(R.drawable.cj_select);
                    } else {
                        yuandian.get(i).setSelected(false);
                        yuandian.get(i).setBackgroundResource(R.drawable.cj_no_select);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
}
