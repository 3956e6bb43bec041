/*
 * Lets the user confirm shipping for selected prize items and submit a mailing request.
 * startActivity packs the prize list and its container entity into the Intent and the two static
 * fields. onCreate reads them back from the Intent and stores them in the statics. initialView
 * then copies the checked items into mCheckList, which drives the postage text, the item count and
 * the horizontal list. onResume refills the recipient block from AppContext.mUserEntity each time
 * the screen comes to the front, and leaves it untouched while that entity is null. doMail checks
 * the same three recipient values, joins the ids of mCheckList into a query string and sends it
 * with the remark.
 */
package com.rallanix.miaozhua.Dialog;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rallanix.miaozhua.Activity.WebActivity;
import com.rallanix.miaozhua.Adapter.AwardAdapter;
import com.rallanix.miaozhua.AppContext;
import com.rallanix.miaozhua.Base.BaseActivity;
import com.rallanix.miaozhua.Base.BaseResponse;
import com.rallanix.miaozhua.Common.manager.UserRequestManager;
import com.rallanix.miaozhua.Common.network.NetworkCallback;
import com.rallanix.miaozhua.Entity.UnpostageListEntity;
import com.rallanix.miaozhua.R;
import com.rallanix.miaozhua.Utils.BToast;
import com.rallanix.miaozhua.Utils.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MailInfoActivity extends BaseActivity {

    /**
     * Static, so it is shared by every instance and by the static startActivity. Both
     * startActivity and onCreate overwrite it, and initialView reads it.
     */
    static List<UnpostageListEntity.ContentBean> mContentList;
    static UnpostageListEntity mUnpostageListEntity;

    @BindView(R.id.iv_colse)
    ImageView ivColse;
    @BindView(R.id.iv_domail)
    ImageView ivDomail;
    @BindView(R.id.tv_mail_info_name)
    TextView tvMailInfoName;
    @BindView(R.id.tv_mail_info_phone)
    TextView tvMailInfoPhone;
    @BindView(R.id.tv_mail_info_addr)
    TextView tvMailInfoAddr;
    @BindView(R.id.iv_edit)
    ImageView ivEdit;
    @BindView(R.id.tv_mail_info_number)
    TextView tvMailInfoNumber;
    @BindView(R.id.gv_mail_info_list)
    RecyclerView gvMailInfoList;
    @BindView(R.id.iv_mail_help)
    ImageView ivMailHelp;
    @BindView(R.id.mail_info_money)
    TextView mailInfoMoney;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_mail_info_import)
    TextView mTvMailInfoImport;
    @BindView(R.id.iv_underline)
    ImageView mIvUnderline;
    @BindView(R.id.tv_postage)
    TextView mTvPostage;
    @BindView(R.id.et_remark)
    EditText mEtRemark;

    /**
     * Holds only the entries of mContentList whose isChecked() is true, in list order. Its first
     * element decides the postage text, and its ids form the request.
     */
    List<UnpostageListEntity.ContentBean> mCheckList = new ArrayList<>();



    @OnClick(R.id.iv_mail_help)
    void help() {
        //帮助
        WebActivity.startActivity(this,"https://help.example/html/market/view_815.html","常见问题");
    }

    @OnClick(R.id.iv_colse)
    void close() {
        finish();
    }

    /**
     * Rejected if any one of address, name or phone is null or empty, so the request is never sent
     * with a partial recipient.
     */
    @OnClick(R.id.iv_domail)
    void doMail() {
        //点击提交
        if (AppContext.mUserEntity.getPav().getAddr() == null||AppContext.mUserEntity.getPav().getAddr().equals("")||
                AppContext.mUserEntity.getPav().getName() == null||AppContext.mUserEntity.getPav().getName().equals("")||
                AppContext.mUserEntity.getPav().getPhone() == null||AppContext.mUserEntity.getPav().getPhone().equals("")) {
            ToastUtils.showErrorMsg("邮寄地址错误");
            return;
        }
        //拼接id参数

        String ids = "";
        // Example: checked items with ids 5 and 9 give "id=5&id=9". The first id gets no leading
        // ampersand because ids is still empty at that point. With no checked items, ids stays
        // empty.
        for (int i = 0; i < mCheckList.size(); i++) {
            if (ids.equals("")) {
                ids = ids + "id=" + mCheckList.get(i).getId();
            } else {
                ids = ids + "&id=" + mCheckList.get(i).getId();
            }
        }
        // The remark is read at click time and may be empty.
        String remark = mEtRemark.getText().toString();
        UserRequestManager.getInstance().createpostage(ids, remark, new NetworkCallback<String>() {
            @Override
            public void onSuccess(BaseResponse<String> response, String message) {
                BToast.showText(AppContext.getAppContext(), "邮寄申请已提交成功", Toast.LENGTH_LONG,true);
                // The caller gets result code 2 only on success; no result is set on the error
                // path.
                MailInfoActivity.this.setResult(2);
                finish();

            }

            @Override
            public void onError(Throwable e) {
                // A server refusal arrives as a NullPointerException with no message and shows the
                // insufficient-coins message; any other failure, such as no network, shows its own
                // message. The screen stays open either way.
                ToastUtils.showErrorMsg(e instanceof NullPointerException ? "代币不足，去充值" : e.getMessage());
            }
        });
    }

    /**
     * Whatever recipient data AppContext.mUserEntity holds when the user comes back is shown,
     * because onResume runs again on return.
     */
    @OnClick(R.id.rl_content)
    void editAddr() {
        AddrActivity.startActivity(this);
    }

    @OnClick(R.id.iv_back)
    void back() {
        finish();
    }



    /**
     * The context is cast to Activity for the scene transition, so it must be an Activity. The
     * lists go in the Intent's extras, where onCreate reads them, as well as in the static fields.
     */
    public static void startActivity(Context context, List<UnpostageListEntity.ContentBean> contentBeanList, UnpostageListEntity unpostageListEntity) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("contentBeanList", (Serializable) contentBeanList);
        Intent intent = new Intent(context, MailInfoActivity.class).putExtra("bundle", bundle).putExtra("unpostageList", unpostageListEntity);
        context.startActivity(intent, ActivityOptions.makeSceneTransitionAnimation((Activity) context).toBundle());
        mContentList = contentBeanList;
        mUnpostageListEntity = unpostageListEntity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_mail_info);
        ButterKnife.bind(this);

        //获取传过来的选中的奖品


        Intent intent =getIntent();
        Bundle bundle = intent.getBundleExtra("bundle");
        List<UnpostageListEntity.ContentBean> contentBeanList = (List<UnpostageListEntity.ContentBean>) bundle.getSerializable("contentBeanList");
        UnpostageListEntity unpostageListEntity  = (UnpostageListEntity) intent.getSerializableExtra("unpostageList");

        // The Intent copy takes precedence over the statics. A recreated activity therefore still
        // gets its own list even if a later launch has overwritten the statics.
        mContentList = contentBeanList;
        mUnpostageListEntity = unpostageListEntity;
        initialView();
    }



    /**
     * Returns without touching any view when either value is missing, leaving the layout defaults.
     */
    void initialView() {
        //添加选中的item
        if (mContentList == null || mUnpostageListEntity == null) {
            return;
        }
        //接收传递过来的数据,并进行绑定
        for (UnpostageListEntity.ContentBean content : mContentList) {
            if (content.isChecked()) {
                mCheckList.add(content);
            }
        }

        //设置Items
        if (mCheckList.get(0).getAwardType() != 0) {
            mailInfoMoney.setText("虚拟物品免邮");
        }else if(mCheckList.get(0).getFreePostAwardNumber() == 0||mCheckList.get(0).getFreePostAwardNumber() > mCheckList.size()){
            if (!mCheckList.get(0).isFreePost()) {
                mailInfoMoney.setText("支付" + mCheckList.get(0).getPostDiamonds() + "币");
            } else {
                mailInfoMoney.setText("包邮");
            }
        } else {
            mailInfoMoney.setText("包邮");
        }
        // The label adds the threshold only for values above zero; for example, 3 gives
        // "邮费(3件包邮)". With award type 0 and threshold 0, the layout's own text stays.
        if (mCheckList.get(0).getAwardType() != 0) {
            mTvPostage.setText("邮费");
        } else {
            if (mCheckList.get(0).getFreePostAwardNumber()>0) {
                mTvPostage.setText("邮费" + "(" + mCheckList.get(0).getFreePostAwardNumber() + "件包邮" + ")");
            }
        }
        tvMailInfoNumber.setText("邮寄奖品共 " + mCheckList.size() + " 件");
        gvMailInfoList.setLayoutManager(new LinearLayoutManager(MailInfoActivity.this, LinearLayoutManager.HORIZONTAL, false));
        gvMailInfoList.setAdapter(new AwardAdapter(mCheckList, MailInfoActivity.this));  //添加集合
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    public void onResume() {
        super.onResume();

        if (AppContext.mUserEntity == null) {
            return;
        }
        //赋值动作
        tvMailInfoAddr.setText("收货地址："+AppContext.mUserEntity.getPav().getAddr());
        tvMailInfoName.setText("收货人："+AppContext.mUserEntity.getPav().getName());
        tvMailInfoPhone.setText(AppContext.mUserEntity.getPav().getPhone());
        // The empty state, showing only the import prompt, appears only when all three values are
        // null or all three are empty. A mix, such as a null address with an empty name and phone,
        // goes to the else branch, where each missing field shows its own not-filled text.
        if ((AppContext.mUserEntity.getPav().getAddr() == null && AppContext.mUserEntity.getPav().getName() == null && AppContext.mUserEntity.getPav().getPhone() == null)||
                ("".equals(AppContext.mUserEntity.getPav().getAddr()) && "".equals(AppContext.mUserEntity.getPav().getName()) && "".equals(AppContext.mUserEntity.getPav().getPhone()))) {
            tvMailInfoAddr.setText("收货地址：");
            tvMailInfoName.setVisibility(View.GONE);
            tvMailInfoPhone.setVisibility(View.GONE);
            mTvMailInfoImport.setVisibility(View.VISIBLE);
            mIvUnderline.setVisibility(View.GONE);

        } else {
            tvMailInfoName.setVisibility(View.VISIBLE);
            tvMailInfoPhone.setVisibility(View.VISIBLE);
            mTvMailInfoImport.setVisibility(View.GONE);
            mIvUnderline.setVisibility(View.VISIBLE);
            if (AppContext.mUserEntity.getPav().getAddr() == null ||AppContext.mUserEntity.getPav().getAddr().equals("")) {
                // This replaces the "收货地址：" text set above with its own prefix.
                tvMailInfoAddr.setText("地址：未填写");
            }
            if (AppContext.mUserEntity.getPav().getName() == null ||AppContext.mUserEntity.getPav().getName().equals("")) {
                tvMailInfoName.setText("收货人：未填写");
            }
            if (AppContext.mUserEntity.getPav().getPhone() == null || AppContext.mUserEntity.getPav().getPhone().equals("")) {
                tvMailInfoPhone.setText("手机号：未填写");
            }
        }
    }
}
