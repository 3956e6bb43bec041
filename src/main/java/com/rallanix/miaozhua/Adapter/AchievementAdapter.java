/*
 * Feeds an AdapterView a list of achievements in which every row but the last shows one
 * achievement's icon, name and description. The last row holds a four-column grid of a second
 * achievement list, shown through ElseAchiAdapter. For each position, getView asks getItemViewType
 * which kind of row it is, inflates the matching layout, binds a holder through ButterKnife and
 * fills it. Both lists and the activity are held as given and never changed here.
 */
package com.rallanix.miaozhua.Adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.rallanix.miaozhua.Activity.AchievementActivity;
import com.rallanix.miaozhua.Entity.AchievementEnetity;
import com.rallanix.miaozhua.R;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class AchievementAdapter extends BaseAdapter {

    private final List<AchievementEnetity> mAchiList;
    private final AchievementActivity mContext;
    private final List<AchievementEnetity> mElseAchiList;

    public AchievementAdapter(List<AchievementEnetity> achiList, AchievementActivity context, List<AchievementEnetity> elseAchiList) {
        mAchiList = achiList;
        mContext = context;
        mElseAchiList = elseAchiList;
    }

    @Override
    public int getCount() {
        // A null or empty list reports zero rows; the other methods read mAchiList without a null
        // check and rely on that.
        return (mAchiList == null || mAchiList.size() == 0) ? 0 : mAchiList.size();
    }

    @Override
    public Object getItem(int position) {
        return mAchiList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    /**
     * 根据position返回不同的布局类型
     */
    @Override
    public int getItemViewType(int position) {
        // Only the final position is type 1, the grid row, and every earlier position is type 0, a
        // body row.
        if (position == mAchiList.size() - 1) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Each call inflates a fresh row and holder, leaving the passed convertView unused. For
        // example, with five achievements, positions 0 to 3 show entries 0 to 3, position 4 shows
        // the grid, and entry 4's own data is not displayed.
        int viewType = getItemViewType(position);
        if (viewType == 0) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_achievement_body,parent,false);
            convertView.setTag(new BodyHolder(convertView));
            BodyHolder tag = (BodyHolder) convertView.getTag();
            //设置数据
            Glide.with(mContext).load(mAchiList.get(position).getAchievementImg()).error(R.mipmap.ic_launcher)
                    .bitmapTransform(new RoundedCornersTransformation(mContext,0,0, RoundedCornersTransformation.CornerType.ALL))
                    .into(tag.mIvAchiIcon);
            tag.mTvAchiContent.setText(mAchiList.get(position).getDescription());
            tag.mTvAchiTitle.setText(mAchiList.get(position).getName());
            // Hides the wire on the last body row, the one just above the grid.
            if (mAchiList.size() - 2 == position){
                tag.mWire.setVisibility(View.INVISIBLE);
            }
        } else {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_achievement_else,parent,false);
            convertView.setTag(new ViewHolder(convertView));
            ViewHolder tag = (ViewHolder) convertView.getTag();
            //设置数据
            tag.mRvAchi.setLayoutManager(new GridLayoutManager(mContext,4,LinearLayoutManager.VERTICAL,false));
            ElseAchiAdapter adapter = new ElseAchiAdapter(mContext, mElseAchiList);
            tag.mRvAchi.setAdapter(adapter);
        }
        return convertView;
    }


    static class ViewHolder {

        @BindView(R.id.rv_achi)
        RecyclerView mRvAchi;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
    static class BodyHolder {
        @BindView(R.id.iv_achi_icon)
        ImageView mIvAchiIcon;
        @BindView(R.id.iv_achi_skip)
        ImageView mIvAchiSkip;
        @BindView(R.id.tv_achi_title)
        TextView mTvAchiTitle;
        @BindView(R.id.tv_achi_content)
        TextView mTvAchiContent;
        @BindView(R.id.wire)
        View mWire;

        BodyHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
