/*
 * Shows one user's profile page, identified by the friend id passed in the launching intent. init
 * first shows a detached copy of any cached Friend row for that id, then loadUserInfo fetches
 * fresh UserInfo and chains a gift request, filling the header, growth values, tag icons and the
 * two pager pages (gifts and dynamics). Most actions (chat, call, follow, report, block, more
 * menu) read the shared mUserInfo field and do nothing, or are not offered, until a fetch has set
 * it. On the user's own profile the bottom bar is hidden and the title's edit text opens settings
 * with the refresh flag set, so onResume reloads the profile.
 */
package cn.tc.yhapp.module.home;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import cn.tc.yhapp.AppRouter;
import cn.tc.yhapp.R;
import cn.tc.yhapp.call.CallHelper;
import cn.tc.yhapp.utils.AppBarStateChangeListener;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.common.ui.widget.GrowingItemView;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.pingan.baselibs.base.BaseActivity;
import com.pingan.baselibs.base.ViewPagerAdapter;
import com.pingan.baselibs.utils.DensityUtil;
import com.pingan.baselibs.utils.ImageLoader;
import com.pingan.baselibs.utils.PropertiesUtil;
import com.pingan.baselibs.utils.StatusBarUtil;
import com.pingan.baselibs.utils.ToastUtil;
import com.pingan.baselibs.widget.ActionSheetDialog;
import com.pingan.baselibs.widget.TitleLayout;
import com.dalretec.apppublicmodule.widget.LoadingDialog2;
import com.dalretec.modellib.data.db.RealmHelper;
import com.dalretec.modellib.data.model.GiftItem;
import com.dalretec.modellib.data.model.Friend;
import com.dalretec.modellib.data.model.FriendTags;
import com.dalretec.modellib.data.model.GrowingValue;
import com.dalretec.modellib.data.model.ReportType;
import com.dalretec.modellib.data.model.UserInfo;
import com.dalretec.modellib.data.model.UserTag;
import com.dalretec.modellib.net.response.ApiSingleObserver;
import com.dalretec.modellib.net.response.SharedInstance;
import com.dalretec.modellib.service.GiftRepository;
import com.dalretec.modellib.service.ModelApi;
import com.dalretec.modellib.service.UserRepository;

import io.reactivex.Single;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class FriendDetailsActivity extends BaseActivity {
    /**
     * Intent extra name read in init; a missing or empty value shows a parameter-error toast and
     * finishes the activity.
     */
    public static final String KEY_FRIEND_ID = "friendid";
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_gender_age)
    TextView tvGenderAge;
    @BindView(R.id.tv_video_price)
    TextView tvVideoPrice;
    @BindView(R.id.tv_audio_price)
    TextView tvAudioPrice;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.bottom_bar)
    View mBottomBar;
    @BindView(R.id.btn_follow)
    Button mBtnFollow;
    @BindView(R.id.title_bar)
    TitleLayout mTitleBar;
    @BindString(R.string.gender_female)
    String female;
    @BindString(R.string.gender_male)
    String male;
    @BindView(R.id.flag_layout)
    LinearLayout flagLayout;
    @BindView(R.id.btn_chat)
    Button btnChat;
    @BindView(R.id.btn_video)
    Button btnVideo;
    @BindView(R.id.scrollView)
    JudgeNestedScrollView scrollView;
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsing_toolbar;
    @BindView(R.id.appbar_layout)
    AppBarLayout appbar_layout;
    @BindView(R.id.divider1)
    View divider1;
    @BindView(R.id.ly_title)
    LinearLayout ly_title;
    @BindView(R.id.tab_info)
    TextView tab_info;
    @BindView(R.id.line_info)
    View line_info;
    @BindView(R.id.tab_dynamic)
    TextView tab_dynamic;
    @BindView(R.id.line_dynamic)
    View line_dynamic;
    @BindView(R.id.vp_content)
    ViewPager vp_content;
    @BindView(R.id.giv_rich_value)
    GrowingItemView givRichValue;
    @BindView(R.id.giv_charm_value)
    GrowingItemView givCharmValue;
    @BindView(R.id.giv_fans_value)
    GrowingItemView givFansValue;
    @BindView(R.id.tv_gender_city)
    TextView tv_gender_city;
    @BindView(R.id.tv_dynamic_num)
    TextView tv_dynamic_num;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Holds exactly the two pages built in initView: index 0 is the gift page and index 1 the
     * dynamic page, the same indices selectTab and onClick use.
     */
    private ViewPagerAdapter pagerAdapter;

    private FriendGiftView giftView;
    private FriendDynamicView dynamicView;
    /**
     * Detached copy of the last cached Friend row for this id, shown before the network answer
     * arrives; it is also what makes onDestroy delete that user's cached rows.
     */
    private Friend cachedFriend;
    /**
     * Set only by updateUserInfo after a successful fetch; every handler that needs the user's id
     * or status checks it or runs only after it is set.
     */
    private UserInfo mUserInfo;
    private LoadingDialog2 loadingDialog;
    /**
     * Comes from the intent; the fetches and the cache query use it, while userid below is taken
     * from the server response.
     */
    private String friendId = null;
    private String userid;
    /**
     * True only when a logged-in user exists and their id equals friendId; it switches the title
     * button, the bottom bar, the fans link and the reload on resume.
     */
    private boolean isMe;
    /**
     * Set through setRefresh before settings open, checked in onResume, and cleared at the start
     * of every loadUserInfo.
     */
    private boolean refresh;
    /**
     * Read once in initView; when true the video-related views and the tab row stay hidden.
     */
    boolean limited;

    @Override
    protected boolean showTitleBar() {
        return false;
    }

    @Override
    public View getContentView() {
        return null;
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_friend_details;
    }

    @Override
    public void initView() {
        // The status bar is made transparent so the header image runs up beneath it, with light
        // status bar text on top.
        isStatusBarTextBlack = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            StatusBarUtil.setStatusBarColor(this, Color.TRANSPARENT);
        }
        mTitleBar.setLeftButton(0, R.mipmap.ic_back_white, this);
        mTitleBar.setRightVisibility(View.VISIBLE);
        // The header image is made as tall as the screen is wide, i.e. square, and the app bar is
        // given 74dp more for the name row; on a 1080px-wide screen at density 3 that is 1080 +
        // 222 = 1302px.
        ivHead.getLayoutParams().height = DensityUtil.screenWidth;
        appbar_layout.getLayoutParams().height = DensityUtil.screenWidth + DensityUtil.dp2px(74.0F);
        setSupportActionBar(toolbar);
        scrollView.setNeedScroll(false);
        // Only the fully collapsed state gets the dark title style over white; expanded and every
        // in-between state keep the light style over transparency.
        appbar_layout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state, int offset) {
                if (state == State.EXPANDED) {
                    //展开状态
                    updateTitleStyle(false);
                } else if (state == State.COLLAPSED) {
                    //折叠状态
                    updateTitleStyle(true);
                } else {
                    //中间状态
                    updateTitleStyle(false);
                }
            }
        });
        // The rich and charm pages get userid appended as a query parameter; userid is only filled
        // once a fetch succeeds, and before that concatenation appends the text null.
        givRichValue.setOnClickListener(v -> {
            String url = "https://user.host.example/caifu_desc.php?userid=" + userid;
            AppRouter.openWebPage(this, url, getString(R.string.rich_value), true);
        });
        givCharmValue.setOnClickListener(v -> {
            String url = "https://user.host.example/meili_desc.php?userid=" + userid;
            AppRouter.openWebPage(this, url, getString(R.string.charm_value), true);
        });
        // The fans list page opens only on the user's own profile; on anyone else's profile the
        // tap does nothing.
        givFansValue.setOnClickListener(v -> {
            if (isMe) {
                AppRouter.openWebPage(this, "https://user.host.example/funslist.php",
                        null, true);
            }
        });
        // Chat and video taps are ignored until mUserInfo has been loaded, since both need the
        // server user id.
        btnChat.setOnClickListener(v -> {
            if (mUserInfo == null) return;
            NimUIKit.startP2PSession(this, mUserInfo.getUserId());
        });
        btnVideo.setOnClickListener(v -> {
            if (mUserInfo != null) {
                CallHelper.startCall(this, mUserInfo.getUserId(), AVChatType.VIDEO);
            }
        });
        // The flag defaults to false when unset; when true the video spacer, the tag row, the
        // video price, the tab row and the video button are all hidden.
        limited = PropertiesUtil.getInstance().getBoolean(PropertiesUtil.SpKey.LIMITED, false);
        findViewById(R.id.space_video).setVisibility(limited ? View.GONE : View.VISIBLE);
        flagLayout.setVisibility(limited ? View.GONE : View.VISIBLE);
        tvVideoPrice.setVisibility(limited ? View.GONE : View.VISIBLE);
        ly_title.setVisibility(limited ? View.GONE : View.VISIBLE);
        btnVideo.setVisibility(limited ? View.GONE : View.VISIBLE);
        // Page order matters: gifts first and dynamics second, matching tab index 0 and 1.
        pagerAdapter = new ViewPagerAdapter();
        List<View> viewList = new ArrayList<>();
        giftView = new FriendGiftView(this);
        dynamicView = new FriendDynamicView(this);
        viewList.add(giftView);
        viewList.add(dynamicView);
        pagerAdapter.setViews(viewList, null);
        vp_content.setAdapter(pagerAdapter);
        // Swiping pages keeps the tab styling in step through selectTab; tab taps in onClick go
        // the other way, setting both the style and the page.
        vp_content.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * Collapsed gives dark back and more icons, a white bar and black title text; expanded gives
     * white icons and text over a transparent bar so the header image shows through.
     */
    private void updateTitleStyle(boolean collapsed) {
        mTitleBar.setLeftIcon(collapsed ? R.mipmap.icon_back : R.mipmap.ic_back_white);
        mTitleBar.setRightIconRes(collapsed ? R.mipmap.ic_more_black_option : R.mipmap.ic_more_option);
        mTitleBar.setBackgroundResource(collapsed ? R.color.white : R.color.transparent);
        mTitleBar.setTitleBackground(collapsed ? R.color.common_window_background : R.color.transparent);
        mTitleBar.titleView.setTextColor(ContextCompat.getColor(this, collapsed ? R.color.black : R.color.white));
    }

    @Override
    public void init() {
        Intent intent = getIntent();
        if (intent != null) {
            friendId = intent.getStringExtra(KEY_FRIEND_ID);
        }
        // Covers both a missing extra and a null intent, since friendId starts as null; the method
        // returns right after finish so nothing below runs without an id.
        if (TextUtils.isEmpty(friendId)) {
            ToastUtil.showToast(R.string.param_error);
            finish();
            return;
        }
        UserInfo userInfo = UserRepository.getUserInfo();
        // A null local user (not logged in) makes isMe false, so the page then behaves as someone
        // else's profile.
        isMe = userInfo != null && friendId.equals(userInfo.getUserId());
        // Own profile gets an edit text, handled as tv_title_right in onClick; others get the more
        // icon, handled as iv_title_right.
        if (isMe) {
            mTitleBar.setRightText(R.string.edit, this);
        } else {
            mTitleBar.setRightIcon(R.mipmap.ic_more_option, this);
        }
        mBottomBar.setVisibility(isMe ? View.GONE : View.VISIBLE);
        //先从缓存中读取用户信息，若存在则显示
        RealmResults<Friend> friends = RealmHelper.getInstance().where(Friend.class)
                .equalTo("userid", friendId)
                .findAll();
        // If several cached rows share the userid, last() picks the final one in the result order.
        if (!friends.isEmpty()) {
            cachedFriend = friends.last();
        }
        if (cachedFriend != null) {
            // copyFromRealm gives an unmanaged object, so the fields stay readable after onDestroy
            // deletes the stored rows.
            cachedFriend = RealmHelper.getInstance().copyFromRealm(cachedFriend);
            bindCachedInfo(cachedFriend);
        }
        // Created before loadUserInfo because the fetch and every later action show and dismiss
        // this dialog.
        loadingDialog = new LoadingDialog2(this);
        loadUserInfo();//加载用户信息
    }


    private void loadUserInfo() {
        // Cleared first so one settings visit triggers at most one reload; setRefresh(true) must
        // be called again for the next one.
        refresh = false;
        if (TextUtils.isEmpty(friendId)) {
            return;
        }
        loadingDialog.show();
        // The own profile uses fetchAndSaveUserInfo, other users fetchUserById; both answer with a
        // Single of UserInfo.
        Single<UserInfo> userInfoRequest = isMe ? UserRepository.fetchAndSaveUserInfo(friendId) : UserRepository.fetchUserById(friendId);
        // flatMap binds the user to the views and then switches to the gift request; if the user
        // fetch fails the gift fetch never starts and onError gets the message, while a gift
        // failure reaches onError after the user views were already updated.
        userInfoRequest.flatMap(userInfo -> {
            return refreshAndLoadGifts(userInfo);
        }).subscribe(new ApiSingleObserver<List<GiftItem>>() {
            @Override
            public void onSuccess(List<GiftItem> result) {
                if (giftView != null) {
                    giftView.setGifts(result);
                }
                // The dialog is dismissed on both paths so it never stays on screen after the
                // chain ends.
                loadingDialog.dismiss();
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showToast(msg);
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * Declared to throw Exception to fit the flatMap function type; the views are bound before the
     * gift Single is returned, so they update even if the gift request later fails.
     */
    private Single<List<GiftItem>> refreshAndLoadGifts(UserInfo userInfo) throws Exception {
        updateUserInfo(userInfo);//更新界面数据
        //然后接着继续查询礼物数据
        return GiftRepository.fetchGifts(friendId);
    }

    /**
     * The cache has no growth numbers, so the three growth views get label-only values; gender 1
     * gets the male badge and any other value the female one; the audio price is left as the
     * layout sets it.
     */
    private void bindCachedInfo(Friend friend) {
        ImageLoader.load(friend.getAvatar(), ivHead);
        givRichValue.setGrowing(new GrowingValue(getString(R.string.rich_value)));
        givCharmValue.setGrowing(new GrowingValue(getString(R.string.charm_value)));
        givFansValue.setGrowing(new GrowingValue(getString(R.string.fans_value)));
        Drawable background = getBaseContext().getResources().getDrawable(friend.getGender() == 1 ? R.drawable.bg_sex_man : R.drawable.bg_sex_text);
        tvGenderAge.setBackgroundDrawable(background);
        tvGenderAge.setCompoundDrawablesWithIntrinsicBounds(friend.getGender() == 1 ? R.mipmap.nan_whilte : R.mipmap.nv_whilte, 0, 0, 0);
        // An empty city leaves the view's current text in place rather than blanking it.
        if (!TextUtils.isEmpty(friend.getCity())) {
            tv_gender_city.setText(friend.getCity());
        }
        tvGenderAge.setText(getString(R.string.format_age, friend.getAge()));
        tvVideoPrice.setText(friend.getVideoPrice());
        tvName.setText(friend.getNickname());
        showFlags(friend.getTags());
    }

    /**
     * The row is cleared first, so repeated calls never stack icons; an empty or null list leaves
     * it empty.
     */
    private void showFlags(List<FriendTags> tags) {
        flagLayout.removeAllViews();
        if (tags == null || tags.isEmpty()) {
            return;
        }
        DisplayMetrics dm = getResources().getDisplayMetrics();
        for (int i = 0; i < tags.size(); i++) {
            ImageView tagView = new ImageView(this);
            FriendTags tag = tags.get(i);
            // Tag sizes come in dp and are turned into pixels for the image loader; a 40dp-wide
            // tag on a density-3 screen becomes 120px.
            int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, tag.getWidth(), dm);
            int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, tag.getHeight(), dm);
            ImageLoader.load(tag.getImageUrl(), tagView, width, height);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Each icon gets a 5dp right margin, 15px at density 3, spacing the icons in the row.
            lp.rightMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, dm);
            flagLayout.addView(tagView, lp);
        }
    }

    /**
     * Stores the fetched user as the shared state, then overwrites every header view the cached
     * path filled and passes the user to both pager pages.
     */
    private void updateUserInfo(UserInfo userInfo) {
        mUserInfo = userInfo;
        userid = mUserInfo.getUserId();
        // Follow status 0 means not followed, giving the follow label and icon; any other value
        // shows unfollow.
        mBtnFollow.setText(mUserInfo.getFollowStatus() == 0 ? R.string.follow : R.string.unfollow);
        mBtnFollow.setCompoundDrawablesWithIntrinsicBounds(0, mUserInfo.getFollowStatus() == 0 ? R.mipmap.ic_unfollow : R.mipmap.ic_follow, 0, 0);
        ImageLoader.load(userInfo.getAvatarUrl(), ivHead);
        // Growth values are matched by position: first to rich, second to charm, third to fans;
        // values past the third are ignored, and with fewer than three the remaining views keep
        // what they showed before.
        if (userInfo.getGrowingValues() != null && !userInfo.getGrowingValues().isEmpty()) {
            GrowingItemView[] growingItemViews = new GrowingItemView[]{
                    givRichValue, givCharmValue, givFansValue
            };
            for (int i = 0; i < userInfo.getGrowingValues().size(); i++) {
                if (i >= growingItemViews.length) {
                    break;
                }
                GrowingValue growingValue = userInfo.getGrowingValues().get(i);
                growingItemViews[i].setGrowing(growingValue);
            }
        }
        // Sex 1 gets the male badge and any other value the female one, the same rule the cached
        // path uses for gender.
        Drawable background = getBaseContext().getResources().getDrawable(userInfo.getSex() == 1 ? R.drawable.bg_sex_man : R.drawable.bg_sex_text);
        tvGenderAge.setBackgroundDrawable(background);
        tvGenderAge.setCompoundDrawablesWithIntrinsicBounds(userInfo.getSex() == 1 ? R.mipmap.nan_whilte : R.mipmap.nv_whilte, 0, 0, 0);
        if (!TextUtils.isEmpty(userInfo.getCity())) {
            tv_gender_city.setText(userInfo.getCity());
        }
        tvGenderAge.setText(getString(R.string.format_age, userInfo.getAge()));
        tvVideoPrice.setText(userInfo.getVideoPrice());
        tvAudioPrice.setText(userInfo.getAudioPrice());
        tvName.setText(userInfo.getNickname());
        // Replaces the cached tag icons, since updateUserTags clears the row before adding.
        updateUserTags(userInfo.getTags());

        if (giftView != null) {
            giftView.bindUserInfo(userInfo, isMe);
        }
        if (dynamicView != null) {
            dynamicView.bindUserInfo(userInfo, isMe);
        }
        if (userInfo.getDynamicInfo() != null && userInfo.getDynamicInfo().getItems() != null) {
            // On the own profile the shown count is one less than the item list size, e.g. 5 items
            // show 4; other users show the full size; with no dynamic info the text is left
            // unchanged.
            tv_dynamic_num.setText(String.valueOf(isMe ? userInfo.getDynamicInfo().getItems().size() - 1 : userInfo.getDynamicInfo().getItems().size()));
        }
    }

    private void updateUserTags(List<UserTag> tags) {
        flagLayout.removeAllViews();
        if (tags == null || tags.isEmpty()) {
            return;
        }
        DisplayMetrics dm = getResources().getDisplayMetrics();
        for (int i = 0; i < tags.size(); i++) {
            ImageView tagView = new ImageView(this);
            UserTag userTag = tags.get(i);
            int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, userTag.getWidth(), dm);
            int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, userTag.getHeight(), dm);
            ImageLoader.load(userTag.getImageUrl(), tagView, width, height);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.rightMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, dm);
            flagLayout.addView(tagView, lp);
        }
    }

    /**
     * Bound by ButterKnife; the switch has a single case, so only the follow button reaches
     * onFollowClicked.
     */
    @OnClick({R.id.btn_follow})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.btn_follow:
                onFollowClicked();
                break;
        }
    }

    /**
     * Item 0 of the call type array starts a video call and any other item an audio call; nothing
     * is shown before the user has loaded.
     */
    private void showCallTypeDialog() {
        if (mUserInfo == null)
            return;
        new AlertDialog.Builder(this)
                .setItems(R.array.call_type, (dialog, which) -> {
                    CallHelper.startCall(this, mUserInfo.getUserId(), which == 0 ? AVChatType.VIDEO : AVChatType.AUDIO);
                })
                .show();
    }

    /**
     * The current follow status decides the request: 0 follows, any other value unfollows; no
     * request is sent until the user has loaded.
     */
    private void onFollowClicked() {
        if (mUserInfo == null) return;
        if (mUserInfo.getFollowStatus() == 0) {
            //关注
            follow();
        } else {
            //取消关注
            unfollow();
        }
    }

    /**
     * On success the local status and the button change at once without a refetch, and the fans
     * count goes up by one when a growth value is present.
     */
    private void follow() {
        loadingDialog.show();
        UserRepository.follow(mUserInfo.getUserId()).subscribe(new ApiSingleObserver<SharedInstance>() {
            @Override
            public void onSuccess(SharedInstance result) {
                ToastUtil.showToast(R.string.follow_success);
                mUserInfo.setFollowStatus(1);
                mBtnFollow.setText(R.string.unfollow);
                mBtnFollow.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.ic_follow, 0, 0);
                GrowingValue growingValue = givFansValue.getGrowing();
                if (growingValue != null) {
                    growingValue.setValue(growingValue.getValue() + 1);
                }
                // setGrowing is called even when the value is null, with the same object the view
                // already held.
                givFansValue.setGrowing(growingValue);
                loadingDialog.dismiss();
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showToast(msg);
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * Mirror of follow: status goes back to 0 and the fans count drops by one only while it is
     * above zero, so this path never takes it negative.
     */
    private void unfollow() {
        loadingDialog.show();
        UserRepository.unfollow(mUserInfo.getUserId()).subscribe(new ApiSingleObserver<SharedInstance>() {
            @Override
            public void onSuccess(SharedInstance result) {
                ToastUtil.showToast(R.string.del_follow_success);
                mUserInfo.setFollowStatus(0);
                mBtnFollow.setText(R.string.follow);
                mBtnFollow.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.ic_unfollow, 0, 0);
                GrowingValue growingValue = givFansValue.getGrowing();
                if (growingValue != null && growingValue.getValue() > 0) {
                    growingValue.setValue(growingValue.getValue() - 1);
                }
                givFansValue.setGrowing(growingValue);

                loadingDialog.dismiss();
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showToast(msg);
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * The base handler runs first, then the ids bound here: tab rows set both style and page, and
     * the edit text sets refresh before opening settings so returning reloads the profile.
     */
    @Override
    @OnClick({R.id.iv_title_right, R.id.rl_info, R.id.rl_dynamic, R.id.tv_title_right})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_title_right:
                showMoreActions();
                break;
            case R.id.rl_dynamic:
                selectTab(1);
                vp_content.setCurrentItem(1);
                break;
            case R.id.rl_info:
                selectTab(0);
                vp_content.setCurrentItem(0);
                break;
            case R.id.tv_title_right:
                setRefresh(true);
                AppRouter.openSettings(this);
                break;
        }
    }

    /**
     * 选中tab
     * 0表示个人信息，1表示动态
     * param index
     */
    private void selectTab(int index) {
        // Index 0 highlights the info tab in pink with its underline; any other index is treated
        // as the dynamic tab.
        tab_info.setTextColor(ContextCompat.getColor(this, index == 0 ? R.color.pink : R.color.gray_ccbdb1));
        tab_dynamic.setTextColor(ContextCompat.getColor(this, index == 0 ? R.color.gray_ccbdb1 : R.color.pink));
        line_info.setVisibility(index == 0 ? View.VISIBLE : View.GONE);
        line_dynamic.setVisibility(index == 0 ? View.GONE : View.VISIBLE);
    }

    private void showMoreActions() {
        if (mUserInfo == null)
            return;
        // Black status 1 means already blocked, which turns the second sheet item into the unblock
        // action.
        final boolean inBlack = mUserInfo.getBlackStatus() == 1;
        new ActionSheetDialog(this).initSheet()
                .addSheetItem("举报", ActionSheetDialog.SheetItemColor.Black,
                        which -> showReportDialog())
                .addSheetItem(inBlack ? "取消拉黑" : "拉黑", ActionSheetDialog.SheetItemColor.Black,
                        which -> toBlackList(inBlack))
                .show();
    }

    private void showReportDialog() {
        // The list comes from ReportType.getReportTypes and ArrayAdapter shows each item's
        // toString; tapping a row sends that item's type code.
        final ArrayAdapter<ReportType> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, ReportType.getReportTypes());
        new AlertDialog.Builder(this)
                .setTitle(R.string.tip_off)
                .setNegativeButton(android.R.string.cancel, null)
                .setAdapter(adapter, (dialog, which) -> {
                    ReportType reportType = adapter.getItem(which);
                    if (reportType != null) {
                        startReport(reportType.type);
                    }
                    dialog.dismiss();
                })
                .show();
    }

    /**
     * A failure shows a fixed toast instead of the server message; the dialog is dismissed either
     * way.
     */
    private void startReport(int reportType) {
        loadingDialog.show();
        ModelApi.reportUser(mUserInfo.getUserId(), reportType).subscribe(new ApiSingleObserver<SharedInstance>() {
            @Override
            public void onSuccess(SharedInstance result) {
                ToastUtil.showToast(R.string.tip_off_success);
                loadingDialog.dismiss();
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showToast(R.string.tip_off_failed);
                loadingDialog.dismiss();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs only when a cached row was found in init, and then deletes every stored Friend row
        // with that user id inside one transaction.
        if (cachedFriend != null) {
            RealmHelper.getInstance().executeTransaction(realm -> {
                RealmResults<Friend> friends = realm.where(Friend.class)
                        .equalTo("userid", cachedFriend.getUserId())
                        .findAll();
                if (!friends.isEmpty()) {
                    for (Friend f : friends) {
                        f.deleteFromRealm();
                    }
                }
            });
        }
    }

    /**
     * Unblocking runs at once with no prompt; blocking first asks for confirmation in
     * showConfirmDialog.
     */
    private void toBlackList(boolean inBlack) {
        if (inBlack) {
            removeFromBlack();
        } else {
            showConfirmDialog();
        }
    }


    /*
        获取提示弹出框
     */
    private void showConfirmDialog() {
        new AlertDialog.Builder(this)
                .setMessage(R.string.black_list_tip)
                .setCancelable(true)
                .setNegativeButton("取消", (dialog, which) -> {
                    dialog.dismiss();
                })
                .setPositiveButton("确定", (dialog, which) -> {
                    //把此人加入黑名单
                    addToBlack();
                    dialog.dismiss();
                })
                .show();
    }

    /**
     * Runs without the loading dialog; on success black status becomes 0, so the next more sheet
     * offers blocking again.
     */
    private void removeFromBlack() {
        ModelApi.unblockUser(mUserInfo.getUserId()).subscribe(new ApiSingleObserver<SharedInstance>() {
            @Override
            public void onSuccess(SharedInstance result) {
                ToastUtil.showToast("移除黑名单成功");
                mUserInfo.setBlackStatus(0);
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showToast("移除黑名单失败");
            }
        });
    }

    private void addToBlack() {
        // On success black status becomes 1, so the next more sheet offers unblocking; a failure
        // leaves the status unchanged.
        ModelApi.blockUser(mUserInfo.getUserId()).subscribe(new ApiSingleObserver<SharedInstance>() {
            @Override
            public void onSuccess(SharedInstance result) {
                ToastUtil.showToast("加入黑名单成功");
                mUserInfo.setBlackStatus(1);
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showToast("加入黑名单失败");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 101 with RESULT_OK is handled; the position extra defaults to -1 when
        // absent and is passed to the dynamic page as is.
        if (resultCode == Activity.RESULT_OK && requestCode == 101) {
            if (data == null || dynamicView == null) return;
            int position = data.getIntExtra("position", -1);
            dynamicView.updatePosition(position);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads only the user's own profile, and only after setRefresh(true), normally set just
        // before settings open.
        if (refresh && isMe) {
            loadUserInfo();
        }
    }

    /**
     * 设置界面恢复时是否重新加载用户资料
     * param refresh true   刷新
     * false  不需要刷新
     */
    public void setRefresh(boolean refresh) {
        // Public so code holding this activity can ask for a reload on the next resume;
        // loadUserInfo resets it to false.
        this.refresh = refresh;
    }
}
