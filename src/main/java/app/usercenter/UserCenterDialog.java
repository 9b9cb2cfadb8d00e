/*
 * Builds and fills the full-screen personal-center dialog. It shows the user's profile, coin and
 * ticket counts, rotating notices, banners, a VIP service card and several lists of entrances.
 * onCreate registers the dialog in the static instance field and calls initUi, which binds views
 * and applies the stored session and SDK config. MinePresenter later calls the MineView methods to
 * fill in server data. A java.util.Timer rotates the notice text, and an ObjectAnimator runs the
 * VIP sparkle; dismiss cancels both and clears the static instance. Taps on the bound views go
 * through the single onClick dispatcher, which compares view identity.
 */
package app.usercenter;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.brivivia.sdk.common.core.SdkGlobalConfig;
import com.brivivia.sdk.common.entity.BannerMsgInfo;
import com.brivivia.sdk.common.entity.JumpInfo;
import com.brivivia.sdk.common.entity.MineMsgInfo;
import com.brivivia.sdk.common.entity.OtherConfigInfo;
import com.brivivia.sdk.common.entity.PromotionConfigItem;
import com.brivivia.sdk.common.entity.SdkEntryControlInfo;
import com.brivivia.sdk.common.entity.ServerEntranceInfo;
import com.brivivia.sdk.common.entity.VipServiceConfigInfo;
import com.brivivia.sdk.common.utils.ActivityUtils;
import com.brivivia.sdk.common.utils.DensityUtils;
import com.brivivia.sdk.common.utils.ImageLoader;
import com.brivivia.sdk.common.utils.ResourceIds;
import com.brivivia.sdk.ui.widget.AutoFitLayout;
import com.brivivia.sdk.ui.widget.GradualColor;
import com.brivivia.sdk.ui.widget.SdkMarqueeTextView;
import com.brivivia.sdk.ui.widget.SdkMultiEntranceListView;
import com.brivivia.sdk.ui.widget.SdkSmallBannerLayout;
import com.brivivia.sdk.ui.widget.container.AppEntranceListView;
import com.brivivia.sdk.ui.widget.container.GameBoxEntranceListView;
import com.brivivia.sdk.ui.widget.container.SdkEntranceListView;
import com.brivivia.sdk.ui.widget.roundimageview.RoundedImageView;

import account.UserSession;
import base.BaseDialog;
import core.AppContext;
import widget.LoadingStateView;
import util.ToastUtils;
import helper.Navigator;
import helper.RedDotState;
import helper.UserState;
import request.EntranceData;
import request.UserInfoResult;
import app.mine.MinePresenter;
import app.sdk.util.PromotionManager;
import analytics.Analytics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 个人中心弹窗。
 */
public class UserCenterDialog extends BaseDialog<MinePresenter> implements MinePresenter.MineView, View.OnClickListener {

    /**
     * Set in onCreate and reset to null in dismiss, so getInstance returns null before the dialog
     * is created and after it is dismissed.
     */
    public static UserCenterDialog instance;

    public ImageLoader imageLoader;

    public RelativeLayout avatarLayout;
    public RoundedImageView avatarImage;
    public LinearLayout vipSection;
    public TextView nameText;
    public ImageView vipBadge;

    public LinearLayout accountRow;
    public TextView uidText;
    public ImageView copyIcon;

    public LinearLayout vipRow;
    public TextView titleLabel;

    public RelativeLayout msgLayout;
    public ImageView levelIcon;
    public TextView infoText;
    public RelativeLayout helpLayout;
    public ImageView shareIcon;

    public TextView titleText;

    public ScrollView scrollView;
    public LinearLayout contentLayout;

    public LinearLayout messageBar;
    public TextSwitcher noticeSwitcher;
    /**
     * Position in noticeList of the next notice the timer will show. showMineMsgs resets it to
     * zero, and each timer tick advances it.
     */
    public int noticeIndex;
    /**
     * Runs on its own background thread, which is why its task posts to the switcher. dismiss
     * cancels it, and the task also cancels it once the activity is gone.
     */
    public Timer noticeTimer;
    public List<MineMsgInfo> noticeList;
    /**
     * The notice most recently put into noticeSwitcher, updated both by showMineMsgs and by the
     * timer's posted runnable.
     */
    public MineMsgInfo currentNotice;
    /** A tap on the notice bar opens the messages. */
    public View.OnClickListener noticeClickListener = view -> Navigator.openMessages();

    public SdkSmallBannerLayout bannerLayout;

    public LinearLayout topGroup;
    public LinearLayout bottomGroup;

    public TextView msgBadge;

    public RelativeLayout goCoinLayout;
    public RelativeLayout goCoinEntry;
    public TextView goCoinLabel;
    public TextView welfareCoinLabel;
    public TextView goCoinCount;
    /**
     * Receives the same coin text as goCoinCount in refreshUserInfo, so the two displays always
     * show equal values.
     */
    public TextView goCoinCountMirror;
    public RelativeLayout welfareLayout;
    public RelativeLayout welfareCoinEntry;
    public TextView ticketCount;
    /**
     * Receives the same ticket text as ticketCount in refreshUserInfo.
     */
    public TextView ticketCountMirror;
    public View ticketDivider;
    public View coinDivider;

    public RelativeLayout ticketLayout;
    public TextView levelText;
    public RelativeLayout shopLayout;

    public RelativeLayout vipLayout;
    public GradualColor gradientBackground;
    public ImageView backgroundImage;
    public RoundedImageView vipAvatar;
    public SdkMarqueeTextView vipMessage;
    public TextView vipLabel;
    public ImageView vipSparkle;
    /**
     * Config behind the VIP card, captured by showVipService. It stays null when no VIP config
     * exists.
     */
    public VipServiceConfigInfo vipServiceInfo;
    /**
     * Created only when the sparkle is enabled. showVipService cancels the old one before making a
     * new one, and dismiss cancels it.
     */
    public ObjectAnimator sparkleAnimator;

    public RelativeLayout appEntranceLayout;
    public RelativeLayout gameBoxWrapper;
    public TextView gameBoxTitle;
    public LinearLayout serverEntranceGroup;

    public SdkEntranceListView serverEntranceList;
    public SdkMultiEntranceListView multiEntranceList;
    public AppEntranceListView appEntranceList;
    public GameBoxEntranceListView gameBoxList;

    public Context appContext;
    /**
     * Wraps contentRoot. The presenter callbacks call showContent on it once data or a failure
     * arrives.
     */
    public LoadingStateView panelController;

    public LinearLayout contentRoot;
    public AutoFitLayout tagLayout;
    public ImageView giftIcon;

    /**
     * Time of the first long press in the current avatar press sequence. Zero forces the next
     * press to start a new sequence.
     */
    public long lastClickTime;
    /**
     * Counts the avatar long presses within the current four-second window.
     */
    public int clickCount;
    /**
     * Welfare text from SDK config, stored by a successful showMineInfo. Until then it stays null,
     * and the welfare taps only show a toast.
     */
    public String welfareDescription;

    public UserCenterDialog() {
        super(null);
    }

    /**
     * May return null, since the field is only set between onCreate and dismiss.
     */
    public static UserCenterDialog getInstance() {
        return instance;
    }

    @Override
    public int getLayoutId() {
        return ResourceIds.Layout.userCenterDialog;
    }

    @Override
    public MinePresenter createPresenter() {
        return new MinePresenter(this);
    }

    @Override
    public boolean cancelable() {
        return true;
    }

    @Override
    public boolean cancelOnTouchOutside() {
        return false;
    }

    @Override
    public void showUserInfo() {
        refreshUserInfo();
    }

    @Override
    public void showMsgStatus(EntranceData entranceData) {
        // Fills the server, app and game-box entrance areas from presenter data. It only ever
        // makes these areas visible and never hides them, so areas keep their layout visibility
        // when their list is null or empty.
        List<ServerEntranceInfo> list = entranceData.getServerEntrances();
        if (list != null && list.size() > 0) {
            serverEntranceGroup.setVisibility(View.VISIBLE);
            // Up to eight server entrances use the plain list, and more switch to the
            // multi-entrance list. For example, 8 items go to serverEntranceList and 9 go to
            // multiEntranceList, and the other list is set to GONE.
            if (list.size() > 8) {
                multiEntranceList.setVisibility(View.VISIBLE);
                serverEntranceList.setVisibility(View.GONE);
                multiEntranceList.setDatas(list);
            } else {
                multiEntranceList.setVisibility(View.GONE);
                serverEntranceList.setVisibility(View.VISIBLE);
                serverEntranceList.setDatas(list);
            }
        }

        List<ServerEntranceInfo> appEntrances = entranceData.getAppEntrances();
        if (appEntrances != null && appEntrances.size() > 0) {
            appEntranceLayout.setVisibility(View.VISIBLE);
            appEntranceList.setVisibility(View.VISIBLE);
            appEntranceList.setDatas(appEntrances);
        }

        showGameBoxEntrances(entranceData);
        // Runs after the app entrance area was made visible above, so the shield flag can hide it
        // again.
        applyHideFlags();
    }

    @Override
    public void showMineInfo(UserInfoResult result) {
        // The loading state is cleared even on failure, so the panel never stays stuck on loading.
        panelController.showContent();
        // A null or failed result leaves the banners, the VIP card, the avatar badge and
        // welfareDescription unchanged.
        if (result == null || !result.isSuccess()) {
            return;
        }
        // Read here rather than in onCreate, so welfare taps before the first successful response
        // fall through to the toast in onClick.
        welfareDescription = SdkGlobalConfig.getInstance().getWelfareTips();
        loadBanners();
        showVipService();
        // Must run after refreshUserInfo has hidden vipBadge, because this is the only shown path
        // that makes the badge visible again.
        updateAvatarBadge();
    }

    @Override
    public void showMineMsgs(List<MineMsgInfo> msgs) {
        // The list and index are stored before the null-view check, so the timer task sees the new
        // list even when the views are missing.
        noticeList = msgs;
        noticeIndex = 0;
        if (noticeSwitcher == null || messageBar == null) {
            return;
        }
        // Clears any old listener first. The bar becomes tappable only when the first notice is
        // non-null.
        messageBar.setOnClickListener(null);
        if (noticeList != null && noticeList.size() > 0) {
            messageBar.setVisibility(View.VISIBLE);
            // A null first entry leaves the previous text in place and the index at zero, so the
            // timer starts from that same slot.
            if (noticeList.get(0) != null) {
                currentNotice = noticeList.get(0);
                noticeSwitcher.setCurrentText(currentNotice.getTitle());
                messageBar.setOnClickListener(noticeClickListener);
                // Shows item 0 right away and points the index at item 1 for the next timer tick.
                // For a list of three, the ticks then show 1, 2, 0, 1 and so on.
                noticeIndex++;
            }
            noticeSwitcher.startNestedScroll(2000);
        } else {
            // With an empty or null list the bar is hidden. The timer keeps running, but the task
            // changes no text while there is at most one notice.
            messageBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void dismissLoading() {
        panelController.showContent();
    }

    @Override
    public void dismiss() {
        // The timer and animator are cancelled after the dialog closes. Otherwise the timer thread
        // would keep posting work to the switcher of a closed dialog.
        super.dismiss();
        instance = null;
        if (noticeTimer != null) {
            noticeTimer.cancel();
        }
        if (sparkleAnimator != null) {
            sparkleAnimator.cancel();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The instance is published before initUi runs, so getInstance already returns this dialog
        // during the initial binding.
        instance = this;
        // This must be set before initUi, because bindViews calls appContext.getString for the
        // coin labels.
        appContext = getContext();
        setFullScreen(true);
        // Created before initUi, because refreshUserInfo loads the avatar through it.
        imageLoader = new ImageLoader();
        initUi();
    }

    public final void initUi() {
        // Every later step reads the view fields, so bindViews must come first.
        bindViews();
        refreshUserInfo();
        setupNoticeSwitcher();
        updateMessageBadge();
        applyHideFlags();
        // updateLoginRows picks top or bottom group by guest state. applyEntryControls then runs
        // after it and can hide either group, so this order matters.
        updateLoginRows();
        applyEntryControls();
    }

    public final void bindViews() {
        contentRoot = (LinearLayout) findViewById(ResourceIds.Id.contentRoot);
        avatarLayout = (RelativeLayout) findViewById(ResourceIds.Id.avatarLayout);
        avatarImage = (RoundedImageView) findViewById(ResourceIds.Id.avatarImage);
        vipSection = (LinearLayout) findViewById(ResourceIds.Id.vipSection);
        nameText = (TextView) findViewById(ResourceIds.Id.nameText);
        vipBadge = (ImageView) findViewById(ResourceIds.Id.vipBadge);
        accountRow = (LinearLayout) findViewById(ResourceIds.Id.accountRow);
        uidText = (TextView) findViewById(ResourceIds.Id.uidText);
        copyIcon = (ImageView) findViewById(ResourceIds.Id.copyIcon);

        vipRow = (LinearLayout) findViewById(ResourceIds.Id.vipRow);
        titleLabel = (TextView) findViewById(ResourceIds.Id.titleLabel);
        msgLayout = (RelativeLayout) findViewById(ResourceIds.Id.msgLayout);
        levelIcon = (ImageView) findViewById(ResourceIds.Id.levelIcon);
        infoText = (TextView) findViewById(ResourceIds.Id.infoText);
        helpLayout = (RelativeLayout) findViewById(ResourceIds.Id.helpLayout);
        shareIcon = (ImageView) findViewById(ResourceIds.Id.shareIcon);

        titleText = (TextView) findViewById(ResourceIds.Id.titleText);

        scrollView = (ScrollView) findViewById(ResourceIds.Id.scrollView);
        contentLayout = (LinearLayout) findViewById(ResourceIds.Id.contentLayout);

        topGroup = (LinearLayout) findViewById(ResourceIds.Id.topGroup);
        bottomGroup = (LinearLayout) findViewById(ResourceIds.Id.bottomGroup);

        goCoinLayout = (RelativeLayout) findViewById(ResourceIds.Id.goCoinLayout);
        goCoinEntry = (RelativeLayout) findViewById(ResourceIds.Id.goCoinEntry);
        goCoinLabel = (TextView) findViewById(ResourceIds.Id.goCoinLabel);
        welfareCoinLabel = (TextView) findViewById(ResourceIds.Id.welfareCoinLabel);
        goCoinCount = (TextView) findViewById(ResourceIds.Id.goCoinCount);
        goCoinCountMirror = (TextView) findViewById(ResourceIds.Id.goCoinCountMirror);

        welfareLayout = (RelativeLayout) findViewById(ResourceIds.Id.welfareLayout);
        welfareCoinEntry = (RelativeLayout) findViewById(ResourceIds.Id.welfareCoinEntry);
        ticketDivider = findViewById(ResourceIds.Id.ticketDivider);
        coinDivider = findViewById(ResourceIds.Id.coinDivider);
        ticketCount = (TextView) findViewById(ResourceIds.Id.ticketCount);
        ticketCountMirror = (TextView) findViewById(ResourceIds.Id.ticketCountMirror);

        ticketLayout = (RelativeLayout) findViewById(ResourceIds.Id.ticketLayout);
        levelText = (TextView) findViewById(ResourceIds.Id.levelText);
        shopLayout = (RelativeLayout) findViewById(ResourceIds.Id.shopLayout);
        msgBadge = (TextView) findViewById(ResourceIds.Id.msgBadge);
        messageBar = (LinearLayout) findViewById(ResourceIds.Id.messageBar);
        noticeSwitcher = (TextSwitcher) findViewById(ResourceIds.Id.noticeSwitcher);
        // The coin labels come from string resources passed through DensityUtils.formatCoinName.
        goCoinLabel.setText(DensityUtils.formatCoinName(appContext.getString(ResourceIds.Strings.goCoinName)));
        welfareCoinLabel.setText(DensityUtils.formatCoinName(appContext.getString(ResourceIds.Strings.welfareCoinName)));
        bannerLayout = (SdkSmallBannerLayout) findViewById(ResourceIds.Id.bannerLayout);

        vipLayout = (RelativeLayout) findViewById(ResourceIds.Id.vipLayout);
        gradientBackground = (GradualColor) findViewById(ResourceIds.Id.gradientBackground);
        backgroundImage = (ImageView) findViewById(ResourceIds.Id.backgroundImage);
        vipAvatar = (RoundedImageView) findViewById(ResourceIds.Id.vipAvatar);
        vipMessage = (SdkMarqueeTextView) findViewById(ResourceIds.Id.vipMessage);
        vipLabel = (TextView) findViewById(ResourceIds.Id.vipLabel);
        vipSparkle = (ImageView) findViewById(ResourceIds.Id.vipSparkle);

        tagLayout = (AutoFitLayout) findViewById(ResourceIds.Id.tagLayout);
        giftIcon = (ImageView) findViewById(ResourceIds.Id.giftIcon);
        serverEntranceGroup = (LinearLayout) findViewById(ResourceIds.Id.serverEntranceGroup);
        serverEntranceList = (SdkEntranceListView) findViewById(ResourceIds.Id.serverEntranceList);
        multiEntranceList = (SdkMultiEntranceListView) findViewById(ResourceIds.Id.multiEntranceList);

        appEntranceLayout = (RelativeLayout) findViewById(ResourceIds.Id.appEntranceLayout);

        gameBoxWrapper = (RelativeLayout) findViewById(ResourceIds.Id.gameBoxWrapper);
        gameBoxTitle = (TextView) findViewById(ResourceIds.Id.gameBoxTitle);
        appEntranceList = (AppEntranceListView) findViewById(ResourceIds.Id.appEntranceList);
        gameBoxList = (GameBoxEntranceListView) findViewById(ResourceIds.Id.gameBoxList);

        // Only these views route to onClick. The VIP card and the message bar get their own
        // listeners later, in showVipService and showMineMsgs.
        helpLayout.setOnClickListener(this);
        msgLayout.setOnClickListener(this);
        goCoinLayout.setOnClickListener(this);
        goCoinEntry.setOnClickListener(this);
        welfareLayout.setOnClickListener(this);
        welfareCoinEntry.setOnClickListener(this);
        ticketLayout.setOnClickListener(this);
        uidText.setOnClickListener(this);
        copyIcon.setOnClickListener(this);
        // Created last because it needs contentRoot, which was found at the top of this method.
        panelController = new LoadingStateView(contentRoot);
    }

    public final void applyHideFlags() {
        // A value of 1 hides the shop, the VIP badge and the app entrances. The entrance area
        // becomes INVISIBLE, so it keeps its space, while the list itself becomes GONE.
        if (SdkGlobalConfig.getInstance().getSpecialShieldGamebox() == 1) {
            appEntranceLayout.setVisibility(View.INVISIBLE);
            appEntranceList.setVisibility(View.GONE);
            shopLayout.setVisibility(View.GONE);
            vipBadge.setVisibility(View.GONE);
        }
    }

    public final void setupNoticeSwitcher() {
        // The switcher asks this factory for its child TextViews. Each one is a single line ending
        // in an ellipsis, in a fixed orange colour, and centred vertically in the frame.
        noticeSwitcher.setFactory(new ViewSwitcher.ViewFactory() {
            @Override
            public View makeView() {
                if (!ActivityUtils.isActivityAlive(getContext())) {
                    return null;
                }
                TextView textView = new TextView(getContext());
                textView.setEllipsize(TextUtils.TruncateAt.END);
                textView.setMaxLines(1);
                textView.setTextColor(Color.parseColor("#FF7634"));
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT
                );
                params.gravity = Gravity.CENTER_VERTICAL;
                textView.setLayoutParams(params);
                return textView;
            }
        });

        // Rotates the notice text every two seconds.
        noticeTimer = new Timer();
        noticeTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // The check runs on the timer thread on every tick, and the timer stops itself
                // once the dialog's activity is no longer alive.
                if (!ActivityUtils.isActivityAlive(getContext())) {
                    if (noticeTimer != null) {
                        noticeTimer.cancel();
                    }
                    return;
                }
                if (noticeSwitcher != null) {
                    // Timer tasks run on a background thread. Posting moves the text change onto
                    // the thread that owns noticeSwitcher.
                    noticeSwitcher.post(new Runnable() {
                        @Override
                        public void run() {
                            // With zero or one notice the text never changes, since showMineMsgs
                            // already showed item 0.
                            if (noticeList != null && noticeList.size() > 1) {
                                // Taking the index modulo the size wraps around the list. For
                                // example, index 5 with 3 notices shows item 2.
                                MineMsgInfo item = noticeList.get(noticeIndex % noticeList.size());
                                if (item != null) {
                                    currentNotice = item;
                                    noticeSwitcher.setText(item.getTitle());
                                }
                            }
                            // The index grows on every tick, even when nothing was shown,
                            // including ticks that run before any notices arrive.
                            noticeIndex++;
                        }
                    });
                }
            }
        }, 0, 2000);
    }

    public final void refreshUserInfo() {
        String avatarUrl = UserSession.getAvatarUrl();
        // The default avatar drawable is passed for both the placeholder and the error image, so a
        // missing URL still shows an avatar.
        imageLoader.load(avatarImage, ResourceIds.Drawable.defaultAvatar, ResourceIds.Drawable.defaultAvatar, avatarUrl);
        nameText.setText(UserSession.getNickname());
        uidText.setText("uid：" + UserSession.getUserId());
        // The badge is hidden on every refresh. Only updateAvatarBadge, called after a successful
        // showMineInfo, shows it again.
        vipBadge.setVisibility(View.GONE);
        goCoinCount.setText(UserSession.getCoinText());
        goCoinCountMirror.setText(UserSession.getCoinText());
        ticketCount.setText(UserSession.getTicketText());
        ticketCountMirror.setText(UserSession.getTicketText());
        levelText.setText(UserSession.getVipLevelText());
        // A second long press within four seconds opens the debug dialog.
        avatarImage.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                long now = System.currentTimeMillis();
                // A press more than 4000 ms after the start of the sequence begins a new one. For
                // example, presses at 10000 and 12500 ms are 2500 apart, so clickCount reaches 2
                // and the dialog opens.
                if (now - lastClickTime > 4000) {
                    lastClickTime = now;
                    clickCount = 1;
                } else if (++clickCount >= 2) {
                    DebugDialog dialog = new DebugDialog(appContext);
                    dialog.show();
                    // Setting this to zero makes the next press more than 4000 ms "later", so it
                    // restarts the count at 1 instead of opening another dialog.
                    lastClickTime = 0;
                }
                return true;
            }
        });
    }

    /**
     * Game-box entrances are filtered through isEntranceVisible. The area is shown only when at
     * least one entrance survives, and it is never hidden here.
     */
    public final void showGameBoxEntrances(EntranceData entranceData) {
        List<ServerEntranceInfo> list = entranceData.getGameBoxEntrances();
        if (list != null && list.size() > 0) {
            List<ServerEntranceInfo> filtered = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                ServerEntranceInfo info = list.get(i);
                if (isEntranceVisible(info)) {
                    filtered.add(info);
                }
            }
            if (filtered.size() > 0) {
                gameBoxWrapper.setVisibility(View.VISIBLE);
                gameBoxList.setVisibility(View.VISIBLE);
                gameBoxList.setDatas(filtered);
            }
        }
    }

    public final void loadBanners() {
        ArrayList<BannerMsgInfo> banners = new ArrayList<>();
        // Banners from promotion slot 3 come first, and the scattered-config banners are appended
        // after them in their own order.
        PromotionConfigItem autoBanner = PromotionManager.getPromotion(3);
        if (autoBanner != null && autoBanner.getBanners() != null && autoBanner.getBanners().size() > 0) {
            banners.addAll(autoBanner.getBanners());
        }

        OtherConfigInfo otherConfig = SdkGlobalConfig.getInstance().getOtherScatteredConfigInfo();
        if (otherConfig != null && otherConfig.getBannerList() != null && otherConfig.getBannerList().size() > 0) {
            banners.addAll(otherConfig.getBannerList());
        }

        // An empty combined list makes showBanners hide the banner area.
        showBanners(banners);
    }

    public final boolean isEntranceVisible(ServerEntranceInfo info) {
        // Null entries are dropped. Entries with no jump info, or with a jump type other than 103,
        // are always kept. Type 103 is kept only when ActivityUtils.checkEntryAllowed allows it.
        if (info == null) {
            return false;
        }
        return info.getJumpInfo() == null
                || info.getJumpInfo().getType() != 103
                || ActivityUtils.checkEntryAllowed(AppContext.get());
    }

    public final void showVipService() {
        // The card is hidden first, so it stays hidden when the config or its VIP section is
        // missing.
        vipLayout.setVisibility(View.GONE);
        OtherConfigInfo otherConfig = SdkGlobalConfig.getInstance().getOtherScatteredConfigInfo();
        if (otherConfig == null || otherConfig.getVipServiceConfig() == null) {
            return;
        }

        vipServiceInfo = otherConfig.getVipServiceConfig();
        vipLayout.setVisibility(View.VISIBLE);
        vipLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap clears the VIP red dot and pauses and hides the sparkle before opening the
                // page. Because of this, the sparkle does not return until showVipService runs
                // again.
                RedDotState.setVipRedDot(false);
                if (sparkleAnimator != null) {
                    sparkleAnimator.pause();
                    vipSparkle.setVisibility(View.GONE);
                }
                Navigator.openPage("个人中心");
            }
        });

        String welcomeText = vipServiceInfo.getWelcomeText();
        // An empty welcome text falls back to a greeting built from the service name.
        if (TextUtils.isEmpty(welcomeText)) {
            welcomeText = String.format("Hi，我是%s，您的专属VIP客服", vipServiceInfo.getServiceName());
        }
        vipMessage.setText(welcomeText);
        vipMessage.startScroll();
        // The marquee starts and then is reset one second later on the view's thread.
        vipMessage.postDelayed(new Runnable() {
            @Override
            public void run() {
                vipMessage.reset();
            }
        }, 1000);

        imageLoader.load(vipAvatar, ResourceIds.Drawable.defaultAvatar, ResourceIds.Drawable.defaultAvatar, vipServiceInfo.getAvatarUrl());
        // Cancelling any earlier animator stops two sparkle animations from running together when
        // this method is called more than once.
        if (sparkleAnimator != null) {
            sparkleAnimator.cancel();
            sparkleAnimator = null;
        }
        if (RedDotState.isSparkleEnabled()) {
            vipSparkle.setVisibility(View.VISIBLE);
            int distance = DensityUtils.dp2px(266.0F);
            // The sparkle slides from 0 to 266 dp along X, converted to pixels, over 2000 ms.
            sparkleAnimator = ObjectAnimator.ofFloat(vipSparkle, "translationX", 0, distance).setDuration(2000);
            // A repeat count of -1 is ValueAnimator.INFINITE, so the sweep loops until it is
            // paused or cancelled.
            sparkleAnimator.setRepeatCount(-1);
            sparkleAnimator.start();
            // The return skips the final line, which would otherwise hide the sparkle that was
            // just started.
            return;
        }
        vipSparkle.setVisibility(View.GONE);
    }

    public final void showBanners(final List<BannerMsgInfo> banners) {
        // A null or empty list hides the banner area and sets no click listener.
        if (banners == null || banners.size() == 0) {
            bannerLayout.setVisibility(View.GONE);
            return;
        }

        bannerLayout.setVisibility(View.VISIBLE);
        bannerLayout.setViewBannerInfos(banners);
        bannerLayout.setOnBannerItemClickListener(new SdkSmallBannerLayout.OnBannerItemClickListener() {
            @Override
            public void onItemClick(int index) {
                // The listener captures this exact list, so the index matches the banners that
                // were handed to the layout. Entries without jump info do nothing.
                BannerMsgInfo info = banners.get(index);
                if (info != null && info.getJumpInfo() != null) {
                    JumpInfo jumpInfo = info.getJumpInfo();
                    Navigator.jump(jumpInfo);
                    Analytics.record("浮窗首页", jumpInfo);
                }
            }
        });
    }

    public final void updateMessageBadge() {
        // Zero or a negative count, or a hidden unread flag, hides the badge.
        int count = RedDotState.getUnreadCount();
        if (count <= 0 || !RedDotState.isUnreadVisible()) {
            msgBadge.setVisibility(View.GONE);
            return;
        }
        String text = String.valueOf(count);
        // Large counts are capped for display. For example, 150 becomes "99+", while 99 stays
        // "99".
        if (count > 99) {
            text = "99+";
        }
        msgBadge.setText(text);
        msgBadge.setVisibility(View.VISIBLE);
    }

    public final void updateLoginRows() {
        // Guests see the bottom group and other users see the top group. applyEntryControls may
        // hide either afterwards.
        if (UserState.isGuest()) {
            topGroup.setVisibility(View.GONE);
            bottomGroup.setVisibility(View.VISIBLE);
            return;
        }
        topGroup.setVisibility(View.VISIBLE);
        bottomGroup.setVisibility(View.GONE);
    }

    public final void applyEntryControls() {
        // A value of 1 hides both groups before the per-entry rules run.
        if (SdkGlobalConfig.getInstance().getSpecialShieldProperty() == 1) {
            topGroup.setVisibility(View.GONE);
            bottomGroup.setVisibility(View.GONE);
        }

        List<SdkEntryControlInfo> list = SdkGlobalConfig.getInstance().getEntryControlInfos();
        // With no control entries the method returns here, so the dividers keep their layout
        // defaults and no group is collapsed.
        if (list == null || list.isEmpty()) {
            return;
        }

        // For each entry, status 1 hides the matching views and any other status shows them. A
        // later entry of the same type overrides an earlier one, and unknown types are ignored.
        for (SdkEntryControlInfo info : list) {
            if (info.getType() == SdkEntryControlInfo.TYPE_TICKET) {
                ticketLayout.setVisibility(info.getStatus() == 1 ? View.GONE : View.VISIBLE);
            } else if (info.getType() == SdkEntryControlInfo.TYPE_GO_COIN) {
                goCoinLayout.setVisibility(info.getStatus() == 1 ? View.GONE : View.VISIBLE);
                goCoinEntry.setVisibility(info.getStatus() == 1 ? View.GONE : View.VISIBLE);
            } else if (info.getType() == SdkEntryControlInfo.TYPE_WELFARE_COIN) {
                welfareLayout.setVisibility(info.getStatus() == 1 ? View.GONE : View.VISIBLE);
                welfareCoinEntry.setVisibility(info.getStatus() == 1 ? View.GONE : View.VISIBLE);
            }
        }

        // The ticket divider appears only when the ticket and at least one coin entry are both
        // visible.
        if (ticketLayout.getVisibility() == View.VISIBLE && (goCoinEntry.getVisibility() == View.VISIBLE || welfareCoinEntry.getVisibility() == View.VISIBLE)) {
            ticketDivider.setVisibility(View.VISIBLE);
        } else {
            ticketDivider.setVisibility(View.GONE);
        }

        // The coin divider needs both coin entries visible. For example, if the welfare entry has
        // status 1, the divider is GONE.
        if (goCoinEntry.getVisibility() == View.VISIBLE && welfareCoinEntry.getVisibility() == View.VISIBLE) {
            coinDivider.setVisibility(View.VISIBLE);
        } else {
            coinDivider.setVisibility(View.GONE);
        }

        // The top group collapses when both of its coin layouts are GONE. Views that are only
        // INVISIBLE still count as present.
        if (topGroup.getVisibility() == View.VISIBLE
                && goCoinLayout.getVisibility() == View.GONE
                && welfareLayout.getVisibility() == View.GONE) {
            topGroup.setVisibility(View.GONE);
        }

        // The bottom group collapses only when all three of its entries are GONE. For example,
        // with ticket and welfare at status 1 and go-coin at 0, the group stays visible.
        if (bottomGroup.getVisibility() == View.VISIBLE
                && goCoinEntry.getVisibility() == View.GONE
                && welfareCoinEntry.getVisibility() == View.GONE
                && ticketLayout.getVisibility() == View.GONE) {
            bottomGroup.setVisibility(View.GONE);
        }

    }

    public final void updateAvatarBadge() {
        // With the shield property set to 1, the badge stays hidden whatever the VIP state.
        if (SdkGlobalConfig.getInstance().getSpecialShieldProperty() == 1) {
            vipBadge.setVisibility(View.GONE);
            return;
        }

        // The badge appears only when the VIP status is 1 and the level is above zero. Its icon
        // comes from ActivityUtils.getLevelIconRes for that level.
        if (UserSession.getVipStatus() == 1) {
            if (UserSession.getVipLevel() > 0) {
                vipBadge.setVisibility(View.VISIBLE);
                vipBadge.setImageResource(ActivityUtils.getLevelIconRes(UserSession.getVipLevel()));
            } else {
                vipBadge.setVisibility(View.GONE);
            }
        } else {
            vipBadge.setVisibility(View.GONE);
        }
    }

    public final boolean canOpenWelfareDirectly() {
        // Guests and locked users always get the rule dialog instead of the direct open.
        if (UserState.isGuest() || UserState.isLocked()) {
            return false;
        }
        // Verified users open directly only when the config's welfare-record flag is 1.
        if (UserState.isVerified()) {
            return SdkGlobalConfig.getInstance().getShowWelfareCoinRecord() == 1;
        }
        // Users who are not guests, not locked and not verified open directly.
        return true;
    }

    @Override
    public void onClick(View view) {
        // Views are matched by identity against the bound fields, and each branch returns so that
        // only one action runs.
        if (view == helpLayout) {
            Navigator.openHelp();
            return;
        }

        if (view == msgLayout) {
            Navigator.openMessages();
            // The badge is hidden locally right away, and the presenter refresh that follows can
            // update the panel with fresh data.
            msgBadge.setVisibility(View.GONE);
            // The presenter may be null here, so it is checked before refresh is called.
            if (presenter != null) {
                presenter.refresh();
            }
            return;
        }

        if (view == goCoinLayout || view == goCoinEntry) {
            Navigator.openGoCoin();
            return;
        }

        if (view == welfareLayout || view == welfareCoinEntry) {
            // Without welfare text from a successful showMineInfo, a tap only shows a toast.
            if (!TextUtils.isEmpty(welfareDescription)) {
                // When canOpenWelfareDirectly is true, welfareDescription is opened with
                // Navigator.openUrl. Otherwise the same text is shown in a single-button rule
                // dialog.
                if (canOpenWelfareDirectly()) {
                    Navigator.openUrl(welfareDescription);
                    return;
                }
                BenefitRuleDialog dialog = new BenefitRuleDialog(appContext, welfareDescription);
                dialog.setSingleButton(true);
                dialog.setDialogTitle("福利币说明");
                dialog.setConfirm("知道了", null);
                dialog.show();
                return;
            }
            ToastUtils.show("暂无福利币说明");
            return;
        }

        if (view == ticketLayout) {
            Navigator.openTicket();
            return;
        }

        if (view == uidText || view == copyIcon) {
            // The copied value is read from UserSession at tap time, not from the text shown in
            // uidText.
            ActivityUtils.copyToClipboard(UserSession.getUserId());
            ToastUtils.show("账号复制成功");
        }
    }
}
