/*
 * Shows a user's prize mailbox in three tabs: prizes waiting to be mailed, mailed orders, and
 * prizes exchanged for points. Each tab handler recolours the tab bar, fetches its list through
 * UserRequestManager and installs a new BaseAdapter on the one shared ListView. On the waiting tab
 * the selection lives in each bean's checked flag plus shared fragment fields. getView reads those
 * fields to redraw the group selectors, the footer buttons and the selected count. The mail button
 * passes the list to MailInfoActivity, and the exchange button opens ScoreDialog, whose confirm()
 * callback converts the checked prizes into points. The mailType argument picks the first tab,
 * activity results reload a tab, and unConnect stops late callbacks once the view is gone.
 */
package com.rallanix.miaozhua.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.rallanix.miaozhua.Activity.OrderActivity;
import com.rallanix.miaozhua.Activity.ShopListActivity;
import com.rallanix.miaozhua.Adapter.ExtractAdapter;
import com.rallanix.miaozhua.AppContext;
import com.rallanix.miaozhua.Base.BaseResponse;
import com.rallanix.miaozhua.Common.manager.UserRequestManager;
import com.rallanix.miaozhua.Common.network.NetworkCallback;
import com.rallanix.miaozhua.Dialog.ExchangeDialog;
import com.rallanix.miaozhua.Dialog.MailInfoActivity;
import com.rallanix.miaozhua.Dialog.ScoreDialog;
import com.rallanix.miaozhua.Entity.ExchangeEntity;
import com.rallanix.miaozhua.Entity.IntegralEntity;
import com.rallanix.miaozhua.Entity.PostagedEntity;
import com.rallanix.miaozhua.Entity.UnpostageListEntity;
import com.rallanix.miaozhua.MainActivity;
import com.rallanix.miaozhua.R;
import com.rallanix.miaozhua.Utils.BToast;
import com.rallanix.miaozhua.Utils.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 我的邮箱
 */

public class MailFragment extends Fragment implements ScoreDialog.ScoreAction {
    /**
     * Created by ButterKnife.bind in onCreateView and released in onDestroyView; after the unbind
     * the bound view fields are no longer usable, which is why callbacks check unConnect first.
     */
    Unbinder unbinder;
    private static final String TAG = "MailFragment";
    @BindView(R.id.iv_daiyouji)
    TextView mIvDaiyouji;
    @BindView(R.id.iv_yiyouji)
    TextView mIvYiyouji;
    @BindView(R.id.iv_yiduihuan)
    TextView mIvYiduihuan;
    @BindView(R.id.user_award_count)
    TextView mUserAwardCount;
    /**
     * Shared by all three tabs; each tab handler replaces its adapter, so only the latest loaded
     * tab is ever shown.
     */
    @BindView(R.id.lv_mail_list)
    ListView mLvMailList;
    @BindView(R.id.iv_daiyouji_wire)
    TextView mIvDaiyoujiWire;
    @BindView(R.id.iv_yiyouji_wire)
    TextView mIvYiyoujiWire;
    @BindView(R.id.iv_yiduihuan_wire)
    TextView mIvYiduihuanWire;
    /**
     * Mail action button on the waiting tab, handled by onMailViewClicked together with the
     * exchange button.
     */
    @BindView(R.id.iv_domail)
    ImageView mIvDomail;
    /**
     * Shown instead of the postage info whenever isOfficial is true when a waiting row is drawn.
     */
    @BindView(R.id.iv_exchange)
    ImageView mIvExchange;
    /**
     * Bottom bar image, visible only on the waiting tab; the other two tab handlers hide it.
     */
    @BindView(R.id.bottom)
    ImageView mBottom;
    /**
     * Receives the "selected N" text from every getView call of the waiting adapter, using
     * awadrConut.
     */
    @BindView(R.id.select_award)
    TextView mSelectAward;
    /**
     * Shows the selected shop's free-postage item count; hidden in favour of mLlPostage when that
     * count is 0.
     */
    @BindView(R.id.tv_postage)
    TextView mTvPostage;
    /**
     * Shows the selected shop's postage cost in tokens, read from the row at
     * selecketTitlePosition.
     */
    @BindView(R.id.tv_award_money)
    TextView mTvAwardMoney;
    @BindView(R.id.ll_btn)
    LinearLayout mLlBtn;
    @BindView(R.id.ll_postage)
    LinearLayout mLlPostage;
    /**
     * Empty-state image; each tab sets its own drawable when its list comes back empty and hides
     * it again when the tab is opened.
     */
    @BindView(R.id.null_bg)
    ImageView mNullBg;
    /**
     * Rows of the last waiting-list response, null until the first one arrives. Each bean's
     * checked flag is the selection that getView, onMailViewClicked and confirm read.
     */
    private List<UnpostageListEntity.ContentBean> mContentBeanList;
    /**
     * Must hold an int "mailType"; a fragment created without arguments fails on the getInt call
     * in onActivityCreated.
     */
    private Bundle mArguments;
    /**
     * 0 loads the waiting tab in onActivityCreated; 1, 2 and 3 select the waiting, mailed or
     * exchanged tab in the first onResume, after which it is reset to 0.
     */
    private int mailType;
    /**
     * Whole waiting-list response, sent as the "unpostageList" extra to MailInfoActivity.
     */
    private UnpostageListEntity mUnpostageListEntity;
    /**
     * Becomes true in onDestroyView; each onSuccess callback returns at once when it is set, so no
     * unbound view is touched.
     */
    private boolean unConnect;
    /**
     * Number of rows whose short name equals the tapped row's, counted when a single row is
     * checked.
     */
    private int equalNameCount;
    /**
     * Row index whose free-postage count and postage cost fill the footer when the selection is
     * not official; 0 after a reload.
     */
    private int selecketTitlePosition;
    /**
     * Position of the header row whose group selector is drawn as selected while isCheckShort is
     * true; defaults to 0.
     */
    private int shortType = 0;
    /**
     * Checked rows whose short name is not the official one, recounted when a row is unchecked to
     * decide isOfficial.
     */
    private int unOfficialCount;
    /**
     * Chooses the footer: true shows the exchange button, false shows the postage information of
     * the selected shop.
     */
    private boolean isOfficial = true;
    /**
     * Selected-prize count shown in mSelectAward; rebuilt by the group and row click handlers.
     */
    private int awadrConut;
    /**
     * True while a whole shop group is shown as selected in its header at position shortType.
     */
    private boolean isCheckShort;
    /**
     * Number of checked rows in the whole list, compared with equalNameCount to detect a fully
     * checked shop.
     */
    private int checkedCount;
    /**
     * True while a group select is on; a second tap on the same header then clears the group
     * instead of re-checking it.
     */
    private boolean isCheckAll;
    private int titleCount;
    private ShortTitleHolder mShortTitleHolder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_mail, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        /**
         * 默认打开邮箱页面
         */
        unConnect = false;
        // The waiting tab starts bold to match the tab that mailType 0 loads below.
        mIvDaiyouji.getPaint().setFakeBoldText(true);
        mArguments = getArguments();
        // Bundle.getInt returns 0 when the key is absent, so a missing entry behaves like the
        // default waiting tab.
        mailType = mArguments.getInt("mailType");
        if (mailType == 0) {
            initialUnMail();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Set before unbinding so any network callback still in flight sees it and skips its view
        // updates.
        unConnect = true;
        unbinder.unbind();
    }

    /**
     * 点击事件
     *
     * @param view
     */
    @OnClick({R.id.iv_daiyouji, R.id.iv_yiduihuan, R.id.iv_yiyouji})
    public void onViewClicked(View view) {
        // Each case loads its list first and then moves the bold face to the tapped tab; onResume
        // and onActivityResult also call this with a tab view to switch tabs.
        switch (view.getId()) {
            /**
             * 待邮寄
             */
            case R.id.iv_daiyouji:
                initialUnMail();
                setTextBold(view);
                break;
            /**
             * 已邮寄
             */
            case R.id.iv_yiyouji:
                initialMail();
                setTextBold(view);
                break;
            /**
             * 已对换
             */
            case R.id.iv_yiduihuan:
                initialExchange();
                setTextBold(view);
                break;
        }
    }

    /**
     * 字体加粗
     *
     * @param view
     */
    private void setTextBold(View view) {
        // Bolds only the tab that is the same object as view and un-bolds the other two; a view
        // outside the three tabs leaves all of them plain.
        List<View> viewList = new ArrayList<>();
        viewList.add(mIvYiyouji);
        viewList.add(mIvDaiyouji);
        viewList.add(mIvYiduihuan);
        for (View views : viewList) {
            if (views == view) {
                ((TextView) views).getPaint().setFakeBoldText(true);
            } else {
                ((TextView) views).getPaint().setFakeBoldText(false);
            }
        }
    }


    /**
     * 为打开待邮寄页面的请求
     */
    void initialUnMail() {
        // Resets the tab bar to the waiting tab, then builds the adapter before the request so it
        // can be installed as soon as the response sets mContentBeanList.
        mNullBg.setVisibility(View.INVISIBLE);
        mIvDaiyouji.setTextColor(getResources().getColor(R.color.mail_select));
        mIvYiyouji.setTextColor(getResources().getColor(R.color.mail_unselect));
        mIvYiduihuan.setTextColor(getResources().getColor(R.color.mail_unselect));
        mIvDaiyoujiWire.setVisibility(View.VISIBLE);
        mIvYiyoujiWire.setVisibility(View.INVISIBLE);
        mIvYiduihuanWire.setVisibility(View.INVISIBLE);
        mLlBtn.setVisibility(View.VISIBLE);
        mBottom.setVisibility(View.VISIBLE);
        final BaseAdapter awardAdapter = new BaseAdapter() {

            @Override
            public int getCount() {
                // Reports no rows until the response has assigned the list.
                return mContentBeanList == null ? 0 : mContentBeanList.size();
            }

            @Override
            public Object getItem(int i) {
                // Returns the position, not the bean; all code here indexes mContentBeanList
                // directly.
                return i;
            }

            @Override
            public long getItemId(int i) {
                return i;
            }

            @Override
            public View getView(final int position, View convertView, ViewGroup parent) {

                /**
                 * 如果滑动过程中有相等的title 那么只显示最上面的一个 也就是position为0的
                 */
                //整体显示
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mail, parent, false);
                //是否选择
                final ImageView mIV = convertView.findViewById(R.id.iv_check);
                //整体布局 短名字和全选
                final RelativeLayout shortTitle = convertView.findViewById(R.id.rl_short_title);
                //短名字
                final TextView shortName = convertView.findViewById(R.id.tv_short_name);
                //全选
                final ImageView seleectTitle = convertView.findViewById(R.id.iv_title_check);

                // Shop icon in the group header; it and the short-name text both open the shop.
                final ImageView shorts = convertView.findViewById(R.id.iv_short);
                //view 横线
                View view = convertView.findViewById(R.id.wire);
                //奖品名
                TextView mAward = convertView.findViewById(R.id.tv_mail_name);
                //价值积分
                TextView mScore = convertView.findViewById(R.id.tv_mail_exchange);
                //提取时限
                TextView mDedTime = convertView.findViewById(R.id.tv_mail_time);
                ImageView imageView = convertView.findViewById(R.id.imageView);

                // Rows are expected to come grouped by short name. A header shows only on the
                // first row of each run: position 0, or a row whose short name differs from the
                // row above.
                if (mContentBeanList.get(position).getShortName() != null) {
                    // Example with short names A, A, B: headers show at positions 0 and 2, and row
                    // 1 hides its header.
                    if (position == 0) {
                        shortTitle.setVisibility(View.VISIBLE);
                        shortName.setText(mContentBeanList.get(position).getShortName());
                    } else {

                        // equals on the previous row's name returns false when that name is null,
                        // so the row after a null-name row always gets a header.
                        if (!mContentBeanList.get(position).getShortName().equals(mContentBeanList.get(position - 1).getShortName())) {
                            shortName.setText(mContentBeanList.get(position).getShortName());
                            shortTitle.setVisibility(View.VISIBLE);
                        } else {
                            shortTitle.setVisibility(View.GONE);
                        }
                    }
                    // The divider is hidden on the last row of a run, where the next row has
                    // another short name.
                    if (position != 0) {
                        // The last row keeps its divider, and so does position 0 even when row 1
                        // belongs to another shop; for A, A, B only row 1 hides it.
                        if (position + 1 != mContentBeanList.size()) {
                            if (!mContentBeanList.get(position).getShortName().equals(mContentBeanList.get(position + 1).getShortName())) {
                                view.setVisibility(View.INVISIBLE);
                            }
                        }
                    }

                    // A row with the official short name opens MainActivity with openType 4; any
                    // other shop opens ShopListActivity with the row's mid as "mId".
                    shorts.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent();
                            if (mContentBeanList.get(position).getShortName().equals("秒抓官方")) {
                                intent.setClass(getContext(), MainActivity.class);
                                intent.putExtra("openType", 4);
                            } else {
                                intent.setClass(getContext(), ShopListActivity.class);
                                intent.putExtra("mId", mContentBeanList.get(position).getMid());
                            }
                            startActivity(intent);
                        }
                    });

                    // Same routing as the shop icon, so tapping the name or the icon leads to the
                    // same screen.
                    shortName.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent();
                            if (mContentBeanList.get(position).getShortName().equals("秒抓官方")) {
                                intent.setClass(getContext(), MainActivity.class);
                                intent.putExtra("openType", 4);
                            } else {
                                intent.setClass(getContext(), ShopListActivity.class);
                                intent.putExtra("mId", mContentBeanList.get(position).getMid());
                            }
                            startActivity(intent);
                        }
                    });
                }

                /**
                 * 根据短名字来全选
                 */
                seleectTitle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Three outcomes: tapping the header that is already on clears that shop;
                        // tapping another shop's header or any header while off checks exactly
                        // that shop and unchecks the rest. Example A, A, B with nothing on:
                        // tapping header 0 checks rows 0 and 1, awadrConut 2, shortType 0.
                        awadrConut = 0;
                        if (isCheckAll) {
                            // Same header tapped again while the group is on: its rows are
                            // unchecked and awadrConut stays 0.
                            if (shortType == position) {
                                for (int j = 0; j < mContentBeanList.size(); j++) {
                                    if (mContentBeanList.get(position).getShortName().equals(mContentBeanList.get(j).getShortName())) {
                                        mContentBeanList.get(j).setChecked(false);
                                    }
                                }
                                isCheckShort = false;
                                isCheckAll = false;
                                shortType = position;
                                // With nothing selected the footer falls back to the exchange
                                // button.
                                isOfficial = true;
                            } else {
                                // A different header while one is on: the selection moves to this
                                // shop only, e.g. from A to B leaves just row 2 checked and
                                // awadrConut 1.
                                for (int j = 0; j < mContentBeanList.size(); j++) {
                                    if (mContentBeanList.get(position).getShortName().equals(mContentBeanList.get(j).getShortName())) {
                                        mContentBeanList.get(j).setChecked(true);
                                        awadrConut++;
                                    } else {
                                        mContentBeanList.get(j).setChecked(false);
                                    }
                                }
                                isCheckShort = true;
                                shortType = position;
                                isCheckAll = true;
                                selecketTitlePosition = position;
                                // The footer type follows the shop just selected; its first row
                                // becomes selecketTitlePosition for the postage figures.
                                if (mContentBeanList.get(position).getShortName().equals("秒抓官方")) {
                                    isOfficial = true;
                                } else {
                                    isOfficial = false;
                                }
                            }
                        } else {
                            for (int j = 0; j < mContentBeanList.size(); j++) {
                                if (mContentBeanList.get(position).getShortName().equals(mContentBeanList.get(j).getShortName())) {
                                    mContentBeanList.get(j).setChecked(true);
                                    awadrConut++;
                                } else {
                                    mContentBeanList.get(j).setChecked(false);
                                }
                            }
                            isCheckShort = true;
                            shortType = position;
                            isCheckAll = true;
                            selecketTitlePosition = position;
                            if (mContentBeanList.get(position).getShortName().equals("秒抓官方")) {
                                isOfficial = true;
                            } else {
                                isOfficial = false;
                            }
                        }
                        // Every row is redrawn because header icons, row icons, the footer and the
                        // count all read the shared fields changed above.
                        notifyDataSetChanged();
                    }
                });
                // Runs on every getView call; all rows compute the same footer from the shared
                // fields, so the last row drawn leaves it consistent.
                if (isOfficial) {
                    mIvExchange.setVisibility(View.VISIBLE);
                    mTvPostage.setVisibility(View.GONE);
                    mLlPostage.setVisibility(View.GONE);
                } else {
                    mTvPostage.setVisibility(View.VISIBLE);
                    mIvExchange.setVisibility(View.GONE);
                    // A free-postage count of 0 swaps the "N items free postage" text for the
                    // postage-cost layout; a count of 3 shows "3件包邮".
                    if (mContentBeanList.get(selecketTitlePosition).getFreePostAwardNumber() == 0) {
                        mTvPostage.setVisibility(View.GONE);
                        mLlPostage.setVisibility(View.VISIBLE);
                    } else {
                        mTvPostage.setVisibility(View.VISIBLE);
                        mLlPostage.setVisibility(View.GONE);
                    }
                    mTvAwardMoney.setText(mContentBeanList.get(selecketTitlePosition).getPostDiamonds() + "代币");
                    mTvPostage.setText(mContentBeanList.get(selecketTitlePosition).getFreePostAwardNumber() + "件包邮");
                }
                // Only the header at shortType shows the group as selected, and only while
                // isCheckShort is true.
                if (isCheckShort && shortType == position) {
                    seleectTitle.setImageResource(R.drawable.mail_seleccted);
                } else {
                    seleectTitle.setImageResource(R.drawable.mail_unselected);
                }
                // The row icon mirrors the bean's checked flag, so redraws after
                // notifyDataSetChanged show the current selection.
                if (mContentBeanList.get(position).isChecked()) {
                    mIV.setImageResource(R.drawable.mail_seleccted);
                } else {
                    mIV.setImageResource(R.drawable.mail_unselected);
                }

                mAward.setText(mContentBeanList.get(position).getTitle());
                // Rows with mid 0 show their conversion points; other rows hide the text with
                // INVISIBLE, which keeps its space in the layout.
                if (mContentBeanList.get(position).getMid() == 0) {
                    mScore.setVisibility(View.VISIBLE);
                } else {
                    mScore.setVisibility(View.INVISIBLE);
                }
                mScore.setText("可兑换积分：" + mContentBeanList.get(position).getConversionIntegral() + " 积分");
                mDedTime.setText("申请提取剩余时间：" + mContentBeanList.get(position).getRemainingTime());
                // Glide is tied to the activity and loads the prize image as a bitmap into this
                // row's view.
                Glide.with(getActivity()).load(mContentBeanList.get(position).getImg()).asBitmap().into(imageView);
                // Only a non-null, non-empty redeem code makes the image clickable; it opens
                // ExchangeDialog with the code as "redeemCode".
                if (mContentBeanList.get(position).getRedeemCode() != null) {
                    if (!mContentBeanList.get(position).getRedeemCode().equals("")) {
                        imageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(getContext(), ExchangeDialog.class);
                                intent.putExtra("redeemCode", mContentBeanList.get(position).getRedeemCode());
                                startActivity(intent);
                            }
                        });
                    }
                }
                /**
                 * 每个物品自身的选择事件
                 */
                mIV.setOnClickListener(new View.OnClickListener() {
                    // Toggles one row. Unchecking lowers the count and recomputes isOfficial from
                    // what stays checked. Checking limits the selection to this row's shop and may
                    // turn on the shop's group selector.
                    @Override
                    public void onClick(View view) {
                        if (mContentBeanList.get(position).isChecked()) {
                            mIV.setImageResource(R.drawable.mail_unselected);
                            mContentBeanList.get(position).setChecked(false);
                            awadrConut = awadrConut - 1;
                            isCheckShort = false;
                            // TextUtils.equals copes with null names; a checked row with a null
                            // short name counts as non-official.
                            unOfficialCount = 0;
                            for (int i = 0; i < mContentBeanList.size(); i++) {
                                if (mContentBeanList.get(i).isChecked()) {
                                    if (!TextUtils.equals(mContentBeanList.get(i).getShortName(), "秒抓官方")) {
                                        unOfficialCount++;
                                    }
                                }
                            }
                            // When every remaining checked row is official, or none is checked,
                            // the exchange button returns.
                            if (unOfficialCount == 0) {
                                isOfficial = true;
                            } else {
                                isOfficial = false;
                            }
                            isCheckAll = false;
                        } else {
                            mIV.setImageResource(R.drawable.mail_seleccted);
                            // The header icon is reset right away; notifyDataSetChanged below
                            // redraws it from the shared fields anyway.
                            seleectTitle.setImageResource(R.drawable.mail_unselected);
                            mContentBeanList.get(position).setChecked(true);
                            awadrConut = awadrConut + 1;
                            awadrConut = 0;
                            // Rows of other shops are unchecked and the count is rebuilt from the
                            // flags. Example A, A, B with row 2 checked: checking row 0 unchecks
                            // row 2 and gives awadrConut 1.
                            for (int i = 0; i < mContentBeanList.size(); i++) {
                                if (!TextUtils.equals(mContentBeanList.get(position).getShortName(), mContentBeanList.get(i).getShortName())) {
                                    mContentBeanList.get(i).setChecked(false);
                                    isCheckShort = false;
                                }
                                if (mContentBeanList.get(i).isChecked()) {
                                    awadrConut++;
                                }
                            }
                            isCheckAll = false;
                            equalNameCount = 0;
                            checkedCount = 0;
                            selecketTitlePosition = 0;
                            // equalNameCount counts the rows of this row's shop and
                            // checkedCount counts all checked rows. selecketTitlePosition
                            // takes the index of the shop's first row.
                            for (int i = 0; i < mContentBeanList.size(); i++) {
                                if (TextUtils.equals(mContentBeanList.get(i).getShortName(), mContentBeanList.get(position).getShortName())) {
                                    equalNameCount++;
                                    if (equalNameCount == 1) {
                                        selecketTitlePosition = i;
                                    }
                                }

                                if (mContentBeanList.get(i).isChecked()) {
                                    checkedCount++;
                                }
                            }
                            // Rows of other shops were just unchecked, so equal counts mean the
                            // whole shop is checked.
                            if (equalNameCount == checkedCount) {
                                // The group selector moves to the shop's first row. Example A, A,
                                // B: checking row 0 then row 1 gives equalNameCount 2 and
                                // checkedCount 2, so the header at 0 shows selected.
                                isCheckShort = true;
                                shortType = selecketTitlePosition;
                                isCheckAll = true;
                            } else {
                                isCheckAll = false;
                            }
                            // The footer type follows the shop of the row just checked.
                            if (TextUtils.equals(mContentBeanList.get(position).getShortName(), "秒抓官方")) {
                                isOfficial = true;
                            } else {
                                isOfficial = false;
                            }
                        }
                        notifyDataSetChanged();
                    }

                });
                // Refreshed on every row drawn, so the footer count matches awadrConut after each
                // redraw.
                mSelectAward.setText("已选择" + awadrConut + "个");
                return convertView;
            }
        };

        /**
         * 用于显示未邮寄列表
         * 附带相关处理
         */
        UserRequestManager.getInstance().unpostageList(new NetworkCallback<UnpostageListEntity>() {

            @Override
            public void onSuccess(final BaseResponse<UnpostageListEntity> result, String message) {
                if (unConnect) {
                    return;
                }
                // The shared selection fields are reset, so the new list starts with no group
                // marked and the exchange footer showing.
                equalNameCount = 0;
                checkedCount = 0;
                selecketTitlePosition = 0;
                unOfficialCount = 0;
                awadrConut = 0;
                isCheckShort = false;
                isCheckAll = false;
                isOfficial = true;
                // View work is posted to the UI thread; the field resets above run on whatever
                // thread delivers the callback.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // An empty list only shows the empty image; the adapter is still installed
                        // and reports 0 rows.
                        if (result.data.getContent() == null || result.data.getContent().size() <= 0) {
                            // Guarded because the binding may have been released by the time the
                            // posted runnable runs.
                            if (mNullBg != null) {
                                mNullBg.setVisibility(View.VISIBLE);
                                mNullBg.setImageResource(R.drawable.extract_null);
                            }
                        }
                        mUnpostageListEntity = result.data;
                        mContentBeanList = result.data.getContent();
                        // The list is assigned before setAdapter so the adapter's first getCount
                        // already sees the new rows.
                        mLvMailList.setAdapter(awardAdapter);
                        // The summary line is written only when a user with a nick is known; its
                        // count is the number of rows in the list.
                        if (AppContext.mUserEntity != null) {
                            if (mLvMailList.getAdapter() != null) {

                                if (AppContext.mUserEntity.getNick() != null) {
                                    mUserAwardCount.setText(AppContext.mUserEntity.getNick() + ",未提取奖品" + mLvMailList.getAdapter().getCount() + "件");
                                }
                            }
                        }
                    }
                });
            }

            @Override
            public void onError(Throwable e) {
                // On failure the ListView keeps whatever adapter it had before.
                ToastUtils.showErrorMsg("加载失败");
            }
        });
    }


    /**
     * 为打开已邮寄页面的请求
     */
    void initialMail() {
        // Sets up the mailed tab and hides the bottom bar and mail/exchange buttons;
        // mContentBeanList still holds the waiting list.
        mNullBg.setVisibility(View.INVISIBLE);
        mBottom.setVisibility(View.GONE);
        mIvDaiyouji.setTextColor(getResources().getColor(R.color.mail_unselect));
        mIvYiyouji.setTextColor(getResources().getColor(R.color.mail_select));
        mIvYiduihuan.setTextColor(getResources().getColor(R.color.mail_unselect));
        mIvDaiyoujiWire.setVisibility(View.INVISIBLE);
        mIvYiyoujiWire.setVisibility(View.VISIBLE);
        mIvYiduihuanWire.setVisibility(View.INVISIBLE);
        mLlBtn.setVisibility(View.GONE);
        /**
         * 用于显示已邮寄列表
         * 附带处理
         */
        UserRequestManager.getInstance().postageList(new NetworkCallback<PostagedEntity>() {
            @Override
            public void onSuccess(final BaseResponse<PostagedEntity> result, String message) {
                if (unConnect) {
                    return;
                }
                // Kept locally for the null check and the award total below; the adapter reads
                // result.data directly.
                List<PostagedEntity.ContentBean> mContent = result.data.getContent();

                // Empty result shows the mailed tab's empty image while the adapter is still
                // installed with 0 rows.
                if (mContent == null || result.data.getContent().size() <= 0) {
                    mNullBg.setVisibility(View.VISIBLE);
                    mNullBg.setImageResource(R.drawable.extract_null_bg);
                }
                mLvMailList.setAdapter(new BaseAdapter() {
                    @Override
                    public int getCount() {
                        return result.data.getContent() == null ? 0 : result.data.getContent().size();
                    }

                    @Override
                    public Object getItem(int position) {
                        return position;
                    }

                    @Override
                    public long getItemId(int position) {
                        return position;
                    }

                    @Override
                    public View getView(final int position, View convertView, ViewGroup parent) {
                        /**
                         * 判断是待邮寄还是已邮寄
                         */
                        if (result.data.getContent().get(position).getStatus() == 1) {
                            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_unmail_big, parent, false);
                            //整体信息 显示
                            RecyclerView mListView = convertView.findViewById(R.id.gv_mail_info_list);
                            //时间
                            TextView mTime = convertView.findViewById(R.id.tv_time);
                            TextView mMailTime = convertView.findViewById(R.id.tv_mail_time);
                            //单号
                            TextView mMailNumber = convertView.findViewById(R.id.tv_mail_number);
                            //运送状态
                            TextView mSend = convertView.findViewById(R.id.textview);
                            //总件数
                            TextView mCount = convertView.findViewById(R.id.award_count);
                            // 查看订单
                            ImageView mDetail = convertView.findViewById(R.id.iv_skip_order);
                            //中间线条
                            View wire = convertView.findViewById(R.id.wire);
                            //商铺名
                            TextView mTitle = convertView.findViewById(R.id.tv_shop_title);

                            // Counts the awards in this order, not the orders.
                            mCount.setText("共 " + result.data.getContent().get(position).getAwards().size() + " 件 • ");
                            mMailNumber.setText("发货详情: " + result.data.getContent().get(position).getSid());
                            // Selectable so the user can copy the shipment reference.
                            mMailNumber.setTextIsSelectable(true);
                            mSend.setTextColor(getResources().getColor(R.color.green));
                            mDetail.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Intent intent = new Intent();
                                    intent.setClass(getContext(), OrderActivity.class);
                                    // Opens OrderActivity with this order's id as "id".
                                    intent.putExtra("id", result.data.getContent().get(position).getId());
                                    startActivity(intent);
                                }
                            });
                            // Only the last order shows its line; the others keep whatever the
                            // layout defines.
                            if (position == result.data.getContent().size() - 1) {
                                wire.setVisibility(View.VISIBLE);
                            }
                            // A null short name is displayed as the official shop.
                            if (result.data.getContent().get(position).getShortName() == null) {
                                mTitle.setText("秒抓官方");
                            } else {
                                mTitle.setText(result.data.getContent().get(position).getShortName());
                            }
                            // The order's awards scroll horizontally, drawn by ExtractAdapter from
                            // this order's bean.
                            mListView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayout.HORIZONTAL, false));
                            mListView.setAdapter(new ExtractAdapter(result.data.getContent().get(position), getActivity()));
                            return convertView;
                        } else {
                            // Small layout for every status other than 1.
                            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_unmail_small, parent, false);
                            //整体信息显示
                            RecyclerView mListView = convertView.findViewById(R.id.rc_mail_info_list);
                            //时间
                            TextView mTime = convertView.findViewById(R.id.tv_time);
                            //总件数
                            TextView mCount = convertView.findViewById(R.id.award_count);
                            //中间线条
                            View wire = convertView.findViewById(R.id.wire);
                            // 查看订单
                            ImageView mDetail = convertView.findViewById(R.id.iv_skip_order);
                            //商铺名
                            TextView mTitle = convertView.findViewById(R.id.tv_shop_title);
                            mCount.setText("共 " + result.data.getContent().get(position).getAwards().size() + " 件 • ");
                            TextView mSend = convertView.findViewById(R.id.textview);
                            if (position == result.data.getContent().size() - 1) {
                                wire.setVisibility(View.VISIBLE);
                            }

                            if (result.data.getContent().get(position).getShortName() == null) {
                                mTitle.setText("秒抓官方");
                            } else {
                                mTitle.setText(result.data.getContent().get(position).getShortName());
                            }
                            mDetail.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Intent intent = new Intent();
                                    intent.setClass(getContext(), OrderActivity.class);
                                    intent.putExtra("id", result.data.getContent().get(position).getId());
                                    startActivity(intent);
                                }
                            });
                            // Status 0 shows the in-progress label; any other status reaching here
                            // shows the completed label.
                            if (result.data.getContent().get(position).getStatus() == 0) {
                                mSend.setText("配货中");
                            } else {
                                mSend.setText("已完成");
                            }
                            mListView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayout.HORIZONTAL, false));
                            mListView.setAdapter(new ExtractAdapter(result.data.getContent().get(position), getActivity()));
                            return convertView;
                        }
                    }
                });

                // This totals awards across all orders, not the number of orders.
                int size = 0;
                for (int i = 0; mContent != null && i < mContent.size(); i++) {

                    // Example: two orders with 2 and 3 awards give size 5.
                    size = size + result.data.getContent().get(i).getAwards().size();
                }
                // Written only when a user with a nick is known; it shows the award total computed
                // above.
                if (AppContext.mUserEntity != null) {
                    if (mLvMailList.getAdapter() != null) {
                        if (AppContext.mUserEntity.getNick() != null) {
                            mUserAwardCount.setText(AppContext.mUserEntity.getNick() + ",已提取奖品" + size + "件");
                        }
                    }
                }

            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    /**
     * Adds up the points of every exchanged row each time the exchanged list loads in
     * initialExchange.
     */
    int count = 0;

    /**
     * 为打开已兑换页面的请求
     */
    void initialExchange() {
        // Sets up the exchanged tab and hides the bottom bar and mail/exchange buttons.
        mBottom.setVisibility(View.GONE);
        mNullBg.setVisibility(View.INVISIBLE);
        mIvDaiyouji.setTextColor(getResources().getColor(R.color.mail_unselect));
        mIvYiyouji.setTextColor(getResources().getColor(R.color.mail_unselect));
        mIvYiduihuan.setTextColor(getResources().getColor(R.color.mail_select));
        mIvDaiyoujiWire.setVisibility(View.INVISIBLE);
        mIvYiyoujiWire.setVisibility(View.INVISIBLE);
        mIvYiduihuanWire.setVisibility(View.VISIBLE);
        mLlBtn.setVisibility(View.GONE);
        /**
         * 显示已兑换列表
         */
        UserRequestManager.getInstance().getERList(new NetworkCallback<ExchangeEntity>() {
            @Override
            public void onSuccess(final BaseResponse<ExchangeEntity> result, String message) {
                if (unConnect) {
                    return;
                }
                List<ExchangeEntity.ContentBean> mContent = result.data.getContent();

                // Empty result shows the exchanged tab's empty image while the adapter reports 0
                // rows.
                if (mContent == null || result.data.getContent().size() <= 0) {
                    mNullBg.setVisibility(View.VISIBLE);
                    mNullBg.setImageResource(R.drawable.exchange_null);
                }
                mLvMailList.setAdapter(new BaseAdapter() {

                    @Override
                    public int getCount() {
                        return result.data.getContent() == null ? 0 : result.data.getContent().size();
                    }

                    @Override
                    public Object getItem(int position) {
                        return position;
                    }

                    @Override
                    public long getItemId(int position) {
                        return position;
                    }

                    @Override
                    public View getView(final int position, View convertView, ViewGroup parent) {
                        // Each row shows the type name, the points gained as "+N 积分", the creation
                        // time and the award image.
                        ExchangeEntity.ContentBean contentListBean = result.data.getContent().get(position);
                        convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_exchange, parent, false);
                        TextView mAward = convertView.findViewById(R.id.tv_mail_name);
                        TextView mScore = convertView.findViewById(R.id.tv_exchange);
                        TextView mDedTime = convertView.findViewById(R.id.tv_mail_time);
                        ImageView imageView = convertView.findViewById(R.id.imageView);
                        mAward.setText(contentListBean.getTypeName());
                        mScore.setText("+" + contentListBean.getIntegral() + " 积分");
                        mDedTime.setText(contentListBean.getCreateTime());
                        Glide.with(getActivity()).load(contentListBean.getAwardImg()).asBitmap().into(imageView);
                        return convertView;
                    }
                });
                // The null check sits in the loop condition, so a null list adds nothing.
                for (int i = 0; mContent != null && i < mContent.size(); i++) {
                    count = count + result.data.getContent().get(i).getIntegral();
                }

                if (AppContext.mUserEntity != null) {
                    if (mLvMailList.getAdapter() != null) {
                        if (AppContext.mUserEntity.getNick() != null) {
                            // The summary counts exchange rows, not the points added to count
                            // above.
                            mUserAwardCount.setText(AppContext.mUserEntity.getNick() + ",已兑换奖品" + mLvMailList.getAdapter().getCount() + "件");
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }


    @OnClick({R.id.iv_domail, R.id.iv_exchange})
    public void onMailViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_domail:
                // physicalCount counts checked rows with awardType 0 and virtualCount checked rows
                // of any other type. physicalCount * virtualCount == 0 means all checked rows are
                // of one kind: 2 and 0 proceeds, 2 and 1 shows the toast.
                int physicalCount = 0;
                int virtualCount = 0;
                // Collects checked beans only for counting and type checks; the intent below
                // carries the whole mContentBeanList with its checked flags.
                List<UnpostageListEntity.ContentBean> mMailList = new ArrayList<>();
                if (mContentBeanList != null && mContentBeanList.size() > 0) {
                    for (UnpostageListEntity.ContentBean contentBean : mContentBeanList) {
                        if (contentBean.isChecked()) {
                            mMailList.add(contentBean);
                            if (contentBean.getAwardType() == 0) {
                                physicalCount++;
                            } else {
                                virtualCount++;
                            }
                        }
                    }
                }
                if (mMailList.size() > 0) {
                    // Selection of one kind only: e.g. 2 physical and 0 virtual gives 0 and opens
                    // the mail screen.
                    if (physicalCount * virtualCount == 0) {
                        Intent intent = new Intent(getActivity(), MailInfoActivity.class);
                        Bundle mBundle = new Bundle();
                        // The cast expects the list from the response to be Serializable; any
                        // other List type throws ClassCastException here.
                        mBundle.putSerializable("contentBeanList", (Serializable) mContentBeanList);
                        intent.putExtra("bundle", mBundle);
                        intent.putExtra("unpostageList", mUnpostageListEntity);
                        // Request code 1; onActivityResult switches on the result code, not the
                        // request code.
                        startActivityForResult(intent, 1);
                    } else {
                        ToastUtils.showErrorMsg("虚拟物品与实体物品不可一同提取噢！!");
                    }

                } else {
                    ToastUtils.showErrorMsg("还没有选择奖品噢!");
                }
                break;
            case R.id.iv_exchange:
                // Exchange needs at least one checked row; unlike mailing it does not check the
                // award types.
                int selectItemCount = 0;
                if (mContentBeanList != null && mContentBeanList.size() > 0) {
                    for (int i = 0; i < mContentBeanList.size(); i++) {
                        if (mContentBeanList.get(i).isChecked()) {
                            selectItemCount++;
                        }
                    }
                }
                if (selectItemCount > 0) {
                    // The fragment is handed over as the ScoreDialog.ScoreAction, so ScoreDialog
                    // can call confirm().
                    ScoreDialog.startActivity(getActivity(), this);
                    Intent intent = new Intent(getContext(), ScoreDialog.class);
                    // Request code 3; the result is handled by the same result-code switch as the
                    // mail screen.
                    startActivityForResult(intent, 3);
                } else {
                    ToastUtils.showErrorMsg("还没有选择奖品噢!");
                }
                break;

        }

    }

    @Override
    public void onStart() {
        super.onStart();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, but mailType is reset below, so only the first resume after
        // creation can change tabs.
        switch (mailType) {
            case 1:
                onViewClicked(mIvDaiyouji);

                break;
            case 2:
                onViewClicked(mIvYiyouji);
                break;
            case 3:
                onViewClicked(mIvYiduihuan);
                break;
            default:
                break;
        }
        // Later resumes, such as returning from MailInfoActivity, keep the tab that is showing.
        mailType = 0;
    }


    @Override
    public void confirm() {
        // Iterates mContentBeanList without a null check, so it relies on the waiting list having
        // loaded.
        List<UnpostageListEntity.ContentBean> mMailList = new ArrayList<>();
        for (UnpostageListEntity.ContentBean contentBean : mContentBeanList) {
            if (contentBean.isChecked()) {
                mMailList.add(contentBean);
            }
        }
        if (mMailList.size() > 0) {
            String ids = "";
            for (int i = 0; i < mMailList.size(); i++) {
                // The first id gets no separator; ids 5 and 9 give "id=5&id=9", a repeated query
                // parameter.
                if (ids.equals("")) {
                    ids += "id=" + mMailList.get(i).getId();
                } else {
                    ids += "&id=" + mMailList.get(i).getId();
                }
            }
            // On success a long toast shows the points value from the response; the list is not
            // reloaded here.
            UserRequestManager.getInstance().integral(ids, new NetworkCallback<IntegralEntity>() {
                @Override
                public void onSuccess(BaseResponse<IntegralEntity> result, String message) {
                    BToast.showText(AppContext.getAppContext(), "成功兑换" + result.data.getValueIntegral() + "积分", Toast.LENGTH_LONG, true);
                }

                @Override
                public void onError(Throwable e) {
                    ToastUtils.showErrorMsg("兑换失败");
                }
            });
        } else {
            ToastUtils.showErrorMsg("还没有选择奖品噢!");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 1 reloads the waiting tab and 2 switches to the mailed tab; RESULT_OK (-1),
        // RESULT_CANCELED (0) and any other code do nothing.
        switch (resultCode) {
            case 1:
                onViewClicked(mIvDaiyouji);
                break;
            case 2:
                onViewClicked(mIvYiyouji);
                break;
            default:
                break;
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    class ShortTitleHolder {
        TextView shortName;
        ImageView ivCheck;
    }
}
