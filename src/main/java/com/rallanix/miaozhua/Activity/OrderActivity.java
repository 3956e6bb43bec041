/*
 * Shows one mailing order. The order id from the "id" extra drives a single getOrder request whose
 * reply fills a vertical RecyclerView through OrderAwardAdapter, and the logistics button opens
 * OrderInfoDialog for the same id. The back icon only finishes the screen.
 */
package com.rallanix.miaozhua.Activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.rallanix.miaozhua.Adapter.OrderAwardAdapter;
import com.rallanix.miaozhua.Base.BaseActivity;
import com.rallanix.miaozhua.Base.BaseResponse;
import com.rallanix.miaozhua.Common.manager.UserRequestManager;
import com.rallanix.miaozhua.Common.network.NetworkCallback;
import com.rallanix.miaozhua.Dialog.OrderInfoDialog;
import com.rallanix.miaozhua.Entity.OrderFormEnetity;
import com.rallanix.miaozhua.R;

/**
 * One mailing order, started by MailFragment with the order's "id": its prizes, postage, times and
 * remark, and the courier's steps in OrderInfoDialog.
 */
public class OrderActivity extends BaseActivity {

    private int mId;
    private RecyclerView mRvOrder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order);
        // A missing extra yields 0, and that 0 is still sent to getOrder and to OrderInfoDialog.
        mId = getIntent().getIntExtra("id", 0);
        mRvOrder = findViewById(R.id.rv_order);
        mRvOrder.setLayoutManager(new LinearLayoutManager(this));
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        findViewById(R.id.tv_logistics).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is given the order id and the ll_order view, and a new one is built
                // on each tap.
                new OrderInfoDialog(OrderActivity.this, mId, findViewById(R.id.ll_order)).show();
            }
        });
        // This request runs only once, in onCreate. The list stays empty until onSuccess sets the
        // adapter, and it also stays empty on failure because onError does nothing.
        UserRequestManager.getInstance().getOrder(mId, new NetworkCallback<OrderFormEnetity>() {
            @Override
            public void onSuccess(BaseResponse<OrderFormEnetity> result, String message) {
                mRvOrder.setAdapter(new OrderAwardAdapter(result.data));
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }
}
