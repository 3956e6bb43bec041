/*
 * Loads the user's push-message list once from UserRequestManager.getPushList and shows it in a
 * ListView, with a placeholder image when the list is null or empty. Each row shows the message
 * title, body and a reformatted start time. Tapping the row or its body text parses the message's
 * custom JSON into a PushEntity, picks a target screen from its type string, starts that screen
 * and then finishes this activity. The parsed entity, type, content and reusable Intent live in
 * activity fields, so every row and both tap listeners read and write the same state.
 */
package com.rallanix.miaozhua.Activity;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.rallanix.miaozhua.AppContext;
import com.rallanix.miaozhua.Base.BaseActivity;
import com.rallanix.miaozhua.Base.BaseResponse;
import com.rallanix.miaozhua.Common.manager.UserRequestManager;
import com.rallanix.miaozhua.Common.network.NetworkCallback;
import com.rallanix.miaozhua.Entity.MessageEntity;
import com.rallanix.miaozhua.Entity.PushContentEntity;
import com.rallanix.miaozhua.Entity.PushEntity;
import com.rallanix.miaozhua.MainActivity;
import com.rallanix.miaozhua.R;

public class MessageActivity extends BaseActivity {

    public static void startActivity(Context mContext) {
        // The context is cast to Activity for the scene transition, so callers must pass an
        // Activity; any other Context throws ClassCastException.
        mContext.startActivity(new Intent(mContext, MessageActivity.class), ActivityOptions.makeSceneTransitionAnimation((Activity) mContext).toBundle());

    }

    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.lv_message_list)
    ListView lvMessageList;
    /**
     * The generated binding calls this from the close icon, and it just ends the screen.
     */
    @OnClick({R.id.iv_close})
    void close() {
        finish();
    }
    @BindView(R.id.null_bg)
    ImageView mNullBg;
    /**
     * tv_content and mRl_content are reassigned by each getView call, so after a layout pass they
     * refer to the last row built, not to a particular message.
     */
    private TextView tv_content;
    private EditText mEtContent;
    private RelativeLayout mRl_content;
    /**
     * The fields from here down are filled by the row tap listeners and shared across all rows.
     * mIntent is created on the first routed tap and reused after that.
     */
    private Intent mIntent;
    private String type;
    private String content;
    private PushEntity mPushEntity;
    private PushContentEntity pushContentEntity;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must run before ButterKnife.bind, because the binding looks up iv_close,
        // lv_message_list and null_bg in the inflated layout.
        setContentView(R.layout.activity_message);
        ButterKnife.bind(this);
        // Runs after binding, so lvMessageList and mNullBg are set before the network callback
        // touches them.
        initData();
    }

    private void initData() {
        // The request is made once per activity creation. onSuccess gets the parsed MessageEntity
        // in result.data and builds the adapter from it.
        UserRequestManager.getInstance().getPushList(new NetworkCallback<MessageEntity>() {


            @Override
            public void onSuccess(final BaseResponse<MessageEntity> result, String msg) {
                // The placeholder is only ever made visible here, and the adapter is still set
                // afterwards. result.data itself must be non-null for this check to run.
                if (result.data.getContent()==null||result.data.getContent().size()<=0) {
                    mNullBg.setVisibility(View.VISIBLE);
                }

               // The anonymous adapter captures the whole response and looks up each row by
               // position in result.data.
               lvMessageList.setAdapter(new BaseAdapter() {
                   // The title and time views are adapter fields that each getView reassigns, like
                   // tv_content.
                   private TextView tv_title;
                   private TextView tv_time;

                   @Override
                    public int getCount() {
                        // Null content counts as zero rows, which matches the placeholder check
                        // above.
                        return result.data.getContent() == null ? 0 : result.data.getContent().size();
                    }

                    @Override
                    public Object getItem(int position) {
                        // Returns the position, not the message. Rows read their data straight
                        // from result.data in getView.
                        return position;
                    }

                    @Override
                    public long getItemId(int position) {
                        return position;
                    }

                    @Override
                    public View getView(int i, View view, ViewGroup viewGroup) {
                        // Position i indexes directly into the response list, which works because
                        // getCount returned that list's size.
                        final MessageEntity.ContentBean mMessage = result.data.getContent().get(i);
                        // A new row view is inflated on every call, and the recycled view argument
                        // is not used.
                        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_message, viewGroup, false);
                        tv_content = itemView.findViewById(R.id.tv_content);
                        tv_time = itemView.findViewById(R.id.tv_time);
                        tv_title = itemView.findViewById(R.id.tv_title);
                        mRl_content = itemView.findViewById(R.id.rl_content);

                        //用于条目点击事件
                        mRl_content.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Gson gson = new Gson();
                                // custom holds the routing data as JSON. Gson maps it onto
                                // PushEntity, whose type picks the target screen and whose content
                                // is that screen's argument.
                                if (mMessage.getCustom() != null) {
                                    String custom = mMessage.getCustom();
                                    mPushEntity = gson.fromJson(custom, PushEntity.class);
                                }
                                if (mPushEntity != null) {
                                    type = mPushEntity.getType();
                                    content = mPushEntity.getContent();
                                }
                                // When no type is known, nothing is started and the screen stays
                                // open.
                                if (type != null) {
                                    if(mIntent == null)
                                    mIntent = new Intent();
                                    // Type "1" carries a second JSON document in content. It is
                                    // parsed into PushContentEntity and opened in WebActivity,
                                    // with its scheme as webUrl plus the title and share fields.
                                    // If parsing yields null, nothing starts.
                                    if (type.equals("1")) {
                                        pushContentEntity = gson.fromJson(content, PushContentEntity.class);
                                        if (pushContentEntity != null) {
                                            mIntent.setClass(MessageActivity.this, WebActivity.class);
                                            mIntent.putExtra("webUrl", pushContentEntity.getScheme());
                                            mIntent.putExtra("webTitle", pushContentEntity.getTitle());
                                            mIntent.putExtra("shareTitle", pushContentEntity.getShareTitle());
                                            mIntent.putExtra("shareSubtitle", pushContentEntity.getShareSubtitle());
                                            mIntent.putExtra("shareImg", pushContentEntity.getShareImg());
                                            startActivity(mIntent);
                                        }
                                    } else if (type.equals("2")) {
                                        // Type "2" opens a room whose id is content read as a
                                        // decimal integer, so "42" gives roomId 42. Non-numeric
                                        // content makes Integer.parseInt throw
                                        // NumberFormatException.
                                        if (mPushEntity.getContent() != null) {
                                            mIntent.setClass(MessageActivity.this, RoomActivity.class);
                                            mIntent.putExtra("roomId",Integer.parseInt(mPushEntity.getContent()));
                                            startActivity(mIntent);
                                        }
                                    } else if (type.equals("3")) {
                                        // Types "3", "4" and "5" all open MainActivity and add
                                        // openType 1, 2 or 3 only when AppContext.mUserEntity is
                                        // set. A logged-out user gets a toast, and MainActivity
                                        // still starts without that extra.
                                        mIntent.setClass(MessageActivity.this, MainActivity.class);
                                        if (AppContext.mUserEntity != null) {
                                            mIntent.putExtra("openType", 1);
                                        } else {
                                            Toast.makeText(MessageActivity.this, "您未登录，无法进入充值页面", Toast.LENGTH_SHORT).show();
                                        }
                                        startActivity(mIntent);
                                    } else if (type.equals("4")) {
                                        mIntent.setClass(MessageActivity.this, MainActivity.class);
                                        if (AppContext.mUserEntity != null) {
                                            mIntent.putExtra("openType", 2);
                                        } else {
                                            Toast.makeText(MessageActivity.this, "您未登录，无法查看奖品", Toast.LENGTH_SHORT).show();
                                        }
                                        startActivity(mIntent);
                                    } else if (type.equals("5")) {
                                        mIntent.setClass(MessageActivity.this, MainActivity.class);
                                        if (AppContext.mUserEntity != null) {
                                            mIntent.putExtra("openType", 3);
                                        } else {
                                            Toast.makeText(MessageActivity.this, "您未登录，无法查看积分商城", Toast.LENGTH_SHORT).show();
                                        }
                                        startActivity(mIntent);
                                    } else if (type.equals("6")) {
                                        // Type "6" opens the invite page in WebActivity for a
                                        // logged-in user, and otherwise MainActivity with no
                                        // toast. Its extras are named url and title, not the
                                        // webUrl and webTitle used by type "1".
                                        if(AppContext.mUserEntity == null)
                                            mIntent.setClass(MessageActivity.this, MainActivity.class);
                                        else {
                                            mIntent.setClass(MessageActivity.this, WebActivity.class);
                                            mIntent.putExtra("url", "https://api.app.example/html/market/invite_awards.html");
                                            mIntent.putExtra("title", "邀请好友");
                                        }
                                        startActivity(mIntent);
                                    } else if (type.equals("7")) {
                                        // Type "7" reopens this activity for a logged-in user, so
                                        // the list is fetched again once finish() closes the
                                        // current copy.
                                        if(AppContext.mUserEntity == null){
                                            mIntent.setClass(MessageActivity.this, MainActivity.class);
                                            Toast.makeText(MessageActivity.this, "您未登录，无法查看消息", Toast.LENGTH_SHORT).show();
                                        }else{
                                            mIntent.setClass(MessageActivity.this,MessageActivity.class);
                                        }

                                        startActivity(mIntent);
                                    }else if(type.equals("8")){
                                        // Type "8" builds a fresh Intent instead of using mIntent.
                                        // It always sets openType 2, adds mailType parsed from
                                        // content when present, and does not check login.
                                        Intent intent = new Intent(MessageActivity.this,MainActivity.class);
                                        intent.putExtra("openType",2);
                                        if( mPushEntity.getContent() != null){
                                            intent.putExtra("mailType",Integer.parseInt(mPushEntity.getContent()));

                                            }

                                        startActivity(intent );

                                    }
                                    // Runs for any non-null type. This includes types no branch
                                    // matches, and the type "1" and "2" cases where nothing was
                                    // started.
                                    finish();
                                }
                            }
                        });
                        tv_content.setText(mMessage.getBody());

                        // This repeats the row routing so that taps on the text behave like taps
                        // on the row. Changes to one branch must be copied to the other.
                        tv_content.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Gson gson = new Gson();
                                if (mMessage.getCustom() != null) {
                                    String custom = mMessage.getCustom();
                                    mPushEntity = gson.fromJson(custom, PushEntity.class);
                                }
                                if (mPushEntity != null) {
                                    type = mPushEntity.getType();
                                    content = mPushEntity.getContent();
                                }
                                if (type != null) {
                                    if(mIntent == null)
                                        mIntent = new Intent();
                                    if (type.equals("1")) {
                                        pushContentEntity = gson.fromJson(content, PushContentEntity.class);
                                        if (pushContentEntity != null) {
                                            mIntent.setClass(MessageActivity.this, WebActivity.class);
                                            mIntent.putExtra("webUrl", pushContentEntity.getScheme());
                                            mIntent.putExtra("webTitle", pushContentEntity.getTitle());
                                            mIntent.putExtra("shareTitle", pushContentEntity.getShareTitle());
                                            mIntent.putExtra("shareSubtitle", pushContentEntity.getShareSubtitle());
                                            mIntent.putExtra("shareImg", pushContentEntity.getShareImg());
                                            startActivity(mIntent);
                                        }
                                    } else if (type.equals("2")) {
                                        if (mPushEntity.getContent() != null) {
                                            mIntent.setClass(MessageActivity.this, RoomActivity.class);
                                            mIntent.putExtra("roomId", Integer.parseInt(mPushEntity.getContent()));
                                            startActivity(mIntent);
                                        }
                                    } else if (type.equals("3")) {
                                        mIntent.setClass(MessageActivity.this, MainActivity.class);
                                        if (AppContext.mUserEntity != null) {
                                            mIntent.putExtra("openType", 1);
                                        } else {
                                            Toast.makeText(MessageActivity.this, "您未登录，无法进入充值页面", Toast.LENGTH_SHORT).show();
                                        }
                                        startActivity(mIntent);
                                    } else if (type.equals("4")) {
                                        mIntent.setClass(MessageActivity.this, MainActivity.class);
                                        if (AppContext.mUserEntity != null) {
                                            mIntent.putExtra("openType", 2);
                                        } else {
                                            Toast.makeText(MessageActivity.this, "您未登录，无法查看奖品", Toast.LENGTH_SHORT).show();
                                        }
                                        startActivity(mIntent);
                                    } else if (type.equals("5")) {
                                        mIntent.setClass(MessageActivity.this, MainActivity.class);
                                        if (AppContext.mUserEntity != null) {
                                            mIntent.putExtra("openType", 3);
                                        } else {
                                            Toast.makeText(MessageActivity.this, "您未登录，无法查看积分商城", Toast.LENGTH_SHORT).show();
                                        }
                                        startActivity(mIntent);
                                    } else if (type.equals("6")) {
                                        if(AppContext.mUserEntity == null)
                                            mIntent.setClass(MessageActivity.this, MainActivity.class);
                                        else {
                                            mIntent.setClass(MessageActivity.this, WebActivity.class);
                                            mIntent.putExtra("url", "https://api.app.example/html/market/invite_awards.html");
                                            mIntent.putExtra("title", "邀请好友");
                                        }
                                        startActivity(mIntent);
                                    } else if (type.equals("7")) {
                                        if(AppContext.mUserEntity == null){
                                            mIntent.setClass(MessageActivity.this, MainActivity.class);
                                            Toast.makeText(MessageActivity.this, "您未登录，无法查看消息", Toast.LENGTH_SHORT).show();
                                        }else{
                                            mIntent.setClass(MessageActivity.this,MessageActivity.class);
                                        }

                                        startActivity(mIntent);
                                    }else if (type.equals("8")) {
                                        Intent intent = new Intent(MessageActivity.this,MainActivity.class);
                                        intent.putExtra("openType",2);
                                        if( mPushEntity.getContent() != null){
                                            intent.putExtra("mailType",Integer.parseInt(mPushEntity.getContent()));
                                        }
                                        startActivity(intent );


                                    }
                                    finish();
                                }
                            }
                        });

                        // Making the body selectable lets its text be copied. Its own click
                        // listener above keeps taps routing the same way as the row.
                        tv_content.setTextIsSelectable(true);
                        // Dashes become dots and the last three characters are dropped, so a value
                        // shaped "YYYY-MM-DD hh:mm:ss" shows as "YYYY.MM.DD hh:mm". getStartTime
                        // must be non-null and at least three characters long, or substring
                        // throws.
                        String time = mMessage.getStartTime().replace("-", ".");
                        tv_time.setText(time.substring(0, time.length() - 3));
                        tv_title.setText(mMessage.getTitle());
                        return itemView;
                    }

                });


            }

            // On a failed request the list stays empty, the placeholder image stays hidden and a
            // toast says so.
            @Override
            public void onError(Throwable e) {
                Toast.makeText(MessageActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
            }

        });
    }


}
