/*
 * Lets the user change the nickname, gender and birthday of the shared AppContext.mUserEntity.
 * onCreate builds the date picker, then fills the name, the gender icons and the birthday from the
 * current user. Taps on the gender icons and picker updates change only local state: the gender
 * field and the dtBirth text. save sends those values, with the existing uid and avatar, through
 * UserRequestManager.updateUser. On success the server's user replaces AppContext.mUserEntity and
 * the screen closes; on error a toast shows and the screen stays open for another try.
 */
package com.rallanix.miaozhua.Dialog;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elnefen.uicomponents.timepicker.TimePickerView;
import com.elnefen.uicomponents.timepicker.listener.CustomListener;
import com.rallanix.miaozhua.AppContext;
import com.rallanix.miaozhua.Base.BaseActivity;
import com.rallanix.miaozhua.Base.BaseResponse;
import com.rallanix.miaozhua.Common.manager.UserRequestManager;
import com.rallanix.miaozhua.Common.network.NetworkCallback;
import com.rallanix.miaozhua.Entity.UserEntity;
import com.rallanix.miaozhua.R;
import com.rallanix.miaozhua.Utils.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class EditActivity extends BaseActivity {

    @BindView(R.id.iv_edit_no)
    ImageView ivEditNo;
    @BindView(R.id.iv_edit_ok)
    ImageView ivEditOk;
    @BindView(R.id.dt_birth)
    TextView dtBirth;
    @BindView(R.id.iv_nan)
    ImageView ivNan;
    @BindView(R.id.iv_nv)
    ImageView ivNv;
    @BindView(R.id.et_name)
    EditText etName;
    /**
     * Built once in onCreate and reused on every birthday tap, so each tap shows the same picker.
     */
    private TimePickerView pvCustomTime;
    /**
     * 0 after nanClick, 1 after nvClick; save sends this number as is.
     */
    int gender;

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, EditActivity.class),
                ActivityOptions.
                        makeSceneTransitionAnimation((Activity) context).toBundle());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_editinfo);
        ButterKnife.bind(this);
        initCustomTimePicker();
        etName.setText(AppContext.mUserEntity.getNick());
        // Puts the cursor after the prefilled nickname instead of at its start.
        etName.setSelection(etName.getText().length());
        // Only a stored gender of exactly 0 selects the first icon; any other value, say 2, runs
        // nvClick and will be saved as 1.
        if (AppContext.mUserEntity.getGender() == 0) {
            nanClick();
        } else {
            nvClick();
        }
        // The stored birthday string is shown untouched and, unless a date is picked, save sends
        // it back unchanged.
        dtBirth.setText(AppContext.mUserEntity.getBirthday());
    }

    @OnClick(R.id.iv_edit_no)
    void close() {
        finish();
    }

    @OnClick(R.id.iv_edit_ok)
    void save() {
        UserRequestManager.getInstance().updateUser(AppContext.mUserEntity.getUid(),
                etName.getText().toString(),
                AppContext.mUserEntity.getAvatar(),
                gender,
                dtBirth.getText().toString(), new NetworkCallback<UserEntity>() {
                    @Override
                    public void onSuccess(BaseResponse<UserEntity> data, String msg) {
                        // The user returned by the server replaces the shared AppContext copy
                        // before the screen closes.
                        AppContext.mUserEntity = data.data;
                        finish();
                    }

                    @Override
                    public void onError(Throwable t) {
                        ToastUtils.showErrorMsg(t.getMessage());
                    }
                });
    }

    @OnClick(R.id.dt_birth)
    void OnBirthClick() {
        pvCustomTime.show();
    }

    @OnClick(R.id.iv_nan)
    void nanClick() {
        gender = 0;
        ivNan.setImageResource(R.drawable.edit_select_man);
        ivNv.setImageResource(R.drawable.edit_woman);
    }

    @OnClick(R.id.iv_nv)
    void nvClick() {
        gender = 1;
        ivNan.setImageResource(R.drawable.edit_man);
        ivNv.setImageResource(R.drawable.edit_select_woman);
    }

    private void initCustomTimePicker() {
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        // Calendar months count from 0, so 10 is November: the range runs from 1 November 1949 to
        // 1 November 2049, and each end keeps the current time of day.
        startDate.set(1949, 10, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2049, 10, 1);
        //时间选择器 ，自定义布局
        pvCustomTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                dtBirth.setText(getTime(date));
            }
        })
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        final TextView tvSubmit = v.findViewById(R.id.tv_finish);
                        ImageView ivCancel = v.findViewById(R.id.iv_cancel);

                        // Confirm calls returnData and then dismisses; the cancel icon below only
                        // dismisses, and dtBirth is written only in onTimeSelect.
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                pvCustomTime.returnData();
                                pvCustomTime.dismiss();
                            }
                        });

                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomTime.dismiss();
                            }
                        });
                    }

                })
                .setType(new boolean[]{true, true, true, false, false, false})
                .isCenterLabel(false)
                .setDividerColor(Color.BLACK)
                .build();

    }

    private String getTime(Date date) {
        // Gives a zero-padded year-month-day, so 5 March 1990 becomes "1990-03-05"; this is the
        // birthday text that save sends.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);

    }
}
