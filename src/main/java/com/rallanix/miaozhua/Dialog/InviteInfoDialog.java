/*
 * Lists the friends the user has invited. onCreate binds the views and requests the list through
 * UserRequestManager.invregList. On success it shows the count, reveals an empty-state image when
 * there are none, shows the reward total and installs an adapter that inflates one row per friend
 * with avatar and nickname. On error it shows a toast, and the back button reopens InviteDialog
 * and finishes this one.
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
import com.rallanix.miaozhua.Base.BaseResponse;
import com.rallanix.miaozhua.Common.manager.UserRequestManager;
import com.rallanix.miaozhua.Common.network.NetworkCallback;
import com.rallanix.miaozhua.Entity.InviteEntity;
import com.rallanix.miaozhua.R;
import com.rallanix.miaozhua.Utils.GlideCircleTransform;
import com.rallanix.miaozhua.Utils.ToastUtils;

public class InviteInfoDialog extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.lv_mail_list)
    ListView lvMailList;
    @BindView(R.id.tv_invite_number)
    TextView tvInviteNumber;
    @BindView(R.id.tv_invite_total)
    TextView tvInviteTotal;

    @BindView(R.id.iv_nofrends)
    ImageView ivNoFrends;


    @OnClick(R.id.iv_back)
    void back() {
        // Reopens the invite hub instead of just finishing, since InviteDialog finished itself
        // when it opened this screen.
        InviteDialog.startActivity(this);
        this.finish();
    }

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, InviteInfoDialog.class);
        ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation((Activity) context);
        context.startActivity(intent, options.toBundle());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_invite_info);

        ButterKnife.bind(this);

        UserRequestManager.getInstance().invregList(new NetworkCallback<InviteEntity>() {
            @Override
            public void onSuccess(final BaseResponse<InviteEntity> result, String msg) {
                // Every count here reads the size of the same content list in the response, which
                // must not be null.
                tvInviteNumber.setText("共邀请"+result.data.getContent().size()+"位好友");
                if(result.data.getContent().size()==0){
                    // The empty-state image is shown only when the list is empty, and this code
                    // never hides it again.
                    ivNoFrends.setVisibility(View.VISIBLE);
                }
                // The reward is 25 points per friend below ten and a flat 350 from ten on: 4
                // friends show 100, 9 show 225, and 10 or 30 show 350.
                if(result.data.getContent().size()<10) {
                    tvInviteTotal.setText("获得奖励"+25*result.data.getContent().size()+"积分");
                } else{
                    tvInviteTotal.setText("获得奖励350积分");
                }
                // The adapter reads the final result directly, so the list reflects this one
                // response.
                lvMailList.setAdapter(new BaseAdapter() {
                    @Override
                    public int getCount() {
                        return result.data.getContent().size();
                    }

                    @Override
                    public Object getItem(int i) {
                        return i;
                    }

                    @Override
                    public long getItemId(int i) {
                        return i;
                    }

                    @Override
                    public View getView(int i, View view, ViewGroup viewGroup) {
                        // A new row is inflated on every call, and the recycled view passed in is
                        // not reused.
                        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_invite, viewGroup, false);
                        ImageView imageView = itemView.findViewById(R.id.imageView);
                        TextView textView = itemView.findViewById(R.id.tv_mail_name);
                        TextView tvZuan = itemView.findViewById(R.id.tv_zuan);

                        // Glide loads the avatar asynchronously into the row image with
                        // GlideCircleTransform applied.
                        Glide.with(getBaseContext()).load(result.data.getContent().get(i).getAvatar()).transform(new GlideCircleTransform(getBaseContext())).into(imageView);

                        textView.setText(result.data.getContent().get(i).getNick());

                        return itemView;
                    }
                });
            }

            @Override
            public void onError(Throwable e) {
                // On failure only a toast is shown, and the count and list stay as laid out.
                ToastUtils.showErrorMsg("加载失败");
            }
        });
    }


}
