/*
 * Shows the signed-in user's profile from the shared AppContext.mUserEntity: nickname, gender,
 * constellation, id, avatar and VIP state. It also loads an achievements grid from the network.
 * setInfo fills every field and runs from both onCreate and onResume, so the screen is rebuilt
 * each time it comes to the front. Header buttons open messages, the edit screen or VIP purchase,
 * or go back. The exit button logs out on the server, then drops the cached user and cookies and
 * closes the screen.
 */
package com.rallanix.miaozhua.Activity;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.rallanix.miaozhua.AppContext;
import com.rallanix.miaozhua.Base.BaseActivity;
import com.rallanix.miaozhua.Base.BaseResponse;
import com.rallanix.miaozhua.Common.keepcookie.PersistentCookieStore;
import com.rallanix.miaozhua.Common.manager.UserRequestManager;
import com.rallanix.miaozhua.Common.network.NetworkCallback;
import com.rallanix.miaozhua.Dialog.AchiDialog;
import com.rallanix.miaozhua.Dialog.EditActivity;
import com.rallanix.miaozhua.Entity.AchievementEnetity;
import com.rallanix.miaozhua.R;
import com.rallanix.miaozhua.Utils.GlideCircleTransform;
import com.rallanix.miaozhua.Utils.ToastUtils;
import com.rallanix.miaozhua.Utils.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class UserActivity extends BaseActivity {

    @BindView(R.id.iv_exit)
    ImageView ivExit;
    @BindView(R.id.tv_name)
    TextView tvName;

    @BindView(R.id.tv_xingzuo)
    TextView tvXingzuo;

    @BindView(R.id.tv_sex)
    TextView tvSex;

    @BindView(R.id.uid)
    TextView uid;
    @BindView(R.id.iv_user_icon)
    ImageView ivUserIcon;
    @BindView(R.id.gv_chengjiu)
    GridView gv_chengjiu;
    @BindView(R.id.icon_vip)
    ImageView iconVip;
    @BindView(R.id.tv_vip_time)
    TextView tvVipTime;
    @BindView(R.id.iv_vip_buy)
    ImageView ivVipBuy;

    @OnClick(R.id.iv_user_message)
    void goMessage() {
        MessageActivity.startActivity(this);
    }

    @OnClick(R.id.iv_his_back)
    void doBack() {
        finish();
    }

    /**
     * Casts context to Activity for the shared-element transition, so callers must pass an
     * Activity or the cast throws ClassCastException.
     */
    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, UserActivity.class), ActivityOptions.makeSceneTransitionAnimation((Activity) context).toBundle());

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_userinfo);
        // Must come after setContentView so the annotated views exist in the inflated layout when
        // they are looked up.
        ButterKnife.bind(this);
        // From Lollipop on, content is laid out under a transparent status bar instead of a
        // translucent one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN|View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        // onResume also calls setInfo, so on first launch the fields are filled and the
        // achievements requested twice.
        setInfo();
    }

    @OnClick(R.id.iv_exit)
    void exit(){
        UserRequestManager.getInstance().loginout(new NetworkCallback() {
            @Override
            public void onSuccess(BaseResponse response, String msg) {
                // The local session is cleared only once the server confirms the logout; cookies
                // are wiped so later requests carry no session.
                AppContext.mUserEntity = null;
                PersistentCookieStore persistentCookieStore = new PersistentCookieStore(UserActivity.this);
                persistentCookieStore.removeAll();
                UserActivity.this.finish();
            }

            @Override
            public void onError(Throwable e) {
                // On failure the user stays signed in and only the error message is shown.
                ToastUtils.showErrorMsg(e.getMessage());
            }
        });
    }
    @OnClick(R.id.iv_edit)
    void edit(){
        EditActivity.startActivity(this);
    }


    /**
     * Reads AppContext.mUserEntity without a null check, so a user must be set before this screen
     * is created or resumed.
     */
    public void setInfo() {
        tvName.setText("昵称 : "+ AppContext.mUserEntity.getNick());
        // A gender of 0 shows male; any other value shows female.
        tvSex.setText("性别 : "+(AppContext.mUserEntity.getGender() == 0 ? "男" : "女 "));
        ivVipBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BuyActicity.startActivity(UserActivity.this);
            }
        });
        // Only the vip values 100000 and 110000 reveal the badge; for any other value the icon
        // keeps its layout visibility and the VIP text is not set here.
        if (AppContext.mUserEntity.getVip() == 100000) {
            iconVip.setVisibility(View.VISIBLE);
            iconVip.setImageResource(R.mipmap.icon_vip);
            tvVipTime.setText("VIP会员：还有" + AppContext.mUserEntity.getVipDay() + "天到期");
            ivVipBuy.setImageResource(R.mipmap.user_vip_add);
        }
        if (AppContext.mUserEntity.getVip() == 110000) {
            iconVip.setVisibility(View.VISIBLE);
            iconVip.setImageResource(R.mipmap.icon_svip);
            tvVipTime.setText("SVIP会员：还有" + AppContext.mUserEntity.getVipDay() + "天到期");
            ivVipBuy.setImageResource(R.mipmap.user_vip_add);
        }
        // Runs after the VIP checks, so with zero days left the purchase prompt and buy image
        // replace the VIP text even when a VIP code matched.
        if (AppContext.mUserEntity.getVipDay() == 0){
            ivVipBuy.setImageResource(R.mipmap.user_vip_buy);
            tvVipTime.setText("立即开通会员享优惠");
        }
        // A birthday such as "1990-03-25" parses to month 3 (Calendar.MONTH is zero-based, hence
        // +1) and day 25, and those two are passed to getConstellation.
        if (AppContext.mUserEntity.getBirthday() != null&&!AppContext.mUserEntity.getBirthday().equals("")){
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            try {
                Date date=simpleDateFormat.parse(AppContext.mUserEntity.getBirthday());
                Calendar cal = Calendar.getInstance();
                cal.setTime(date);
                int year = cal.get(Calendar.YEAR);
                int month = cal.get(Calendar.MONTH) + 1;
                int day = cal.get(Calendar.DATE);
                String astro = Utils.getConstellation(month, day);
                tvXingzuo.setText("星座 : " + astro);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        uid.setText("ID:"+AppContext.mUserEntity.getUid());
        // The avatar is cropped to a circle, and the default user icon is shown if loading fails.
        Glide.with(getBaseContext())
                .load(AppContext.mUserEntity.getAvatar())
                .error(R.mipmap.user_icon)
                .transform(new GlideCircleTransform(this))
                .into(ivUserIcon);
        // Each call sets a new adapter, replacing the previous grid contents when the response
        // arrives.
        UserRequestManager.getInstance().achievement(new NetworkCallback<List<AchievementEnetity>>() {
            @Override
            public void onSuccess(final BaseResponse<List<AchievementEnetity>> result, String msg) {
                gv_chengjiu.setAdapter(new BaseAdapter() {
                    @Override
                    public int getCount() {
                        // One extra cell is added after the data: with 3 achievements the count is
                        // 4, so positions 0 to 2 are achievements and position 3 is the "more"
                        // cell.
                        return result.data.size()+1;
                    }

                    @Override
                    public Object getItem(int position) {
                        return position;
                    }

                    @Override
                    public long getItemId(int position) {
                        return position;
                    }

                    @Override
                    public View getView(final int position, View convertView, ViewGroup parent) {
                        View view;
                        // The last cell is the "more" entry
                        if (position == getCount()-1) {
                            // Cells are inflated fresh on every call; convertView is not reused.
                            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_achievement_more,parent,false);
                            view.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    AchievementActivity.startActivity(UserActivity.this);
                                }
                            });
                            return view;
                        }
                        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_achievement,parent,false);
                        ImageView ivAchiIcon = view.findViewById(R.id.iv_achi_icon);
                        TextView tvAchiContent = view.findViewById(R.id.tv_ach_content);
                        TextView tvAchiTitle = view.findViewById(R.id.tv_ach_title);
                        Glide.with(getBaseContext())
                                .load(result.data.get(position).getAchievementImg())
                                .into(ivAchiIcon);
                        tvAchiContent.setText(result.data.get(position).getDescription());
                        tvAchiTitle.setText(result.data.get(position).getName());
                        // The listener captures the final position, so each cell opens the detail
                        // dialog for its own achievement.
                        view.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The dialog opens only when the achievement has at least one
                                // sub-entry; otherwise the tap does nothing.
                                if (result.data.get(position).getAchievements().size()>0)
                                 AchiDialog.startActivity(UserActivity.this,result.data.get(position).getAchievements());
                            }
                        });
                        return view;
                    }
                });
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads the shared user entity and re-requests achievements each time the screen
        // returns to the foreground.
        setInfo();
    }
}
