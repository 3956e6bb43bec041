/*
 * Edits the shipping contact held in AppContext.mUserEntity's pav. onCreate fills the three fields
 * from it. save sends them to the server through UserRequestManager.pscreate, replaces pav with
 * the values the server returns, and closes. Screens that read pav again on resume, such as
 * MailInfoDialog, then show the new values.
 */
package com.rallanix.miaozhua.Dialog;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rallanix.miaozhua.AppContext;
import com.rallanix.miaozhua.Base.BaseActivity;
import com.rallanix.miaozhua.Base.BaseResponse;
import com.rallanix.miaozhua.Common.manager.UserRequestManager;
import com.rallanix.miaozhua.Common.network.NetworkCallback;
import com.rallanix.miaozhua.Entity.PsCreateEntity;
import com.rallanix.miaozhua.Entity.UserEntity;
import com.rallanix.miaozhua.R;
import com.rallanix.miaozhua.Utils.ToastUtils;

public class AddrDialog extends BaseActivity {

    @BindView(R.id.iv_edit_no)
    ImageView ivEditNo;
    @BindView(R.id.iv_edit_ok)
    ImageView ivEditOk;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_birth)
    EditText etBirth;
    @BindView(R.id.et_phone)
    EditText etPhone;

    @OnClick(R.id.iv_edit_no)
    void close() {
        finish();
    }

    @OnClick(R.id.iv_edit_ok)
    void save() {

        // The fourth argument is etBirth's text, and onCreate filled that field from the address,
        // so the address travels in this slot. AppContext.mUserEntity and its pav must already be
        // set, or the id lookup fails before any request is made.
        UserRequestManager.getInstance().pscreate(AppContext.mUserEntity.getPav().getId(), etName.getText().toString(), etPhone.getText().toString(), etBirth.getText().toString(), new NetworkCallback<PsCreateEntity>() {
            @Override
            public void onSuccess(BaseResponse<PsCreateEntity> result, String responseStr) {
                // Only id, address, name and phone are set on the new bean, so any other field of
                // the old pav is not carried over. The numeric id becomes text by appending an
                // empty string.
                UserEntity.PavBean pavBean = new UserEntity.PavBean();
                pavBean.setId(result.data.getId() + "");
                pavBean.setAddr(result.data.getAddr());
                pavBean.setName(result.data.getName());
                pavBean.setPhone(result.data.getPhone());
                AppContext.mUserEntity.setPav(pavBean);
                finish();
            }

            @Override
            public void onError(Throwable t) {
                ToastUtils.showErrorMsg(t.getMessage());
            }
        });

    }

    /**
     * The context is cast to Activity for the scene transition, so callers must pass an Activity.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, AddrDialog.class);
        ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation((Activity) context);
        context.startActivity(intent, options.toBundle());

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_editaddr);
        ButterKnife.bind(this);
        etName.setText(AppContext.mUserEntity.getPav().getName());
        etBirth.setText(AppContext.mUserEntity.getPav().getAddr());
        etPhone.setText(AppContext.mUserEntity.getPav().getPhone());


    }
}
