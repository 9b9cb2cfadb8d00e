/*
 * Searches one group's chat history by keyword or by day, and opens the group chat at the chosen
 * message. The group id and name come from the intent. initView wires the adapter and every
 * control, and each submit path ends in search, which passes the keyword to the adapter, shows
 * loading and asks the presenter. Results return through the IView callbacks, which switch between
 * the default layout, the result list, a no-result view and an error view with retry. Picking a
 * result or a date hit builds GroupMsgSearchParams, starts the chat and finishes this screen.
 */
package com.brivivia.android.ui2.im_group;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.main.AppRouter;

import model.GroupMsgSearchParams;

import com.brivivia.android.databinding.AppActivityGroupMsgSearchBinding;
import com.brivivia.android.imlib.base.bean.IMMessageInfo;
import com.brivivia.android.ui2.im_group.adapter.GroupKeySearchMsgListAdapter;
import com.brivivia.android.ui2.im_group.dialog.GroupChatDateSelectDialog;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.util.SoftKeyBoardUtil;

import presenter.GroupMsgSearchContract;

import helper.SearchMsgHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import util.ToastUtils;

import widget.LoadingStateView;

/**
 * 群聊-搜索界面
 */
public class GroupMsgSearchActivity extends BaseGroupActivity<GroupMsgSearchContract> implements GroupMsgSearchContract.IView {

    /**
     * Read from the intent and copied into every GroupMsgSearchParams built here, so a picked
     * message opens in this same group.
     */
    public String groupId;
    public String groupName;

    public AppActivityGroupMsgSearchBinding binding;
    public GroupKeySearchMsgListAdapter adapter;
    public GroupChatDateSelectDialog dateDialog;
    /**
     * Created the first time the no-result view is needed, then reused.
     */
    public SearchMsgHelper searchHelper;
    /**
     * Assigned in initView and wrapped around layoutResult, where it switches between loading,
     * content, empty and error states.
     */
    public LoadingStateView stateView;

    @Override
    public View createContentView() {
        binding = AppActivityGroupMsgSearchBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate because it reads binding, which only createContentView
        // assigns.
        initView();
    }

    @Override
    public void getIntentData() {
        groupId = getIntent().getStringExtra("INTENT_GROUP_ID");
        groupName = getIntent().getStringExtra("INTENT_GROUP_NAME");
    }

    public final void initView() {
        setTitleBarVisible(false);

        stateView = new LoadingStateView(binding.layoutResult);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(layoutManager);
        adapter = new GroupKeySearchMsgListAdapter();
        adapter.setItemClickListener(new BaseRecyclerAdapter.ItemClickListener<IMMessageInfo>() {
            @Override
            public void onItemClick(int position, IMMessageInfo imMessageInfo) {
                // Returns without routing on a null row, a row without a message, or an activity
                // that is already closing.
                if (imMessageInfo == null) {
                    return;
                }
                V2TIMMessage msg = (V2TIMMessage) imMessageInfo.getMessage();
                if (msg == null) {
                    return;
                }
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                // The keyboard is hidden before leaving so it does not stay up over the chat
                // screen.
                SoftKeyBoardUtil.hideKeyBoard(getWindow());

                GroupMsgSearchParams params = new GroupMsgSearchParams();
                params.setGroupId(groupId);
                params.setGroupName(groupName);
                params.setMessage(msg);

                AppRouter.startGroupChat(params);

                // Finishing after routing takes this screen off the back stack, so going back from
                // the chat skips the search.
                finish();
            }
        });
        binding.recyclerView.setAdapter(adapter);

        binding.etSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                // Both the search key and enter submit, and returning true consumes the key event.
                if ((i == KeyEvent.KEYCODE_SEARCH
                            || i == KeyEvent.KEYCODE_ENTER)) {
                    onSearchSubmit();
                    return true;
                }
                return false;
            }
        });

        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Clearing the text hides the clear icon and returns to the default layout. Typing
                // only shows the icon and never starts a search by itself.
                binding.ivClear.setVisibility(TextUtils.isEmpty(charSequence) ? View.GONE : View.VISIBLE);
                if (TextUtils.isEmpty(charSequence)) {
                    showEmptyState();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        binding.ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Setting empty text fires onTextChanged, which hides this icon and shows the
                // default layout.
                binding.etSearch.setText("");
            }
        });

        binding.tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onSearchSubmit();
            }
        });

        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SoftKeyBoardUtil.hideKeyBoard(getWindow());
                finish();
            }
        });

        binding.tvDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDatePicker();
            }
        });

        binding.tvPicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Picture and member search open as separate screens. This screen does not finish,
                // so it stays under them.
                AppRouter.startGroupPictureSearch(groupId, groupName);
            }
        });

        binding.tvMember.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppRouter.startGroupMemberSearch(groupId);
            }
        });
    }

    public final void onSearchSubmit() {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        // Nothing happens while presenter is null, and no toast is shown.
        if (presenter == null) {
            return;
        }
        String keyword = binding.etSearch.getText().toString();
        // An empty field shows a prompt toast instead of searching. Whitespace-only text is not
        // empty, so it is searched as typed.
        if (TextUtils.isEmpty(keyword)) {
            ToastUtils.show("请输入关键字");
            return;
        }
        search(keyword);
    }

    public final void showDatePicker() {
        // One formatter both builds the picker bounds and parses the pick. The range runs from the
        // fixed lower bound passed below to the current minute, and the picker opens on now.
        final SimpleDateFormat dataFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String endDate = dataFormat.format(new Date());
        // Any open picker is dismissed and replaced, so dateDialog holds at most one.
        if (dateDialog != null) {
            dateDialog.dismiss();
            dateDialog = null;
        }
        dateDialog = new GroupChatDateSelectDialog(this, date -> onDateSelected(dataFormat, date), "2000-01-01 00:00",
                endDate);

        final String initDate = dataFormat.format(new Date());
        dateDialog.showWithDate(initDate);
    }

    private void onDateSelected(SimpleDateFormat dataFormat, String date) {
        try {
            // The picked date gets " 00:00" appended before parsing, so the search starts at
            // midnight of that day in the device's default time zone. Text that fails to parse is
            // rethrown as an unchecked exception.
            final long timeStamp = dataFormat.parse(date + " 00:00").getTime();
            seekToTime(timeStamp);
        } catch (ParseException e) {
            throw new RuntimeException(e);
        }
    }

    public final void seekToTime(long timeStamp) {
        presenter.searchByTime(timeStamp);
    }

    @Override
    public void onSearchResult(List<IMMessageInfo> imMessageInfoList) {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        // The result layout is shown first, and each branch below decides what it holds.
        showResultList();
        // A response that arrives after the field was cleared is dropped: the list is emptied and
        // the default layout restored, so old rows never show under an empty field.
        if (TextUtils.isEmpty(binding.etSearch.getText().toString())) {
            if (adapter != null) {
                adapter.clearData();
                adapter.notifyDataSetChanged();
            }
            showEmptyState();
            return;
        }

        // A null list and an empty list both lead to the no-result view.
        if (imMessageInfoList == null || imMessageInfoList.size() == 0) {
            showNoResult();
            return;
        }
        if (adapter != null) {
            // Rows are replaced, not appended, so each search shows only its own hits.
            adapter.clearData();
            adapter.addData(imMessageInfoList);
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onMessageSelected(IMMessageInfo<V2TIMMessage> imMessageInfo) {
        // A null info or message counts as no hit for that date. It shows the same toast as
        // onDateSearchFailed, and the screen stays open.
        if (imMessageInfo == null || imMessageInfo.getMessage() == null) {
            ToastUtils.show("该日期无消息");
            return;
        }
        // Otherwise this routes the same way as a tapped result row: hide the keyboard, open the
        // chat at that message, then finish.
        SoftKeyBoardUtil.hideKeyBoard(getWindow());
        GroupMsgSearchParams params = new GroupMsgSearchParams();
        params.setGroupId(groupId);
        params.setGroupName(groupName);
        params.setMessage(imMessageInfo.getMessage());
        AppRouter.startGroupChat(params);
        finish();
    }

    @Override
    public void onSearchFailed(String message, int code) {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        showSearchError();
    }

    @Override
    public GroupMsgSearchContract createPresenter() {
        // The presenter receives groupId once here, so groupId must already have been read from
        // the intent.
        return new GroupMsgSearchContract(this, groupId);
    }

    @Override
    public void onDateSearchFailed(String message, int code) {
        // The message and code are not shown; the user sees only the no-messages toast.
        ToastUtils.show("该日期无消息");
    }

    public final void search(String keyword) {
        if (adapter != null) {
            // The adapter gets the keyword before the request is sent, so it is already set when
            // the results are bound.
            adapter.setKeyword(keyword);
        }
        showSearching();
        presenter.searchByKeyword(keyword);
    }


    public final void showSearching() {
        if (stateView != null) {
            stateView.showLoading();
        }
    }

    public final void showEmptyState() {
        // The default layout and the result layout are shown one at a time; showResultList does
        // the reverse.
        binding.layoutResult.setVisibility(View.GONE);
        binding.layoutDefault.setVisibility(View.VISIBLE);
        if (stateView != null) {
            stateView.showContent();
        }
    }

    public final void showNoResult() {
        if (stateView != null) {
            if (searchHelper == null) {
                searchHelper = new SearchMsgHelper();
            }
            stateView.showEmpty(searchHelper.createNoResultView(this));
        }
    }

    public final void showSearchError() {
        if (stateView != null) {
            // The retry action re-reads the field at tap time, so it searches whatever text is
            // there then.
            stateView.showError(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onSearchClicked(view);
                }
            });
        }
    }

    private void onSearchClicked(View view) {
        String key = binding.etSearch.getText().toString();
        // Retrying with an empty field does nothing and leaves the error view up.
        if (TextUtils.isEmpty(key)) {
            return;
        }
        search(key);
    }

    public final void showResultList() {
        binding.layoutResult.setVisibility(View.VISIBLE);
        binding.layoutDefault.setVisibility(View.GONE);
        if (stateView != null) {
            stateView.showContent();
        }
    }
}
