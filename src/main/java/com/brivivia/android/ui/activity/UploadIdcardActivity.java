/*
 * Lets the user pick a photo for each side of an ID card, previews them, and uploads both through
 * ImageUploadPresenter. A click on a side sets mIsHeadSide and opens the picker. onActivityResult
 * hands the result to the picker, whose listener stores the path for that side, and then refreshes
 * the previews. Upload sends [head, back] in that order. On success the uploaded list is returned
 * under "KEY_ID_IMG" with RESULT_OK, and the activity finishes.
 */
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
import com.brivivia.android.common.helper.ImagePickHelper;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.ui.widget.button.AlphaButton;
import com.bumptech.glide.Glide;

import app.main.LoadingManager;

import java.util.ArrayList;
import java.util.List;

import app.presenter.ImageUploadPresenter;

public class UploadIdcardActivity extends BaseTitleActivity<ImageUploadPresenter> implements ImageUploadPresenter.ImageUploadView {

    /**
     * Decides which side the next picked image fills. It must be set before pickImage is called.
     */
    public boolean mIsHeadSide;

    /**
     * Paths from the starting intent. May be null or shorter than two, in which case no preview is
     * shown.
     */
    public List<String> mImagePaths;

    public List<String> mUploadPaths;

    /**
     * Local path of the portrait side. It must be non-empty before upload.
     */
    public String headImage;

    public String backImage;

    public ImagePickHelper mPhotoPicker;

    @BindView(R.id.btn_upload)
    public AlphaButton mBtnUpload;

    @BindView(R.id.iv_back)
    public ImageView mIvBack;

    @BindView(R.id.iv_head)
    public ImageView mIvHead;

    @BindView(R.id.layout_back)
    public RelativeLayout mLayoutBack;

    @BindView(R.id.layout_head)
    public RelativeLayout mLayoutHead;

    @BindView(R.id.tv_back_tips)
    public TextView mTvBackTips;

    @BindView(R.id.tv_head_tips)
    public TextView mTvHeadTips;

    public final void initView() {
        List<String> list = this.mImagePaths;
        // Index 0 is the head side and index 1 is the back side, the same order this activity
        // returns on success.
        if (list != null && list.size() > 1) {
            this.headImage = this.mImagePaths.get(0);
            this.backImage = this.mImagePaths.get(1);
            refreshImages();
        }
        // Passed-in images are only previewed; both sides have to be picked again before uploading
        this.headImage = null;
        this.backImage = null;
        this.mPhotoPicker = new ImagePickHelper(false, new ImagePickHelper.OnImagePickListener() {
            @Override
            public void onPicked(String path) {
                if (UploadIdcardActivity.this.mIsHeadSide) {
                    UploadIdcardActivity.this.headImage = path;
                } else {
                    UploadIdcardActivity.this.backImage = path;
                }
            }
        });
    }

    @OnClick({R.id.btn_upload, R.id.layout_back, R.id.layout_head})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.btn_upload) {
            // The head side is checked first, so with both missing only the portrait-side prompt
            // is shown.
            if (TextUtils.isEmpty(this.headImage)) {
                showToast("请选择身份证人像面");
                return;
            } else if (TextUtils.isEmpty(this.backImage)) {
                showToast("请选择身份证国徽面");
                return;
            } else {
                // The order matters: head first, then back, matching the indices read in initView.
                ArrayList arrayList = new ArrayList();
                this.mUploadPaths = arrayList;
                arrayList.add(this.headImage);
                this.mUploadPaths.add(this.backImage);
                presenter.uploadImages(this.mUploadPaths);
                return;
            }
        }
        if (id == R.id.layout_back) {
            this.mIsHeadSide = false;
            this.mPhotoPicker.pickImage();
        } else if (id == R.id.layout_head) {
            this.mIsHeadSide = true;
            this.mPhotoPicker.pickImage();
        }
    }

    @Override
    public void onSingleImageUploaded() {
        // Only hides the loading indicator; the activity stays open until onImagesUploaded runs.
        LoadingManager.getInstance().dismissHud();
    }

    public final void refreshImages() {
        // Only sides that have a path are updated. A null side keeps whatever preview it already
        // shows, such as the images passed in at start.
        if (this.headImage != null) {
            // 0 is View.VISIBLE and 8 is View.GONE: the image is shown and the placeholder tip is
            // hidden.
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
    public void showUploading() {
        LoadingManager.getInstance().showHud("正在提交中...");
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_upload_iccard;
    }

    @Override
    public void getIntentData() {
        this.mImagePaths = getIntent().getStringArrayListExtra("KEY_ID_IMG");
    }

    @Override
    public void onImagesUploaded(List<String> list) {
        LoadingManager.getInstance().dismissHud();
        showToast("上传成功");
        Intent intent = new Intent();
        // The list is copied into an ArrayList because putStringArrayListExtra needs that type.
        // The result code -1 is Activity.RESULT_OK.
        intent.putStringArrayListExtra("KEY_ID_IMG", new ArrayList<>(list));
        setResult(-1, intent);
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker handles the result first, so its listener has set headImage or backImage
        // before refreshImages reads them.
        this.mPhotoPicker.onActivityResult(requestCode, resultCode, data);
        refreshImages();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setPageTitle("上传身份证照片");
        // initView needs mImagePaths, which getIntentData fills, and it sets up mPhotoPicker
        // before any click or activity result can use it.
        initView();
    }

    @Override
    public ImageUploadPresenter createPresenter() {
        return new ImageUploadPresenter(this);
    }
}
