/*
 * Purchase screen that shows VIP plans in a grid and buy options in a list, with a token balance
 * and a coupon count above them. onCreate only binds the views and makes the status bar
 * transparent. Each onResume calls initialView, which sends three independent requests. User info
 * updates AppContext.mUserEntity and both labels, the VIP list fills the grid, and the option list
 * fills the list view. Each row carries its entity as its view tag, and the click listeners read
 * it back to open a VIP dialog or an animated bottom purchase dialog.
 */
package com.rallanix.miaozhua.Activity;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.animation.SlideExit.SlideBottomExit;
import com.rallanix.miaozhua.AppContext;
import com.rallanix.miaozhua.Base.BaseActivity;
import com.rallanix.miaozhua.Base.BaseResponse;
import com.rallanix.miaozhua.Common.manager.UserRequestManager;
import com.rallanix.miaozhua.Common.network.NetworkCallback;
import com.rallanix.miaozhua.Dialog.BuyBottomDialog;
import com.rallanix.miaozhua.Dialog.BuyCodeDialog;
import com.rallanix.miaozhua.Dialog.BuyVipDialog;
import com.rallanix.miaozhua.Entity.BuyListEntity;
import com.rallanix.miaozhua.Entity.UserEntity;
import com.rallanix.miaozhua.Entity.VipEntity;
import com.rallanix.miaozhua.R;
import com.rallanix.miaozhua.Utils.Utils;

import java.util.List;

public class BuyActicity extends BaseActivity {

    @BindView(R.id.lv_buy_list)
    ListView lvBuyList;
    @BindView(R.id.gv_buy_list)
    GridView gvBuyList;
    @BindView(R.id.tv_daibi)
    TextView tvDaibi;
    @BindView(R.id.tv_sale)
    TextView tvSale;

    @OnClick(R.id.tv_sale)
    void goSaleList() {
        SaleActicity.startActivity(this, 0, null);

    }

    @OnClick(R.id.iv_close)
    void close() {
        finish();
    }

    @OnClick(R.id.iv_code)
    void doCode() {
        BuyCodeDialog.startActivity(this);
    }

    /**
     * The context is cast to Activity for the scene transition, so a non-Activity context throws
     * ClassCastException.
     */
    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, BuyActicity.class),
                ActivityOptions.makeSceneTransitionAnimation((Activity) context).toBundle());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy);
        ButterKnife.bind(this);
        // setStatusBarColor exists only from API 21, hence the version check; older devices keep
        // the default status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            //取消设置透明状态栏,使 ContentView 内容不再覆盖状态栏
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            //需要设置这个 flag 才能调用 setStatusBarColor 来设置状态栏颜色
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            //设置状态栏颜色
            window.setStatusBarColor(Color.TRANSPARENT);

        }
    }

    /**
     * Called from onResume, so each return to this screen fetches all three lists again and
     * reinstalls both adapters and listeners; the three responses may arrive in any order.
     */
    void initialView() {
        UserRequestManager.getInstance().getUserInfo(new NetworkCallback<UserEntity>() {
            @Override
            public void onSuccess(BaseResponse<UserEntity> response, String message) {
                // Replaces the shared user entity, so later readers such as AchievementActivity
                // see the refreshed data.
                AppContext.mUserEntity = response.data;
                tvDaibi.setText("代币：" + AppContext.mUserEntity.getDiamondsCount() + " 币");
                tvSale.setText("有" + AppContext.mUserEntity.getCouponNumber() + "张优惠券 >>");
            }

            @Override
            public void onError(Throwable e) {

            }
        });
        UserRequestManager.getInstance().vipList(new NetworkCallback<List<VipEntity>>() {
            @Override
            public void onSuccess(final BaseResponse<List<VipEntity>> response, String message) {
                // The adapter reads response.data directly; getItem returns only the position, so
                // the click handlers take the entity from the view tag instead.
                gvBuyList.setAdapter(new BaseAdapter() {
                    @Override
                    public int getCount() {
                        return response.data.size();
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
                    public View getView(int position, View convertView, ViewGroup parent) {
                        View view = null;
                        // Only the first plan uses item_vip and every later one uses item_svip;
                        // for example, three plans give one item_vip cell followed by two
                        // item_svip cells.
                        if (position == 0) {
                            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vip, parent, false);
                        } else {
                            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_svip, parent, false);
                        }
                        // The grid's click listener recovers this cell's VipEntity from the tag.
                        view.setTag(response.data.get(position));
                        return view;
                    }
                });
            }

            @Override
            public void onError(Throwable e) {

            }
        });
        UserRequestManager.getInstance().rpList(1, new NetworkCallback<List<BuyListEntity>>() {
            @Override
            public void onSuccess(final BaseResponse<List<BuyListEntity>> response, String message) {
                lvBuyList.setAdapter(new BaseAdapter() {
                    @Override
                    public int getCount() {
                        return response.data.size();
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
                    public View getView(int position, View convertView, ViewGroup parent) {
                        View view;
                        // Status 1 selects item_buy_new and any other status selects item_buy;
                        // both layouts must contain buytext and tv_buy_money.
                        if (response.data.get(position).getStatus() == 1) {
                            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_buy_new, parent, false);
                        } else {
                            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_buy, parent, false);
                        }
                        TextView tvName = view.findViewById(R.id.buytext);
                        tvName.setText(response.data.get(position).getName());
                        TextView tvMoney = view.findViewById(R.id.tv_buy_money);
                        tvMoney.setText(response.data.get(position).getValue());
                        view.setTag(response.data.get(position));
                        return view;
                    }
                });
                // Called inside the success callback, after the adapter is in place.
                Utils.setListViewHeightBasedOnChildren(lvBuyList);
            }

            @Override
            public void onError(Throwable e) {

            }
        });
        // The listeners are set before any response arrives, but a tap needs a row, and getView
        // has tagged every row it returns.
        gvBuyList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                BuyVipDialog.startActivity(BuyActicity.this, (VipEntity) view.getTag());
            }
        });
        lvBuyList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The dialog gets the tapped row's BuyListEntity and plays a bounce-in on show and
                // a slide-out on dismiss.
                BuyBottomDialog buyBottomDialog = new BuyBottomDialog(BuyActicity.this, (BuyListEntity) view.getTag());
                buyBottomDialog.showAnim(new BounceTopEnter())
                        .dismissAnim(new SlideBottomExit())
                        .show();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs both when the screen first appears and on every return to it.
        initialView();
    }
}
