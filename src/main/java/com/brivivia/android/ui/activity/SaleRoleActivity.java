/*
 * Builds the form that puts a game alt account up for sale or edits an existing listing. A goods
 * id in the intent switches to edit mode: the title changes, the remove button is shown and
 * GoodsService.loadSaleInfo is called, and onSaleInfoLoaded fills the form. The chosen game and
 * alt come from that load or from onRoleSelected, after the picker opened from the role row. Each
 * price edit asks the presenter for the withdrawable amount, which onPointResult shows.
 * onSubmitStarted and onSaleStarted show a HUD that onEditSucceeded or onEditFailed dismisses, and
 * only success closes the page.
 */
package com.brivivia.android.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.GoodsInfo;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.common.entity.AccountRoleInfo;
import com.brivivia.sdk.common.entity.AppInfo;

import app.api.GoodsService;
import app.main.AppRouter;
import app.main.LoadingManager;
import app.presenter.EditSaleReceiver;
import price.PriceUtils;

/**
 * 申请卖号：选择游戏小号、填写区服、标题、描述和价格后发布；修改时可下架
 */
public class SaleRoleActivity extends BaseTitleActivity<EditSaleReceiver> implements EditSaleReceiver.EditSaleListener {

    /** The goods to edit; none for a new sale. */
    public static final String KEY_GOODS_ID = "KEY_GOODS_ID";

    /**
     * Null or empty for a new sale; passed unchanged to submitSaleInfo and removeSaleInfo.
     */
    public String goodsId;
    /**
     * appId, appName and altId hold the current selection; submit refuses to send until altId is
     * set by a pick or a loaded listing.
     */
    public String appId;
    public String appName;
    public String altId;
    public TextView tvRole;
    public TextView tvPoint;
    public EditText etServer;
    public EditText etTitle;
    public EditText etContent;
    public EditText etPrice;

    @Override
    public void getIntentData() {
        goodsId = getIntent().getStringExtra(KEY_GOODS_ID);
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_sale_role;
    }

    @Override
    public EditSaleReceiver createPresenter() {
        return new EditSaleReceiver(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPageTitle(TextUtils.isEmpty(goodsId) ? "申请卖号" : "修改发布");
        tvRole = findViewById(R.id.tv_role);
        tvPoint = findViewById(R.id.tv_point);
        etServer = findViewById(R.id.et_server);
        etTitle = findViewById(R.id.et_title);
        etContent = findViewById(R.id.et_content);
        etPrice = findViewById(R.id.et_price);
        // The 2 matches the value that SearchTransferAppActivity's type field documents for a
        // sale.
        findViewById(R.id.layout_role).setOnClickListener(v -> AppRouter.selectTransferGame(2));
        findViewById(R.id.btn_submit).setOnClickListener(v -> submit());
        View remove = findViewById(R.id.btn_remove);
        // The listener is set in both modes; the button is only made visible below when editing.
        remove.setOnClickListener(v -> presenter.removeSaleInfo(goodsId));
        etPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on each change, typed or set in code, with the trimmed price text, which
                // may be empty, and false as the second argument.
                presenter.updatePoint(s.toString().trim(), false);
            }
        });
        // Only edit mode shows the remove button and loads the existing listing.
        if (!TextUtils.isEmpty(goodsId)) {
            remove.setVisibility(View.VISIBLE);
            GoodsService.loadSaleInfo(goodsId);
        }
    }

    /** Fields are checked in screen order; the first one missing is reported. */
    private void submit() {
        // Example: with an alt chosen and server and title filled but price blank, the first three
        // checks pass and only the price toast shows; the description is never checked and may be
        // sent empty.
        String price = etPrice.getText().toString().trim();
        if (TextUtils.isEmpty(altId)) {
            showToast("请选择要出售的小号");
        } else if (TextUtils.isEmpty(etServer.getText().toString().trim())) {
            showToast("请输入区服");
        } else if (TextUtils.isEmpty(etTitle.getText().toString().trim())) {
            showToast("请输入标题");
        } else if (TextUtils.isEmpty(price)) {
            showToast("请输入价格");
        } else {
            String server = etServer.getText().toString().trim();
            presenter.submitSaleInfo(goodsId, appId, appName, server, server, altId, etTitle.getText().toString().trim(),
                    etContent.getText().toString().trim(), price, null);
        }
    }

    @Override
    public void onSaleInfoLoaded(GoodsInfo goodsInfo, String message) {
        // Overwrites any earlier pick, so the loaded listing's alt is submitted unless another is
        // chosen.
        appId = goodsInfo.getAppId();
        appName = goodsInfo.getAppName();
        altId = goodsInfo.getAltId();
        // Both the load and a pick show the row as game name, a middle dot and the role or alt
        // name.
        tvRole.setText(appName + " · " + goodsInfo.getRoleName());
        etServer.setText(goodsInfo.getServerName());
        etTitle.setText(goodsInfo.getTitle());
        etContent.setText(goodsInfo.getContent());
        // Setting the price text fires the price watcher, so the withdrawable amount refreshes for
        // the loaded price.
        etPrice.setText(PriceUtils.formatPrice(goodsInfo.getPrice()));
    }

    @Override
    public void onSaleInfoError() {
        showToast("加载失败");
    }

    @Override
    public void onRoleSelected(AppInfo appInfo, AccountRoleInfo roleInfo) {
        // A pick with either part null leaves the previous selection as it was.
        if (appInfo == null || roleInfo == null) {
            return;
        }
        appId = appInfo.getAppId();
        appName = appInfo.getAppName();
        altId = roleInfo.getAltId();
        tvRole.setText(appName + " · " + roleInfo.getAltName());
    }

    @Override
    public void onPointResult(int point) {
        // The int is shown as a whole number, e.g. 45 displays as 可提现 ￥45.
        tvPoint.setText("可提现 ￥" + point);
    }

    @Override
    public void onSaleStarted() {
        LoadingManager.getInstance().showHud("正在下架...");
    }

    @Override
    public void onSubmitStarted() {
        LoadingManager.getInstance().showHud("正在提交...");
    }

    @Override
    public void onEditSucceeded(String message) {
        // Both outcomes dismiss the HUD; only success also toasts and finishes.
        LoadingManager.getInstance().dismissHud();
        showToast(message);
        finish();
    }

    @Override
    public void onEditFailed() {
        // The page stays open so the form can be sent again.
        LoadingManager.getInstance().dismissHud();
    }
}
