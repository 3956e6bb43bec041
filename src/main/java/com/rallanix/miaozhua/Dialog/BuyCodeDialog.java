/*
 * A dialog-styled activity where the user types a redemption code. The confirm button sends it to
 * the server's exchange request. On success the returned string is handed to BuyCodeSusscesDialog
 * and this screen closes; on failure an invalid-code message appears under the field.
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

import com.rallanix.miaozhua.Base.BaseActivity;
import com.rallanix.miaozhua.Base.BaseResponse;
import com.rallanix.miaozhua.Common.manager.UserRequestManager;
import com.rallanix.miaozhua.Common.network.NetworkCallback;
import com.rallanix.miaozhua.R;

public class BuyCodeDialog extends BaseActivity {

    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_code_error)
    TextView tvCodeError;
    @BindView(R.id.iv_pay_ok)
    ImageView ivPayOk;
    @BindView(R.id.iv_pay_no)
    ImageView ivPayNo;

    @OnClick(R.id.iv_pay_no)
    void close() {
        finish();
    }

    @OnClick(R.id.iv_pay_ok)
    void doPay() {
        // The code is sent exactly as typed, including empty text. Only onError changes the error
        // label.
        UserRequestManager.getInstance().exchange(etCode.getText().toString(), new NetworkCallback<String>() {

            @Override
            public void onSuccess(BaseResponse<String> response, String message) {
                BuyCodeSusscesDialog.startActivity(BuyCodeDialog.this, response.data);
                finish();
            }

            @Override
            public void onError(Throwable e) {
                tvCodeError.setText("兑换码无效");
            }
        });
    }

    /**
     * The cast needs an Activity context for the scene transition; any other Context type throws
     * ClassCastException.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, BuyCodeDialog.class);
        Bundle bundle = ActivityOptions.makeSceneTransitionAnimation((Activity) context).toBundle();
        context.startActivity(intent, bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_buy_code);
        ButterKnife.bind(this);
    }
}
