/*
 * Pages a list of achievements in a ViewPager. The constructor builds every RoomUserFragment up
 * front, giving each the full list and its page index, and getItem and getCount serve from that
 * fixed list.
 */
package com.rallanix.miaozhua.Adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.rallanix.miaozhua.Entity.RoomUserEneity;
import com.rallanix.miaozhua.fragment.RoomUserFragment;

import java.util.ArrayList;
import java.util.List;

public class RoomUserPageAdapter extends FragmentPagerAdapter {

    List<Fragment> fragmentList = new ArrayList<>();
    List<RoomUserEneity.AchievementsBean> achievements;
    /**
     * achievements must be non-null. Pages are counted once here, so later changes to the list's
     * size add or remove no pages.
     */
    public RoomUserPageAdapter(FragmentManager fm,List<RoomUserEneity.AchievementsBean> achievements) {
        super(fm);
        this.achievements = achievements;
        initFragment();
    }

    /**
     * One fragment per page of eight achievements, with at least one page.
     */
    private void initFragment(){
        int customizeSize = 1;
        if(achievements.size() >= 8){
            // Exact multiples of eight give size/8 pages and other sizes one more: 16 gives 2, 17
            // gives 3, and 0 to 7 keep the default of 1.
            customizeSize = achievements.size() % 8 == 0?achievements.size() / 8:customizeSize + achievements.size() / 8;
        }
        for(int i = 0;i<customizeSize;i++){
            fragmentList.add(new RoomUserFragment(achievements,i));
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
