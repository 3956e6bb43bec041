/*
 * Shows an order's tracking history as a vertical timeline, one row for each entry of
 * mResult.getList(), each with that entry's status text and time. Row 0 gets a highlight color
 * and, depending on getDeliverystatus(), either the sign icon with a connecting wire or a bottom
 * wire. Later rows show the point marker and a top wire. The last row also gets extra bottom
 * margin.
 */
package com.rallanix.miaozhua.Adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rallanix.miaozhua.Entity.OrderInfoEnetity;
import com.rallanix.miaozhua.R;
import com.rallanix.miaozhua.Utils.Utils;

public class OrderInfoAdapter extends RecyclerView.Adapter<OrderInfoAdapter.OrderInfoViewHolder> {

    /**
     * Must be non-null with a non-null list; the list size drives getItemCount and the last-row
     * check.
     */
    private OrderInfoEnetity.ResultBean mResult;

    public OrderInfoAdapter(OrderInfoEnetity.ResultBean result) {
        mResult = result;
    }

    @Override
    public OrderInfoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout, so viewType is ignored.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_dialog, parent, false);
        return new OrderInfoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(OrderInfoViewHolder holder, int position) {
        holder.mTvOrderContent.setText(mResult.getList().get(position).getStatus());
        holder.mTvOrderTime.setText(mResult.getList().get(position).getTime());
        // Row 0 is highlighted. When the delivery status is "3", it also shows the sign icon and
        // wire in place of the point.
        if (position == 0) {
            holder.mTvOrderContent.setTextColor(Color.parseColor("#f88c90"));
            // getDeliverystatus() is compared as a string and must be non-null, or equals throws.
            if (mResult.getDeliverystatus().equals("3")) {
                holder.mWire.setVisibility(View.VISIBLE);
                holder.mIvOrderSign.setVisibility(View.VISIBLE);
                holder.mIvPoint.setVisibility(View.INVISIBLE);
                holder.mTopWire.setVisibility(View.INVISIBLE);
            } else {
                holder.mBottomWire.setVisibility(View.VISIBLE);
                holder.mTopWire.setVisibility(View.INVISIBLE);
            }
        } else {
            // Later rows set all five marker views explicitly, so a holder reused from row 0 loses
            // the sign icon, the wires and the highlight.
            holder.mTvOrderContent.setTextColor(Color.parseColor("#444444"));
            holder.mIvPoint.setVisibility(View.VISIBLE);
            holder.mTopWire.setVisibility(View.VISIBLE);
            holder.mWire.setVisibility(View.INVISIBLE);
            holder.mIvOrderSign.setVisibility(View.INVISIBLE);
            holder.mBottomWire.setVisibility(View.INVISIBLE);
        }
        // New layout params are set on every bind, so a recycled holder does not keep the bottom
        // margin that only the last row gets.
        if (position == (mResult.getList().size() - 1)) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // The bottom margin is whatever Utils.dip2px returns for the row's context and 20.
            params.setMargins(0, 0, 0, Utils.dip2px(holder.itemView.getContext(), 20));
            holder.itemView.setLayoutParams(params);
        } else {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 0, 0, 0);
            holder.itemView.setLayoutParams(params);
        }
    }

    @Override
    public int getItemCount() {
        // An empty list gives zero rows, so onBindViewHolder is never asked for row 0.
        return mResult.getList().size();
    }

    /**
     * Holds the marker, wire and text views of one timeline row, filled by ButterKnife.bind when
     * the holder is constructed.
     */
    static class OrderInfoViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.top_wire)
        View mTopWire;
        @BindView(R.id.iv_point)
        ImageView mIvPoint;
        @BindView(R.id.tv_order_content)
        TextView mTvOrderContent;
        @BindView(R.id.tv_order_time)
        TextView mTvOrderTime;
        @BindView(R.id.wire)
        View mWire;
        @BindView(R.id.bottom_wire)
        View mBottomWire;
        @BindView(R.id.iv_order_sign)
        ImageView mIvOrderSign;

        OrderInfoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
