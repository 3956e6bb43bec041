/*
 * Shows one page of achievement icons in a four-column grid, with the page chosen by the index
 * given to the constructor. The list and index are stored in fields and read by an inline adapter.
 * getItemCount sizes the page, and onBindViewHolder maps each grid position to that page's list
 * element and loads its image as a circle with Glide. Views are bound in onCreateView and the grid
 * is set up in onActivityCreated, so binding must happen first. The unbinder is released in
 * onDestroyView.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.rallanix.miaozhua.Entity.RoomUserEneity;
import com.rallanix.miaozhua.R;
import com.rallanix.miaozhua.Utils.GlideCircleTransform;

import java.util.List;

/**
 * The lint suppression is needed because the fragment receives its data through a constructor that
 * takes arguments.
 */
@SuppressLint("ValidFragment")
public class RoomUserFragment extends Fragment {
    Unbinder unbinder;

    @BindView(R.id.rc_room_user)
    RecyclerView mRcRoomUser;

    List<RoomUserEneity.AchievementsBean> achievements;

    int index;

    /**
     * The list reference is stored as given, so the adapter reads whatever the caller's list holds
     * when it binds.
     */
    public RoomUserFragment(List<RoomUserEneity.AchievementsBean> achievements, int index) {
        this.achievements = achievements;

        this.index = index;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_room_user, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        mRcRoomUser.setLayoutManager(new GridLayoutManager(getContext(), 4, GridLayoutManager.VERTICAL, false));

        mRcRoomUser.setAdapter(new RecyclerView.Adapter() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_room_user, parent, false);
                return new RoomUserViewHolder(itemView);
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                // each page shows up to 8 achievements, offset by the page index
                String img = achievements.get(position+index*8).getAchievementImg();

                Glide.with(getActivity())
                        .load(img)
                        .transform(new GlideCircleTransform(getContext()))
                        .into(((RoomUserViewHolder) holder).cjIcon);
            }

            @Override
            public int getItemCount() {
                // A null list shows nothing, and a list under 8 is shown whole.
                return achievements == null ? 0 : achievements.size() < 8 ? achievements.size() : (achievements.size()-index*8) <= 8 ? achievements.size()-index*8 : 8;
            }

            // The holder caches the icon view so binding does not look it up again for every row.
            class RoomUserViewHolder extends RecyclerView.ViewHolder {
                private final ImageView cjIcon;

                public RoomUserViewHolder(View view) {
                    super(view);
                    cjIcon = view.findViewById(R.id.cj_icon);
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound RecyclerView field. It must run once for each onCreateView, because a
        // second unbind on the same binding throws.
        unbinder.unbind();
    }


}
