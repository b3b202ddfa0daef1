/*
 * Main screen, a bottom TabLayout whose tabs swap fragments in one container. initView loads the
 * cached user and sends the user to login when there is none. Otherwise init reads the account's
 * config from Realm to set the live flags, then builds the tabs from them, applies the intent's
 * tab and action, refreshes the user and wallet, and registers the unread-count and online-status
 * callbacks that onDestroy removes. The live entry, a tab or a floating button, opens a live-init
 * request that either starts a live session after permissions are granted or offers real-name
 * verification. Each resume may fetch a full-screen ad page into the embedded web view, at most
 * once a minute.
 */
package cn.tc.yhapp.module;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindDrawable;
import butterknife.BindString;
import butterknife.BindView;

import cn.tc.yhapp.AppRouter;
import cn.tc.yhapp.R;
import cn.tc.yhapp.dialog.UpdateApkDialog;
import cn.tc.yhapp.helper.LogoutHelper;
import cn.tc.yhapp.module.dynamic.DynamicFragment;
import cn.tc.yhapp.module.home.HomeFragment;
import cn.tc.yhapp.module.live.LiveTabFragment;
import cn.tc.yhapp.module.mine.MineFragment;
import cn.tc.yhapp.module.msg.MsgFragment;
import cn.tc.yhapp.web.BrowserView;

import com.elvishew.xlog.XLog;
import com.netease.nim.demo.avchat.AVChatProfile;
import com.netease.nim.demo.config.preference.Preferences;
import com.netease.nim.demo.main.reminder.ReminderItem;
import com.netease.nim.demo.main.reminder.ReminderManager;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.pingan.baselibs.base.ActivityStackManager;
import com.pingan.baselibs.base.BaseActivity;
import com.pingan.baselibs.utils.FragmentUtils;
import com.pingan.baselibs.utils.PermissionUtil;
import com.pingan.baselibs.utils.PropertiesUtil;
import com.pingan.baselibs.utils.ToastUtil;
import com.dalretec.apppublicmodule.widget.HintDialog;
import com.dalretec.apppublicmodule.widget.LoadingDialog2;
import com.dalretec.modellib.service.AppRepository;
import com.dalretec.modellib.service.ModelApi;
import com.dalretec.modellib.service.UserRepository;
import com.dalretec.modellib.util.RequestUtils;
import com.dalretec.modellib.data.model.AccountExtra;
import com.dalretec.modellib.data.model.Config;
import com.dalretec.modellib.data.model.FullScreenInfo;
import com.dalretec.modellib.data.model.UserInfo;
import com.dalretec.modellib.data.model.live.LiveInitResult;
import com.dalretec.modellib.net.ApiError;
import com.dalretec.modellib.net.ErrorMessages;
import com.dalretec.modellib.net.response.ApiSingleObserver;
import com.dalretec.modellib.net.response.ApiSubscriber;

import io.reactivex.Flowable;
import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页面，底部为tab导航：首页、动态、直播、消息、我的
 */
public class MainActivity extends BaseActivity implements TabLayout.OnTabSelectedListener, BrowserView.LoadListener, ReminderManager.UnreadNumChangedCallback {
    /**
     * Value of EXTRA_ACTION that makes handleIntent log out; ACTION_NONE is the default when the
     * extra is absent.
     */
    public static final int ACTION_UNLOGIN = 0;
    public static final String EXTRA_TAB_POSITION = "tabPosition";
    public static final String EXTRA_ACTION = "action";
    public static final int ACTION_NONE = -1;
    /**
     * Id of the single view that holds whichever tab fragment is current.
     */
    private static final int CONTAINER_ID = R.id.container;
    @BindView(R.id.bottom_navigation)
    TabLayout bottomNavigation;
    @BindView(R.id.iv_hide)
    ImageView iv_hide;
    @BindString(R.string.private_live)
    String home;//隐私直播
    @BindString(R.string.dynamic)
    String dynamic;
    @BindString(R.string.live)
    String live;
    @BindString(R.string.msg)
    String msg;
    @BindString(R.string.mine)
    String mine;
    @BindDrawable(R.drawable.selector_ic_bottom_tab_discover_male)
    Drawable icBottomTabDiscoverMale;
    @BindDrawable(R.drawable.selector_ic_bottom_tab_dynamic)
    Drawable icBottomTabDynamic;
    @BindDrawable(R.drawable.selector_ic_bottom_tab_live)
    Drawable icBottomTabLive;
    @BindDrawable(R.drawable.selector_ic_bottom_tab_msg)
    Drawable icBottomTabMsg;
    @BindDrawable(R.drawable.selector_ic_bottom_tab_mine)
    Drawable icBottomTabMine;
    @BindView(R.id.tab_live)
    ImageView tab_live;
    @BindView(R.id.webView)
    BrowserView webView;
    @BindView(R.id.rl_web)
    RelativeLayout rl_web;
    /**
     * Initial tab positions. initTabs resets TAB_LIVE and TAB_MSG to the real indices, since the
     * live tab may be missing; without it messages sit at index 2.
     */
    private int TAB_HOME = 0;
    private int TAB_DYNAMIC = 1;
    private int TAB_LIVE = 2;
    private int TAB_MSG = 3;
    private int TAB_MINE = 4;
    private List<TabItem> tabItems;
    /**
     * Badge inside the message tab's view; it is null until initTabs runs, and updateUnreadNum
     * skips updates while it is null.
     */
    TextView unreadBadge;
    /**
     * Passed to FragmentUtils on each switch and replaced with the fragment it returns.
     */
    private Fragment currentFragment;
    private LoadingDialog2 loadingDialog;
    private boolean isLoaded = false;
    private UserInfo mUserInfo;
    /**
     * Id of the last ad loaded, also stored under WEB_AD_IDS, so the same ad is not loaded twice,
     * even after a restart.
     */
    private String adId;
    /**
     * Starts at 0, so the first check in loadAdPopup sees a large elapsed time and goes ahead.
     */
    private long lastAdRequestTime = 0;

    //直播入口的显示方式，来自配置
    private int liveMode = 0;

    private String liveUrl = null;

    /**
     * True when the account has a non-empty live list. It decides whether the live tab shows a
     * fragment or asks to start a live session.
     */
    private boolean liveEnabled = false;

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves a flag under the key isExceptionStart; initView goes back to login whenever
        // isExceptionStart is true.
        outState.putSerializable("isExceptionStart", true);
    }

    @Override
    public void initView() {//初始化view
        String channel = RequestUtils.getChannel();
        // READ_CACHE is true for every channel except "qq".
        PropertiesUtil.getInstance().putBoolean(PropertiesUtil.SpKey.READ_CACHE, !"qq".equals(channel));
        mUserInfo = UserRepository.getUserInfo();
        //每次重开主页面置false
        PropertiesUtil.getInstance().putBoolean(PropertiesUtil.SpKey.LIVING, false);
        // With no cached user, or on an exception restart, the AV chat flag is cleared and the
        // activity is replaced by login. Otherwise the web view listener, its close button and the
        // loading dialog are set up.
        if (null == mUserInfo || isExceptionStart) {
            AVChatProfile.getInstance().setAVChatting(false);
            AppRouter.toLogin(this);
            finish();
        } else {
            webView.setLoadListener(this);
            iv_hide.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rl_web.setVisibility(View.GONE);
                }
            });
            loadingDialog = new LoadingDialog2(this);
        }
    }

    /**
     * 初始化底部tab
     */
    private void initTabs() {
        // The order of adds fixes the tab positions: home 0, dynamic 1, then live if added, then
        // messages and mine.
        tabItems = new ArrayList<>();
        tabItems.add(new TabItem(home, icBottomTabDiscoverMale, HomeFragment.class));

        tabItems.add(new TabItem(dynamic, icBottomTabDynamic, DynamicFragment.class));
        // The live tab exists when liveMode is not 0 or live is enabled. It may be added only
        // because of liveMode.
        if(liveMode != 0 || liveEnabled) {
            //展示tab
            tabItems.add(new TabItem(live, icBottomTabLive, LiveTabFragment.class));
        }
        tabItems.add(new TabItem(msg, icBottomTabMsg, MsgFragment.class));
        tabItems.add(new TabItem(mine, icBottomTabMine, MineFragment.class));

        int index = 0;
        for (TabItem tabItem : tabItems) {
            TabLayout.Tab tab = bottomNavigation.newTab()
                    .setTag(tabItem.fragmentClass)
                    .setCustomView(R.layout.bottom_navi_tab_item);
            View customView = tab.getCustomView();
            TextView tabName = customView.findViewById(R.id.tabName);
            ImageView tabIcon = customView.findViewById(R.id.tabIcon);
            // A live tab added only because of liveMode, with live disabled, has its name and icon
            // hidden. With liveMode 1 the floating tab_live button shows in its place, and both
            // call requestLiveInit.
            if (LiveTabFragment.class == tabItem.fragmentClass) {
                tabName.setVisibility(liveEnabled ? View.VISIBLE : View.GONE);
                tabIcon.setVisibility(liveEnabled ? View.VISIBLE : View.GONE);
                TAB_LIVE = index;
            } else if (MsgFragment.class == tabItem.fragmentClass) {
                // The message tab's view holds the unread badge that updateUnreadNum changes.
                unreadBadge = customView.findViewById(R.id.tv_unread);
                TAB_MSG = index;
            }
            tabName.setText(tabItem.text);
            tabIcon.setImageDrawable(tabItem.icon);
            bottomNavigation.addTab(tab);
            index++;
        }
        // tab_live is visible only when liveMode is 1 and live is disabled, e.g. liveMode 1 with
        // an empty live list.
        tab_live.setVisibility(liveMode != 1 ||liveEnabled ? View.GONE : View.VISIBLE);
        tab_live.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestLiveInit();
            }
        });
        // The listener is attached after all addTab calls, so TabLayout's automatic selection of
        // the first tab fires no switch; handleIntent makes the first switch.
        bottomNavigation.addOnTabSelectedListener(this);
    }


    @Override
    public void showWebView() {
        rl_web.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideWebView() {
        rl_web.setVisibility(View.GONE);

    }

    @Override
    public void init() {
        // Repeats initView's check, because the activity may already be finishing for lack of a
        // user.
        if (null == mUserInfo) {
            AppRouter.toLogin(this);
            finish();
            return;
        }
        // Without an AccountExtra in Realm, live stays off, liveMode stays 0 and the user is
        // stored as not limited.
        AccountExtra accountExtra = Realm.getDefaultInstance().where(AccountExtra.class).findFirst();
        boolean isLimitedUser = false;
        if (accountExtra != null) {
            Config config = accountExtra.getConfig();
            this.liveEnabled = accountExtra.getLiveList() != null && !accountExtra.getLiveList().isEmpty();
            if (config != null) {
                isLimitedUser = config.getLimited() == 1;
                this.liveUrl = config.getLiveUrl();
                this.liveMode = config.getLiveMode();
            }
            // The update dialog appears only when the update info carries a version above 0.
            if (accountExtra.getUpdateInfo() != null && accountExtra.getUpdateInfo().getVersion() > 0) {
                new UpdateApkDialog(MainActivity.this, accountExtra.getUpdateInfo()).show();
            }
        }
        PropertiesUtil.getInstance().putBoolean(PropertiesUtil.SpKey.LIMITED, isLimitedUser);
        // Must run after the config reads above, because initTabs decides the live tab from
        // liveMode and liveEnabled.
        initTabs();
        handleIntent(getIntent());
        loadUserInfo();
        ReminderManager.getInstance().registerUnreadNumChangedCallback(this);
        // Registered with true here and removed with false in onDestroy.
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(userStatusObserver, true);
    }

    Observer<StatusCode> userStatusObserver = new Observer<StatusCode>() {
        @Override
        public void onEvent(StatusCode code) {
            // Statuses that will not log in again by themselves force logout; every other status
            // is only logged.
            if (code.wontAutoLogin()) {
                kickOut(code);
            } else {
                if (code == StatusCode.NET_BROKEN) {
                    Log.d("userStatusObserver", getString(R.string.net_broken));
                } else if (code == StatusCode.UNLOGIN) {
                    Log.d("userStatusObserver", getString(R.string.nim_status_unlogin));
                } else if (code == StatusCode.CONNECTING) {
                    Log.d("userStatusObserver", getString(R.string.nim_status_connecting));
                } else if (code == StatusCode.LOGINING) {
                    Log.d("userStatusObserver", getString(R.string.nim_status_logining));
                } else {
                    Log.d("userStatusObserver", String.valueOf(code));
                }
            }
        }
    };

    private void kickOut(StatusCode code) {
        // Clears the saved token before logging out, so no stale token is kept.
        Preferences.saveUserToken("");

        if (code == StatusCode.PWD_ERROR) {
            Log.e("kickOut", "user password error");
            ToastUtil.showToast(getString(R.string.login_failed));
        } else {
            Log.d("kickOut", "Kicked!");
        }

        // 注销并退出
        logoutAndExit(StatusCode.KICKOUT.getValue());
    }

    @Override
    public void onUnreadNumChanged(ReminderItem item) {
        //For use in {ReminderManager}
        if (item.getId() != 0) {
            return;
        }
        // Only the reminder with id 0 drives this badge; other ids return early.
        updateUnreadNum(item.getUnread());
    }

    private void updateUnreadNum(int num) {
        if (null == unreadBadge) {
            return;
        }
        if (num > 0) {
            unreadBadge.setVisibility(View.VISIBLE);
            // The count is capped for display, e.g. 150 unread shows "99".
            unreadBadge.setText(String.valueOf(num > 99 ? 99 : num));
        } else {
            unreadBadge.setVisibility(View.GONE);
        }
    }

    /**
     * 请求广告弹窗
     */
    public void loadAdPopup() {
        // Reloads the last shown ad id from preferences before the throttle check.
        adId = PropertiesUtil.getInstance().getString(PropertiesUtil.SpKey.WEB_AD_IDS, "");
        if ((System.currentTimeMillis() - lastAdRequestTime) / 1000 <= 60) { //防止重复请求
            return;
        }
        // Elapsed time is counted in whole seconds, e.g. 61 s since the last request passes and 45
        // s returns. The time is stored before the call, so a failed request also waits a minute.
        lastAdRequestTime = System.currentTimeMillis();
        ModelApi.fetchFullScreen().subscribe(new ApiSingleObserver<FullScreenInfo>() {
            @Override
            public void onSuccess(FullScreenInfo response) {
                handleAdResponse(response);
            }

            @Override
            public void onError(String msg) {
                Log.e("loadAdPopup", "onError msg：" + msg);
            }

            private void handleAdResponse(FullScreenInfo response) {
                // Skips a null response, an empty id or the ad already shown. Only a non-empty
                // target is loaded, and only then is the id stored.
                if (response == null || TextUtils.isEmpty(response.id)) return;
                if (response.id.equals(adId)) return;
                if (!TextUtils.isEmpty(response.target)) {
                    webView.load(response.target);
                    adId = response.id;
                    PropertiesUtil.getInstance().putString(PropertiesUtil.SpKey.WEB_AD_IDS, adId);
                }
            }

        });
    }


    private void loadUserInfo() {
        // Each request swallows its own error through onErrorResumeNext(empty), so one failure
        // does not cancel the other. The user result replaces mUserInfo; the wallet result is not
        // used here.
        Flowable.merge(
                /* 拉取个人信息 */
                UserRepository.fetchAndSaveUserInfo(mUserInfo.getUserId())
                        .toFlowable().onErrorResumeNext(Flowable.empty())
                        .doOnNext(new io.reactivex.functions.Consumer<UserInfo>() {
                            @Override
                            public void accept(UserInfo userInfo) throws Exception {
                                mUserInfo = userInfo;
                            }
                        }),
                /* 拉取公共配置 */
                AppRepository.fetchWallet()
                        .toFlowable().onErrorResumeNext(Flowable.empty())
        ).subscribe(new ApiSubscriber<Object>() {
            @Override
            public void onError(String msg) {
                XLog.e(msg);
            }
        });
    }

    private void handleIntent(Intent intent) {
        // Defaults to the home tab; a position with no tab gives null from getTabAt, and the
        // method returns without switching or reading the action.
        int tabPosition = intent.getIntExtra(EXTRA_TAB_POSITION, TAB_HOME);
        if (null == bottomNavigation || null == bottomNavigation.getTabAt(tabPosition)) {
            return;
        }
        bottomNavigation.getTabAt(tabPosition).select();
        // The message tab's fragment is switched in first, then the requested tab's; TAB_MSG must
        // already hold the real message index from initTabs.
        switchFragment((Class<? extends Fragment>) bottomNavigation.getTabAt(TAB_MSG).getTag(), TAB_MSG);
        switchFragment((Class<? extends Fragment>) bottomNavigation.getTabAt(tabPosition).getTag(), tabPosition);
        int action = intent.getIntExtra(EXTRA_ACTION, ACTION_NONE);
        // The logout action runs after the tab switch.
        if (action == ACTION_UNLOGIN) {
            logoutAndExit(StatusCode.UNLOGIN.getValue());
        }
    }

    /**
     * The reason code goes to the login screen; the activity stack is cleared before this activity
     * finishes.
     */
    private void logoutAndExit(int reason) {
        LogoutHelper.logout();
        AppRouter.toLoginWithCode(this, reason);
        ActivityStackManager.getInstance().clearAll();
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }


    private void switchFragment(Class<? extends Fragment> fragmentClass, int position) {
        XLog.d("switchFragment: clazz=%s, index=%d", fragmentClass, position);
        // FragmentUtils gets the old current fragment and returns the new one, which is kept for
        // the next switch.
        currentFragment = FragmentUtils.switchFragment(this, getSupportFragmentManager(), currentFragment, CONTAINER_ID, fragmentClass, position);
    }


    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        int position = tab.getPosition();
        // Positions match tabItems because tabs were added in the list's order.
        if (tabItems.get(position).fragmentClass == LiveTabFragment.class) {
            //请求开播初始化
            if (liveEnabled) {
                switchFragment((Class<? extends Fragment>) tab.getTag(), position);
            } else {
                requestLiveInit();
            }
        } else {
            switchFragment((Class<? extends Fragment>) tab.getTag(), position);
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * 初始化直播接口
     */
    private void requestLiveInit() {
        // The dialog is dismissed on every path: in handleLiveInit or in either onError.
        loadingDialog.show();
        ModelApi.fetchLiveInit().toFlowable().subscribe(new ApiSubscriber<LiveInitResult>() {
            @Override
            public void onNext(LiveInitResult liveInitResult) {
                handleLiveInit(liveInitResult);
            }

            @Override
            public void onError(String msg) {
                loadingDialog.dismiss();
                ToastUtil.showToast(msg);
            }

            @Override
            public void onError(Throwable e) {
                loadingDialog.dismiss();
                if (e == null) {
                    ToastUtil.showToast("获取开播信息异常");
                    return;
                }
                if (e instanceof ApiError) {
                    ApiError apiError = (ApiError) e;
                    int code = apiError.getCode();
                    // The two codes lead to different screens in showRealNameDialog; any other API
                    // error shows its message.
                    if (code == 401 || code == 601) { //未实名
                        showRealNameDialog(code);
                    } else {
                        ToastUtil.showToast(apiError.getMsg());
                    }
                } else {
                    ToastUtil.showToast(ErrorMessages.getErrorMessage(e));
                }
            }

            private void handleLiveInit(final LiveInitResult liveInitResult) {
                // The dialog closes right after permissions are requested; the live session starts
                // only when they are granted and the result is not null.
                PermissionUtil.request(MainActivity.this, new PermissionUtil.Callback() {
                    @Override
                    public void onRequestSuccess() {
                        if (liveInitResult != null) {
                            AppRouter.startLive(MainActivity.this, liveInitResult.info);
                        }
                    }
                });
                loadingDialog.dismiss();
            }

        });

    }

    /**
     * 显示去认证对话框
     */
    private void showRealNameDialog(final int code) {
        final HintDialog hintDialog = new HintDialog(this);
        hintDialog.setContent("只有通过实名认证的用户才可以成为主播哦")
                .setPositiveButton(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Code 401 asks for permissions and then opens real-name auth; 601 opens
                        // certification. The dialog closes either way.
                        if (code == 401) {
                            PermissionUtil.request(MainActivity.this, new PermissionUtil.Callback() {
                                @Override
                                public void onRequestSuccess() {
                                    AppRouter.toRealNameAuth(MainActivity.this, true);
                                }
                            });
                        } else if (code == 601) {
                            AppRouter.toCertification(MainActivity.this);
                        }
                        hintDialog.dismiss();
                    }
                }, "前往认证")
                .show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume tries the ad fetch, limited by the one-minute check in loadAdPopup.
        loadAdPopup();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ReminderManager.getInstance().unregisterUnreadNumChangedCallback(this);
        // Removes the observer registered in init, so no status callbacks reach a destroyed
        // activity.
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(userStatusObserver, false);

        if (webView != null) {
            webView.onDestroy();
        }
    }

    @Override
    public void onBackPressed() {
        moveTaskToBack(false);//按返回键退到后台
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_main;
    }

    @Override
    public View getContentView() {
        return null;
    }

    @Override
    public boolean showTitleBar() {
        return false;
    }

    /**
     * Label, icon and fragment class of one bottom tab. The class also becomes the tab's tag, and
     * initTabs and onTabSelected use it to find the live and message tabs.
     */
    private static class TabItem {
        String text;
        Drawable icon;
        Class<? extends Fragment> fragmentClass;

        TabItem(String text, Drawable icon, Class<? extends Fragment> fragmentClass) {
            this.text = text;
            this.icon = icon;
            this.fragmentClass = fragmentClass;
        }
    }
}
