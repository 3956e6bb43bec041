/*
 * Lists one order in a RecyclerView: one row for each entry of getDrawOrders(), then fixed info
 * rows for postage, creation time, update time (status 1 only) and remarks. The status is read
 * once in the constructor, and getItemCount, getItemViewType and onBindViewHolder all branch on
 * it, so the three must agree on row counts. Type 0 rows use AwardViewHolder and type 1 rows use
 * OrderViewHolder. Binding finds each info row by its offset from getItemCount: with three awards
 * and status 1 the count is 7, and positions 3 to 6 are postage, creation time, update time and
 * remarks.
 */
package com.rallanix.miaozhua.Adapter;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.rallanix.miaozhua.Entity.OrderFormEnetity;
import com.rallanix.miaozhua.R;

public class OrderAwardAdapter extends RecyclerView.Adapter {


    /**
     * Must be non-null with a non-null draw list. Its fields are read on every bind, while its
     * status is copied once into mStatus.
     */
    private OrderFormEnetity mContentBean;
    /**
     * 1 adds an update-time row, for four info rows; 0 gives three.
     */
    private int mStatus;

    public OrderAwardAdapter(OrderFormEnetity result) {
        mContentBean = result;
        mStatus = mContentBean.getStatus();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Types match getItemViewType: 0 inflates the award layout and 1 the order info layout.
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_award_info, parent, false);
            return new AwardViewHolder(view);
        } else if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_info, parent, false);
            return new OrderViewHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Info rows are found by counting back from the end.
        int itemViewType = getItemViewType(position);
        if (itemViewType == 0) {
            AwardViewHolder awardHolder = (AwardViewHolder) holder;
            // Award rows come first, so the adapter position indexes getDrawOrders() directly.
            awardHolder.mTvAwardName.setText(mContentBean.getDrawOrders().get(position).getTitle());
            Glide.with(holder.itemView.getContext()).load(mContentBean.getDrawOrders().get(position).getImg()).into(awardHolder.mImageView);
            // Only the last award row shows the bold wire. Both visibilities are set on every
            // bind, so a recycled holder never keeps another row's state.
            if (position == mContentBean.getDrawOrders().size() - 1) {
                awardHolder.mWire.setVisibility(View.INVISIBLE);
                awardHolder.mWireBold.setVisibility(View.VISIBLE);
            } else {
                awardHolder.mWire.setVisibility(View.VISIBLE);
                awardHolder.mWireBold.setVisibility(View.INVISIBLE);
            }
        } else if (itemViewType == 1) {
            if (mStatus == 1) {
                // With status 1 the four info rows sit at count-4 through count-1. With three
                // awards and a count of 7, this one is position 3.
                if (position == (getItemCount() - 4)) {
                    OrderViewHolder orderHolder = (OrderViewHolder) holder;
                    orderHolder.mTvOrderTitle.setText("邮费");
                    // A postage of zero shows the free-postage label; otherwise the amount is
                    // shown, followed by a unit label.
                    if (mContentBean.getPostage() == 0) {
                        orderHolder.mTvOrderContent.setText("包邮");
                    } else {
                        orderHolder.mTvOrderContent.setText(mContentBean.getPostage() + " 代币");
                    }
                } else if (position == (getItemCount() - 3)) {
                    OrderViewHolder orderHolder = (OrderViewHolder) holder;
                    orderHolder.mTvOrderTitle.setText("申请时间");
                    // Turns every '-' into '.' and drops the last three characters.
                    String time = mContentBean.getCreateTime().replace("-", ".");
                    // getCreateTime() must be non-null and at least three characters long, or
                    // replace or substring throws.
                    orderHolder.mTvOrderContent.setText(time.substring(0, time.length() - 3));
                } else if (position == (getItemCount() - 2)) {
                    OrderViewHolder orderHolder = (OrderViewHolder) holder;
                    orderHolder.mTvOrderTitle.setText("发货时间");
                    // The update time is formatted the same way as the creation time.
                    String time = mContentBean.getUpdateTime().replace("-", ".");
                    orderHolder.mTvOrderContent.setText(time.substring(0, time.length() - 3));
                } else if (position == (getItemCount() - 1)) {
                    OrderViewHolder orderHolder = (OrderViewHolder) holder;
                    orderHolder.mTvOrderTitle.setText("备注:");
                    // A null or empty remark writes the placeholder into mTvOrderContent;
                    // otherwise the text goes into mTvRemark. The visibility block below then
                    // shows whichever of the two was filled.
                    if (mContentBean.getRemarks() == null || mContentBean.getRemarks().equals("")) {
                        orderHolder.mTvOrderContent.setText("无");
                    } else {
                        orderHolder.mTvRemark.setText(mContentBean.getRemarks());
                    }
                }
            } else if (mStatus == 0) {
                // With status 0 there is no update-time row, so the other rows move up one slot:
                // postage at count-3, creation time at count-2 and remarks at count-1. With three
                // awards and a count of 6, these are positions 3, 4 and 5.
                if (position == (getItemCount() - 3)) {
                    OrderViewHolder orderHolder = (OrderViewHolder) holder;
                    orderHolder.mTvOrderTitle.setText("邮费");
                    if (mContentBean.getPostage() == 0) {
                        orderHolder.mTvOrderContent.setText("包邮");
                    } else {
                        orderHolder.mTvOrderContent.setText(mContentBean.getPostage() + " 代币");
                    }
                } else if (position == (getItemCount() - 2)) {
                    OrderViewHolder orderHolder = (OrderViewHolder) holder;
                    orderHolder.mTvOrderTitle.setText("申请时间");
                    String time = mContentBean.getCreateTime().replace("-", ".");
                    orderHolder.mTvOrderContent.setText(time.substring(0, time.length() - 3));
                } else if (position == (getItemCount() - 1)) {
                    OrderViewHolder orderHolder = (OrderViewHolder) holder;
                    orderHolder.mTvOrderTitle.setText("备注:");
                    if (mContentBean.getRemarks() == null || mContentBean.getRemarks().equals("")) {
                        orderHolder.mTvOrderContent.setText("无");
                    } else {
                        orderHolder.mTvRemark.setText(mContentBean.getRemarks());
                    }
                }
            }
            // Runs for every info row after its text is set. The last row shows mBottom and picks
            // the remark or the content view. Every other row resets these views, since a recycled
            // holder may have been the remarks row before.
            if (position == (getItemCount() - 1)) {
                OrderViewHolder orderHolder = (OrderViewHolder) holder;
                orderHolder.mBottom.setVisibility(View.VISIBLE);
                if (mContentBean.getRemarks() == null || mContentBean.getRemarks().equals("")) {
                    orderHolder.mTvRemark.setVisibility(View.INVISIBLE);
                    orderHolder.mTvOrderContent.setVisibility(View.VISIBLE);
                } else {
                    orderHolder.mTvRemark.setVisibility(View.VISIBLE);
                    orderHolder.mTvOrderContent.setVisibility(View.INVISIBLE);
                }
            } else {
                OrderViewHolder orderHolder = (OrderViewHolder) holder;
                orderHolder.mTvOrderContent.setVisibility(View.VISIBLE);
                orderHolder.mTvRemark.setVisibility(View.INVISIBLE);
                orderHolder.mBottom.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Status 1 adds four info rows; every other status adds three.
        if (mStatus == 1) {
            return mContentBean.getDrawOrders().size() + 4;
        } else {
            return mContentBean.getDrawOrders().size() + 3;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Rows from count-4 (status 1) or count-3 (status 0) onward are info rows, so award rows
        // fill positions 0 to size-1.
        if (mStatus == 1) {
            if (position >= (getItemCount() - 4)) {
                return 1;
            } else {
                return 0;
            }
        } else if (mStatus == 0) {
            if (position >= (getItemCount() - 3)) {
                return 1;
            } else {
                return 0;
            }
        }
        // Any status other than 0 or 1 gives type -1 for every row, and onCreateViewHolder returns
        // null for that type.
        return -1;
    }

    static class AwardViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imageView)
        ImageView mImageView;
        @BindView(R.id.cardImage)
        CardView mCardImage;
        @BindView(R.id.tv_award_name)
        TextView mTvAwardName;
        @BindView(R.id.wire)
        View mWire;
        @BindView(R.id.wire_bold)
        View mWireBold;

        AwardViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds an info row's views. mTvOrderContent and mTvRemark sit in the same row, and on the
     * last row bind shows only one of them.
     */
    static class OrderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_order_title)
        TextView mTvOrderTitle;
        @BindView(R.id.tv_order_content)
        TextView mTvOrderContent;
        @BindView(R.id.bottom)
        View mBottom;
        @BindView(R.id.tv_remark)
        TextView mTvRemark;
        OrderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
