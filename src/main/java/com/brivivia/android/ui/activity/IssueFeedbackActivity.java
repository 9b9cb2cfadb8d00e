/*
 * Collects an issue report whose form the server configures per issue type. The config arrives on
 * one bus name and is turned by showForm into one labelled row per field: a picker row, an image
 * grid, or a text box. Each row's current value lives in values under the field key. A select row
 * opens IssueSelectGameListActivity and gets its pick back in onActivityResult; an image grid
 * fills through ImagePickHelper and onImagePicked. submit checks the required fields and sends a
 * configured form through IssueApi, whose answer comes back on a second bus name. When the type
 * has no fields, submit sends only contact and content through FeedbackPresenter, which reports
 * back through the FeedbackView callbacks.
 */
package com.brivivia.android.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.IssueConfigInfo;
import com.brivivia.android.common.entity.IssueSelectInfo;
import com.brivivia.android.common.helper.ImagePickHelper;
import com.brivivia.android.ui.adapter.GridImageAdapter;
import com.brivivia.sdk.common.base.BaseTitleActivity;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.api.IssueApi;
import app.main.AppRouter;
import app.main.LoadingManager;
import app.mine.FeedbackPresenter;
import result.BusArgs;
import result.BusResult;
import util.BusRegistry;
import widget.LoadingStateView;

/**
 * 问题反馈：按类型由服务端配置的表单（文字、选择游戏、截图）；类型没有表单时只填联系方式和内容
 */
public class IssueFeedbackActivity extends BaseTitleActivity<FeedbackPresenter>
        implements FeedbackPresenter.FeedbackView, BusRegistry.BusListener {
    /**
     * onBusCall tells the config answer from the submit answer by these two names.
     */
    private static final String BUS_CONFIG = "IssueDL_BUS_GET_ISSUE_FORM_CONFIG";
    private static final String BUS_SUBMIT = "IssueDL_BUS_TARGET_SUBMIT_ISSUE";
    /**
     * Request code for the option list, checked in onActivityResult apart from the image picker's
     * own results.
     */
    private static final int REQUEST_SELECT = 1;

    /**
     * Issue type from the intent, 0 when absent; it is sent as a string both when loading the
     * config and when submitting.
     */
    public int type;
    public String title;
    /**
     * Starts empty, so a submit before any config arrives takes the plain contact and content
     * path.
     */
    public List<IssueConfigInfo> fields = new ArrayList<>();
    /** Per field key: its EditText, the chosen IssueSelectInfo, or the picked image paths. */
    public final Map<String, Object> values = new HashMap<>();
    public LinearLayout formLayout;
    public LoadingStateView stateView;
    public ImagePickHelper imagePicker;
    /** The image field the picker fills, and the select field waiting for its pick. */
    private String pickingKey;
    /**
     * Set when a select row opens its list and kept afterwards; it is only read when a
     * REQUEST_SELECT result arrives.
     */
    private IssueConfigInfo selecting;

    @Override
    public void getIntentData() {
        type = getIntent().getIntExtra("KEY_TYPE", 0);
        title = getIntent().getStringExtra("KEY_TITLE");
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_issue_feedback;
    }

    @Override
    public FeedbackPresenter createPresenter() {
        return new FeedbackPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPageTitle(TextUtils.isEmpty(title) ? "问题反馈" : title);
        formLayout = findViewById(R.id.layout_form);
        stateView = new LoadingStateView(findViewById(R.id.layout_content));
        // Picked image paths arrive one at a time in onImagePicked.
        imagePicker = new ImagePickHelper(true, this::onImagePicked);
        findViewById(R.id.btn_submit).setOnClickListener(v -> submit());
        BusRegistry.register(this, BUS_CONFIG);
        BusRegistry.register(this, BUS_SUBMIT);
        // Both bus names are registered before the config request goes out.
        loadConfig();
    }

    private void loadConfig() {
        stateView.showLoading();
        IssueApi.loadIssueConfigAsync(String.valueOf(type));
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBusCall(String name, Object... args) {
        BusResult result = BusArgs.parse(args);
        if (BUS_CONFIG.equals(name)) {
            if (result.isSuccess()) {
                stateView.showContent();
                showForm((List<IssueConfigInfo>) result.getData());
            } else {
                // Retry requests the config again and shows the loading state first.
                stateView.showError(v -> loadConfig());
            }
        } else if (BUS_SUBMIT.equals(name)) {
            // The HUD opened in submit is closed on both success and failure.
            LoadingManager.getInstance().dismissHud();
            if (result.isSuccess()) {
                onSubmitted();
            } else {
                showToast(result.getMessage());
            }
        }
    }

    /** One row per field; with no fields the plain contact and content form is shown. */
    private void showForm(List<IssueConfigInfo> list) {
        // A null config counts as no fields, which shows the plain form.
        fields = list == null ? new ArrayList<>() : list;
        findViewById(R.id.layout_plain).setVisibility(fields.isEmpty() ? View.VISIBLE : View.GONE);
        // Old rows are removed so a second config answer does not stack a duplicate form.
        formLayout.removeAllViews();
        for (IssueConfigInfo field : fields) {
            TextView label = (TextView) getLayoutInflater().inflate(R.layout.app_item_issue_label, formLayout, false);
            // A required field's label gets a trailing " *", for example "游戏名 *".
            label.setText(field.isRequired() ? field.getName() + " *" : field.getName());
            formLayout.addView(label);
            String key = field.getKey();
            if (field.getType() == IssueConfigInfo.TYPE_SELECT) {
                TextView select = (TextView) getLayoutInflater().inflate(R.layout.app_item_issue_select_field, formLayout, false);
                // The key is kept as the tag so onActivityResult can find this row with
                // findViewWithTag.
                select.setTag(key);
                select.setHint(TextUtils.isEmpty(field.getHint()) ? "请选择" : field.getHint());
                // A select field puts nothing into values until something is picked; submit reads
                // that missing entry as not chosen.
                select.setOnClickListener(v -> openSelect(field));
                formLayout.addView(select);
            } else if (field.getType() == IssueConfigInfo.TYPE_IMAGE) {
                List<String> paths = new ArrayList<>();
                // The same list object goes into values and to the grid's adapter; onImagePicked
                // adds to the one in values and then refreshes the grid.
                values.put(key, paths);
                RecyclerView grid = new RecyclerView(this);
                // The tag lets onImagePicked find this grid by field key.
                grid.setTag(key);
                grid.setLayoutManager(new GridLayoutManager(this, 3));
                GridImageAdapter adapter = new GridImageAdapter(this, () -> {
                    // Remembers which image field asked, since every grid shares the one picker.
                    pickingKey = key;
                    imagePicker.pickImage();
                });
                adapter.setList(paths);
                // A max count of 0 or less falls back to 9; a configured 3 stays 3.
                adapter.setSelectMax(field.getMaxCount() > 0 ? field.getMaxCount() : 9);
                grid.setAdapter(adapter);
                formLayout.addView(grid);
            } else {
                EditText edit = (EditText) getLayoutInflater().inflate(R.layout.app_item_issue_text_field, formLayout, false);
                edit.setHint(field.getHint());
                // The EditText itself is stored; its text is only read at submit time.
                values.put(key, edit);
                formLayout.addView(edit);
            }
        }
    }

    /** The game (or other option) list; its pick comes back to onActivityResult. */
    private void openSelect(IssueConfigInfo field) {
        // Kept so the result, which carries no field key, can be stored under the right field.
        selecting = field;
        IssueSelectInfo current = (IssueSelectInfo) values.get(field.getKey());
        Intent intent = new Intent(this, IssueSelectGameListActivity.class)
                .putParcelableArrayListExtra("KEY_VAL_LIST", field.getOptions())
                .putExtra("KEY_SELECT_VAL", current == null ? null : current.getValue());
        startActivityForResult(intent, REQUEST_SELECT);
    }

    @SuppressWarnings("unchecked")
    private void onImagePicked(String path) {
        // Nothing happens unless pickingKey names an image field, since only those hold a List.
        Object paths = values.get(pickingKey);
        if (paths instanceof List) {
            ((List<String>) paths).add(path);
            ((RecyclerView) formLayout.findViewWithTag(pickingKey)).getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to the image picker first; the select branch below handles
        // REQUEST_SELECT only.
        imagePicker.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, missing data or no pending field leaves the current choice unchanged.
        if (requestCode == REQUEST_SELECT && resultCode == Activity.RESULT_OK && data != null && selecting != null) {
            IssueSelectInfo picked = data.getParcelableExtra("KEY_SELECT_VAL");
            // A result without a parcelable pick also keeps the earlier choice.
            if (picked != null) {
                values.put(selecting.getKey(), picked);
                ((TextView) formLayout.findViewWithTag(selecting.getKey())).setText(picked.getName());
            }
        }
    }

    /** Checks the required fields in order, then uploads the images and sends the issue. */
    @SuppressWarnings("unchecked")
    private void submit() {
        // With no configured fields the report goes through the presenter, and its outcome comes
        // back through the FeedbackView callbacks.
        if (fields.isEmpty()) {
            presenter.submitFeedback(textOf(R.id.et_contact), textOf(R.id.et_content));
            return;
        }
        // params holds text and option values; files holds each image field's paths as one JSON
        // array string.
        HashMap<String, String> params = new HashMap<>();
        HashMap<String, String> files = new HashMap<>();
        // Fields are checked in config order, and the first empty required one stops the submit
        // with a toast naming it.
        for (IssueConfigInfo field : fields) {
            Object value = values.get(field.getKey());
            if (field.getType() == IssueConfigInfo.TYPE_SELECT) {
                if (value == null && field.isRequired()) {
                    showToast("请选择" + field.getName());
                    return;
                }
                if (value != null) {
                    // The option's value is sent, not its display name.
                    params.put(field.getKey(), ((IssueSelectInfo) value).getValue());
                }
            } else if (field.getType() == IssueConfigInfo.TYPE_IMAGE) {
                // An image field always holds the list created in showForm, even when it is empty.
                List<String> paths = (List<String>) value;
                if (paths.isEmpty() && field.isRequired()) {
                    showToast("请上传" + field.getName());
                    return;
                }
                if (!paths.isEmpty()) {
                    // For example, two picks become ["/a.jpg","/b.jpg"] under the field key; an
                    // optional field with no image is left out of files.
                    files.put(field.getKey(), new JSONArray(paths).toString());
                }
            } else {
                String text = ((EditText) value).getText().toString().trim();
                if (text.isEmpty() && field.isRequired()) {
                    showToast("请填写" + field.getName());
                    return;
                }
                // An optional text field that is left empty is still sent, as an empty string.
                params.put(field.getKey(), text);
            }
        }
        // The outcome comes back on BUS_SUBMIT, where this HUD is dismissed.
        LoadingManager.getInstance().showHud("正在提交中...");
        IssueApi.submitIssueAsync(String.valueOf(type), params, files);
    }

    private String textOf(int id) {
        // Only used for the plain form's two EditTexts, and the text is trimmed like the
        // configured fields.
        return ((EditText) findViewById(id)).getText().toString().trim();
    }

    /** Sent: the user's issues show how it is handled. */
    private void onSubmitted() {
        showToast("提交成功");
        // Opens the user's own list before closing this page.
        AppRouter.openMyList();
        finish();
    }

    @Override
    public void showFeedbackLoading() {
        LoadingManager.getInstance().showHud("正在提交中...");
    }

    @Override
    public void onFeedbackSuccess() {
        LoadingManager.getInstance().dismissHud();
        showToast("提交成功");
        // The plain path closes without opening the user's list.
        finish();
    }

    @Override
    public void onFeedbackFailed() {
        LoadingManager.getInstance().dismissHud();
    }
}
