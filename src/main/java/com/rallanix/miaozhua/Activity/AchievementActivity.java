/*
 * Shows the signed-in user's achievements. onCreate binds the views, shows the nickname and a
 * count of zero, then asks the server for the achievement list. On success, entries with a
 * non-empty achievement list go to achiList and the rest go to achiElseList. Both lists feed the
 * list adapter, tapping a row opens a dialog with that row's achievements, and the count label is
 * rewritten. An empty response only reveals a background image.
 */
package com.rallanix.miaozhua.Activity;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rallanix.miaozhua.Adapter.AchievementAdapter;
import com.rallanix.miaozhua.AppContext;
import com.rallanix.miaozhua.Base.BaseActivity;
import com.rallanix.miaozhua.Base.BaseResponse;
import com.rallanix.miaozhua.Common.manager.UserRequestManager;
import com.rallanix.miaozhua.Common.network.NetworkCallback;
import com.rallanix.miaozhua.Dialog.AchievementDialog;
import com.rallanix.miaozhua.Entity.AchievementEnetity;
import com.rallanix.miaozhua.R;

import java.util.ArrayList;
import java.util.List;

public class AchievementActivity extends BaseActivity {
    @BindView(R.id.lv_achi)
    ListView mLvAchi;
    @BindView(R.id.tv_achi_count)
    TextView mTvAchiCount;
    @BindView(R.id.achi_user_name)
    TextView mAchiUserName;
    @BindView(R.id.achi_bg)
    ImageView mAchiBg;
    /**
     * Rows shown by the list view and indexed by the click handler; rebuilt on every successful
     * response.
     */
    private List<AchievementEnetity> achiList;
    /**
     * Entries whose achievement list is null or empty; its size is subtracted from the response
     * size to get the earned count.
     */
    private List<AchievementEnetity> achiElseList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chievement);
        ButterKnife.bind(this);
        mAchiUserName.setText(AppContext.mUserEntity.getNick());
        // Placeholder count until the request started in initView replaces it.
        mTvAchiCount.setText(",已获得成就" + 0 + "个");
        initView();
    }

    private void initView() {
        UserRequestManager.getInstance().achievement(new NetworkCallback<List<AchievementEnetity>>() {
            @Override
            public void onSuccess(BaseResponse<List<AchievementEnetity>> response, String message) {

                achiList = new ArrayList<>();
                achiElseList = new ArrayList<>();

                // With no entries at all, no adapter is set and only the background image becomes
                // visible.
                if (response.data.size() == 0) {

                    mAchiBg.setVisibility(View.VISIBLE);

                } else {

                    for (int i = 0; i < response.data.size(); i++) {
                        // Null and empty achievement lists are treated alike and both are routed
                        // to achiElseList.
                        if (!(response.data.get(i).getAchievements() == null || response.data.get(i).getAchievements().size() <= 0)) {
                            achiList.add(response.data.get(i));
                        } else {
                            achiElseList.add(response.data.get(i));
                        }
                    }

                    achiList.add(response.data.get(0));

                    mLvAchi.setAdapter(new AchievementAdapter(achiList, AchievementActivity.this, achiElseList));

                    mLvAchi.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                            // The position indexes achiList because that is the list handed to the
                            // adapter as its rows.
                            AchievementDialog.startActivity(AchievementActivity.this, achiList.get(position).getAchievements());

                        }
                    });
                    mLvAchi.setFooterDividersEnabled(false);

                    // The count shown is the number of entries with achievements, not those in
                    // achiElseList.
                    mTvAchiCount.setText(",已获得成就" + (response.data.size() - achiElseList.size()) + "个");

                    if (AppContext.mUserEntity.getNick() != null) {
                        mAchiUserName.setText(AppContext.mUserEntity.getNick());
                    }

                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    /**
     * The context is cast to Activity for the scene transition, so passing a non-Activity context
     * throws ClassCastException.
     */
    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, AchievementActivity.class),
                ActivityOptions.makeSceneTransitionAnimation((Activity) context).toBundle());
    }

    /**
     * The back button's click is wired by the generated binding class.
     */
    @OnClick(R.id.achi_back)
    public void onViewClicked() {
        finish();
    }
}
