/*
 * Builds one MainTabFragment for each TypeEntity, passing its id as the room type, and serves them
 * to a pager with each type's title as its tab label. All fragments are created in the constructor
 * and kept in a list, so getItem returns the same instance for a position each time.
 */
package com.rallanix.miaozhua.Adapter;

import android.content.Context;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.rallanix.miaozhua.Entity.TypeEntity;

import java.util.ArrayList;
import java.util.List;

public class MainTabFragmentAdapter extends FragmentStatePagerAdapter {
    public ArrayList<Fragment> fragments;
    public Context mContext;
    List<TypeEntity> mTypeList;

    public MainTabFragmentAdapter(FragmentManager fm, Context context, List<TypeEntity> typeList) {
        super(fm);
        this.mContext = context;
        mTypeList = typeList;
        // Must run after mTypeList is assigned, since it iterates that list.
        initFragments();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    private void initFragments() {
        fragments = new ArrayList<>();

        for (int i = 0; i < mTypeList.size(); i++) {
            fragments.add(new MainTabFragment(mTypeList.get(i).getId()));
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTypeList.get(position).getTitle();
    }

    @Override
    public Parcelable saveState() {
        // Returning null means the pager saves no fragment state when its owner is saved.
        return null;
    }
}
