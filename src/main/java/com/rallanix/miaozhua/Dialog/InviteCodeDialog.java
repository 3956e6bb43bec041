/*
 * Lets the user redeem someone else's invite code. Confirm first rejects the user's own tag
 * without a request, and otherwise sends the entered code through UserRequestManager.invreg. The
 * result code chooses between opening the success dialog with the awarded diamond count, a
 * duplicate-invite message, or an invalid-code message. A network error also shows the
 * invalid-code message, and Cancel just finishes.
 */
package com.rallanix.miaozhua.Dialog;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rallanix.miaozhua.AppContext;
import com.rallanix.miaozhua.Base.BaseActivity;
import com.rallanix.miaozhua.Base.BaseResponse;
import com.rallanix.miaozhua.Common.manager.UserRequestManager;
import com.rallanix.miaozhua.Common.network.NetworkCallback;
import com.rallanix.miaozhua.Entity.InvregEntity;
import com.rallanix.miaozhua.R;

public class InviteCodeDialog extends BaseActivity {

    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_code_error)
    TextView tvCodeError;
    @BindView(R.id.iv_pay_no)
    ImageView ivPayNo;
    @BindView(R.id.iv_pay_ok)
    ImageView ivPayOk;

    @OnClick(R.id.iv_pay_no)
    void close() {
        this.finish();
    }

    @OnClick(R.id.iv_pay_ok)
    void doPay() {

        // Entering one's own tag is rejected here without any request.
        if(etCode.getText().toString().trim().equals(AppContext.mUserEntity.getTag())){
            tvCodeError.setText("邀请码无效");
            return;
        }
        // The request sends the text as typed, and the result arrives in the callback, where
        // tvCodeError is updated.
        UserRequestManager.getInstance().invreg(etCode.getText().toString(), new NetworkCallback<InvregEntity>() {
            @Override
            public void onSuccess(BaseResponse<InvregEntity> result, String msg) {
                if (result.data.getErrcode() == 0) {
                    // The diamond count becomes a string by concatenation, so 50 becomes "50". The
                    // dialog finishes only on this success path, so the user can retry after an
                    // error.
                    BuyCodeSusscesDialog.startActivity(InviteCodeDialog.this,""+result.data.getDiamondsCount());
                    finish();
                } else if(result.data.getErrcode() == 3){
                    tvCodeError.setText("重复邀请");
                }else{
                    tvCodeError.setText("邀请码无效");
                }
            }

            @Override
            public void onError(Throwable e) {
                tvCodeError.setText("邀请码无效");
            }
        });

    }

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, InviteCodeDialog.class);
        ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation((Activity) context);
        context.startActivity(intent, options.toBundle());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_invite_code);

        ButterKnife.bind(this);
    }


}
