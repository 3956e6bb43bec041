/*
 * Shows one page of up to six achievement icons in a three-column grid, reusing the room-user
 * fragment and item layouts. onCreateView only finds the RecyclerView. onActivityCreated runs
 * after it and sets the grid manager and an inline adapter. That adapter maps each position to
 * list index position + page*6 and loads that icon through Glide, cropped to a circle.
 */
package com.rallanix.miaozhua.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.rallanix.miaozhua.Entity.AchievementEnetity;
import com.rallanix.miaozhua.R;
import com.rallanix.miaozhua.Utils.GlideCircleTransform;

import java.util.List;

/**
 * One page of AchievementDialog's pager: the icons of achievements page*6 to page*6+5, three to a
 * row. The page data comes in through the constructor, as in RoomUserFragment.
 */
@SuppressLint("ValidFragment")
public class AchievementFragment extends Fragment {

    RecyclerView mRcAchievement;

    List<AchievementEnetity.AchievementsBean> achievements;

    /**
     * Zero-based page number.
     */
    int page;

    /**
     * Keeps a reference to the caller's list, so binding reads whatever the list holds at bind
     * time.
     */
    public AchievementFragment(List<AchievementEnetity.AchievementsBean> achievements, int page) {
        this.achievements = achievements;
        this.page = page;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_room_user, container, false);
        mRcAchievement = view.findViewById(R.id.rc_room_user);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // With three vertical columns, a full page of six icons fills two rows.
        mRcAchievement.setLayoutManager(new GridLayoutManager(getContext(), 3, GridLayoutManager.VERTICAL, false));

        mRcAchievement.setAdapter(new RecyclerView.Adapter() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_room_user, parent, false);
                // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is used. The
                // icon view is looked up again on each bind.
                return new RecyclerView.ViewHolder(itemView) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                // For example, on page 1, position 2 loads list index 8.
                Glide.with(getActivity())
                        .load(achievements.get(position + page * 6).getAchievementImg())
                        .transform(new GlideCircleTransform(getContext()))
                        .into((ImageView) holder.itemView.findViewById(R.id.cj_icon));
            }

            @Override
            public int getItemCount() {
                // Counts the items left from index page*6, clamped to 0..6. For example, 14
                // achievements give 6 on pages 0 and 1, 2 on page 2 and 0 on page 3 or later. A
                // null list gives 0.
                return achievements == null ? 0 : Math.max(0, Math.min(6, achievements.size() - page * 6));
            }
        });
    }
}
