/*
 * Splits the achievements across the pages of a ViewPager, building one AchievementFragment per
 * page up front in the constructor. getItem and getCount only read that fixed list.
 */
package com.rallanix.miaozhua.Adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.rallanix.miaozhua.Entity.AchievementEnetity;
import com.rallanix.miaozhua.fragment.AchievementFragment;

import java.util.ArrayList;
import java.util.List;

public class AchievementPageAdapter extends FragmentPagerAdapter {


    List<Fragment> fragmentList = new ArrayList<>();
    List<AchievementEnetity.AchievementsBean> achievements;

    public AchievementPageAdapter(FragmentManager fm, List<AchievementEnetity.AchievementsBean> achievements) {
        super(fm);
        this.achievements = achievements;
        initFragment();
    }

    private void initFragment() {
        // Ceiling of size / 6, with at least one page.
        int size = achievements.size()>=6?(achievements.size()%6==0?achievements.size()/6:1+achievements.size()/6):1;
        // For 13 achievements, 13 % 6 is 1, so size is 1 + 13 / 6 = 3 pages; 12 achievements give
        // 2 pages, and 0 to 5 give 1.
        for (int i = 0; i < size; i++) {
            // Every fragment gets the whole list plus its page index i.
            fragmentList.add(new AchievementFragment(achievements,i));
        }
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }
}
