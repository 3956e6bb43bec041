/*
 * Help screen shown as an activity dialog. The close button finishes it, and tapping the copy text
 * puts a fixed number on the clipboard and confirms with a long toast. It is opened through
 * startActivity with a scene transition.
 */
package com.rallanix.miaozhua.Dialog;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rallanix.miaozhua.Base.BaseActivity;
import com.rallanix.miaozhua.R;

public class HelpDialog extends BaseActivity {

    @BindView(R.id.iv_close)
    ImageView ivClose;

    @OnClick(R.id.iv_close)
    void close() {
        this.finish();
    }

    /**
     * Only the click is bound for the copy text; no field holds that view.
     */
    @OnClick(R.id.tv_copy)
    void doCopy() {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setText("123456789");
        Toast.makeText(this, "群号复制成功，快去撩客服小哥哥吧", Toast.LENGTH_LONG).show();
    }

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, HelpDialog.class);
        // Requires an Activity context because of this cast.
        ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation((Activity) context);
        context.startActivity(intent, options.toBundle());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_help);

        ButterKnife.bind(this);
    }


}
