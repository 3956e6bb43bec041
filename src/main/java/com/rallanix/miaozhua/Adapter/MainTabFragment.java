/*
 * Shows a two-column grid of rooms for one room type, with advertisement banners mixed in that
 * take a full row. onCreateView sets up the grid, its spacing and a scroll listener, then calls
 * initialRoom. initialRoom requests the list for mType and rebuilds the shared contents list from
 * rooms and ads; the first response after the view is made builds the adapter, and later responses
 * only notify it. initialRoom also posts itself on mHandler every 3 seconds until onDestroyView
 * clears the handler. When the grid reaches its top, the registered FirstItemListener is told, so
 * the host can show its app bar.
 */
package com.rallanix.miaozhua.Adapter;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.rallanix.miaozhua.Dialog.LoginActivity;
import com.rallanix.miaozhua.Activity.RoomActivity;
import com.rallanix.miaozhua.Activity.WebActivity;
import com.rallanix.miaozhua.AppContext;
import com.rallanix.miaozhua.Base.BaseResponse;
import com.rallanix.miaozhua.Common.manager.UserRequestManager;
import com.rallanix.miaozhua.Common.network.NetworkCallback;
import com.rallanix.miaozhua.Dialog.CatchFaildDialog;
import com.rallanix.miaozhua.Entity.RoomEntity;
import com.rallanix.miaozhua.R;
import com.rallanix.miaozhua.Utils.GlideRoundTransform;
import com.rallanix.miaozhua.Utils.Utils;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

@SuppressLint("ValidFragment")
public class MainTabFragment extends Fragment {

    public RecyclerView mRvList;
    private View rootView;
    RecyclerView.Adapter mAdapter;
    /**
     * Raw list that mixes RoomEntity.ContentBean rooms and RoomEntity.AdvertiseVOBean ads; the
     * adapter reads each entry's kind with instanceof, and this same list object is reused across
     * refreshes.
     */
    List contents;
    /**
     * Gates only the network request in initialRoom, not the 3-second timer; nothing in this class
     * sets it to false.
     */
    boolean canFlash = true;

    /**
     * Sent as the type to getRoomListByType, and a value of 10 turns on the address row in room
     * cells.
     */
    int mType;

    @SuppressLint("ValidFragment")
    public MainTabFragment(int type) {
        this.mType = type;
    }

    public MainTabFragment() {
    }

    /**
     * May stay null; the scroll listener checks it before each call.
     */
    private FirstItemListener mFirstItemListener;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_main_tab, container, false);
        mRvList = rootView.findViewById(R.id.rv_list);
        // Two spans per row; the span lookup below decides how many spans each cell takes.
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Ads have view type 1 and take the whole row (2 spans); rooms and placeholders
                // take 1, so two rooms sit side by side.
                if (mRvList.getAdapter().getItemViewType(position) == 1) {
                    return gridLayoutManager.getSpanCount();
                }
                return 1;
            }
        });
        mRvList.setLayoutManager(gridLayoutManager);
        mRvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Fires only when the list cannot scroll further up, that is, at the top, and the
                // repeated test means the listener is always passed true; scrolling away from the
                // top sends nothing.
                if (!mRvList.canScrollVertically(-1)) {
                    if (mFirstItemListener != null) {
                        mFirstItemListener.isShowAppBar(!mRvList.canScrollVertically(-1));
                    }
                }
            }
        });
        // 16 dp is converted to pixels before SpaceItemDecoration splits it.
        mRvList.addItemDecoration(new SpaceItemDecoration(Utils.dip2px(getContext(), 16)));
        initialRoom();
        return rootView;
    }

    boolean first = false;
    /**
     * Latest response; the banner click uses its content list, which holds rooms only, without the
     * inserted ads.
     */
    RoomEntity mRoomEntity;

    /**
     * Rebuilds contents from a fresh response when canFlash is set, then always schedules the next
     * call.
     */
    void initialRoom() {
        if (canFlash) {
            UserRequestManager.getInstance().getRoomListByType(mType, new NetworkCallback<RoomEntity>() {
                @Override
                public void onSuccess(BaseResponse<RoomEntity> result, String message) {
                    mRoomEntity = result.data;
                    if (contents == null) {
                        contents = new ArrayList();
                    }
                    // Clearing and refilling the same list keeps the adapter, which reads contents
                    // directly, in step after notifyDataSetChanged.
                    contents.clear();
                    contents.addAll(result.data.getContent());
                    // Insert each advertisement at its sequence position, shifted by the ads already inserted
                    for (int i = 0; i < result.data.getAdvertiseVO().size(); i++) {
                        // Example: rooms R0 to R5 with ads of sequence 2 and 4 put the first ad at
                        // index 2 and the second at 4 + 1 = 5, giving R0 R1 A R2 R3 A R4 R5.
                        try {
                            // sequence counts the rooms ahead of the ad, and i makes up for the
                            // ads already inserted. An index past the list end throws, and that
                            // ad is skipped.
                            contents.add(result.data.getAdvertiseVO().get(i).getSequence() + i, result.data.getAdvertiseVO().get(i));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // The adapter is built once per view, on the first successful response after
                    // the view is made. Later responses only notify it.
                    if (mRvList.getAdapter() == null) {
                        mRvList.setAdapter(mAdapter = new RecyclerView.Adapter() {
                            @Override
                            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                                // View type 0 is a room cell, -1 a placeholder built with a
                                // RoomViewHolder in empty mode, and any other value, including 1,
                                // gets the banner layout.
                                if (viewType == 0) {
                                    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_room, parent, false);
                                    return new RoomViewHolder(view, false);
                                } else if (viewType == -1) {
                                    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.include_main_kong, parent, false);
                                    return new RoomViewHolder(view, true);
                                } else {
                                    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_main_banner, parent, false);
                                    return new BannerViewHolder(view);
                                }
                            }

                            @Override
                            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                                // Recycled holders keep their old state, so each branch below sets
                                // the badge, mask and click listener again.
                                if (getItemViewType(position) == 0) {
                                    // The cast matches the view type, since getItemViewType
                                    // returns 0 only for a ContentBean.
                                    final RoomEntity.ContentBean mContentBean = (RoomEntity.ContentBean) contents.get(position);

                                    // Status 0 or 1 is playable: 1 shows the room_game badge, 0
                                    // hides the badge, and both hide the mask. Any higher status
                                    // takes the else branch below.
                                    if (mContentBean.getStatus() <= 1) {
                                        if (mContentBean.getStatus() == 1) {
                                            ((RoomViewHolder) holder).roomTop.setImageResource(R.drawable.room_game);
                                            ((RoomViewHolder) holder).roomTop.setVisibility(View.VISIBLE);
                                            ((RoomViewHolder) holder).roomMask.setVisibility(View.GONE);
                                        }
                                        if (mContentBean.getStatus() == 0) {
                                            ((RoomViewHolder) holder).roomTop.setVisibility(View.INVISIBLE);
                                            ((RoomViewHolder) holder).roomMask.setVisibility(View.GONE);
                                        }

                                        ((RoomViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {

                                                // result is the response that built the adapter, so
                                                // the award type id comes from that response and not
                                                // from later refreshes.
                                                RoomActivity.startActivity(getContext(), mContentBean.getId(), result.data.getAwardTypeId());
                                            }
                                        });
                                    } else {
                                        //维护中
                                        RoomViewHolder roomViewHolder = (RoomViewHolder) holder;
                                        // For a status above 1 the cell shows the mask and the
                                        // new_vindicate badge, and a tap opens CatchFaildDialog
                                        // instead of the room.
                                        roomViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {

                                                CatchFaildDialog.startActivity(getContext(), "设备维护,稍后再试");
                                            }
                                        });
                                        roomViewHolder.roomTop.setVisibility(View.VISIBLE);
                                        roomViewHolder.roomTop.setImageResource(R.drawable.new_vindicate);
                                        roomViewHolder.roomMask.setVisibility(View.VISIBLE);
                                    }

                                    // The address row is shown only for type 10. Its text is the
                                    // short name, and is cleared when the short name is empty.
                                    if (mType == 10) {
                                        ((RoomViewHolder) holder).mRlAddress.setVisibility(View.VISIBLE);
                                        if (mContentBean.getMerchantVO() != null && mContentBean.getMerchantVO().getShortName() != null && !mContentBean.getMerchantVO().getShortName().equals(""))
                                            ((RoomViewHolder) holder).mTvAddress.setText(mContentBean.getMerchantVO().getShortName());
                                        else
                                            ((RoomViewHolder) holder).mTvAddress.setText("");
                                    } else {
                                        ((RoomViewHolder) holder).mRlAddress.setVisibility(View.GONE);
                                    }
                                    // Loads the room image with corners rounded by
                                    // GlideRoundTransform at 4, and shows the app icon if the load
                                    // fails.
                                    Glide.with(getContext()).load(mContentBean.getImg()).error(R.mipmap.app_icon).transform(new GlideRoundTransform(getContext(), 4)).into(((RoomViewHolder) holder).ivRoomBg);
                                    ((RoomViewHolder) holder).tvRoomName.setText(mContentBean.getAward().getTitle());
                                    ((RoomViewHolder) holder).tvZuanshiNumber.setText("" + mContentBean.getPerDiamondsCount());
                                } else if (getItemViewType(position) == 1) {
                                    // The large ad image is loaded with all corners rounded at
                                    // radius 40.
                                    Glide.with(getContext()).load(((RoomEntity.AdvertiseVOBean) contents.get(position)).getAdvertiseBigImg()).bitmapTransform(new RoundedCornersTransformation(getActivity(), 40, 0, RoundedCornersTransformation.CornerType.ALL)).into(((BannerViewHolder) holder).mIv);
                                    ((BannerViewHolder) holder).mIv.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Redirect type 1 opens the scheme as a web page with
                                            // the ad's name and share fields. Type 2 parses the
                                            // scheme as an integer, and a scheme that is not an
                                            // integer makes parseInt throw. A value of 0 or more
                                            // is an index into mRoomEntity's room list, and that
                                            // room opens only if its status is 0 or 1. A negative
                                            // value opens login when there is no user and the
                                            // recharge page otherwise. Any other type does
                                            // nothing.
                                            switch (((RoomEntity.AdvertiseVOBean) contents.get(position)).getRedirectType()) {
                                                case 1:
                                                    WebActivity.startActivity(getActivity(), ((RoomEntity.AdvertiseVOBean) contents.get(position)).getScheme(), ((RoomEntity.AdvertiseVOBean) contents.get(position)).getName(), ((RoomEntity.AdvertiseVOBean) contents.get(position)).getShareTitle(), ((RoomEntity.AdvertiseVOBean) contents.get(position)).getShareSubtitle(), ((RoomEntity.AdvertiseVOBean) contents.get(position)).getShareImg());
                                                    break;
                                                case 2://指定对象
                                                    if (Integer.parseInt(((RoomEntity.AdvertiseVOBean) contents.get(position)).getScheme()) >= 0) {
                                                        if (mRoomEntity.getContent().get(Integer.parseInt(((RoomEntity.AdvertiseVOBean) contents.get(position)).getScheme())).getStatus() <= 1)
                                                            RoomActivity.startActivity(getActivity(), mRoomEntity.getContent().get(Integer.parseInt(((RoomEntity.AdvertiseVOBean) contents.get(position)).getScheme())).getId(), mRoomEntity.getAwardTypeId());
                                                    } else {
                                                        if (AppContext.mUserEntity == null) {
                                                            LoginActivity.startActivity(getContext());
                                                        } else {
                                                            WebActivity.startActivity(getContext(), "https://api.app.example/html/market/pay.html", "充值");
                                                        }
                                                    }
                                                    break;
                                            }
                                        }
                                    });
                                }
                            }

                            @Override
                            public int getItemViewType(int position) {
                                // The two positions just past the real items are placeholders;
                                // getItemCount decides whether one or both exist.
                                if (position == contents.size() || position == contents.size() + 1) {
                                    return -1;
                                } else {
                                    if (contents.get(position) instanceof RoomEntity.ContentBean) {
                                        return 0;
                                    } else if (contents.get(position) instanceof RoomEntity.AdvertiseVOBean) {
                                        return 1;
                                    }
                                }
                                // An entry that is neither a room nor an ad gets its own position
                                // as its type, which onCreateViewHolder maps to the banner layout.
                                return position;
                            }

                            // Trailing invisible placeholder cells after the real items
                            @Override
                            public int getItemCount() {
                                // Adds one placeholder, plus a second one when the item count is
                                // odd.
                                return contents.size() + 1 + (contents.size() % 2 == 1 ? 1 : 0);
                            }

                            // For a placeholder nothing is bound and the view is made invisible;
                            // onBindViewHolder never touches its fields, because type -1 takes
                            // neither branch there.
                            class RoomViewHolder extends RecyclerView.ViewHolder {
                                @BindView(R.id.iv_room_bg)
                                ImageView ivRoomBg;
                                @BindView(R.id.iv_zhua)
                                ImageView ivGo;
                                @BindView(R.id.tv_room_name)
                                TextView tvRoomName;
                                @BindView(R.id.tv_zuanshi_number)
                                TextView tvZuanshiNumber;
                                @BindView(R.id.room_top)
                                ImageView roomTop;
                                private ImageView roomMask;
                                private TextView mTvAddress;
                                private RelativeLayout mRlAddress;

                                RoomViewHolder(View itemView, boolean isEmpty) {
                                    super(itemView);
                                    if (isEmpty) {
                                        itemView.setVisibility(View.INVISIBLE);
                                    } else {
                                        // roomMask, the address text and its row have no annotation,
                                        // so they are looked up by hand below.
                                        ButterKnife.bind(this, itemView);
                                        ivGo = itemView.findViewById(R.id.iv_zhua);
                                        ivRoomBg = itemView.findViewById(R.id.iv_room_bg);
                                        tvRoomName = itemView.findViewById(R.id.tv_room_name);
                                        tvZuanshiNumber = itemView.findViewById(R.id.tv_zuanshi_number);
                                        roomTop = itemView.findViewById(R.id.room_top);
                                        roomMask = itemView.findViewById(R.id.iv_room_yy);
                                        mTvAddress = itemView.findViewById(R.id.tv_address);
                                        mRlAddress = itemView.findViewById(R.id.rl_address);
                                    }
                                }
                            }

                            class BannerViewHolder extends RecyclerView.ViewHolder {
                                ImageView mIv;

                                BannerViewHolder(View itemView) {
                                    super(itemView);
                                    mIv = itemView.findViewById(R.id.iv_main_banner);
                                }
                            }
                        });
                    } else {
                        // A refresh that arrives with an adapter already set only calls notify,
                        // because the rows are already in the reused contents list.
                        mAdapter.notifyDataSetChanged();
                    }
                }

                // A failed request is ignored: the grid keeps its last rows and the next 3-second
                // call tries again.
                @Override
                public void onError(Throwable e) {
                }
            });
        }

        // Refresh the room list again after 3 seconds
        if (mHandler == null) {
            // Created once and then reused; Handler() binds to the calling thread's looper, so the
            // posted refreshes run on the thread that first called initialRoom.
            mHandler = new Handler();
        }
        // Each call posts the next one, whether or not a request was made or succeeded, which
        // keeps the refresh going until onDestroyView clears the handler.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                initialRoom();
            }
        }, 3000);
    }

    Handler mHandler;

    public void addFirshItemListener(FirstItemListener firstItem) {
        // Holds one listener; a second call replaces the first.
        mFirstItemListener = firstItem;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    boolean isShow;

    @Override
    public void onDestroyView() {
        // The null token removes every pending runnable and message on mHandler, while the handler
        // itself is kept for reuse.
        super.onDestroyView();
        // Stops the 3-second refresh chain.
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Called from the grid's scroll listener whenever the grid is at its top.
     */
    public interface FirstItemListener {
        void isShowAppBar(boolean isShow);
    }

    /**
     * Applies the space as half on the left and right and the full amount on top.
     */
    class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        /**
         * Space in pixels, already converted from dp by the caller.
         */
        int mSpace;

        public SpaceItemDecoration(int space) {
            this.mSpace = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // Example: a space of 32 px gives each cell 16 on the left and right, so two
            // neighbours end up 32 apart, with 32 above each cell; integer division drops 1 px
            // when the space is odd.
            outRect.left = mSpace / 2;
            outRect.right = mSpace / 2;
            outRect.top = mSpace;
        }
    }
}
