/*
 * Binds no fields; it gives ClickViewBinding FleaMarketActivity's onClick with five ids: search,
 * class type, delete, and the apply-record and share title icons.
 */
package com.brivivia.android.ui.activity;

import android.view.View;

import com.brivivia.android.R;
import com.brivivia.framework.base.ClickViewBinding;

/**
 * 1折淘号页 ViewBinding 实现类：把搜索、筛选、清除、记录和规则的点击交给 onClick
 */
public class FleaMarketActivity_ViewBinding extends ClickViewBinding {

    public FleaMarketActivity_ViewBinding(FleaMarketActivity target, View source) {
        super(source, target::onClick, R.id.layout_search, R.id.layout_class_type, R.id.iv_delete,
                R.id.iv_title_apply_record, R.id.iv_title_share);
    }
}
