/*
 * Lists achievements, each row showing an image loaded by Glide, a name and a description, and
 * closes when the close icon is tapped. The list arrives through a static field that startActivity
 * fills, and the adapter reads that field each time it needs a row count or a row.
 */
package com.rallanix.miaozhua.Dialog;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.rallanix.miaozhua.Base.BaseActivity;
import com.rallanix.miaozhua.Entity.AchievementEnetity;
import com.rallanix.miaozhua.R;

import java.util.List;

public class AchiDialog extends BaseActivity {

    @BindView(R.id.lv_achi_list)
    ListView lvAchiList;
    /**
     * Shared by every instance; it holds the list given to the most recent startActivity call.
     */
    static List<AchievementEnetity.AchievementsBean> mAchievements;
    @OnClick(R.id.iv_close)
    void close(){
        finish();
    }

    /**
     * The context is cast to Activity to build the scene transition, so it must be an Activity.
     */
    public static void startActivity(Context context, List<AchievementEnetity.AchievementsBean> achievements){
        context.startActivity(new Intent(context, AchiDialog.class),
                ActivityOptions.makeSceneTransitionAnimation((Activity) context).toBundle());
        // Assigned after the launch is requested; the new screen reads it only when its adapter
        // asks for rows.
        mAchievements=achievements;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_achi);
        ButterKnife.bind(this);
        initialView();
    }

    void initialView(){
        lvAchiList.setAdapter(new BaseAdapter(){
            @Override
            public int getCount() {
                // The row count follows the static list's current size.
                return mAchievements.size();
            }

            @Override
            public Object getItem(int position) {
                // Returns the position rather than the bean, because getView indexes the static
                // list directly.
                return position;
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_achi,parent,false);
                ImageView ivAchiIcon=view.findViewById(R.id.iv_achi_icon);
                // Glide is tied here to the base context, not to the activity.
                Glide.with(getBaseContext())
                        .load(mAchievements.get(position).getAchievementImg())
                        .into(ivAchiIcon);
                TextView tvAchiText=view.findViewById(R.id.tv_achi_text);
                tvAchiText.setText(mAchievements.get(position).getName());
                TextView tvAchiContent=view.findViewById(R.id.tv_achi_content);
                tvAchiContent.setText(mAchievements.get(position).getDescription());
                return view;
            }
        });
    }
}
