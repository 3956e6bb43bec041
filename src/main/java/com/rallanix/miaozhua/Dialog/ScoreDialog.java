/*
 * Shows a confirmation screen. Its confirm button runs a caller-supplied ScoreAction, sets result
 * code 1 and finishes, while both close views finish without setting a result. The action is kept
 * in a static field set by setScoreAction; startActivity only stores it and launches nothing
 * itself.
 */
package com.rallanix.miaozhua.Dialog;

import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rallanix.miaozhua.Base.BaseActivity;
import com.rallanix.miaozhua.R;

public class ScoreDialog extends BaseActivity {
    @BindView(R.id.replay_close)
    ImageView replayClose;
    @BindView(R.id.iv_colose)
    ImageView ivColose;
    @BindView(R.id.iv_confirm)
    ImageView ivConfirm;
    /**
     * Shared by all instances; it must be set before confirm is tapped, or doScore throws
     * NullPointerException.
     */
    static ScoreAction mScoreAction;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_checkscore);
        ButterKnife.bind(this);
    }

    public static void startActivity(Context context, ScoreAction scoreAction) {
        setScoreAction(scoreAction);
    }

    @OnClick(R.id.iv_colose)
    void close() {
        finish();
    }

    @OnClick(R.id.iv_confirm)
    void confirm() {
        // The callback runs before the result is set and the activity finishes.
        doScore();
        setResult(1);
        finish();
    }

    public static void setScoreAction(ScoreAction scoreAction) {
        mScoreAction = scoreAction;
    }

    public interface ScoreAction {
        void confirm();
    }

    public void doScore() {
        mScoreAction.confirm();
    }

    @OnClick(R.id.replay_close)
    public void onViewClicked() {
        finish();
    }

}
