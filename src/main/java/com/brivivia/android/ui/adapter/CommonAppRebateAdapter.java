/*
 * Game list that keeps BaseGameInfoListAdapter's binding, then overwrites the tip line with the
 * rebate tags and the intro line with the coupon intro when they exist.
 */
package com.brivivia.android.ui.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.brivivia.android.R;
import com.brivivia.android.ui2.home.adapter.BaseGameInfoListAdapter;
import com.brivivia.sdk.common.entity.AppInfo;

/**
 * 游戏列表（带返利和福利说明）：提示行显示返利标签，简介行显示一句话福利
 */
public class CommonAppRebateAdapter extends BaseGameInfoListAdapter {

    /** Its rows never scroll their intros, so it needs no list. */
    public CommonAppRebateAdapter() {
        super(null, R.layout.app_item_game_hub);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        AppInfo item = getItem(position);
        if (item.getRebateTag() != null && !item.getRebateTag().isEmpty()) {
            // Tags are joined by spaces, e.g. ["a", "b"] gives "a b"; with no tags the base
            // class's tip text stays.
            holder.tvTip.setText(TextUtils.join(" ", item.getRebateTag()));
        }
        // With no coupon intro the base class's intro text stays.
        if (!TextUtils.isEmpty(item.getSimpleCouponIntro())) {
            holder.tvIntro.setText(item.getSimpleCouponIntro());
        }
    }
}
