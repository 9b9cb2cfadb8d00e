/*
 * Collects a report about a discount platform: the app name is prefilled from an AppInfo extra
 * when present, and the account is prefilled from the user session. Images chosen through
 * ImagePickHelper are appended to imagePaths, and the grid adapter is notified to redraw.
 * Submitting checks the required fields and at least three images, then hands everything to
 * SendReportPresenter. The presenter reports back through showSending, onReportSuccess and
 * onReportFailure, which show and hide the loading HUD. Leaving with unsaved input asks for
 * confirmation first.
 */
package com.brivivia.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.common.helper.ImagePickHelper;
import com.brivivia.android.ui.adapter.GridImageAdapter;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.ui.widget.button.AlphaButton;
import com.brivivia.sdk.ui.widget.recyclerview.divider.GridDivider;

import app.main.AppRouter;
import app.main.LoadingManager;

import com.brivivia.sdk.common.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

import app.presenter.SendReportPresenter;

import core.CacheHelper;

import account.UserSession;

import dialog.CommonDialog;

/**
 * <pre>
 *     desc   : 举报折扣页
 * </pre>
 */
public class ReportDiscountActivity extends BaseTitleActivity<SendReportPresenter> implements SendReportPresenter.SendReportView {

    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;
    @BindView(R.id.et_account)
    public EditText mEtAccount;
    @BindView(R.id.et_app_name)
    public EditText mEtAppName;
    @BindView(R.id.et_platform)
    public EditText mEtPlatform;
    @BindView(R.id.et_url)
    public EditText mEtUrl;
    @BindView(R.id.et_discount)
    public EditText mEtDiscount;
    @BindView(R.id.et_contact)
    public EditText mEtContact;
    @BindView(R.id.btn_submit)
    public AlphaButton mBtnSubmit;

    /**
     * Null when the intent carries no KEY_APP_INFO, in which case the app name field is left for
     * the user to fill.
     */
    public AppInfo appInfo;
    public ImagePickHelper imagePicker;

    /**
     * The picker callback appends to this list, the adapter is given it through setList, and both
     * the back check and submit read its size.
     */
    public List<String> imagePaths = new ArrayList<String>();
    public GridImageAdapter imageAdapter;

    @Override
    public void getIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            appInfo = intent.getParcelableExtra("KEY_APP_INFO");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to the picker, which delivers a chosen path through onPicked.
        imagePicker.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    public void onTitleBackClick() {
        String platform = mEtPlatform.getText().toString();
        String url = mEtUrl.getText().toString();
        String discount = mEtDiscount.getText().toString();
        String contact = mEtContact.getText().toString();
        // The app name and account fields are left out of this check, so leaving with only those
        // filled closes without a prompt.
        if (TextUtils.isEmpty(platform) && TextUtils.isEmpty(url) && TextUtils.isEmpty(discount) && TextUtils.isEmpty(contact) && imagePaths.size() == 0) {
            finish();
            return;
        }
        CommonDialog commonDialog = new CommonDialog(this, "你有未提交的内容，确认放弃吗？");
        commonDialog.setCancel("再想想", null);
        // Confirming discards the input by finishing; the cancel button has no action.
        commonDialog.setConfirm("放弃吧", () -> onDiscardClick(null));
        commonDialog.show();
    }

    public final void initView() {
        setTitleBarTransparent(false);
        setPageTitle("举报有奖");
        // A static method reference, so the handler opens the report list without using the
        // activity.
        setTitleTextButton(R.id.tv_title_text, "我的举报", ReportDiscountActivity::onReportRecordClick);
        if (appInfo != null) mEtAppName.setText(appInfo.getAppName());
        mEtAccount.setText(UserSession.getUserName());
        // Three columns with 5dp horizontal and vertical gaps.
        GridLayoutManager mgr = new GridLayoutManager(CacheHelper.getContext(), 3);
        mRecyclerView.setLayoutManager(mgr);
        mRecyclerView.addItemDecoration(new GridDivider(DensityUtils.dp2px(5), DensityUtils.dp2px(5)));

        // The adapter's add action calls back into openImagePicker.
        imageAdapter = new GridImageAdapter(this, this::openImagePicker);
        imageAdapter.setList(imagePaths);
        // Passes 9 to the adapter as the maximum number of images.
        imageAdapter.setSelectMax(9);
        mRecyclerView.setAdapter(imageAdapter);

        imagePicker = new ImagePickHelper(false, new ImagePickHelper.OnImagePickListener() {
            @Override
            public void onPicked(String imagePath) {
                imagePaths.add(imagePath);
                // A full refresh is used because the adapter shows this same list of paths.
                imageAdapter.notifyDataSetChanged();

            }
        });
    }

    public static void onReportRecordClick(View view) {
        AppRouter.startMyReportActivity();
    }

    private void openImagePicker(){
        imagePicker.pickImage();
    }

    @OnClick({R.id.layout_service, R.id.btn_submit})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.layout_service:
                // Customer service needs a logged-in user; otherwise the login page opens and a
                // toast explains why.
                if (UserSession.isLogin()) {
                    AppRouter.openCustomerService(getPageSource());
                } else {
                    AppRouter.openLogin();
                    showToast("请先登录");
                }
                break;
            case R.id.btn_submit:
                String appName = mEtAppName.getText().toString();
                String discount = mEtDiscount.getText().toString();
                String platform = mEtPlatform.getText().toString();
                // Checks run in order: platform, link, contact, then images, and the first failure
                // shows a toast and stops; the app name and discount fields are never checked.
                if (TextUtils.isEmpty(platform)) {
                    showToast("请填写折扣平台名称");
                    return;
                }
                String url = mEtUrl.getText().toString();
                if (TextUtils.isEmpty(url)) {
                    showToast("请输入折扣平台下载链接");
                    return;
                }
                String contact = mEtContact.getText().toString();
                if (TextUtils.isEmpty(contact)) {
                    showToast("请提供您的手机/QQ/微信");
                    return;
                }
                // For example, with two images picked a toast asks for at least three and nothing
                // is sent.
                if (imagePaths.size() < 3) {
                    showToast("至少上传3张截图");
                    return;
                }
                presenter.sendReport(appName, platform, url, discount, contact, imagePaths);
                break;
        }
    }

    private void onDiscardClick(View v) {
        finish();
    }

    @Override
    public SendReportPresenter createPresenter() {
        return new SendReportPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_report_discount;
    }

    @Override
    public void showSending() {
        // The HUD shown here is dismissed by onReportSuccess or onReportFailure.
        LoadingManager.getInstance().showHud("正在提交中...");
    }

    @Override
    public void onReportSuccess() {
        LoadingManager.getInstance().dismissHud();
        showToast("提交成功");
        finish();
    }

    @Override
    public void onReportFailure() {
        // On failure the page stays open with its input, so the user can submit again.
        LoadingManager.getInstance().dismissHud();
    }
}
