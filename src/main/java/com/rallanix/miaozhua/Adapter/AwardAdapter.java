/*
 * Shows one rounded image per prize in a RecyclerView. onCreateViewHolder inflates item_mail_info,
 * and onBindViewHolder loads the URL that img gives for the position through Glide. img is
 * package-private and, like getItemCount, can be overridden, so a subclass can draw from another
 * source; ExtractAdapter passes a null list and replaces both.
 */
package com.rallanix.miaozhua.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.rallanix.miaozhua.Entity.UnpostageListEntity;
import com.rallanix.miaozhua.R;
import com.rallanix.miaozhua.Utils.GlideRoundTransform;

import java.util.List;

/**
 * The prizes picked for mailing, one image each, for MailInfoActivity's horizontal strip.
 */
public class AwardAdapter extends RecyclerView.Adapter<AwardAdapter.ViewHolder> {

    /**
     * May be null when a subclass overrides both img and getItemCount. With both replaced, no
     * method here reads it.
     */
    private List<UnpostageListEntity.ContentBean> mList;
    private Context mContext;

    public AwardAdapter(List<UnpostageListEntity.ContentBean> list, Context context) {
        mList = list;
        mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_mail_info, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Goes through img, not mList, so a subclass's override decides the URL. The 4 is handed
        // to GlideRoundTransform.
        Glide.with(mContext).load(img(position)).transform(new GlideRoundTransform(mContext, 4)).into(holder.mImageView);
    }

    /**
     * The image of the prize at this position.
     */
    String img(int position) {
        return mList.get(position).getImg();
    }

    @Override
    public int getItemCount() {
        // Throws NullPointerException when mList is null, so a subclass that passes null must
        // override this.
        return mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mImageView;

        ViewHolder(View itemView) {
            super(itemView);
            mImageView = itemView.findViewById(R.id.imageView);
        }
    }
}
