/*
 * Edits the cached user's pav record. onCreate fills three text fields from
 * AppContext.mUserEntity's pav, and the confirm icon sends those values, with the pav id, through
 * UserRequestManager.pscreate. On success the reply becomes a new PavBean that replaces the cached
 * one, and the screen closes. On error a toast shows the message and the screen stays open; the
 * close icon finishes without sending anything.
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

public class AddrActivity extends BaseActivity {

    @BindView(R.id.iv_edit_no)
    ImageView ivEditNo;
    @BindView(R.id.iv_edit_ok)
    ImageView ivEditOk;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_birth)
    EditText etBirth;
    @OnClick(R.id.iv_edit_no)
    void close() {
        finish();
    }

    @OnClick(R.id.iv_edit_ok)
    void save() {
        // Without a cached user or pav there is no id to send, so the tap does nothing.
        if (AppContext.mUserEntity == null || AppContext.mUserEntity.getPav() == null) {
            return;
        }

        // Arguments in order: pav id, name text, phone text, then the etBirth text, which holds
        // the addr shown in onCreate.
        UserRequestManager.getInstance().pscreate(AppContext.mUserEntity.getPav().getId(),
                etName.getText().toString(), etPhone.getText().toString(),
                etBirth.getText().toString(), new NetworkCallback<PsCreateEntity>() {
                    @Override
                    public void onSuccess(BaseResponse<PsCreateEntity> response, String msg) {
                        // Builds a new bean from the reply instead of changing the old one. The
                        // reply's id is turned into a String to fit the bean.
                        UserEntity.PavBean pavBean = new UserEntity.PavBean();
                        pavBean.setId(response.data.getId() + "");
                        pavBean.setAddr(response.data.getAddr());
                        pavBean.setName(response.data.getName());
                        pavBean.setPhone(response.data.getPhone());
                        // The cached user's pav is replaced only after the server replies with
                        // success.
                        AppContext.mUserEntity.setPav(pavBean);
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Stays open on failure, so the typed values remain for another try.
                        ToastUtils.showErrorMsg(e.getMessage());
                    }
                });
    }

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, AddrActivity.class),
                ActivityOptions.makeSceneTransitionAnimation((Activity) context).toBundle());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_editaddr);
        ButterKnife.bind(this);
        // With no cached pav the fields stay empty, and save will also do nothing.
        if (AppContext.mUserEntity == null || AppContext.mUserEntity.getPav() == null) {
            return;
        }
        etName.setText(AppContext.mUserEntity.getPav().getName());
        // etBirth shows the pav's addr, and save sends it back in that position.
        etBirth.setText(AppContext.mUserEntity.getPav().getAddr());
        etPhone.setText(AppContext.mUserEntity.getPav().getPhone());
        // Moves each cursor to the end of its prefilled text.
        etName.setSelection(etName.getText().length());
        etBirth.setSelection(etBirth.getText().length());
        etPhone.setSelection(etPhone.getText().length());
    }
}
