/*
 * Fills a game row with one line per gift and, if asked, one per coupon, each line's button
 * carrying its data object as its tag. bind and bindCoupon both clear the row's line container
 * first, so a reused row keeps no old lines. Both then hand each line to addLine, which inflates
 * the line layout, sets its texts and attaches the shared click listener. inflate supplies the row
 * layout that these methods expect.
 */
package com.brivivia.android.ui2.welfare.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivivia.android.R;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.CouponInfo;
import com.brivivia.sdk.common.entity.GiftInfo;

import java.util.List;

/**
 * 礼包行：一个游戏及其礼包、代金券，每个领取按钮带着它的 GiftInfo / CouponInfo 作为 tag
 */
public final class GiftRows {

    private GiftRows() {
    }

    public static View inflate(ViewGroup parent) {
        // attachToRoot false leaves adding the row to its parent, such as a RecyclerView, to the
        // caller.
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.app_item_welfare_gift_app, parent, false);
    }

    /** Shows the app's gifts (and coupons when withCoupons); a tap on a button goes to onClick. */
    public static void bind(View row, AppInfo app, boolean withCoupons, View.OnClickListener onClick) {
        ((TextView) row.findViewById(R.id.tv_app_name)).setText(app == null ? "" : app.getAppName());
        LinearLayout gifts = row.findViewById(R.id.layout_gifts);
        // Cleared before the null check, so a null app leaves an empty row with a blank name.
        gifts.removeAllViews();
        if (app == null) {
            return;
        }
        List<GiftInfo> giftList = app.getGiftInfos();
        if (giftList != null) {
            for (GiftInfo gift : giftList) {
                // A received gift shows its code and a 查看 button, any other status shows its
                // content and 领取; remain 5 appends "  剩余5".
                boolean received = gift.getReceiveStatus() == GiftInfo.STATUS_RECEIVED;
                addLine(gifts, gift, gift.getGiftName(), (received ? "礼包码：" + gift.getGiftCode() : gift.getContent())
                        + "  剩余" + gift.getRemain(), received ? "查看" : "领取", onClick);
            }
        }
        // With withCoupons false the coupons are skipped, just as with a null list.
        List<CouponInfo> coupons = withCoupons ? app.getCouponList() : null;
        if (coupons != null) {
            for (CouponInfo coupon : coupons) {
                // Status 1 labels the button 已领取 and any other value 领取; an amount of 10 shows
                // 10元代金券.
                addLine(gifts, coupon, coupon.getAmount() + "元代金券", coupon.getCondition(),
                        coupon.getReceiveStatus() == 1 ? "已领取" : "领取", onClick);
            }
        }
    }

    /** A single coupon as a row: its game, the coupon and one action. */
    public static void bindCoupon(View row, CouponInfo coupon, String action, View.OnClickListener onClick) {
        // coupon is read without a null check, so it must not be null; its app may be null, which
        // leaves the name blank.
        AppInfo app = coupon.getAppInfo();
        ((TextView) row.findViewById(R.id.tv_app_name)).setText(app == null ? "" : app.getAppName());
        LinearLayout lines = row.findViewById(R.id.layout_gifts);
        lines.removeAllViews();
        addLine(lines, coupon, coupon.getAmount() + "元 " + coupon.getName(), coupon.getCondition(), action, onClick);
    }

    private static void addLine(LinearLayout parent, Object tag, String name, String desc, String action,
                                View.OnClickListener onClick) {
        View line = LayoutInflater.from(parent.getContext()).inflate(R.layout.app_item_welfare_gift, parent, false);
        ((TextView) line.findViewById(R.id.tv_gift_name)).setText(name);
        ((TextView) line.findViewById(R.id.tv_gift_desc)).setText(desc);
        TextView button = line.findViewById(R.id.btn_receive);
        button.setText(action);
        // Every button shares one listener, so the tag is how the listener tells which GiftInfo or
        // CouponInfo was tapped.
        button.setTag(tag);
        button.setOnClickListener(onClick);
        parent.addView(line);
    }
}
