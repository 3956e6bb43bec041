/*
 * Runs a claw-machine room through two flags, isWaiting and isPlaying. A self-rescheduling 3 s
 * poll on the main handler refreshes the room and, while not playing, either the watch counts or
 * the queue; a queue reply with its lock set moves from waiting to startGame. startGame opens a
 * trade and a 30 s countdown. doCatch, from the catch button or the timeout, sends the catch, then
 * getAward shows the result (confetti and a red-packet share on a win) in ReplayDialog, whose
 * result can lead back into play. The arrow buttons send press and release to the machine while a
 * game runs.
 */
package com.rallanix.miaozhua.Activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.support.constraint.ConstraintLayout;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.rallanix.miaozhua.AppContext;
import com.rallanix.miaozhua.Base.BaseActivity;
import com.rallanix.miaozhua.Base.BaseResponse;
import com.rallanix.miaozhua.Common.manager.UserRequestManager;
import com.rallanix.miaozhua.Common.network.NetworkCallback;
import com.rallanix.miaozhua.Dialog.AccumulateExplainDialog;
import com.rallanix.miaozhua.Dialog.DetailDialog;
import com.rallanix.miaozhua.Dialog.ExplainDialog;
import com.rallanix.miaozhua.Dialog.GoBuyDialog;
import com.rallanix.miaozhua.Dialog.HelpDialog;
import com.rallanix.miaozhua.Dialog.LoginActivity;
import com.rallanix.miaozhua.Dialog.ReplayDialog;
import com.rallanix.miaozhua.Dialog.SaleBuyDialog;
import com.rallanix.miaozhua.Entity.AwardEntity;
import com.rallanix.miaozhua.Entity.RoomEntity;
import com.rallanix.miaozhua.Entity.RoomUserEneity;
import com.rallanix.miaozhua.Entity.ShareRedPackEntity;
import com.rallanix.miaozhua.Entity.StartGameEntity;
import com.rallanix.miaozhua.Entity.UserEntity;
import com.rallanix.miaozhua.Entity.WatchEntity;
import com.rallanix.miaozhua.R;
import com.rallanix.miaozhua.Utils.GlideCircleTransform;
import com.rallanix.miaozhua.Utils.ToastUtils;

import nl.dionsegijn.konfetti.KonfettiView;
import nl.dionsegijn.konfetti.models.Shape;
import nl.dionsegijn.konfetti.models.Size;

import pl.droidsonroids.gif.GifImageView;

/**
 * A machine's room: watch it, queue, play a game (steer, catch) and see the outcome. The machine's
 * live video is a device; its camera views are placeholder images inside bg.
 */
public class RoomActivity extends BaseActivity {

    /**
     * Request code for ReplayDialog; onActivityResult acts only on this code.
     */
    static final int REQUEST_REPLAY = 1;
    /** Seconds a game lasts before the claw drops by itself. */
    static final int GAME_TIME = 30;
    /** directionctl's directions, and its status for pressing and releasing a button. */
    static final int UP = 1, DOWN = 2, LEFT = 3, RIGHT = 4, PRESS = 1, RELEASE = 0;
    /**
     * nextCamera steps through this array in order and wraps back to index 0.
     */
    static final int[] CAMERAS = {R.drawable.camera_front, R.drawable.camera_side};

    @BindView(R.id.iv_new_energy)
    ImageView mIvNewEnergy;
    @BindView(R.id.rl_award_container)
    RelativeLayout mRlAwardContainer;
    @BindView(R.id.tv_game_count)
    TextView mTvGameCount;
    @BindView(R.id.rl_energy_container)
    RelativeLayout mRlEnergyContainer;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_room_zhuanum)
    TextView tvRoomZhuanum;
    @BindView(R.id.user_icon)
    ImageView userIcon;
    @BindView(R.id.tv_room_user)
    TextView tvRoomUser;
    @BindView(R.id.rl_player)
    RelativeLayout rlPlayer;
    @BindView(R.id.tv_play_zuan)
    TextView tvPlayZuan;
    @BindView(R.id.room_content)
    ConstraintLayout roomContent;
    @BindView(R.id.iv_ad)
    ImageView ivAd;
    @BindView(R.id.ll_ad)
    ConstraintLayout llAd;
    @BindView(R.id.jif)
    GifImageView jif;
    @BindView(R.id.bg)
    FrameLayout bg;
    @BindView(R.id.packet_count)
    TextView mPacketCount;
    @BindView(R.id.explain)
    TextView mExplain;
    @BindView(R.id.iv_energy)
    ImageView mIvEnergy;
    @BindView(R.id.iv_energy_award)
    ImageView mIvEnergyAward;
    @BindView(R.id.rl_energy)
    RelativeLayout mRlEnergy;
    @BindView(R.id.tv_energy_content)
    TextView mTvEnergyContent;
    @BindView(R.id.iv_star)
    ImageView mIvStar;
    @BindView(R.id.iv_user_vip)
    ImageView mIvUserVip;
    @BindView(R.id.tv_mix_shop)
    TextView mTvMixShop;
    @BindView(R.id.cl_mix_channel)
    ConstraintLayout mClMixChannel;
    @BindView(R.id.tv_isonline)
    TextView mTvIsonline;
    @BindView(R.id.iv_room_back)
    ImageView ivRoomBack;
    @BindView(R.id.iv_rooml_zuan)
    LinearLayout ivRoomZuan;
    @BindView(R.id.iv_room_camera)
    ImageView ivRoomCamera;
    @BindView(R.id.iv_room_help)
    ImageView ivRoomHelp;
    @BindView(R.id.iv_room_vol)
    ImageView ivRoomVol;
    @BindView(R.id.iv_room_play)
    ImageView ivRoomPlay;
    @BindView(R.id.ll_award_img)
    LinearLayout llAwardImg;
    @BindView(R.id.iv_catch)
    ImageView ivCatch;
    @BindView(R.id.rl_control)
    RelativeLayout rlControl;
    @BindView(R.id.tv_room_guankan)
    TextView tvRoomGuankan;
    @BindView(R.id.tv_room_paidui)
    TextView tvRoomPaidui;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.iv_up)
    ImageView ivUp;
    @BindView(R.id.iv_down)
    ImageView ivDown;
    @BindView(R.id.countdown)
    TextView countdown;
    @BindView(R.id.tv_restar_timer)
    TextView tvRestarTimer;
    @BindView(R.id.tv_waite_index)
    TextView tvWaiteIndex;
    @BindView(R.id.tv_room_zuan)
    TextView tvRoomZuan;
    @BindView(R.id.viewKonfetti)
    KonfettiView viewKonfetti;
    @BindView(R.id.mengceng)
    LinearLayout mengceng;
    @BindView(R.id.tv_mengceng)
    TextView tvMengceng;

    /**
     * Room id from the "roomId" extra, or 0 when the extra is missing.
     */
    private int mId;
    /**
     * Last room reported by getRoom, null until the first reply; the play, detail, buy and shop
     * handlers return early while it is null.
     */
    private RoomEntity.ContentBean mRoom;
    /**
     * Trade number from startGame, used by getAward and getRedShare; it is not reset after a game.
     */
    private String mTradeNo;
    /**
     * play sets isWaiting and startGame clears it before isPlaying can be set, so in the shown
     * code the two flags are never both true.
     */
    private boolean isWaiting;
    private boolean isPlaying;
    private boolean isVol = true;
    /**
     * Index into CAMERAS of the image currently shown.
     */
    private int mCamera;
    /**
     * Created for each game in startGame and null before the first game, which is why onDestroy
     * checks it.
     */
    private CountDownTimer mTimer;
    /**
     * Bound to the main looper, so mRefresh runs on the UI thread and can update views.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    /** Every 3 s: the room's status, and the watch counts or the queue while waiting in it. */
    private final Runnable mRefresh = new Runnable() {
        @Override
        public void run() {
            // The room is fetched on every tick, even during a game.
            UserRequestManager.getInstance().getRoom(mId, mRoomCallback);
            // During a game neither the queue nor the watch request is sent.
            if (!isPlaying) {
                if (isWaiting) {
                    UserRequestManager.getInstance().waitQueue(mId, mWatchCallback);
                } else {
                    UserRequestManager.getInstance().watch(mId, mWatchCallback);
                }
            }
            // Reposts itself, so the poll keeps running until onDestroy clears the handler.
            mHandler.postDelayed(this, 3000);
        }
    };

    /**
     * Shared by the poll, startGame and getAward. Only the first entry of content is shown; a
     * missing or empty list leaves the screen as it is.
     */
    private final NetworkCallback<RoomEntity> mRoomCallback = new NetworkCallback<RoomEntity>() {
        @Override
        public void onSuccess(BaseResponse<RoomEntity> response, String body) {
            if (response.data != null && response.data.getContent() != null && !response.data.getContent().isEmpty()) {
                showRoom(response.data.getContent().get(0));
            }
        }

        @Override
        public void onError(Throwable t) {
            // A later successful reply with status 0 or 1 hides this overlay again in showRoom.
            tvMengceng.setText("房间信息获取失败");
            mengceng.setVisibility(View.VISIBLE);
        }
    };

    /**
     * Shared by the watch and waitQueue replies, so showWatch uses isWaiting to tell them apart.
     */
    private final NetworkCallback<WatchEntity> mWatchCallback = new NetworkCallback<WatchEntity>() {
        @Override
        public void onSuccess(BaseResponse<WatchEntity> response, String body) {
            showWatch(response.data);
        }

        @Override
        public void onError(Throwable t) {
            // A failed reply while queued drops the player out of the queue on this screen; a
            // failure of a watch-only request is ignored.
            if (isWaiting) {
                isWaiting = false;
                tvWaiteIndex.setVisibility(View.GONE);
                ToastUtils.showErrorMsg("排队失败");
            }
        }
    };

    /**
     * Only the id goes into the intent, under the "roomId" key that onCreate reads.
     */
    public static void startActivity(Context context, int id, int awardTypeId) {
        Intent intent = new Intent(context, RoomActivity.class);
        intent.putExtra("roomId", id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_room);
        ButterKnife.bind(this);
        mId = getIntent().getIntExtra("roomId", 0);
        // The controls and the queue position stay hidden until a game starts or the queue reports
        // a position.
        rlControl.setVisibility(View.GONE);
        tvWaiteIndex.setVisibility(View.GONE);
        bg.setBackgroundResource(CAMERAS[0]);
        // The detail button is added in code as a plain ImageView; taps on it reach llAwardImg's
        // click listener.
        ImageView detail = new ImageView(this);
        detail.setImageResource(R.drawable.btn_detail);
        llAwardImg.addView(detail);
        ivAd.setImageResource(R.drawable.btn_buy);
        ivAd.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // Each arrow gets its own Direction, which sends press on touch down and release on touch
        // up or cancel.
        ivUp.setOnTouchListener(new Direction(UP));
        ivDown.setOnTouchListener(new Direction(DOWN));
        ivLeft.setOnTouchListener(new Direction(LEFT));
        ivRight.setOnTouchListener(new Direction(RIGHT));
        llAwardImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mRoom != null) DetailDialog.startActivity(RoomActivity.this, mRoom);
            }
        });
        llAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mRoom != null) SaleBuyDialog.startActivity(RoomActivity.this, mRoom);
            }
        });
        // post runs the first refresh right after onCreate; the runnable then repeats it every 3
        // s.
        mHandler.post(mRefresh);
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshUser();
    }

    /** The coins may have changed elsewhere (a game, a top-up). */
    private void refreshUser() {
        // Skipped when logged out. On success it also replaces the shared AppContext.mUserEntity,
        // whose balance play checks.
        if (AppContext.mUserEntity != null) {
            UserRequestManager.getInstance().getUserInfo(new NetworkCallback<UserEntity>() {
                @Override
                public void onSuccess(BaseResponse<UserEntity> response, String body) {
                    AppContext.mUserEntity = response.data;
                    tvRoomZhuanum.setText("余额 " + response.data.getDiamondsCount() + " 币");
                }

                @Override
                public void onError(Throwable t) {
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending post, which stops the poll. Cancelling the timer
        // keeps onFinish from calling doCatch after the screen is gone.
        mHandler.removeCallbacksAndMessages(null);
        if (mTimer != null) mTimer.cancel();
    }

    void showRoom(RoomEntity.ContentBean room) {
        mRoom = room;
        // Without an award, the title, description and award image keep their previous values and
        // llAd keeps its visibility.
        if (room.getAward() != null) {
            tvTitle.setText(room.getAward().getTitle());
            tvContent.setText(room.getAward().getDescription());
            llAd.setVisibility(View.VISIBLE);
            Glide.with(getBaseContext()).load(room.getAward().getImg()).error(R.mipmap.app_icon).into(mIvEnergyAward);
        }
        tvRoomZuan.setText(room.getPerDiamondsCount() + " 币/次");
        tvPlayZuan.setText(room.getPerDiamondsCount() + " 币/次");
        showPlayer(room.getPlayer());
        showEnergy(room.getEnergy(), room.getEnergyMax());
        mTvGameCount.setText("已玩 " + room.getPlayCount() + " 局");
        mPacketCount.setText("红包 " + room.getPacketCount());
        // Status 0 and status 1 each get their own label, and any other value gets the third.
        mTvIsonline.setText(room.getStatus() == 0 ? "空闲中" : room.getStatus() == 1 ? "游戏中" : "维护中");
        // A status above 1 also covers the screen with the overlay, and play returns early for it.
        if (room.getStatus() > 1) {
            tvMengceng.setText("设备维护中，请稍后再来");
            mengceng.setVisibility(View.VISIBLE);
        } else {
            mengceng.setVisibility(View.GONE);
        }
        if (room.getMerchantVO() != null) {
            mTvMixShop.setText(room.getMerchantVO().getShortName());
            mClMixChannel.setVisibility(View.VISIBLE);
        } else {
            mClMixChannel.setVisibility(View.GONE);
        }
    }

    /** Whoever holds the machine now; nobody when it is free. */
    private void showPlayer(RoomUserEneity player) {
        // For a null player Glide is given a null model, so it shows the user_icon error image.
        tvRoomUser.setText(player == null ? "暂无玩家" : player.getNick());
        Glide.with(getBaseContext()).load(player == null ? null : player.getAvatar()).error(R.mipmap.user_icon)
                .transform(new GlideCircleTransform(this)).into(userIcon);
        mIvUserVip.setVisibility(player != null && player.getVip() > 0 ? View.VISIBLE : View.GONE);
        // A vip value of exactly 110000 gets the svip image and any other positive value the vip
        // image; the icon is hidden when vip is 0 or less.
        if (player != null) mIvUserVip.setImageResource(player.getVip() == 110000 ? R.drawable.user_svip : R.drawable.user_vip);
    }

    /** The energy text, and the bar as that share of the meter's width. */
    private void showEnergy(int energy, int max) {
        mTvEnergyContent.setText("能量值 " + energy + "/" + max);
        ViewGroup.LayoutParams params = mIvEnergy.getLayoutParams();
        // Multiplying before dividing keeps integer precision: a 300 px meter with energy 40 of
        // 100 gives 300 * 40 / 100 = 120 px, whereas 40 / 100 alone would be 0.
        params.width = mRlEnergy.getWidth() * energy / max;
        mIvEnergy.setLayoutParams(params);
    }

    void showWatch(WatchEntity watch) {
        if (watch == null) return;
        tvRoomGuankan.setText("围观 " + watch.getWaitWatchCount() + " 人");
        tvRoomPaidui.setText("排队 " + watch.getWaitCtlCount() + " 人");
        // For a watch-only reply only the two counts change.
        if (!isWaiting) return;
        // Once the queue reply reports the lock, the wait ends and startGame runs; until then the
        // position in the queue is shown.
        if (watch.isTryLock()) {
            startGame();
        } else {
            tvWaiteIndex.setVisibility(View.VISIBLE);
            tvWaiteIndex.setText("排队中，第" + watch.getWaitCtlIndex() + "位");
        }
    }

    @OnClick(R.id.iv_room_play)
    void play() {
        if (AppContext.mUserEntity == null) {
            LoginActivity.startActivity(this);
            return;
        }
        // Does nothing before the room loads, when the status is above 1, or while already queued
        // or playing, so a double tap cannot queue twice.
        if (mRoom == null || mRoom.getStatus() > 1 || isWaiting || isPlaying) return;
        // Checked against the cached balance: with 5 coins and 10 per game, GoBuyDialog opens and
        // nothing is queued.
        if (AppContext.mUserEntity.getDiamondsCount() < mRoom.getPerDiamondsCount()) {
            GoBuyDialog.startActivity(this);
            return;
        }
        // isWaiting is set before the request so that the first queue reply, whether from here or
        // from the poll, reaches the lock check in showWatch.
        isWaiting = true;
        UserRequestManager.getInstance().waitQueue(mId, mWatchCallback);
    }

    private void startGame() {
        // Cleared before the request, so the poll stops calling waitQueue and a later reply with
        // the lock set cannot start a second game.
        isWaiting = false;
        tvWaiteIndex.setVisibility(View.GONE);
        UserRequestManager.getInstance().startGame(mId, new NetworkCallback<StartGameEntity>() {
            @Override
            public void onSuccess(BaseResponse<StartGameEntity> response, String body) {
                // With no data, or on error, both flags stay false and the room returns to idle.
                if (response.data == null) return;
                mTradeNo = response.data.getgTradeNo();
                isPlaying = true;
                ivRoomPlay.setVisibility(View.GONE);
                rlControl.setVisibility(View.VISIBLE);
                // The room and the balance are refreshed at once instead of waiting for the next
                // poll.
                UserRequestManager.getInstance().getRoom(mId, mRoomCallback);
                refreshUser();
                // Thirty seconds with one tick per second; the text shows whole seconds left, for
                // example 29500 ms gives "29s".
                mTimer = new CountDownTimer(GAME_TIME * 1000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        countdown.setText(millisUntilFinished / 1000 + "s");
                    }

                    @Override
                    public void onFinish() {
                        // time is up: the claw drops by itself
                        doCatch();
                    }
                }.start();
            }

            @Override
            public void onError(Throwable t) {
                ToastUtils.showErrorMsg("开始游戏失败");
            }
        });
    }

    @OnClick(R.id.iv_catch)
    void doCatch() {
        // The guard makes sure the catch is sent only once per game, whether it comes from the
        // button or from the timer. Clearing isPlaying also makes Direction stop sending moves.
        if (!isPlaying) return;
        isPlaying = false;
        // isPlaying is set in the same callback that creates mTimer, so mTimer is set whenever the
        // guard passes.
        mTimer.cancel();
        countdown.setText("");
        // The result is fetched whether the catch request succeeds or fails.
        NetworkCallback<String> fetchAward = new NetworkCallback<String>() {
            @Override
            public void onSuccess(BaseResponse<String> response, String body) {
                getAward();
            }

            @Override
            public void onError(Throwable t) {
                getAward();
            }
        };
        UserRequestManager.getInstance().catchpress(mId, fetchAward);
    }

    private void getAward() {
        // The controls are swapped back for the play button before the result arrives.
        rlControl.setVisibility(View.GONE);
        ivRoomPlay.setVisibility(View.VISIBLE);
        UserRequestManager.getInstance().getAward(mTradeNo, new NetworkCallback<AwardEntity>() {
            @Override
            public void onSuccess(BaseResponse<AwardEntity> response, String body) {
                final AwardEntity award = response.data;
                if (award == null) return;
                showEnergy(award.getGameCount(), award.getEnergyMax());
                UserRequestManager.getInstance().getRoom(mId, mRoomCallback);
                // A gStatus of 2 is the win path; any other value goes straight to ReplayDialog
                // marked as failed.
                if (award.getGStatus() != 2) {
                    showReplay(award, null);
                    return;
                }
                // Streams confetti from the top edge across the full width, 300 particles per
                // second for 3 s, each living 2 s.
                viewKonfetti.build()
                        .addColors(Color.YELLOW, Color.RED, Color.MAGENTA)
                        .setDirection(0.0, 359.0)
                        .setSpeed(1f, 5f)
                        .setFadeOutEnabled(true)
                        .setTimeToLive(2000L)
                        .addShapes(Shape.RECT, Shape.CIRCLE)
                        .addSizes(new Size(12, 5f))
                        .setPosition(0f, (float) viewKonfetti.getWidth(), 0f, 0f)
                        .streamFor(300, 3000L);
                // ReplayDialog opens once this request ends either way; if it fails, the share
                // fields are sent as empty strings.
                UserRequestManager.getInstance().getRedShare(mTradeNo, new NetworkCallback<ShareRedPackEntity>() {
                    @Override
                    public void onSuccess(BaseResponse<ShareRedPackEntity> response, String body) {
                        showReplay(award, response.data);
                    }

                    @Override
                    public void onError(Throwable t) {
                        showReplay(award, null);
                    }
                });
            }

            @Override
            public void onError(Throwable t) {
                ToastUtils.showErrorMsg("获取结果失败");
            }
        });
    }

    private void showReplay(AwardEntity award, ShareRedPackEntity share) {
        Intent intent = new Intent(this, ReplayDialog.class);
        // Uses the same gStatus test as getAward, so only status 2 counts as a win.
        intent.putExtra("isFaild", award.getGStatus() != 2);
        intent.putExtra("type", award.getType());
        intent.putExtra("gameCount", String.valueOf(award.getGameCount()));
        intent.putExtra("EnergyMax", award.getEnergyMax());
        // the share sheet calls equals on these, so they must not be null
        boolean hasShare = share != null;
        intent.putExtra("imgUrl", hasShare && share.getImg() != null ? share.getImg() : "");
        intent.putExtra("title", hasShare && share.getTitle() != null ? share.getTitle() : "");
        intent.putExtra("desc", hasShare && share.getDesc() != null ? share.getDesc() : "");
        intent.putExtra("shareUrl", hasShare && share.getShareUrl() != null ? share.getShareUrl() : "");
        startActivityForResult(intent, REQUEST_REPLAY);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 2 from ReplayDialog calls play again, which repeats the login, status and
        // balance checks.
        if (requestCode == REQUEST_REPLAY && resultCode == 2) {
            play();
        }
    }

    /**
     * Touch listener for one arrow, sending that arrow's direction code to directionctl.
     */
    private class Direction implements View.OnTouchListener {
        final int direction;

        Direction(int direction) {
            this.direction = direction;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            int action = event.getAction();
            // Move events are not sent; cancel counts as a release, so a press is always followed
            // by a release.
            if (isPlaying && (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP
                    || action == MotionEvent.ACTION_CANCEL)) {
                UserRequestManager.getInstance().directionctl(mId, direction,
                        action == MotionEvent.ACTION_DOWN ? PRESS : RELEASE, null);
            }
            // Returning true consumes every event, even when no game is running.
            return true;
        }
    }

    @OnClick(R.id.iv_room_back)
    void back() {
        // The queue and watch are left only when logged in; the screen finishes in either case.
        if (AppContext.mUserEntity != null) {
            UserRequestManager.getInstance().quitQueue(mId);
            UserRequestManager.getInstance().quitWatch(mId);
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        // The back key goes through back(), so it also leaves the queue and the watch.
        back();
    }

    /** The machine's cameras are a device: each one shows as a placeholder image in bg. */
    @OnClick(R.id.iv_room_camera)
    void nextCamera() {
        // With two cameras, index 1 becomes (1 + 1) % 2 = 0.
        mCamera = (mCamera + 1) % CAMERAS.length;
        bg.setBackgroundResource(CAMERAS[mCamera]);
    }

    @OnClick(R.id.iv_room_help)
    void help() {
        HelpDialog.startActivity(this);
    }

    @OnClick(R.id.iv_room_vol)
    void roomVol() {
        isVol = !isVol;
        ivRoomVol.setImageResource(isVol ? R.drawable.btn_vol : R.drawable.btn_vol_off);
    }

    @OnClick(R.id.explain)
    void onViewClicked() {
        ExplainDialog.startActivity(this);
    }

    @OnClick(R.id.rl_award_container)
    void onEnergyViewClicked() {
        startActivity(new Intent(this, AccumulateExplainDialog.class));
    }

    @OnClick(R.id.rl_mix_shop)
    void onMixViewClicked() {
        // Opens the shop list only when the room has a merchant, passing its id under "mId".
        if (mRoom == null || mRoom.getMerchantVO() == null) return;
        Intent intent = new Intent(this, ShopListActivity.class);
        intent.putExtra("mId", mRoom.getMerchantVO().getId());
        startActivity(intent);
    }
}
