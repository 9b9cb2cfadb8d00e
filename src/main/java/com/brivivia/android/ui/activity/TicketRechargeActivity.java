/*
 * Reuses the coin recharge screen for tickets by overriding only its type key, unit label and
 * balance text, the last read from UserSession.
 */
package com.brivivia.android.ui.activity;

import account.UserSession;

/**
 * 点券充值
 */
public class TicketRechargeActivity extends CoinRechargeActivity {

    @Override
    public String getType() {
        return "ticket";
    }

    @Override
    public String getUnit() {
        return "点券";
    }

    @Override
    public String getBalanceText() {
        return UserSession.getTicketText();
    }
}
