/*
 * Shows the user's coin history. onCreate fetches it once through UserRequestManager.crList and
 * sets a ListView adapter over the response, one row per entry with a type icon, type name,
 * creation time and amount. A back icon closes the screen, and a help icon hands off to
 * HelpDialog.
 */
package com.rallanix.miaozhua.Activity;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.rallanix.miaozhua.Dialog.HelpDialog;
import com.rallanix.miaozhua.Entity.MoneyHisEntity;
import com.rallanix.miaozhua.R;
import com.rallanix.miaozhua.Utils.ToastUtils;

public class MoneyHistoryActivity extends BaseActivity {


    @BindView(R.id.lv_moneyhis_list)
    ListView lvMoneyhisList;
    @BindView(R.id.iv_his_help)
    ImageView ivHisHelp;

    public static void startActivity(Context mContext) {
        // The context is cast to Activity for the scene transition, so callers must pass an
        // Activity or get a ClassCastException.
        mContext.startActivity(new Intent(mContext, MoneyHistoryActivity.class), ActivityOptions.makeSceneTransitionAnimation((Activity) mContext).toBundle());

    }

    @OnClick({R.id.iv_his_back})
    void doBack() {
        finish();
    }

    @OnClick({R.id.iv_his_help})
    void doHelp() {
        // Opens help through HelpDialog's own static launcher, with this activity as the context.
        HelpDialog.startActivity(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_moneyhistory);
        // Binding must follow setContentView so that the bound ids exist in the inflated layout.
        ButterKnife.bind(this);
        // The history is fetched once in onCreate. A failed request leaves the list empty and says
        // so in a toast.
        UserRequestManager.getInstance().crList(new NetworkCallback<MoneyHisEntity>() {
            @Override
            public void onSuccess(final BaseResponse<MoneyHisEntity> result, String msg) {
                lvMoneyhisList.setAdapter(new BaseAdapter() {
                    @Override
                    public int getCount() {
                        // Unlike the message list, this has no null check. Content must be
                        // non-null or getCount throws NullPointerException, and an empty list
                        // simply shows no rows.
                        return result.data.getContent().size();
                    }

                    @Override
                    public Object getItem(int position) {
                        // Returns the position, not the entry. getView reads entries straight from
                        // result.data.
                        return position;
                    }

                    @Override
                    public long getItemId(int position) {
                        return position;
                    }

                    @Override
                    public View getView(int i, View view, ViewGroup viewGroup) {
                        // Position i indexes the same list that getCount measured.
                        MoneyHisEntity.ContentBean bean = result.data.getContent().get(i);

                        // A fresh row is inflated on every call, and the recycled view argument is
                        // not used.
                        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_moneyhis, viewGroup, false);

                        ImageView icon = itemView.findViewById(R.id.iv_money_his_icon);

                        // Type codes with no case, such as 3 and 7, leave the icon as
                        // item_moneyhis declares it.
                        switch (bean.getType()) {
                            case 0:
                                icon.setImageResource(R.mipmap.his_icon_play);
                                break;
                            case 1:
                                icon.setImageResource(R.mipmap.his_icon_alipay);
                                break;
                            case 2:
                                icon.setImageResource(R.mipmap.his_icon_wechat);
                                break;


                            case 4:
                                icon.setImageResource(R.mipmap.his_icon_duihuan);
                                break;
                            case 5:
                                icon.setImageResource(R.mipmap.his_icon_invite);
                                break;
                            case 6:
                                icon.setImageResource(R.mipmap.his_icon_newuser);
                                break;
                            case 8:
                                icon.setImageResource(R.mipmap.his_icon_sign);
                                break;
                            case 9:
                                icon.setImageResource(R.mipmap.his_icon_song);
                                break;
                            case 10:
                                icon.setImageResource(R.mipmap.his_icon_tui);
                                break;
                            case 11:
                                icon.setImageResource(R.mipmap.youfei);
                                break;
                        }
                        ((TextView) itemView.findViewById(R.id.money_his_title)).setText(bean.getTypeName());
                        ((TextView) itemView.findViewById(R.id.money_his_time)).setText(bean.getCreateTime());
                        ((TextView) itemView.findViewById(R.id.money_his_number)).setText(bean.getMp() + bean.getDiamonds() + " 币");

                        // The amount line above joins getMp(), getDiamonds() and " 币" with Java's
                        // left-to-right +. If both getters return numbers they are added first, so
                        // 5 and 0 give "5 币". If the first is text, the values are concatenated
                        // instead.
                        return itemView;
                    }
                });
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.showErrorMsg("加载失败");
            }

        });
    }

}
