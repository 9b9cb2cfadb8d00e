/*
 * Retries a payment query by asking the activity's current query presenter to query the listener's
 * order id again.
 */
package com.brivivia.sdk.ui.activity;

import android.view.View;

class RetryOnClickListener implements View.OnClickListener {

    private final PayResultListener listener;

    RetryOnClickListener(PayResultListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        listener.activity.payQueryPresenter.query(listener.orderId);
    }
}
