/*
 * Shows a row of shop logos loaded with Glide. Tapping one opens WebActivity with the address at
 * the same index and the shared short name.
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
import com.rallanix.miaozhua.Activity.WebActivity;
import com.rallanix.miaozhua.R;

import java.util.List;

public class ShopIconAdapter extends RecyclerView.Adapter {
    /**
     * Image sources, one per row; its size alone sets the row count.
     */
    private List<String> logoList;
    /**
     * Link targets matched to logoList by index, so this list must be at least as long as
     * logoList.
     */
    private List<String> logoAddress;
    private String shortName;

    public ShopIconAdapter(List<String> list,List<String> logoAddress,String shortName) {
        logoList = list;
        this.logoAddress = logoAddress;
        this.shortName = shortName;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shop_icon, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // If loading fails, Glide shows the app's icon mipmap instead.
        Glide.with(holder.itemView.getContext()).load(logoList.get(position)).error(R.mipmap.miaozhua_icon).into(((ViewHolder) holder).mIvShopIcon);
        // A new listener is set on every bind, replacing the one a recycled row held, and it uses
        // the position captured at bind time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebActivity.startActivity(v.getContext(),logoAddress.get(position),shortName);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null logo list gives zero rows rather than throwing.
        return logoList != null ? logoList.size() : 0;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_shop_icon)
        ImageView mIvShopIcon;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
