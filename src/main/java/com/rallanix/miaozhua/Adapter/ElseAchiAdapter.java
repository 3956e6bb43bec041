/*
 * Supplies a RecyclerView with one cell per entry of the second achievement list, each cell
 * showing only that achievement's image. onCreateViewHolder inflates the cell and binds its icon
 * through ElseViewHolder, and onBindViewHolder loads the image for the position into it.
 * AchievementAdapter builds this adapter for its grid row.
 */
package com.rallanix.miaozhua.Adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.rallanix.miaozhua.Activity.AchievementActivity;
import com.rallanix.miaozhua.Entity.AchievementEnetity;
import com.rallanix.miaozhua.R;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class ElseAchiAdapter extends RecyclerView.Adapter<ElseAchiAdapter.ElseViewHolder> {

    private final AchievementActivity mContext;
    private final List<AchievementEnetity> mElseAchiList;

    public ElseAchiAdapter(AchievementActivity context, List<AchievementEnetity> elseAchiList) {
        mContext = context;
        mElseAchiList = elseAchiList;
    }

    @Override
    public ElseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_else_achi, parent, false);
        return new ElseViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(ElseViewHolder holder, int position) {
        // Only the image is bound; if it cannot be loaded, Glide shows the launcher icon, with the
        // same rounded-corner transform as the body rows.
        Glide.with(mContext).load(mElseAchiList.get(position).getAchievementImg()).error(R.mipmap.ic_launcher)
                .bitmapTransform(new RoundedCornersTransformation(mContext,0,0, RoundedCornersTransformation.CornerType.ALL))
                .into(holder.mElseAchiIcon);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero cells; onBindViewHolder itself has no null check.
        return (mElseAchiList != null && mElseAchiList.size() > 0) ? mElseAchiList.size() : 0;
    }

    static class ElseViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.else_achi_icon)
        ImageView mElseAchiIcon;
        public ElseViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
