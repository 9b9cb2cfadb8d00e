/*
 * Shows a group's settings from a GroupSettingConfigInfo passed in the intent: avatar, notice,
 * mute and pin toggles, members, an optional QR code, and quit. getIntentData copies the config
 * into plain fields with empty or false defaults. initView draws those fields and wires each
 * control, and toggle changes go to the presenter. onMuteChanged and onTopChanged store the
 * reported state and redraw the matching toggle. Quit and dissolve events for this group close the
 * screen.
 */
package com.brivivia.android.ui2.im_group;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import app.main.AppRouter;

import com.brivivia.android.R;
import com.brivivia.android.databinding.AppActivityGroupSettingBinding;
import com.brivivia.android.ui2.im_group.bean.GroupSettingConfigInfo;
import com.brivivia.framework.base.BaseApplication;
import com.bumptech.glide.Glide;

import dialog.GroupImageDialog;
import dialog.GroupQuitHelper;

import presenter.GroupSettingContract;

/**
 * 群设置详情
 */
public class GroupSettingActivity extends BaseGroupActivity<GroupSettingContract> implements GroupSettingContract.IView {

    public AppActivityGroupSettingBinding binding;

    /**
     * Null when the intent carries no config; the fields below then hold their defaults.
     */
    public GroupSettingConfigInfo configInfo;

    public String groupId;
    public String groupName;
    public String groupNotice;
    public boolean muteOn;
    public boolean topOn;

    public String qrUrl;

    @Override
    public View createContentView() {
        binding = AppActivityGroupSettingBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void getIntentData() {
        // Each field falls back to empty text or false when no config was passed. If reading
        // throws, the error is printed and any field not yet assigned keeps its Java default of
        // null or false.
        try {
            configInfo = getIntent().getParcelableExtra("INTENT_GROUP_SETTING_INFO");
            groupId = configInfo == null ? "" : configInfo.getGroupId();
            groupName = configInfo == null ? "" : configInfo.getGroupName();
            groupNotice = configInfo == null ? "" : configInfo.getGroupNotice();
            muteOn = configInfo == null ? false : configInfo.isMute();
            topOn = configInfo == null ? false : configInfo.isTop();
            qrUrl = configInfo == null ? "" : configInfo.getQrUrl();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    public final void initView() {
        setTitleBarVisible(false);
        // Settings are requested from the presenter before the values from the intent are drawn.
        presenter.loadSetting();
        // The notice row always shows: the list it opens loads the group's notices itself.
        binding.layoutNotice.setVisibility(View.VISIBLE);

        // Loading through the application context keeps this request from being tied to the
        // activity's lifecycle. A null face url ends on the default head image, which serves as
        // both placeholder and error image.
        Glide.with(BaseApplication.getAppContext()).asBitmap().load(configInfo == null ? null : configInfo.getFaceUrl())
                .placeholder(R.drawable.app_ic_head_default)
                .error(R.drawable.app_ic_head_default)
                .centerCrop()
                .into(binding.ivGroupIcon);

        binding.tvGroupNotice.setText(groupNotice);

        // Both toggles are drawn from the intent state before their listeners are attached, so
        // this first draw does not go through onMuteToggled or onTopToggled.
        refreshTopToggle();
        refreshMuteToggle();

        // A toggle change goes straight to the presenter. In this class, muteOn and topOn are
        // changed only by onMuteChanged and onTopChanged.
        binding.toggleMute.setOnToggleChanged((view, on) -> onMuteToggled(view, on));

        binding.toggleTop.setOnToggleChanged((view, on) -> onTopToggled(view, on));

        binding.layoutMember.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onMemberClicked(view);
            }
        });

        // The QR row shows only for a non-empty url, and onQrClicked checks the url again before
        // opening the image dialog.
        if (TextUtils.isEmpty(qrUrl)) {
            binding.layoutQrCode.setVisibility(View.GONE);
        } else {
            binding.layoutQrCode.setVisibility(View.VISIBLE);
        }
        binding.layoutQrCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onQrClicked(view);
            }
        });

        binding.layoutNotice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onNoticeClicked(view);
            }
        });

        binding.tvQuit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onQuitClicked(view);
            }
        });
    }

    private void onMuteToggled(View view, boolean toggle) {
        presenter.setMute(toggle);
    }

    private void onTopToggled(View view, boolean toggle) {
        presenter.setTop(toggle);
    }

    private void onMemberClicked(View view) {
        AppRouter.startGroupMember(groupId);
    }

    private void onQrClicked(View view) {
        if (TextUtils.isEmpty(qrUrl)) {
            return;
        }
        new GroupImageDialog(this, qrUrl).show();
    }

    private void onNoticeClicked(View view) {
        AppRouter.startGroupNotice(groupId, groupNotice);
    }

    private void onQuitClicked(View view) {
        GroupQuitHelper.showQuitDialog(this, groupId, groupNotice);
    }

    @Override
    public void onGroupQuit(String groupId) {
        super.onGroupQuit(groupId);
        // Finishes only when the event is about this group; an empty own id never matches.
        if (!TextUtils.isEmpty(this.groupId) && this.groupId.equals(groupId)) {
            finish();
        }
    }

    @Override
    public void onGroupDissolved(String groupId) {
        super.onGroupDissolved(groupId);
        // Same matching rule as onGroupQuit, applied to a dissolved group.
        if (!TextUtils.isEmpty(this.groupId) && this.groupId.equals(groupId)) {
            finish();
        }
    }

    @Override
    public void onMuteChanged(boolean result, boolean muteOn) {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        // Stores the reported state and redraws the toggle, unless the activity is already
        // closing.
        this.muteOn = muteOn;
        refreshMuteToggle();
    }

    @Override
    public GroupSettingContract createPresenter() {
        // Uses the groupId set in getIntentData, so getIntentData must have run first.
        return new GroupSettingContract(this, groupId);
    }

    @Override
    public void onTopChanged(boolean result, boolean topOn) {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        this.topOn = topOn;
        refreshTopToggle();
    }

    @Override
    public void onSettingError(String message, int code) {

    }

    /**
     * On is drawn with setChecked(true) and off with setToggleOff. refreshMuteToggle does the same
     * for mute.
     */
    public final void refreshTopToggle() {
        if (topOn) {
            binding.toggleTop.setChecked(true);
        } else {
            binding.toggleTop.setToggleOff();
        }
    }

    public final void refreshMuteToggle() {
        if (muteOn) {
            binding.toggleMute.setChecked(true);
        } else {
            binding.toggleMute.setToggleOff();
        }
    }

    @Override
    public void onError(String message, int code) {

    }
}
