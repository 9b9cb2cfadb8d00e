/*
 * Asks the user to confirm a points exchange. setData stores the goods, its list position and the
 * balance, then calls reset, which writes the title and the price, balance and stock lines and
 * chooses the confirm button's state. When enabled, a tap dismisses the dialog and passes the
 * position and goods to the listener.
 */
package x0;

import android.app.Activity;
import android.view.View;

import com.brivivia.android.common.entity.IntegralGoodsInfo;

import dialog.CommonDialog;

/**
 * 积分兑换确认弹窗：商品、所需积分和我的积分
 */
public class ExchangeDialog extends CommonDialog {

    /** Told when the user confirms the exchange of the goods shown. */
    public interface ExchangeDialogListener {
        void onExchangeClick(int position, IntegralGoodsInfo goods);
    }

    private final ExchangeDialogListener listener;
    /**
     * Starts as true, so the button depends only on the goods until setExchangeable(false) is
     * called before the next reset.
     */
    private boolean exchangeable = true;
    private int position;
    private IntegralGoodsInfo goods;
    private long balance;

    public ExchangeDialog(Activity activity, ExchangeDialogListener listener) {
        super(activity, null);
        this.listener = listener;
        setCancel("取消", null);
    }

    public void setExchangeable(boolean exchangeable) {
        this.exchangeable = exchangeable;
    }

    public void setData(int position, IntegralGoodsInfo goods, long balance) {
        this.position = position;
        this.goods = goods;
        this.balance = balance;
        reset();
    }

    /** Shows the goods as they are now (e.g. after a countdown tick). */
    public void reset() {
        // Before setData there is no goods to show, so reset leaves the dialog as the constructor
        // built it.
        if (goods == null) {
            return;
        }
        setDialogTitle(goods.getName());
        messageView.setVisibility(View.VISIBLE);
        messageView.setText("所需积分：" + goods.getPrice() + "\n我的积分：" + balance + "\n库存：" + goods.getStock());
        // For example, exchangeable with remaining 0 gives an enabled "立即兑换" button, while
        // remaining 5 gives a disabled button whose action does nothing.
        boolean open = exchangeable && goods.getRemaining() == 0;
        confirmView.setEnabled(open);
        setConfirm(open ? "立即兑换" : "暂不可兑换", open ? () -> {
            dismiss();
            listener.onExchangeClick(position, goods);
        } : () -> { });
    }
}
