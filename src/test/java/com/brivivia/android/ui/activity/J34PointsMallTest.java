/*
 * Spends points in the mall reached from the task hub, starting from 100 points. exchange taps a
 * goods row and confirms its ExchangeDialog. A success shows a CommonDialog message and lowers the
 * header's points and the row's stock. A shortfall shows a toast with the missing amount. The
 * phone top-up asks for the number in an InputDialog before it completes.
 */
package com.brivivia.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.brivivia.android.AppHost;
import com.brivivia.android.MineTests;
import com.brivivia.android.PointsTests;
import com.brivivia.android.R;
import com.brivivia.android.ServerTestBase;
import com.brivivia.android.ui.dialog.InputDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import dialog.CommonDialog;
import x0.ExchangeDialog;

/** J34: the points mall from the task hub: an exchange spends the price and lowers the stock; too few points and a phone top-up. */
public class J34PointsMallTest extends ServerTestBase {
    /**
     * Prices 30, 500 and 50 against 100 points: the first and last exchanges fit, and the
     * 500-point card does not. The type 3 goods is the phone top-up that asks for a number.
     */
    static final String MALL = PointsTests.USER
            + ", \"integral_goods\": [{\"id\": 1, \"name\": \"游戏礼包\", \"price\": 30, \"stock\": 5, \"type\": 1},"
            + " {\"id\": 2, \"name\": \"京东卡\", \"price\": 500, \"stock\": 2, \"type\": 1},"
            + " {\"id\": 3, \"name\": \"10元话费\", \"price\": 50, \"stock\": 9, \"type\": 3}]";

    @Test
    public void exchangeSpendsPointsAndStock() throws Exception {
        server = AppHost.startServer(AppHost.seed(MALL));
        MineTests.login("p1", "pw");
        MakeMoneyActivity hub = (MakeMoneyActivity) PointsTests.fromMine(R.id.ll_integral);
        hub.findViewById(R.id.layout_shop).performClick();
        IntegralMallListActivity mall = (IntegralMallListActivity) AppHost.next(hub);
        AppHost.run(1500);
        assertTrue(AppHost.texts(mall).containsAll(List.of("积分商城", "100", "游戏礼包", "剩余5件", "京东卡", "10元话费")));

        exchange(mall, "游戏礼包");
        assertEquals("兑换成功：游戏礼包", ((CommonDialog) ShadowDialog.getLatestDialog()).messageView.getText().toString());
        // 100 - 30 leaves 70 points, and the stock drops from 5 to 4.
        assertTrue(AppHost.texts(mall).containsAll(List.of("70", "剩余4件")));

        exchange(mall, "京东卡");
        // 500 - 70 = 430 points short, and the failed exchange leaves the stock at 2.
        assertEquals("积分不足，还差430积分", ShadowToast.getTextOfLatestToast());
        assertTrue(AppHost.texts(mall).contains("剩余2件"));

        MineTests.row(mall.recyclerView, "10元话费").performClick();
        ((ExchangeDialog) ShadowDialog.getLatestDialog()).confirmView.performClick();
        Dialog phone = ShadowDialog.getLatestDialog();
        assertTrue(phone instanceof InputDialog);
        ((InputDialog) phone).setText("13800138000");
        phone.findViewById(R.id.tv_dialog_confirm).performClick();
        AppHost.run(1500);
        assertEquals("兑换成功，10元话费将充值到13800138000",
                ((CommonDialog) ShadowDialog.getLatestDialog()).messageView.getText().toString());
        // 70 - 50 = 20 points remain after the top-up.
        assertEquals("20", ((TextView) mall.findViewById(R.id.tv_headerview_my_integrals)).getText().toString());
    }

    /** Taps the goods and confirms the exchange in its dialog. */
    private static void exchange(IntegralMallListActivity mall, String goods) {
        MineTests.row(mall.recyclerView, goods).performClick();
        ((ExchangeDialog) ShadowDialog.getLatestDialog()).confirmView.performClick();
        // The run follows the confirm, and callers read dialogs, toasts or texts only after it.
        AppHost.run(1500);
    }
}
