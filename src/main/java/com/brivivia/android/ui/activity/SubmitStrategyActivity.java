/*
 * Screen for writing a guide post with a title, body text and up to 9 picked images shown in a
 * 3-column grid. Each picked image path is appended to imagePaths and the grid is redrawn. The
 * submit button is enabled only while the body field has text. The title is checked only when the
 * button is clicked. A valid click passes everything to presenter.submit. The presenter calls back
 * into onSubmitStart, onSubmitSuccess and onSubmitFailed, which show or hide the loading HUD. On
 * success it also sends two broadcasts and finishes. Both back paths go through confirmDiscard, so
 * typed text is not dropped without a prompt.
 */
package com.brivivia.android.ui.activity;

import dialog.CommonDialog;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.ActionMode;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.common.core.Actions;
import com.brivivia.android.common.helper.ImagePickHelper;
import com.brivivia.android.ui.adapter.GridImageAdapter;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.ui.widget.recyclerview.divider.GridDivider;

import app.main.LoadingManager;

import com.brivivia.sdk.common.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

import util.BroadcastUtils;

import app.presenter.SubmitContentPresenter;

import core.CacheHelper;

public class SubmitStrategyActivity extends BaseTitleActivity<SubmitContentPresenter>
        implements SubmitContentPresenter.Listener {

    /**
     * Intent extra key that getIntentData reads into contentId; contentId stays null if there is
     * no intent or no such extra, and is passed as it is to presenter.submit.
     */
    public static String contentIdKey = "KEY_CONTENT_ID";
    public String contentId;

    public ImagePickHelper imagePicker;
    @BindView(R.id.tv_title_text_submit)
    public Button mTvTitleTextSubmit;
    @BindView(R.id.et_title)
    public EditText mEtTitle;
    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;
    @BindView(R.id.et_content)
    public EditText mEtContent;
    public GridImageAdapter imageAdapter;
    /**
     * Picked file paths in the order they were picked; the picker callback appends here, initView
     * hands the list to imageAdapter, and the whole list is sent with the submission.
     */
    public List<String> imagePaths = new ArrayList<>();

    @Override
    public void getIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            contentId = intent.getStringExtra(contentIdKey);
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_submit_strategy;
    }

    /**
     * Called from onCreate after super.onCreate; it dereferences the bound views, so they must be
     * set by that point.
     */
    public final void initView() {
        setBackText(true, "取消");
        // Three images per row, with a 5dp gap converted to pixels both horizontally and
        // vertically.
        GridLayoutManager layoutManager = new GridLayoutManager(CacheHelper.getContext(), 3);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(
                new GridDivider(DensityUtils.dp2px(5.0f), DensityUtils.dp2px(5.0f)));
        // The lambda reads imagePicker only when a cell is clicked, so assigning imagePicker a few
        // lines below is still in time.
        imageAdapter = new GridImageAdapter(this, () -> launchImagePicker());
        imageAdapter.setList(imagePaths);
        // The limit of 9 is handed to the adapter; the pick callback below appends without
        // checking the count itself.
        imageAdapter.setSelectMax(9);
        mRecyclerView.setAdapter(imageAdapter);

        // 图片选择
        imagePicker = new ImagePickHelper(false, new ImagePickHelper.OnImagePickListener() {
            @Override
            public void onPicked(String filePath) {
                // Each picked path is appended and the whole grid is redrawn, so the new image
                // shows up as the last cell.
                imagePaths.add(filePath);
                imageAdapter.notifyDataSetChanged();
            }
        });

        setPageTitle("写攻略");
        mTvTitleTextSubmit.setVisibility(View.VISIBLE);
        // Starts disabled because the body is empty on entry; only the body watcher below toggles
        // it, and title emptiness is checked at click time instead.
        mTvTitleTextSubmit.setEnabled(false);
        mEtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typing one character gives length 1 and enables the button; deleting back to an
                // empty field gives 0 and disables it again.
                mTvTitleTextSubmit.setEnabled(s.length() > 0);
            }
        });


        setShowTitleDivider(false);
    }

    private void launchImagePicker() {
        imagePicker.pickImage();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are also forwarded to the helper so it can finish a pick it started; its
        // callback then adds the path.
        imagePicker.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @OnClick({
            R.id.tv_title_text_submit
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_title_text_submit:
                // 标题不可为空
                String title = mEtTitle.getText().toString();
                // Needed because the button's enabled state tracks only the body field, so a blank
                // title can still reach this click.
                if(TextUtils.isEmpty(title)) {
                    showToast("标题不可为空");
                    return;
                }
                // 内容不可为空
                String content = mEtContent.getText().toString();
                // Guards the body again at click time.
                if(TextUtils.isEmpty(content)) {
                    showToast("内容不可为空");
                    return;
                }

                // Sends the fixed type 4, the contentId from the intent, an empty string, both
                // texts, the picked paths and 0.0F; the HUD and finishing are driven by the
                // presenter callbacks.
                presenter.submit(4, contentId, "", title, content, imagePaths, 0.0F);
                break;
        }
    }

    @Override
    public void onTitleBackClick() {
        confirmDiscard();
    }

    @Override
    public void onBackPressed() {
        confirmDiscard();
    }

    @Override
    public void onActionModeFinished(ActionMode mode) {
        super.onActionModeFinished(mode);
    }

    /**
     * Asks before leaving if either field has text, checking the title first and then the body;
     * both branches build the same dialog, whose confirm button finishes the screen. With both
     * fields empty, or views not yet bound, it finishes at once.
     */
    public final void confirmDiscard() {
        if (mEtTitle != null
                && !TextUtils.isEmpty(mEtTitle.getText().toString())) {
            CommonDialog dialog = new CommonDialog(this, "你有未提交的内容，确认放弃吗？");
            dialog.setCancelText("再想想");
            dialog.setConfirmButton("放弃吧", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
            dialog.show();
        } else if (mEtContent != null
                && !TextUtils.isEmpty(mEtContent.getText().toString())) {
            CommonDialog dialog = new CommonDialog(this, "你有未提交的内容，确认放弃吗？");
            dialog.setCancelText("再想想");
            dialog.setConfirmButton("放弃吧", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
            dialog.show();
        } else {
            finish();
        }
    }

    @Override
    public SubmitContentPresenter createPresenter() {
        return new SubmitContentPresenter(this);
    }

    @Override
    public void onSubmitSuccess() {
        LoadingManager.getInstance().dismissHud();
        showToast("发表成功");
        // After the post succeeds, these two broadcasts are sent before finish, so other screens
        // listening for them can refresh.
        BroadcastUtils.sendBroadcast(new Intent(Actions.SEND_COMMENT_SUCCESS));
        BroadcastUtils.sendBroadcast(new Intent(Actions.GET_MINE_INFO));
        finish();
    }

    @Override
    public void onSubmitStart() {
        LoadingManager.getInstance().showHud("正在提交中...");
    }

    /**
     * Left empty; completion is handled through onSubmitSuccess and onSubmitFailed.
     */
    @Override
    public void onSubmitResult(j0.SubmitResult result) {
    }

    @Override
    public void onSubmitFailed() {
        // Failure only hides the HUD; the screen and its input stay as they are for another try.
        LoadingManager.getInstance().dismissHud();
    }
}
