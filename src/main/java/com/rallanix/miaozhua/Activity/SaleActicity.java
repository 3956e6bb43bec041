/*
 * Shows the user's coupons in a list and, for type 0, hands a tapped coupon back to the caller.
 * startActivity puts the type in the intent and stores the caller's callback in a static field.
 * onCreate reads the type, requests coupons of that type from UserRequestManager, and for type 1
 * swaps the header image and hides the history link. When the request succeeds, the adapter draws
 * each coupon with a layout chosen by its status. Only for type 0 does a tap pass the coupon to
 * the static callback and close the screen. The history link reopens this screen with type 1.
 */
package com.rallanix.miaozhua.Activity;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rallanix.miaozhua.Base.BaseActivity;
import com.rallanix.miaozhua.Base.BaseResponse;
import com.rallanix.miaozhua.Common.manager.UserRequestManager;
import com.rallanix.miaozhua.Common.network.NetworkCallback;
import com.rallanix.miaozhua.Entity.SaleEntity;
import com.rallanix.miaozhua.R;
import com.rallanix.miaozhua.Utils.ToastUtils;
import com.rallanix.miaozhua.Utils.Utils;

import java.util.List;

public class SaleActicity extends BaseActivity {
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.iv_help)
    ImageView ivHelp;
    @BindView(R.id.lv_sale_list)
    ListView lvSaleList;
    @BindView(R.id.iv_top)
    ImageView ivTop;
    @BindView(R.id.tv_gohis)
    TextView tvGohis;
    /**
     * mCallback is static, so every call to startActivity replaces it for all instances, including
     * one already on screen. mType comes with each screen's own intent.
     */
    static ICallback mCallback;
    /**
     * 0 for the selectable list and 1 for the history list. It is read from the intent in onCreate
     * before initialList sends it with the request.
     */
    int mType = 0;

    @OnClick(R.id.iv_help)
    void help() {
        WebActivity.startActivity(this, "http://portal.claw.example/html/view_815.html");
    }

    @OnClick(R.id.iv_close)
    void close() {
        finish();
    }

    @OnClick(R.id.tv_gohis)
    void goHis() {
        // Passing mCallback on keeps it for this picker when the history closes.
        SaleActicity.startActivity(this, 1, mCallback);
    }

    /**
     * Assumes mCallback is set; the only caller checks it for null first.
     */
    public void doCallback(SaleEntity result) {
        mCallback.func(result);
    }

    public interface ICallback {
        void func(SaleEntity result);
    }

    /**
     * Overwrites the one shared callback, affecting every SaleActicity instance.
     */
    public static void setCallback(ICallback callback) {
        mCallback = callback;
    }


    /**
     * context must be an Activity, or the cast for the scene transition throws ClassCastException.
     * The callback is written after startActivity returns. This still works because the new
     * activity's onCreate runs later on the main thread, after this method has finished.
     */
    public static void startActivity(Context context, int type, ICallback callback) {
        context.startActivity(new Intent(context, SaleActicity.class).putExtra("type", type),
                ActivityOptions.makeSceneTransitionAnimation((Activity) context).toBundle());
        // Cleared first so a null callback leaves no stale one from an earlier caller; for
        // example, startActivity(ctx, 1, null) ends with mCallback null.
        mCallback = null;
        if (callback != null) {
            setCallback(callback);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sale);
        ButterKnife.bind(this);
        // Defaults to 0 when the extra is absent, so an intent without a type opens the selectable
        // list.
        mType = getIntent().getIntExtra("type", 0);
        initialList();
        if (mType == 1) {
            ivTop.setImageResource(R.mipmap.sale_his_top);
            tvGohis.setVisibility(View.GONE);
        }
    }

    void initialList() {
        // The request is asynchronous and the adapter is set only on success, so on failure the
        // list stays without an adapter and only the toast appears.
        UserRequestManager.getInstance().getCoupon(mType, new NetworkCallback<List<SaleEntity>>() {
            @Override
            public void onSuccess(BaseResponse<List<SaleEntity>> result, String message) {
                lvSaleList.setAdapter(new BaseAdapter() {
                    // These holders are adapter fields reassigned on every getView call, so they
                    // only ever point at the row being built.
                    private TextView sale_item_content, sale_item_time, sale_item_title, sale_item_num;

                    @Override
                    public int getCount() {
                        // The row count comes straight from the response list, which the adapter
                        // reads on every call.
                        return result.data.size();
                    }

                    @Override
                    public Object getItem(int position) {
                        // Returns the position rather than the entity. Code that needs the coupon
                        // reads result.data directly, as the click listener does.
                        return position;
                    }

                    @Override
                    public long getItemId(int position) {
                        return position;
                    }

                    @Override
                    public View getView(int position, View convertView, ViewGroup parent) {
                        SaleEntity saleEntity = result.data.get(position);
                        // A fresh row is inflated on each call instead of reusing convertView,
                        // since the layout depends on status: 0 uses item_sale, 1
                        // item_sale_outtime and 2 item_sale_used.
                        if (saleEntity.getStatus() == 0) {
                            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sale, parent, false);
                        } else if (saleEntity.getStatus() == 1) {
                            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sale_outtime, parent, false);
                        } else if (saleEntity.getStatus() == 2) {
                            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sale_used, parent, false);
                        }
                        sale_item_content = convertView.findViewById(R.id.sale_item_content);
                        sale_item_time = convertView.findViewById(R.id.sale_item_time);
                        sale_item_title = convertView.findViewById(R.id.sale_item_title);
                        sale_item_num = convertView.findViewById(R.id.sale_item_num);
                        sale_item_title.setText(saleEntity.getName());
                        sale_item_content.setText(saleEntity.getDescription());
                        // Utils.stampToDate formats the expiry timestamp, and a fixed label is put
                        // in front of it.
                        sale_item_time.setText("有效期至：" + Utils.stampToDate(saleEntity.getExpireTime()));
                        // A unit suffix follows the discount number; a discount of 8 shows as 8
                        // followed by that suffix.
                        sale_item_num.setText(saleEntity.getDiscount() + "折");
                        return convertView;
                    }
                });

                // Only the selectable list reacts to taps; history rows are display-only.
                if (mType == 0) {
                    lvSaleList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // Without a callback a tap does nothing and the screen stays open.
                            if (mCallback != null) {
                                doCallback(result.data.get(position));
                                finish();
                            }
                        }
                    });
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.showErrorMsg("加载失败");
            }
        });
    }
}
