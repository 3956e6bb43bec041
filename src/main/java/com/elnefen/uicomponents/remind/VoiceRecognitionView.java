/*
 * Animated voice-reply panel that shows a friend's portrait and message, lets the user hold a
 * record button, and grows its own height in steps as content appears. The host calls
 * setOnVoiceViewListener and setInitializeMessage, then onStartTransitionAnimation once a layout
 * pass has run. That call grows the view and slides the friend portrait left; when the animated
 * height passes 500 px, the record button slides in. The first press on the record button adds
 * room for the user's portrait and fades it in. Each setReplyMessage adds room for the reply text
 * and pops in the reply bubble, and the first one also brings in the send button.
 * mViewMaxChangeHeight holds the height that every growth step starts from.
 */
package com.elnefen.uicomponents.remind;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.BounceInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.anew.beginning.components.R;
import com.bumptech.glide.Glide;

public class VoiceRecognitionView extends RelativeLayout {

    ImageView friend_portrait_image;
    RelativeLayout friend_message_layout;
    TextView friend_message_text;
    ImageView friend_message_speak;

    ImageView my_portrait_image;
    RelativeLayout my_message_layout;
    TextView my_message_text;
    ImageView my_message_speak;

    RelativeLayout record_layout;
    ImageView record_button;
    ImageView record_send;

    TextView voice_title;
    TextView friend_name;
    TextView record_text;
    TextView send_text;

    Context mContext;

    /**
     * Shared set for the friend bubble. onStartFriendMessageAnim adds a new scale animation to it
     * on each call, and its listener turns the friend text white when the set ends.
     */
    AnimationSet friendMessageAnimSet;
    ScaleAnimation myMessageAnim;
    TranslateAnimation friendPortraitAnim;
    TranslateAnimation myPortraitAnim;
    TranslateAnimation recordButtonAnim;
    TranslateAnimation sendButtonAnim;
    AlphaAnimation myPortraitAlphaAnim;

    /**
     * Frame animations started by tapping a bubble, kept so stopAnimationDrawable can stop them.
     * Each stays null until its bubble is first tapped.
     */
    AnimationDrawable animationDrawableOne;
    AnimationDrawable animationDrawableTwo;

    StaticTextView staticTextView;

    /**
     * Pixel heights reported by StaticTextView for the friend text and the reply text.
     * friendTextHeight feeds the first growth step in onStartTransitionAnimation.
     */
    int friendTextHeight = 0;
    int myTextHeight = 0;

    /**
     * onMeasure overwrites this on every measure pass, so it holds the latest measured height
     * rather than only the first one.
     */
    int mViewOriginalHeight = 399;
    /**
     * Height the next growth step starts from. onStartTransitionAnimation sets it, and
     * onStartSpeakViewHeight and onIncreaseViewHeight each animate from it and then add their own
     * distance.
     */
    int mViewMaxChangeHeight;
    int mViewTextOutsideHeight;

    /**
     * Bounds the friend portrait ends at after its slide. onLayout reapplies them because
     * super.onLayout would place the portrait from its layout params again.
     */
    int mFriendPortraitLeft = 0;
    int mFriendPortraitTop = 0;
    int mFriendPortraitRight = 0;
    int mFriendPortraitBottom = 0;
    /**
     * Distance in px the friend portrait slides left, from its laid-out left edge to 14dp. It is
     * also the start offset of the send button's slide.
     */
    int mFriendPortraitOffset;
    boolean isFriendPortraitMove = false;

    /**
     * Set by the first reply growth step. From then on, the end of every height animation makes
     * the user's portrait and the reply bubble visible.
     */
    boolean isTwiceChangeHeight = false;
    int mMyPortraitOffset;

    /**
     * Tallest reply text height seen so far. The view grows only by the amount a new reply exceeds
     * it.
     */
    int mMyTextChangeHeight = 0;

    /**
     * initView replaces this default with the record layout's height from its layout params.
     */
    int mRecordButtonOffset = 270;
    boolean isRecordButtonMove = false;
    /**
     * Lets the record button's slide start only once per transition, the first time an animated
     * height goes above 500.
     */
    boolean isAnimStart = false;

    int mViewDuration = 500;
    int mMyPortrait = 500;
    int mMessageDuration = 500;
    int mRecordDuration = 500;
    int mSendDuration = 1200;

    boolean isMyPortraitShow = false;
    boolean isSendShow = false;
    /**
     * Whether the one-time 20dp extra for the reply bubble has already been added.
     */
    boolean isMyMessageDefaultHeight = false;

    OnVoiceViewListener mListener;

    public VoiceRecognitionView(Context context) {
        super(context);
        mContext = context;
        initView(context);
    }

    public VoiceRecognitionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView(context);
    }

    public VoiceRecognitionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView(context);
    }

    /**
     * Lets RelativeLayout measure the children, then reports the width from the spec and a height
     * chosen by measureHeight.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        mViewOriginalHeight = measureHeight(heightMeasureSpec);
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), mViewOriginalHeight);
    }

    /**
     * Uses the spec size when the parent gives an AT_MOST or EXACTLY bound. Under UNSPECIFIED it
     * falls back to 300 px.
     */
    private int measureHeight(int measureSpec) {
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        if (specMode != MeasureSpec.AT_MOST && specMode != MeasureSpec.EXACTLY) {
            specSize = 300;
        }
        return specSize;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Once the slide is done, the portrait's bounds were moved by hand, so they are put back
        // after super.onLayout has placed it.
        if (isFriendPortraitMove) {
            friend_portrait_image.layout(mFriendPortraitLeft, mFriendPortraitTop, mFriendPortraitRight, mFriendPortraitBottom);
        } else {
            // Until the slide has happened, the slide is rebuilt on each layout so its distance
            // follows the portrait's current left edge, which is only known after layout.
            initFriendPortraitAnim();
        }
    }

    private void initView(Context context) {
        View.inflate(context, R.layout.voice_layout, this);
        friend_portrait_image = (ImageView) findViewById(R.id.voice_friend_portrait);
        friend_message_layout = (RelativeLayout) findViewById(R.id.voice_friend_message);
        friend_message_text = (TextView) findViewById(R.id.voice_friend_message_text);
        friend_message_speak = (ImageView) findViewById(R.id.voice_friend_message_speak);

        my_portrait_image = (ImageView) findViewById(R.id.voice_my_portrait);
        my_message_layout = (RelativeLayout) findViewById(R.id.voice_my_message);
        my_message_text = (TextView) findViewById(R.id.voice_my_message_text);
        my_message_speak = (ImageView) findViewById(R.id.voice_my_message_speak);

        record_layout = (RelativeLayout) findViewById(R.id.voice_recording_layout);
        record_button = (ImageView) findViewById(R.id.voice_recording);
        record_send = (ImageView) findViewById(R.id.voice_send);
        // The record button slides up by the full height of its layout.
        mRecordButtonOffset = record_layout.getLayoutParams().height;

        voice_title = (TextView) findViewById(R.id.voice_title);
        friend_name = (TextView) findViewById(R.id.voice_friend_name);

        record_text = (TextView) findViewById(R.id.voice_recording_text);
        send_text = (TextView) findViewById(R.id.voice_send_text);

        // 60dp in px; at density 2.0 this is 120.
        mMyPortraitOffset = dip2px(mContext, 60);

        friendMessageAnimSet = new AnimationSet(true);
        // Moves the user's portrait up from mMyPortraitOffset below its place.
        // onStartSpeakViewHeight plays it together with the 0 to 0.9 fade below.
        myPortraitAnim = new TranslateAnimation(0, 0, mMyPortraitOffset, 0);
        myPortraitAnim.setDuration(mMyPortrait);
        myPortraitAlphaAnim = new AlphaAnimation(0, 0.9f);
        myPortraitAlphaAnim.setDuration(mMyPortrait);

        // Grows the reply bubble from nothing, with its pivot at its right edge and top (1.0 and
        // 0.0 of its own size).
        myMessageAnim = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        myMessageAnim.setInterpolator(new AccelerateInterpolator());
        myMessageAnim.setDuration(mMessageDuration);

        // Its duration is set only when it starts, in animHeightToView.
        recordButtonAnim = new TranslateAnimation(0, 0, mRecordButtonOffset, 0);

        // These listeners use the views and animations built above, so these calls must stay last.
        initButtonListener();
        initAnimationListener();
    }

    private void initButtonListener() {
        record_button.setLongClickable(true);
        record_button.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // mListener is used without a null check here and in the click handlers,
                        // so setOnVoiceViewListener must be called before the user can touch the
                        // view.
                        mListener.onRecordDown();
                        // Only the first press grows the view and brings in the user's portrait;
                        // later presses only report onRecordDown.
                        if (!isMyPortraitShow) {
                            isMyPortraitShow = true;
                            onStartSpeakViewHeight();
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        mListener.onRecordUp();
                        break;
                }
                // Returning false leaves the event unconsumed, so the button's own click and
                // long-click handling still run.
                return false;
            }
        });

        friend_message_layout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onPlayFriendVoice();
                // Swaps in the animated icon and starts its frames. The cast assumes
                // anim_play_voice is an AnimationDrawable. stopAnimationDrawable later stops it
                // and restores the static icon.
                friend_message_speak.setImageResource(R.drawable.anim_play_voice);
                animationDrawableOne = (AnimationDrawable) friend_message_speak.getDrawable();
                animationDrawableOne.start();
            }
        });

        my_message_layout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onPlayMyVoice();
                my_message_speak.setImageResource(R.drawable.anim_play_voice);
                animationDrawableTwo = (AnimationDrawable) my_message_speak.getDrawable();
                animationDrawableTwo.start();
            }
        });

        record_send.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onSend();
            }
        });
    }

    /**
     * Stops whichever playback animations have been started, then puts the static icon back on
     * both bubbles.
     */
    public void stopAnimationDrawable() {
        if (animationDrawableOne != null) {
            animationDrawableOne.stop();
        }
        if (animationDrawableTwo != null) {
            animationDrawableTwo.stop();
        }
        friend_message_speak.setImageResource(R.drawable.play_voice_three);
        my_message_speak.setImageResource(R.drawable.play_voice_three);
    }

    public void setOnVoiceViewListener(OnVoiceViewListener listener) {
        mListener = listener;
    }

    /**
     * Fills in the friend's name, the title, the message and both portraits; Glide shows the
     * default portrait while loading and on failure. Call this before onStartTransitionAnimation,
     * because the friend text height measured here is part of the first growth step.
     */
    public void setInitializeMessage(String friendName, String friendPortraitUrl, String friendMessage, String replyPortraitUrl) {
        friend_name.setText(friendName);
        voice_title.setText(friendName + "的提醒");
        friend_message_text.setText(friendMessage);
        Glide.with(mContext)
                .load(friendPortraitUrl)
                .placeholder(R.drawable.default_portrait)
                .error(R.drawable.default_portrait)
                .into(friend_portrait_image);
        Glide.with(mContext)
                .load(replyPortraitUrl)
                .placeholder(R.drawable.default_portrait)
                .error(R.drawable.default_portrait)
                .into(my_portrait_image);
        staticTextView = new StaticTextView(mContext, friendMessage);
        friendTextHeight = staticTextView.getLayoutHeight();
        Log.i("==TAG==", "friendTextHeight : " + friendTextHeight);
    }

    public void setReplyMessage(String message) {
        my_message_text.setText(message);
        staticTextView = new StaticTextView(mContext, message);
        myTextHeight = staticTextView.getLayoutHeight();
        Log.i("==TAG==", "replyTextHeight : " + myTextHeight);
        // Grows the view first, then pops in the bubble. The bubble is also made visible at the
        // end of the growth animation through isTwiceChangeHeight.
        onIncreaseViewHeight(myTextHeight);
        onStartMyMessageAnim();
        // Only the first reply relabels the record button and brings in the send button.
        if (!isSendShow) {
            isSendShow = true;
            record_text.setText("重新录制");
            // The send button slides in horizontally from mFriendPortraitOffset px to the left,
            // with a bounce, over mSendDuration ms.
            sendButtonAnim = new TranslateAnimation(-mFriendPortraitOffset, 0, 0, 0);
            sendButtonAnim.setInterpolator(new BounceInterpolator());
            sendButtonAnim.setDuration(mSendDuration);
            record_send.startAnimation(sendButtonAnim);
            // The listener is attached after startAnimation and still receives onAnimationStart,
            // which makes the send button visible. This works because the animation only begins on
            // the next drawn frame.
            sendButtonAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    record_send.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    send_text.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
        }

    }

    /**
     * Grows the view from its measured height by 90dp plus the friend text height, slides the
     * friend portrait left and hides the title. friendPortraitAnim is built in onLayout, so a
     * layout pass must have run first. Example: measured 400 px, density 2 and text 60 px give 400
     * + 180 + 60 = 640 px.
     */
    public void onStartTransitionAnimation() {

        if (!isFriendPortraitMove) {
            // Lets animHeightToView start the record button's slide again once this growth passes
            // 500.
            isAnimStart = false;
            mViewTextOutsideHeight = dip2px(mContext, 90f);
            mViewMaxChangeHeight = mViewOriginalHeight + mViewTextOutsideHeight + friendTextHeight;

            animHeightToView(this, mViewOriginalHeight, mViewMaxChangeHeight, mViewDuration);
            friendPortraitAnim.setDuration(mViewDuration);
            friend_portrait_image.startAnimation(friendPortraitAnim);
            voice_title.setVisibility(GONE);
        }
    }

    /**
     * Grows the view only when a reply is taller than any earlier one, adding 20dp once on the
     * first growth. At density 2: a first reply of 50 px adds 50 + 40 = 90, a later 80 px reply
     * adds 30, and a 60 px reply adds nothing.
     */
    private void onIncreaseViewHeight(int newTextHeight) {

        if (newTextHeight > mMyTextChangeHeight) {
            isTwiceChangeHeight = true;
            int distance = newTextHeight - mMyTextChangeHeight;
            if (!isMyMessageDefaultHeight) {
                distance += dip2px(mContext, 20f);
                isMyMessageDefaultHeight = true;
            }
            animHeightToView(this, mViewMaxChangeHeight, mViewMaxChangeHeight + distance, mViewDuration);
            mViewMaxChangeHeight = mViewMaxChangeHeight + distance;
            mMyTextChangeHeight = newTextHeight;
        }

    }

    /**
     * Grows the view by mMyPortraitOffset to make room for the user's portrait, then plays the
     * portrait's slide and fade together. Each call stacks another growth, which is why the touch
     * handler calls it only once.
     */
    private void onStartSpeakViewHeight() {
        int distance = mMyPortraitOffset;
        animHeightToView(this, mViewMaxChangeHeight, mViewMaxChangeHeight + distance, mViewDuration);
        mViewMaxChangeHeight = mViewMaxChangeHeight + distance;
        AnimationSet myPortraitAnimSet = new AnimationSet(true);
        myPortraitAnimSet.addAnimation(myPortraitAnim);
        myPortraitAnimSet.addAnimation(myPortraitAlphaAnim);
        my_portrait_image.startAnimation(myPortraitAnimSet);
    }

    /**
     * The slide distance runs from the portrait's current left edge to 14dp from this view's left.
     * For example, a left of 300 px at density 2 gives 300 − 28 = 272 px.
     */
    private void initFriendPortraitAnim() {
        mFriendPortraitOffset = friend_portrait_image.getLeft() - dip2px(mContext, 14f);
        friendPortraitAnim = new TranslateAnimation(0, -mFriendPortraitOffset, 0, 0);
        friendPortraitAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // A TranslateAnimation moves only the drawing, not the view's bounds. At the end
                // the portrait is therefore laid out at the shifted place, and its bounds are
                // saved for onLayout.
                int left = friend_portrait_image.getLeft() - mFriendPortraitOffset;
                int top = friend_portrait_image.getTop();
                int right = friend_portrait_image.getWidth() + left;
                int bottom = friend_portrait_image.getHeight() + top;
                friend_portrait_image.layout(left, top, right, bottom);
                TranslateAnimation anim = new TranslateAnimation(0, 0, 0, 0);
                friend_portrait_image.setAnimation(anim);
                mFriendPortraitLeft = left;
                mFriendPortraitTop = top;
                mFriendPortraitRight = right;
                mFriendPortraitBottom = bottom;
                // From here on, onLayout uses the saved bounds and stops rebuilding the slide, and
                // onStartTransitionAnimation does nothing.
                isFriendPortraitMove = true;
                onStartFriendMessageAnim();
                friend_name.setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /**
     * Pops in the friend bubble, growing it from its left edge and 30% down its height. Repeated
     * calls stack further scale animations in friendMessageAnimSet.
     */
    private void onStartFriendMessageAnim() {
        ScaleAnimation anim = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.3f);
        anim.setInterpolator(new AccelerateInterpolator());
        anim.setDuration(500);
        friendMessageAnimSet.addAnimation(anim);
        friend_message_layout.startAnimation(friendMessageAnimSet);
        friend_message_layout.setVisibility(VISIBLE);
    }

    private void onStartMyMessageAnim() {
        my_message_layout.startAnimation(myMessageAnim);
        my_message_layout.setVisibility(VISIBLE);
    }

    /**
     * Ties visibility and colour changes to the animations. The record button and the user's
     * portrait become visible as their animations start, the record label when the button's slide
     * ends, and each bubble's text turns white once its bubble has finished growing.
     */
    private void initAnimationListener() {
        recordButtonAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                record_button.setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                record_text.setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        myPortraitAlphaAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                my_portrait_image.setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        friendMessageAnimSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                Log.i("==TAG==", "放大动画完成");
                friend_message_text.setTextColor(mContext.getResources().getColor(R.color.white));
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        myMessageAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                my_message_text.setTextColor(mContext.getResources().getColor(R.color.white));
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /**
     * Animates v's layout height from startHeight to toHeight by writing lp.height on every frame.
     * The same frame callback starts the record button's slide the first time a value above 500 px
     * appears while isAnimStart is false.
     */
    private void animHeightToView(final View v, int startHeight, int toHeight, long mAnimDuration) {
        ValueAnimator va = ValueAnimator.ofInt(startHeight, toHeight);
        final ViewGroup.LayoutParams lp = v.getLayoutParams();
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                if (!isAnimStart) {
                    if (value > 500) {
                        Log.i("==TAG==", "开始录音动画");
                        isAnimStart = true;
                        recordButtonAnim.setDuration(mRecordDuration);
                        record_button.startAnimation(recordButtonAnim);
                    }
                }
                lp.height = value;
                v.setLayoutParams(lp);
                v.requestLayout();
            }
        });
        va.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // After the first reply step, the end of any height animation makes the user's
                // portrait and the reply bubble visible, whichever step started it.
                if (isTwiceChangeHeight) {
                    my_portrait_image.setVisibility(VISIBLE);
                    my_message_layout.setVisibility(VISIBLE);
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        va.setDuration(mAnimDuration);
        va.start();
    }

    /**
     * Adding 0.5 before the int cast rounds to the nearest pixel. For example, 14dp at density 1.5
     * gives 21.5, which becomes 21.
     */
    private int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    private int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * Callbacks for the host. Bubble taps ask it to play the friend's voice or the user's voice.
     * Pressing the record button, and releasing or cancelling that press, are reported as a pair.
     * The send button reports onSend.
     */
    public interface OnVoiceViewListener {
        void onPlayFriendVoice();

        void onPlayMyVoice();

        void onRecordDown();

        void onRecordUp();

        void onSend();
    }

}
