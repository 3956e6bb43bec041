/*
 * Shows the redeem code passed in the "redeemCode" intent extra. Tapping the code copies it, with
 * a text prefix, to the clipboard and shows a toast, while the other two icons close the screen.
 */
package com.rallanix.miaozhua.Dialog;

import android.content.ClipboardManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rallanix.miaozhua.Base.BaseActivity;
import com.rallanix.miaozhua.R;

public class ExchangeDialog extends BaseActivity {

    private String mRemeedCode;
    @BindView(R.id.textView3)
    TextView mTextView3;
    @BindView(R.id.btn_help_copy)
    ImageView mBtnHelpCopy;
    @BindView(R.id.iv_close)
    ImageView mIvClose;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exchange_dialog);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        mRemeedCode = getIntent().getStringExtra("redeemCode");
        // A missing or empty extra leaves whatever text the layout gives textView3.
        if (mRemeedCode != null && !mRemeedCode.equals("")) {
            mTextView3.setText(mRemeedCode);
        }
    }

    @OnClick({R.id.textView3, R.id.btn_help_copy, R.id.iv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.textView3:
                ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                // Same guard as initView, so with no code a tap copies nothing and shows no toast.
                if (mRemeedCode != null && !mRemeedCode.equals("")) {
                    // The clipboard gets the prefix followed by the code, not the bare code.
                    cm.setText("提取码: " + mRemeedCode);
                    Toast.makeText(ExchangeDialog.this, "兑换码复制成功，快去兑换吧", Toast.LENGTH_LONG).show();
                }

                break;
            // This button only closes the screen, the same as iv_close.
            case R.id.btn_help_copy:
                finish();
                break;
            case R.id.iv_close:
                finish();
                break;
        }
    }
}
