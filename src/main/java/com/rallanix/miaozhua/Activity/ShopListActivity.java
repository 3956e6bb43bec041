/*
 * Shows one merchant's claw rooms and ads in a two-column grid under a shop header, and asks the
 * server for that merchant's data again every three seconds. initShopListData sends the request,
 * merges the ads into the room list, builds the adapter on the first usable response, and on later
 * responses only notifies rows. It then posts itself again on a Handler, which onDestroy clears.
 * The header row fills a looping image banner with dot indicators through initialBanner, along
 * with official shop icons, hours, postage, address and a phone button. The phone button opens a
 * dialog whose views must be found by initDialogView before initDialogListener wires them. The
 * polling callback, the adapter and the banner all share contents, mMerchantEntity, isRefresh and
 * yuandian.
 */
package com.rallanix.miaozhua.Activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jude.rollviewpager.OnItemClickListener;
import com.jude.rollviewpager.RollPagerView;
import com.rallanix.miaozhua.Adapter.MixLoopAdapter;
import com.rallanix.miaozhua.Adapter.ShopIconAdapter;
import com.rallanix.miaozhua.AppContext;
import com.rallanix.miaozhua.Base.BaseActivity;
import com.rallanix.miaozhua.Base.BaseResponse;
import com.rallanix.miaozhua.Common.manager.UserRequestManager;
import com.rallanix.miaozhua.Common.network.NetworkCallback;
import com.rallanix.miaozhua.Dialog.CatchFaildDialog;
import com.rallanix.miaozhua.Dialog.LoginActivity;
import com.rallanix.miaozhua.Entity.MerchantEntity;
import com.rallanix.miaozhua.R;
import com.rallanix.miaozhua.Utils.GlideRoundTransform;
import com.rallanix.miaozhua.Utils.Utils;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class ShopListActivity extends BaseActivity {

    @BindView(R.id.rv_mix_shop)
    RecyclerView mRvMixShop;
    @BindView(R.id.tv_shop_title)
    TextView mTvShopTitle;
    /**
     * Merchant id read from the launching intent and sent with every poll.
     */
    private int mMerchantId;
    private MixLoopAdapter mMixLoopAdapter;
    /**
     * True until initialBanner runs, so the header row is filled only on its first bind.
     */
    private boolean isRefresh;
    /**
     * Raw list that mixes room beans and ad beans in display order. It is cleared and refilled on
     * every successful poll, and the adapter reads it live.
     */
    List contents;
    private Handler mHandler;
    /**
     * Latest response body. Ad redirects of type 2 index into its room list, not into contents.
     */
    private MerchantEntity mMerchantEntity;
    /**
     * Null until the first response that has merchant data. Its non-null state decides between
     * creating the adapter and only notifying rows.
     */
    RecyclerView.Adapter mAdapter;
    /**
     * Guards the request only. The next poll is posted whatever this holds.
     */
    boolean canFlash = true;
    /**
     * Dialog and its three text views are replaced on every phone-button click, and the dialog
     * listeners read these fields.
     */
    private Dialog mDialog;
    private TextView mNo;
    private TextView mYes;
    private TextView mPhone;
    /**
     * Banner dot views, built once on the first initialBanner call and matched by index to the
     * banner pages.
     */
    private List<ImageView> yuandian;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must run before initRecyclerview touches mRvMixShop, and initId must
        // run before the request reads mMerchantId.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_list);
        ButterKnife.bind(this);
        initId();
        initRecyclerview();
        initShopListData();
    }

    private void initId() {
        // A missing extra gives 0, and that 0 is still sent to the server.
        mMerchantId = getIntent().getIntExtra("mId", 0);
    }

    private void initRecyclerview() {
        // Two columns. Header and ad rows span both columns, while rooms and placeholders take one
        // column each.
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // The adapter is looked up on each layout pass because it is only set later,
                // inside the first successful callback.
                final RecyclerView.Adapter adapter = mRvMixShop.getAdapter();
                switch (adapter.getItemViewType(position)) {
                    case 1:
                        return gridLayoutManager.getSpanCount();
                    case 2:
                        return gridLayoutManager.getSpanCount();
                    default:
                        return 1;
                }
            }
        });
        mRvMixShop.setLayoutManager(gridLayoutManager);
        // Arms the one-time header fill for the first bind of position 0.
        isRefresh = true;
    }

    /**
     * Runs one poll cycle: sends the request if canFlash allows, then posts another call 3000 ms
     * later without waiting for the reply. Replies therefore arrive on their own schedule, and
     * each one overwrites contents.
     */
    private void initShopListData() {
        if (canFlash) {
            UserRequestManager.getInstance().getListbyMerchant(mMerchantId, new NetworkCallback<MerchantEntity>() {
                @Override
                public void onSuccess(BaseResponse<MerchantEntity> result, String msg) {
                    mMerchantEntity = result.data;
                    // Without merchant data the callback returns before touching contents or the
                    // adapter, so the list keeps its last state until a later poll succeeds.
                    if (mMerchantEntity.getMerchantVO() == null) {
                        return;
                    }

                    // A null short name leaves the title as it was.
                    if (mMerchantEntity.getMerchantVO().getShortName() != null) {
                        mTvShopTitle.setText(mMerchantEntity.getMerchantVO().getShortName());
                    }

                    if (contents == null) {
                        contents = new ArrayList();
                    }

                    // Rooms go in first, in server order. Ads are then spliced in between them.
                    contents.clear();
                    contents.addAll(result.data.getContent());
                    // Each ad goes in at its sequence plus the number of ads already inserted.
                    // With rooms r0 to r3, ad A at sequence 1 and ad B at sequence 2: A lands at
                    // index 1, giving r0 A r1 r2 r3, and B lands at 2 + 1 = 3, giving r0 A r1 B r2
                    // r3. An index past the end throws, the exception is printed, and that ad is
                    // left out.
                    if (result.data.getAdvertiseVO() != null) {
                        for (int i = 0; i < result.data.getAdvertiseVO().size(); i++) {
                            try {
                                contents.add(result.data.getAdvertiseVO().get(i).getSequence() + i, result.data.getAdvertiseVO().get(i));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    // Change animations are switched off because every later poll calls
                    // notifyItemChanged on the rows. Without this, each poll would cross-fade the
                    // cells.
                    DefaultItemAnimator itemAnimator = (DefaultItemAnimator) mRvMixShop.getItemAnimator();
                    itemAnimator.setSupportsChangeAnimations(false);
                    if (mAdapter == null) {
                        // The adapter is created once, on the first response that has merchant
                        // data. Its methods keep reading that first response through result; later
                        // polls only change contents and mMerchantEntity. The placeholder count
                        // therefore stays that of the first response.
                        mRvMixShop.setAdapter(mAdapter = new RecyclerView.Adapter() {
                            int LEFT = 1, RIGHT = 0;

                            @Override
                            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                                if (viewType == 0) {
                                    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shop, parent, false);
                                    return new RoomViewHolder(view, false);
                                }

                                if (viewType == (-1)) {
                                    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.include_main_kong, parent, false);
                                    return new RoomViewHolder(view, true);
                                }
                                if (viewType == 2) {
                                    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shop_head, parent, false);
                                    return new HeadViewHolder(view);
                                }

                                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_main_banner, parent, false);
                                return new BannerViewHolder(view);
                            }

                            @Override
                            public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
                                // Room cards get their margins from position parity. With the
                                // header at 0 and no ads, position 1 is the left column and gets
                                // 16dp left and 8dp right, and position 2 gets 8dp left and 16dp
                                // right. The gutter between them is therefore 16dp, matching the
                                // outer edges.
                                if (getItemViewType(position) == 0) {
                                    final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams
                                            (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                    switch (position % 2) {
                                        case 1:
                                            params.setMargins(Utils.dip2px(ShopListActivity.this, 16), Utils.dip2px(ShopListActivity.this, 16), Utils.dip2px(ShopListActivity.this, 8), 0);
                                            holder.itemView.setLayoutParams(params);
                                            break;
                                        case 0:
                                            params.setMargins(Utils.dip2px(ShopListActivity.this, 8), Utils.dip2px(ShopListActivity.this, 16), Utils.dip2px(ShopListActivity.this, 16), 0);
                                            holder.itemView.setLayoutParams(params);
                                            break;
                                    }
                                    // The bean is captured at bind time. Its click listener keeps
                                    // opening this room until the holder is bound again.
                                    final MerchantEntity.ContentBean mContentBean = (MerchantEntity.ContentBean) contents.get(position - 1);
                                    // Status 0 and 1 open the room. Any higher status is treated
                                    // as maintenance, and a click only shows a notice. Each branch
                                    // sets roomTop, roomMask and ivGo itself because holders are
                                    // recycled across rooms.
                                    if (mContentBean.getStatus() <= 1) {
                                        ((RoomViewHolder) holder).ivGo.setImageResource(R.drawable.btn_zhua);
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
                                            public void onClick(View v) {
                                                RoomActivity.startActivity(ShopListActivity.this, mContentBean.getId(), mContentBean.getAwardTypeId());
                                            }
                                        });
                                    } else {
                                        ((RoomViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                CatchFaildDialog.startActivity(ShopListActivity.this, "设备维护,稍后再试");
                                            }
                                        });
                                        ((RoomViewHolder) holder).roomTop.setVisibility(View.VISIBLE);
                                        ((RoomViewHolder) holder).roomTop.setImageResource(R.drawable.new_vindicate);
                                        ((RoomViewHolder) holder).ivGo.setImageBitmap(null);
                                        ((RoomViewHolder) holder).roomMask.setVisibility(View.VISIBLE);
                                    }

                                    // When the short name is null the text view is not set, so a
                                    // recycled holder keeps whatever text it showed before.
                                    if (result.data.getMerchantVO().getShortName() != null) {
                                        ((RoomViewHolder) holder).mTvAddress.setText(result.data.getMerchantVO().getShortName());
                                    }
                                    // Room picture is drawn with corner transform 4, and the app
                                    // icon is shown if loading fails.
                                    Glide.with(ShopListActivity.this)
                                            .load(mContentBean.getImg())
                                            .error(R.mipmap.app_icon)
                                            .transform(new GlideRoundTransform(ShopListActivity.this, 4))
                                            .into(((RoomViewHolder) holder).ivRoomBg);

                                    ((RoomViewHolder) holder).tvRoomName.setText(mContentBean.getAward().getTitle());
                                    ((RoomViewHolder) holder).tvZuanshiNumber.setText(mContentBean.getPerDiamondsCount() + "");
                                } else if (getItemViewType(position) == 1) {
                                    // Ad rows span the full width and draw their big image with
                                    // 40-pixel rounded corners and no margin.
                                    Glide.with(ShopListActivity.this)
                                            .load(((MerchantEntity.AdvertiseVOBean) contents.get(position - 1)).getAdvertiseBigImg())
                                            .bitmapTransform(new RoundedCornersTransformation(ShopListActivity.this, 40, 0, RoundedCornersTransformation.CornerType.ALL))
                                            .into(((BannerViewHolder) holder).mIv);
                                    ((BannerViewHolder) holder).mIv.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Type 1 opens the ad's scheme as a web page, passing
                                            // the ad's name and share fields. Type 2 treats the
                                            // scheme as an integer. Any other type does nothing.
                                            switch (((MerchantEntity.AdvertiseVOBean) contents.get(position - 1)).getRedirectType()) {
                                                case 1:
                                                    WebActivity.startActivity(ShopListActivity.this, ((MerchantEntity.AdvertiseVOBean) contents.get(position - 1)).getScheme(), ((MerchantEntity.AdvertiseVOBean) contents.get(position - 1)).getName(), ((MerchantEntity.AdvertiseVOBean) contents.get(position - 1)).getShareTitle(), ((MerchantEntity.AdvertiseVOBean) contents.get(position - 1)).getShareSubtitle(), ((MerchantEntity.AdvertiseVOBean) contents.get(position - 1)).getShareImg());
                                                    break;
                                                case 2:
                                                    // A non-negative scheme is a room index. Scheme "2"
                                                    // selects the third room of the latest response,
                                                    // counted without ads. The room opens only when its
                                                    // status is 0 or 1, and either way this branch ends
                                                    // here.
                                                    if (Integer.parseInt(((MerchantEntity.AdvertiseVOBean) contents.get(position - 1)).getScheme()) >= 0) {
                                                        if (mMerchantEntity.getContent().get(Integer.parseInt(((MerchantEntity.AdvertiseVOBean) contents.get(position - 1)).getScheme())).getStatus() <= 1) {
                                                            RoomActivity.startActivity(ShopListActivity.this, mMerchantEntity.getContent().get(Integer.parseInt(((MerchantEntity.AdvertiseVOBean) contents.get(position - 1)).getScheme())).getId(), 0);
                                                        }
                                                        break;
                                                    }
                                                    // A negative scheme means recharge. Without a
                                                    // logged-in user the login screen opens; with one,
                                                    // the recharge web page opens.
                                                    if (AppContext.mUserEntity == null) {
                                                        LoginActivity.startActivity(ShopListActivity.this);
                                                    } else {
                                                        WebActivity.startActivity(ShopListActivity.this, "https://api.shop.example/html/market/pay.html", "充值");
                                                    }
                                                    break;
                                            }
                                        }
                                    });
                                } else if (getItemViewType(position) == 2 && isRefresh) {
                                    initialBanner(((HeadViewHolder) holder).mMixBanner, ((HeadViewHolder) holder).mPointer, result.data.getMerchantVO().getImagesArray());
                                    // The icon grid uses one column per logo, so all the official
                                    // shop icons sit in a single row. The row is hidden when there
                                    // are no logos.
                                    if (result.data.getMerchantVO().getOfficialShopLogoArray() != null && result.data.getMerchantVO().getOfficialShopLogoArray().size() > 0) {
                                        ShopIconAdapter adapter = new ShopIconAdapter(result.data.getMerchantVO().getOfficialShopLogoArray(), result.data.getMerchantVO().getOfficialShopUrlArray(), mMerchantEntity.getMerchantVO().getShortName());
                                        ((HeadViewHolder) holder).mRvIcon.setLayoutManager(new GridLayoutManager(ShopListActivity.this, result.data.getMerchantVO().getOfficialShopLogoArray().size(), GridLayoutManager.VERTICAL, false));
                                        ((HeadViewHolder) holder).mRvIcon.setAdapter(adapter);
                                        ((HeadViewHolder) holder).mRlOfficial.setVisibility(View.VISIBLE);
                                    } else {
                                        ((HeadViewHolder) holder).mRlOfficial.setVisibility(View.GONE);
                                    }
                                    ((HeadViewHolder) holder).mRvIcon.setFocusableInTouchMode(false);
                                    // The hours line is set only when a start time exists. The end
                                    // time is printed as it comes, even when null.
                                    if (result.data.getMerchantVO().getStartBusinessHours() != null) {
                                        ((HeadViewHolder) holder).mTvShopTime.setText("营业时间：" + result.data.getMerchantVO().getStartBusinessHours() + " - " + result.data.getMerchantVO().getEndBusinessHours());
                                    }
                                    // With a free-post count of 0, only the per-shipment cost is
                                    // shown. Otherwise the count is appended, so cost 10 with
                                    // count 3 reads 邮费：10代币/次  (3件包邮).
                                    if (result.data.getMerchantVO().getFreePostAwardNumber() == 0) {
                                        ((HeadViewHolder) holder).mTvShopPostage.setText("邮费：" + result.data.getMerchantVO().getPostDiamonds() + "代币/次");
                                    } else {
                                        ((HeadViewHolder) holder).mTvShopPostage.setText("邮费：" + result.data.getMerchantVO().getPostDiamonds() + "代币/次  (" + result.data.getMerchantVO().getFreePostAwardNumber() + "件包邮)");
                                    }
                                    ((HeadViewHolder) holder).mTvShopAddress.setText(result.data.getMerchantVO().getAddress());
                                    ((HeadViewHolder) holder).mIvShopPhone.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Each click builds a new dialog. The width is the
                                            // screen width divided by 1.2, so 1080 px gives 900
                                            // px, and the height is 180dp. These attributes are
                                            // applied right after show.
                                            mDialog = new Dialog(ShopListActivity.this); // 创建Dialog
                                            //设定无标题
                                            mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                            final View dialogView = LayoutInflater.from(ShopListActivity.this).inflate(
                                                    R.layout.phone_dialog, null);
                                            mDialog.setContentView(dialogView);
                                            WindowManager.LayoutParams params = new WindowManager.LayoutParams();
                                            Window window = mDialog.getWindow();
                                            params.copyFrom(window.getAttributes());
                                            DisplayMetrics dm = getResources().getDisplayMetrics();
                                            int screenWidth = dm.widthPixels;
                                            params.width = (int) (screenWidth / 1.2);
                                            params.height = Utils.dip2px(ShopListActivity.this, 180);
                                            mDialog.show();
                                            window.setAttributes(params);
                                            // Not cancelable, so only the dialog's two buttons
                                            // close it.
                                            mDialog.setCancelable(false);
                                            // initDialogView must come first, because
                                            // initDialogListener writes to the views it stores.
                                            initDialogView(dialogView);
                                            initDialogListener(result.data.getMerchantVO().getTelephone());
                                        }
                                    });
                                }
                            }

                            @Override
                            public int getItemViewType(int position) {
                                // Position 0 is the header, so position p reads contents[p - 1].
                                // The two indexes just past the rooms and ads are placeholders: with
                                // 5 rooms, positions 6 and 7 give newPosition 5 and 6 and return
                                // -1. This test runs before position 0 is checked and before
                                // contents is read, so placeholder positions never index contents.
                                int newPosition = position - 1;
                                if (newPosition == contents.size() || newPosition == contents.size() + 1) {
                                    return -1;
                                } else if (position == 0) {
                                    return 2;
                                } else if (contents.get(newPosition) instanceof MerchantEntity.ContentBean) {
                                    return 0;
                                } else if (contents.get(newPosition) instanceof MerchantEntity.AdvertiseVOBean) {
                                    return 1;
                                } else {
                                    // Fallback for list items that are neither rooms nor ads.
                                    // onCreateViewHolder gives these types the banner layout.
                                    return position;
                                }
                            }

                            @Override
                            public int getItemCount() {
                                // Row count is the header plus the rooms and ads plus trailing
                                // placeholders. An even room
                                // count gets one placeholder and an odd count gets two: 5 rooms
                                // give 1 + 5 + 2 = 8 rows.
                                int addNum = 2;
                                // Parity is taken from the room count alone, because the ads in
                                // contents span full rows and do not fill grid cells.
                                if (result.data.getContent().size() % 2 == 1) {
                                    addNum = 3;
                                }
                                return contents.size() + addNum;
                            }

                            // Holds one room card. A placeholder is built with isEmpty true: its
                            // view is hidden and no fields are bound, so onBindViewHolder reads
                            // the fields only for type 0.
                            class RoomViewHolder extends RecyclerView.ViewHolder {

                                @BindView(R.id.iv_zhua)
                                ImageView ivGo;
                                @BindView(R.id.iv_room_bg)
                                ImageView ivRoomBg;
                                @BindView(R.id.tv_room_name)
                                TextView tvRoomName;
                                @BindView(R.id.tv_zuanshi_number)
                                TextView tvZuanshiNumber;
                                @BindView(R.id.room_top)
                                ImageView roomTop;
                                private TextView mTvAddress;
                                private ImageView roomMask;
                                private RelativeLayout mRlAddress;


                                RoomViewHolder(View view, boolean isEmpty) {
                                    super(view);
                                    if (isEmpty) {
                                        view.setVisibility(View.INVISIBLE);
                                    } else {

                                        // Views declared without @BindView, such as the mask and
                                        // the address, are found with findViewById. Both ways fill
                                        // the annotated fields with the same views.
                                        ButterKnife.bind(this, view);
                                        ivGo = view.findViewById(R.id.iv_zhua);
                                        ivRoomBg = view.findViewById(R.id.iv_room_bg);
                                        tvRoomName = view.findViewById(R.id.tv_room_name);
                                        tvZuanshiNumber = view.findViewById(R.id.tv_zuanshi_number);
                                        roomTop = view.findViewById(R.id.room_top);
                                        roomMask = view.findViewById(R.id.iv_room_yy);
                                        mTvAddress = view.findViewById(R.id.tv_address);
                                        mRlAddress = view.findViewById(R.id.rl_address);
                                    }
                                }
                            }

                            // Holds the header row's banner, dot container, official icon grid and
                            // shop detail views, all looked up by id once per holder.
                            class HeadViewHolder extends RecyclerView.ViewHolder {

                                private RollPagerView mMixBanner;
                                private LinearLayout mPointer;
                                private TextView mTvOfficialTitle;
                                private RecyclerView mRvIcon;
                                private RelativeLayout mRlOfficial;
                                private TextView mTvShopTime;
                                private TextView mTvShopPostage;
                                private TextView mTvShopAddress;
                                private ImageView mIvShopPhone;
                                private RelativeLayout mRlShopAddress;


                                HeadViewHolder(View view) {
                                    super(view);
                                    mMixBanner = view.findViewById(R.id.mix_banner);
                                    mPointer = view.findViewById(R.id.cj_pointer);
                                    mTvOfficialTitle = view.findViewById(R.id.tv_official_title);
                                    mRvIcon = view.findViewById(R.id.rv_icon);
                                    mRlOfficial = view.findViewById(R.id.rl_official);
                                    mTvShopTime = view.findViewById(R.id.tv_shop_time);
                                    mTvShopPostage = view.findViewById(R.id.tv_shop_postage);
                                    mTvShopAddress = view.findViewById(R.id.tv_shop_address);
                                    mIvShopPhone = view.findViewById(R.id.iv_shop_phone);
                                    mRlShopAddress = view.findViewById(R.id.rl_shop_address);
                                }

                            }

                            // Holds the single image of a full-width ad row.
                            class BannerViewHolder extends RecyclerView.ViewHolder {

                                ImageView mIv;

                                BannerViewHolder(View view) {
                                    super(view);
                                    mIv = view.findViewById(R.id.iv_main_banner);
                                }
                            }
                        });
                    } else {
                        // Later polls refresh rows from position 1 onward, never position 0, so
                        // the header and its running banner are not rebound. The loop length
                        // follows the current item count.
                        for (int i = 0; i < mAdapter.getItemCount(); i++) {
                            mAdapter.notifyItemChanged(i + 1);
                        }

                    }
                }

                @Override
                public void onError(Throwable error) {
                }
            });
        }

        // One Handler is reused for the whole loop, and onDestroy clears its pending posts.
        if (mHandler == null) {
            mHandler = new Handler();
        }
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                initShopListData();
            }
        }, 3 * 1000);
    }

    /**
     * Shows the number and wires the buttons. "No" only closes the dialog. "Yes" opens the dialer
     * with the number filled in through ACTION_DIAL, which does not place the call, and then
     * closes the dialog.
     */
    private void initDialogListener(final String telephone) {
        mPhone.setText(telephone);
        mNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        mYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + telephone));
                // 开启系统拨号器
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                mDialog.dismiss();
            }
        });
    }

    /**
     * Stores the dialog's views in fields so initDialogListener and its click handlers can reach
     * them.
     */
    private void initDialogView(View view) {
        mNo = view.findViewById(R.id.tv_no);
        mYes = view.findViewById(R.id.tv_yes);
        mPhone = view.findViewById(R.id.tv_phone);
    }

    /**
     * The close button finishes the activity. onDestroy then stops the polling.
     */
    @OnClick(R.id.iv_shop_colse)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_shop_colse:
                finish();
                break;
        }
    }

    /**
     * Sets up the header banner once. It returns early on a null view without clearing isRefresh,
     * so a later header bind tries again.
     */
    private void initialBanner(final RollPagerView rollMixPagerView, final LinearLayout pointer, List<String> imageUrls) {
        if (rollMixPagerView == null) {
            return;
        }
        // Cleared here so that later header binds skip this setup.
        isRefresh = false;
        rollMixPagerView.getViewPager().setClipChildren(true);
        rollMixPagerView.getViewPager().setOffscreenPageLimit(2);
        // The library's own page hint is removed, because the dot views built below in pointer
        // serve as the indicator instead.
        rollMixPagerView.setHintView(null);
        mMixLoopAdapter = new MixLoopAdapter(rollMixPagerView, imageUrls);
        rollMixPagerView.setAdapter(mMixLoopAdapter);
        // Dots are created once, one per image URL, with 5-pixel side margins. Later calls reuse
        // them even if the URL count changed.
        if (yuandian == null) {
            yuandian = new ArrayList<>();
            for (int i = 0; i < imageUrls.size(); i++) {
                ImageView img = new ImageView(getBaseContext());
                img.setBackgroundResource(R.drawable.dot_no_select);
                yuandian.add(img);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setMargins(5, 0, 5, 0);
                pointer.addView(img, params);
            }
        }
        // The first page starts selected before any page-change event has fired.
        if (yuandian.size() > 0) {
            yuandian.get(0).setSelected(true);
            yuandian.get(0).setBackgroundResource(R.drawable.dot_select);
        }
        rollMixPagerView.getViewPager().addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The looping pager reports ever-growing positions, so the position is reduced
                // modulo the dot count. With 3 images, position 7 selects dot 1.
                int current = position % yuandian.size();
                for (int i = 0; i < yuandian.size(); i++) {
                    if (i == current) {
                        yuandian.get(i).setSelected(true);
                        yuandian.get(i).setBackgroundResource(R.drawable.dot_select);
                    } else {
                        yuandian.get(i).setSelected(false);
                        yuandian.get(i).setBackgroundResource(R.drawable.dot_no_select);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        rollMixPagerView.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
            }
        });
        // With a single image, auto-play is paused so the banner does not keep scrolling back to
        // the same picture.
        if (imageUrls.size() == 1) {
            rollMixPagerView.pause();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Refreshes the banner pages each time the activity becomes visible again, once a banner
        // adapter exists.
        if (mMixLoopAdapter != null) {
            mMixLoopAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing every pending post breaks the three-second chain. initShopListData is then not
        // called again after the activity is destroyed.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }
}
