/*
 * Shows a bottom sheet listing the details of one order, fetched by the id given to the
 * constructor. onCreateView inflates the layout at half the screen height, hides the empty hint
 * and binds the views. setUiBeforShow then shows a centred loading popup, requests the order and
 * wires the back button. The popup held in mPopupWindow is dismissed on success, on failure, on
 * the back button and when the dialog stops. Success with data fills the list, while a failure or
 * an empty result reveals the hint.
 */
package com.rallanix.miaozhua.Dialog;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.animation.FlipEnter.FlipVerticalSwingEnter;
import com.flyco.dialog.widget.base.BottomBaseDialog;
import com.rallanix.miaozhua.Adapter.OrderInfoAdapter;
import com.rallanix.miaozhua.Base.BaseResponse;
import com.rallanix.miaozhua.Common.manager.UserRequestManager;
import com.rallanix.miaozhua.Common.network.NetworkCallback;
import com.rallanix.miaozhua.Entity.OrderInfoEnetity;
import com.rallanix.miaozhua.R;

public class OrderInfoDialog extends BottomBaseDialog<OrderInfoDialog> {


    @BindView(R.id.iv_back)
    ImageView mIvBack;
    private Context context;
    @BindView(R.id.rv_order_info)
    RecyclerView mRvOrderInfo;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    /**
     * Replaced on each loadingOrder call and null until the first one, hence the null checks
     * before each dismiss.
     */
    private PopupWindow mPopupWindow;
    /**
     * Looked up by id rather than through the binding, and hidden when the view is created.
     */
    private RelativeLayout mHint;
    private long mId;

    public OrderInfoDialog(Context context,long id ,View animateView) {
        super(context,animateView);
        this.context =context;
        this.mId = id;

    }

    @Override
    public View onCreateView() {
        showAnim(new FlipVerticalSwingEnter());
        dismissAnim(null);
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;

        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_order_bottom, null);
        mHint = inflate.findViewById(R.id.rl_hint);
        mHint.setVisibility(View.GONE);
        // The height is half the display height in pixels; for example, a 1920-pixel-tall screen
        // gives 960.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,height/2);
        inflate.setLayoutParams(params);
        ButterKnife.bind(this,inflate);
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        loadingOrder();
        UserRequestManager.getInstance().getOrderInfo(mId, new NetworkCallback<OrderInfoEnetity>() {
            @Override
            public void onSuccess(BaseResponse<OrderInfoEnetity> response, String message) {
                // The popup is dismissed before the data is checked, so it disappears whether the
                // list or the hint is shown.
                if (mPopupWindow != null) {
                    mPopupWindow.dismiss();
                }
                // A null data field and an empty result list both count as no orders, and show the
                // hint instead of the list.
                if (response.data == null || response.data.getResult().getList().isEmpty()) {
                    mHint.setVisibility(View.VISIBLE);
                    return;
                }
                mRvOrderInfo.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false));
                // The adapter receives the whole result object, not just its list.
                OrderInfoAdapter adapter = new OrderInfoAdapter(response.data.getResult());
                mRvOrderInfo.setAdapter(adapter);
            }

            @Override
            public void onError(Throwable e) {
                if (mPopupWindow != null) {
                    mPopupWindow.dismiss();
                }
                mHint.setVisibility(View.VISIBLE);
            }
        });

        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mPopupWindow != null) {
                    mPopupWindow.dismiss();
                }
                dismiss();
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // However the dialog closes, its loading popup closes with it.
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
    }

    private void loadingOrder() {

        mPopupWindow = new PopupWindow();
        mPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Not focusable, so key events such as back keep going to the dialog while loading.
        mPopupWindow.setFocusable(false);
        mPopupWindow.setBackgroundDrawable(null);
        View inflate = LayoutInflater.from(context).inflate(R.layout.popup_loading,null);
        mPopupWindow.setContentView(inflate);
        // Centred with zero offsets; the decor view only supplies the window token.
        mPopupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER,0,0);

    }

}
