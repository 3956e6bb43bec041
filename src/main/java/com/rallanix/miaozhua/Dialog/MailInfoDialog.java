/*
 * Confirms the mailing of the prizes the user ticked. It receives the full prize list and a
 * postage summary, keeps only the checked entries in mCheckList, and shows them as thumbnails with
 * a count, together with the recipient taken from AppContext.mUserEntity's pav. Tapping mail
 * checks that address, name and phone are all filled, then asks the server through createpostage
 * to ship the checked ids, and opens MailSusscesDialog on success. The edit button opens
 * AddrDialog, and onResume rereads pav so that a saved edit shows on return. When free mailing is
 * not available, the coin cost from the postage summary replaces the layout's price text.
 */
package com.rallanix.miaozhua.Dialog;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.rallanix.miaozhua.Activity.BuyActicity;
import com.rallanix.miaozhua.Activity.WebActivity;
import com.rallanix.miaozhua.AppContext;
import com.rallanix.miaozhua.Base.BaseActivity;
import com.rallanix.miaozhua.Base.BaseResponse;
import com.rallanix.miaozhua.Common.manager.UserRequestManager;
import com.rallanix.miaozhua.Common.network.NetworkCallback;
import com.rallanix.miaozhua.Entity.UnpostageListEntity;
import com.rallanix.miaozhua.MainActivity;
import com.rallanix.miaozhua.R;
import com.rallanix.miaozhua.Utils.GlideRoundTransform;
import com.rallanix.miaozhua.Utils.StrokeTextView;
import com.rallanix.miaozhua.Utils.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MailInfoDialog extends BaseActivity {


    @BindView(R.id.iv_colse)
    ImageView ivColse;
    @BindView(R.id.iv_domail)
    ImageView ivDomail;
    @BindView(R.id.tv_mail_info_name)
    StrokeTextView tvMailInfoName;
    @BindView(R.id.tv_mail_info_phone)
    StrokeTextView tvMailInfoPhone;
    @BindView(R.id.tv_mail_info_addr)
    StrokeTextView tvMailInfoAddr;
    @BindView(R.id.iv_edit)
    ImageView ivEdit;
    @BindView(R.id.tv_mail_info_number)
    StrokeTextView tvMailInfoNumber;
    @BindView(R.id.gv_mail_info_list)
    GridView gvMailInfoList;
    @BindView(R.id.iv_mail_help)
    ImageView ivMailHelp;
    /**
     * Filled once in onCreate from the checked entries, keeping the order of the incoming list.
     * doMail and the grid adapter both read it.
     */
    List<UnpostageListEntity.ContentBean> mCheckList = new ArrayList<>();
    @BindView(R.id.mail_info_money)
    StrokeTextView mailInfoMoney;
    @BindView(R.id.tv_mail_info_count)
    StrokeTextView tvMailInfoCount;
    @BindView(R.id.iv_back)
    ImageView ivBack;

    @OnClick(R.id.iv_mail_help)
    void help() {
        WebActivity.startActivity(this, "https://shop.example/makeup/activity/activity_banner/view_815");
    }

    @OnClick(R.id.iv_colse)
    void close() {
        finish();
    }

    @OnClick(R.id.iv_domail)
    void doMail() {
        // Mailing stops here if any of address, name or phone is null or empty, and no request is
        // sent.
        if (AppContext.mUserEntity.getPav().getAddr() == null
                || AppContext.mUserEntity.getPav().getAddr().equals("")
                || AppContext.mUserEntity.getPav().getName() == null
                || AppContext.mUserEntity.getPav().getName().equals("")
                || AppContext.mUserEntity.getPav().getPhone() == null
                || AppContext.mUserEntity.getPav().getPhone().equals("")) {
            ToastUtils.showErrorMsg("邮寄地址错误");
        } else {
            // Builds a query-style id list; for example, checked ids 5 and 9 give id=5&id=9. With
            // no checked item the string stays empty and is still sent.
            String ids = "";
            for (int i = 0; i < mCheckList.size(); i++) {
                if (ids.equals("")) {
                    ids += "id=" + mCheckList.get(i).getId() + "";
                } else {
                    ids += "&id=" + mCheckList.get(i).getId() + "";
                }
            }
            UserRequestManager.getInstance().createpostage(ids, "", new NetworkCallback<String>() {
                @Override
                public void onSuccess(BaseResponse<String> result, String responseStr) {
                    MailSusscesDialog.startActivity(MailInfoDialog.this);
                    finish();
                }

                @Override
                public void onError(Throwable t) {
                    // A server refusal arrives as a NullPointerException with no message; it is
                    // treated as too few coins and opens the purchase dialog. Any other failure,
                    // such as no network, shows its own message. This dialog stays open.
                    if (!(t instanceof NullPointerException)) {
                        ToastUtils.showErrorMsg(t.getMessage());
                        return;
                    }
                    BuyActicity.startActivity(MailInfoDialog.this);
                    ToastUtils.showErrorMsg("代币不足，去充值");
                }
            });

        }
    }

    @OnClick(R.id.iv_edit)
    void editAddr() {
        AddrDialog.startActivity(this);
    }

    @OnClick(R.id.iv_back)
    void back() {
        // Closes this dialog and opens MainActivity with openType set to 2.
        finish();
        startActivity(new Intent(this, MainActivity.class).putExtra("openType", 2));
    }

    /**
     * The lists go through static fields and the Intent's extras, which onCreate reads back into
     * the fields, so a screen recreated in a new process has them too. Setting the fields after
     * startActivity() still comes before onCreate, because the launch runs later on the main
     * thread. The statics keep the last values until the next call.
     */
    public static void startActivity(Context context, List<UnpostageListEntity.ContentBean> contentList, UnpostageListEntity unpostageListEntity) {
        // The list is cast to Serializable, so the List passed in must itself be Serializable,
        // such as an ArrayList, or the cast throws.
        Intent intent = new Intent(context, MailInfoDialog.class).putExtra("contentList", (Serializable) contentList).putExtra("unpostageList", unpostageListEntity);
        ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation((Activity) context);
        context.startActivity(intent, options.toBundle());
        mContentList = contentList;
        mUnpostageListEntity = unpostageListEntity;
    }

    /**
     * These statics are shared by all instances. Both startActivity and each onCreate rewrite
     * them.
     */
    static List<UnpostageListEntity.ContentBean> mContentList;
    static UnpostageListEntity mUnpostageListEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_mail_info);
        ButterKnife.bind(this);
        // Reading the extras overwrites the statics with this Intent's values, so each instance
        // works from the lists it was started with.
        mContentList = (List<UnpostageListEntity.ContentBean>) getIntent().getSerializableExtra("contentList");
        mUnpostageListEntity = (UnpostageListEntity) getIntent().getSerializableExtra("unpostageList");

        // Only checked entries are kept. For example, from four entries with two checked,
        // mCheckList holds those two in list order.
        for (UnpostageListEntity.ContentBean bean : mContentList) {
            if (bean.isChecked()) {
                mCheckList.add(bean);
            }
        }

        initialView();

        // While free mailing applies, the layout's own price and count texts stay unchanged.
        if (!mUnpostageListEntity.isFreePost()) {
            mailInfoMoney.setText("支付" + mUnpostageListEntity.getPostDiamonds() + "币");
            tvMailInfoCount.setText("本月免费邮寄已用完");
        }

    }


    void initialView() {
        if (mContentList != null) {
            // The count comes from mCheckList, so three checked prizes show 共3件.
            tvMailInfoNumber.setText("邮寄奖品(共" + mCheckList.size() + "件)");
            // The adapter reads mCheckList directly, so its size and order decide the grid.
            // getItem returns the position, not the bean.
            gvMailInfoList.setAdapter(new BaseAdapter() {
                @Override
                public int getCount() {
                    return mCheckList.size();
                }

                @Override
                public Object getItem(int i) {
                    return i;
                }

                @Override
                public long getItemId(int i) {
                    return i;
                }

                @Override
                public View getView(int i, View view, ViewGroup viewGroup) {
                    // Each call inflates a new cell and loads that prize's image with Glide,
                    // through GlideRoundTransform with 4 as its argument.
                    View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_mail_info, viewGroup, false);
                    ImageView imageView = itemView.findViewById(R.id.imageView);
                    Glide.with(getBaseContext()).load(mCheckList.get(i).getImg()).transform(new GlideRoundTransform(getBaseContext(), 4)).into(imageView);
                    return itemView;
                }
            });
        }

    }

    @Override
    protected void onRestart() {
        super.onRestart();


    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on first show and on every return. An address saved in AddrDialog replaces
        // AppContext.mUserEntity's pav, so the new values appear here without reopening the
        // dialog.
        tvMailInfoAddr.setText("地址：" + AppContext.mUserEntity.getPav().getAddr());
        tvMailInfoName.setText("收货人：" + AppContext.mUserEntity.getPav().getName());
        tvMailInfoPhone.setText("手机号：" + AppContext.mUserEntity.getPav().getPhone());
        // A null or empty value replaces the line just set with 未填写; otherwise a null would show
        // as the word null.
        if (AppContext.mUserEntity.getPav().getAddr() == null || AppContext.mUserEntity.getPav().getAddr().equals("")) {
            tvMailInfoAddr.setText("地址：未填写");
        }
        if (AppContext.mUserEntity.getPav().getName() == null || AppContext.mUserEntity.getPav().getName().equals("")) {
            tvMailInfoName.setText("收货人：未填写");
        }
        if (AppContext.mUserEntity.getPav().getPhone() == null || AppContext.mUserEntity.getPav().getPhone().equals("")) {
            tvMailInfoPhone.setText("手机号：未填写");
        }
    }
}
