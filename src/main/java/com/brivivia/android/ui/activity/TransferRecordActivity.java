/*
 * Shows one transfer record's detail text. onCreate registers a bus listener for
 * BUS_GET_TRANSFER_HISTORY_DETAIL and only then asks TransferApi for the record whose id came as
 * KEY_RECORD_ID. The answer's lines fill one text view, or its message appears as a toast.
 */
package com.brivivia.android.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.brivivia.android.R;
import com.brivivia.sdk.common.base.BaseTitleActivity;

import app.api.TransferApi;
import base.BasePresenter;
import model.TransferHistoryDetailResp;
import result.BusArgs;
import result.BusResult;
import util.BusRegistry;

/**
 * 转游记录详情
 */
public class TransferRecordActivity extends BaseTitleActivity<BasePresenter<?>> {

    /** Receives the record from TransferApi; held here, as the bus holds it weakly. */
    private final BusRegistry.BusListener detailListener = (name, args) -> {
        BusResult result = BusArgs.parse(args);
        if (result.isSuccess()) {
            // The lines are joined with newlines, so ["a", "b"] shows as two lines and an empty
            // array shows nothing.
            String[] lines = ((TransferHistoryDetailResp) result.getData()).getDetailInfo().getLines();
            ((TextView) findViewById(R.id.tv_detail)).setText(String.join("\n", lines));
        } else {
            showToast(result.getMessage());
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_transfer_record;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPageTitle("转游详情");
        // Registered before the request goes out, so even a fast reply finds the listener in
        // place.
        BusRegistry.register(detailListener, "BUS_GET_TRANSFER_HISTORY_DETAIL");
        TransferApi.loadTransferDetail(getIntent().getStringExtra("KEY_RECORD_ID"));
    }
}
