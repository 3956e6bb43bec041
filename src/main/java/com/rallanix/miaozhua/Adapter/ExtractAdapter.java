package com.rallanix.miaozhua.Adapter;

import android.app.Activity;

import com.rallanix.miaozhua.Entity.PostagedEntity;

/**
 * The prizes of one shipped order, one image each, for a row of MailFragment's shipped tab.
 */
public class ExtractAdapter extends AwardAdapter {

    private PostagedEntity.ContentBean mContentBean;

    public ExtractAdapter(PostagedEntity.ContentBean contentBean, Activity activity) {
        super(null, activity);
        mContentBean = contentBean;
    }

    @Override
    String img(int position) {
        return mContentBean.getAwards().get(position).getImg();
    }

    @Override
    public int getItemCount() {
        return mContentBean.getAwards() == null ? 0 : mContentBean.getAwards().size();
    }
}
