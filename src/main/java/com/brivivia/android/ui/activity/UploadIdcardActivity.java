package com.brivivia.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.common.helper.PhotoPicker;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.ui.widget.button.AlphaButton;
import com.bumptech.glide.Glide;

import app.main.LoadingManager;

import java.util.ArrayList;
import java.util.List;

import app.presenter.ImageUploadPresenter;

/**
 * Lets the user pick the portrait side and the emblem side of an ID card, uploads both, and
 * returns the uploaded results to the caller.
 */
public class UploadIdcardActivity extends BaseTitleActivity<ImageUploadPresenter> implements ImageUploadPresenter.ImageUploadView {

    /**
     * Records which side the next picked photo belongs to. It is set just before each launchPicker
     * call.
     */
    public boolean mIsHeadSide;

    public List<String> mImagePaths;

    public List<String> mUploadPaths;

    public String headImage;

    public String backImage;

    public PhotoPicker mPhotoPicker;

    @BindView
    public AlphaButton mBtnUpload;

    @BindView
    public ImageView mIvBack;

    @BindView
    public ImageView mIvHead;

    @BindView
    public RelativeLayout mLayoutBack;

    @BindView
    public RelativeLayout mLayoutHead;

    @BindView
    public TextView mTvBackTips;

    @BindView
    public TextView mTvHeadTips;

    public final void initView() {
        List<String> list = this.mImagePaths;
        // Index 0 is the portrait side and index 1 is the emblem side. Fewer than two paths shows
        // no preview.
        if (list != null && list.size() > 1) {
            this.headImage = this.mImagePaths.get(0);
            this.backImage = this.mImagePaths.get(1);
            refreshImages();
        }
        // Passed-in images are only previewed; both sides have to be picked again before uploading
        this.headImage = null;
        this.backImage = null;
        this.mPhotoPicker = new PhotoPicker(false, new PhotoPicker.PhotoCallback() {
            @Override
            public void onPhotoSelected(String path) {
                if (UploadIdcardActivity.this.mIsHeadSide) {
                    UploadIdcardActivity.this.headImage = path;
                } else {
                    UploadIdcardActivity.this.backImage = path;
                }
            }
        });
    }

    @OnClick
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.btn_upload) {
            if (TextUtils.isEmpty(this.headImage)) {
                showToast("请选择身份证人像面");
                return;
            } else if (TextUtils.isEmpty(this.backImage)) {
                showToast("请选择身份证国徽面");
                return;
            } else {
                // The upload order is portrait first, then emblem, matching the order used for
                // incoming paths.
                ArrayList arrayList = new ArrayList();
                this.mUploadPaths = arrayList;
                arrayList.add(this.headImage);
                this.mUploadPaths.add(this.backImage);
                ((ImageUploadPresenter) mPresenter).uploadImages(this.mUploadPaths);
                return;
            }
        }
        if (id == R.id.layout_back) {
            this.mIsHeadSide = false;
            this.mPhotoPicker.launchPicker();
        } else if (id == R.id.layout_head) {
            this.mIsHeadSide = true;
            this.mPhotoPicker.launchPicker();
        }
    }

    @Override
    public void hideLoading() {
        LoadingManager.getInstance().dismissHud();
    }

    public final void refreshImages() {
        // Only fills in sides that have an image. A null side is left as it is and never hidden
        // again.
        if (this.headImage != null) {
            this.mIvHead.setVisibility(0);
            this.mTvHeadTips.setVisibility(8);
            Glide.with(this).load(this.headImage).into(this.mIvHead);
        }
        if (this.backImage != null) {
            this.mIvBack.setVisibility(0);
            this.mTvBackTips.setVisibility(8);
            Glide.with(this).load(this.backImage).into(this.mIvBack);
        }
    }

    @Override
    public void showLoading() {
        LoadingManager.getInstance().showHud("正在提交中...");
    }

    @Override
    public int getLayoutResId() {
        return R.layout.app_activity_upload_iccard;
    }

    @Override
    public void getIntentData() {
        // May be null when the caller passes no images.
        this.mImagePaths = getIntent().getStringArrayListExtra("KEY_ID_IMG");
    }

    @Override
    public void onUploadSuccess(List<String> list) {
        LoadingManager.getInstance().dismissHud();
        showToast("上传成功");
        Intent intent = new Intent();
        // The result uses the same key as the input. It is copied into an ArrayList because
        // putStringArrayListExtra requires one. -1 is RESULT_OK.
        intent.putStringArrayListExtra("KEY_ID_IMG", new ArrayList<>(list));
        setResult(-1, intent);
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker sets headImage or backImage through its callback, so the previews are
        // refreshed after it handles the result.
        this.mPhotoPicker.handleActivityResult(requestCode, resultCode, data);
        refreshImages();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setTitleText("上传身份证照片");
        initView();
    }

    @Override
    public ImageUploadPresenter createPresenter() {
        return new ImageUploadPresenter(this);
    }
}
