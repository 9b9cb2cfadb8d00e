/*
 * Shows one traded goods item and its single action button, whose meaning depends on who is
 * looking. GoodsDetailReceiver loads the goods by the id from the intent and reports back through
 * the listener methods below. onDetailLoaded stores the goods, which isMine and act then read. The
 * seller can take goods on sale off the shelf or delete the record; anyone else can only buy goods
 * that are on sale. Cancel and delete show a HUD that every outcome callback dismisses.
 */
package com.brivivia.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.GoodsInfo;
import com.brivivia.sdk.common.base.BaseTitleActivity;

import account.UserSession;
import app.main.LoadingManager;
import app.presenter.GoodsDetailReceiver;
import price.PriceUtils;

/**
 * 商品详情：买家可购买，卖家可下架出售中的角色或删除记录
 */
public class GoodsDetailActivity extends BaseTitleActivity<GoodsDetailReceiver>
        implements GoodsDetailReceiver.GoodsDetailListener {

    /**
     * Intent extra holding the goods id; it is read once, when the presenter is created.
     */
    public static final String KEY_GOODS_ID = "KEY_GOODS_ID";

    public TextView tvStatus;
    public TextView btnAction;
    /**
     * Null until the first onDetailLoaded, and replaced on each refresh.
     */
    public GoodsInfo goods;

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_goods_detail;
    }

    @Override
    public GoodsDetailReceiver createPresenter() {
        return new GoodsDetailReceiver(this, getIntent().getStringExtra(KEY_GOODS_ID));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPageTitle("商品详情");
        tvStatus = findViewById(R.id.tv_status);
        btnAction = findViewById(R.id.btn_action);
        btnAction.setOnClickListener(v -> act());
        // The first load starts only after the button and status views exist, because
        // onDetailLoaded writes to them.
        presenter.refreshGoodsDetail();
    }

    private boolean isMine() {
        // False before the detail loads, when logged out, or when the seller id differs from the
        // session user.
        return goods != null && UserSession.isLogin() && TextUtils.equals(goods.getSellerId(), UserSession.getUserId());
    }

    /** The seller takes goods on sale back or deletes the record; a buyer buys goods on sale. */
    private void act() {
        if (isMine()) {
            // Status 1 is on sale, so the seller takes it down; any other status deletes the
            // record instead.
            if (goods.getTradeStatus() == 1) {
                presenter.cancelGoodsTrade(goods.getGoodsId());
            } else {
                presenter.deleteGoodsTrade(goods.getGoodsId());
            }
        } else {
            // A buyer continues on the purchase page with only the goods id.
            startActivity(new Intent(this, PayRoleActivity.class).putExtra(PayRoleActivity.GOODS_ID_KEY, goods.getGoodsId()));
        }
    }

    @Override
    public void onDetailLoaded(GoodsInfo goodsInfo) {
        goods = goodsInfo;
        ((TextView) findViewById(R.id.tv_title)).setText(goodsInfo.getTitle());
        ((TextView) findViewById(R.id.tv_info)).setText(goodsInfo.getAppName() + " · " + goodsInfo.getServerName()
                + " · " + goodsInfo.getRoleName());
        ((TextView) findViewById(R.id.tv_content)).setText(goodsInfo.getContent());
        ((TextView) findViewById(R.id.tv_price)).setText("￥" + PriceUtils.formatPrice(goodsInfo.getPrice()));
        int status = goodsInfo.getTradeStatus();
        // Status 1 on sale, 2 in trade, 3 sold; any other value shows as taken down.
        tvStatus.setText(status == 1 ? "出售中" : status == 2 ? "交易中" : status == 3 ? "已售出" : "已下架");
        // A seller of goods on sale sees 下架, a seller of any other status sees 删除记录, and a buyer
        // sees 立即购买.
        btnAction.setText(isMine() ? (status == 1 ? "下架" : "删除记录") : "立即购买");
        // The seller always sees the button; a buyer sees it only for status 1. For example, a
        // buyer viewing status 2 gets no button, while the seller at status 3 can delete.
        btnAction.setVisibility(isMine() || status == 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDetailError() {
        showToast("加载失败");
    }

    /**
     * No progress is shown while the detail refreshes.
     */
    @Override
    public void onRefreshStarted() {
    }

    @Override
    public void onCancelStarted() {
        LoadingManager.getInstance().showHud("正在下架...");
    }

    @Override
    public void onCancelSucceeded() {
        LoadingManager.getInstance().dismissHud();
        showToast("已下架");
        // Reloading after a cancel updates the status text and turns the seller's button into
        // delete.
        presenter.refreshGoodsDetail();
    }

    @Override
    public void onCancelFailed() {
        LoadingManager.getInstance().dismissHud();
    }

    @Override
    public void onDeleteStarted() {
        LoadingManager.getInstance().showHud("正在删除...");
    }

    @Override
    public void onDeleteSucceeded() {
        LoadingManager.getInstance().dismissHud();
        // The record no longer exists, so the page closes instead of reloading.
        finish();
    }

    @Override
    public void onDeleteFailed() {
        LoadingManager.getInstance().dismissHud();
    }
}
