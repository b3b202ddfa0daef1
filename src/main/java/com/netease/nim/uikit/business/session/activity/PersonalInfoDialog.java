/*
 * Shows a user's profile in a dialog and hands the chosen action back to the caller.
 * showInfoDialog packs the user id and live role into the arguments. parseBundle reads them and
 * sets isMe by comparing with the stored current user, and init, which depends on those values,
 * dismisses when no id is given or else loads the profile. updateUserInfo fills the views and
 * stores userInfo, which every click needs. Chat opens a session directly, follow and unfollow
 * update the server and the fans count in place, and the other actions pass a result code and
 * Intent to the ResultListener, then close.
 */
package com.netease.nim.uikit.business.session.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.common.ui.widget.GrowingItemView;
import com.pingan.baselibs.base.BaseDialogFragment;
import com.pingan.baselibs.utils.JsonUtil;
import com.pingan.baselibs.utils.ToastUtil;
import com.pingan.baselibs.utils.image.ImageLoader;
import com.dalretec.apppublicmodule.widget.LoadingDialog2;
import com.dalretec.modellib.data.model.GrowingValue;
import com.dalretec.modellib.data.model.UserInfo;
import com.dalretec.modellib.data.model.UserTag;
import com.dalretec.modellib.data.model.live.LiveRoleEnum;
import com.dalretec.modellib.net.response.ApiSingleObserver;
import com.dalretec.modellib.net.response.SharedInstance;
import com.dalretec.modellib.service.UserRepository;

import java.util.List;

/**
 * 1. 关注
 * 2. 私信
 * 3. 举报
 * 4. 送礼
 *
 * 个人信息弹窗
 */

public class PersonalInfoDialog extends BaseDialogFragment {
    // 跳转到进入送礼界面
    public static final int RESULT_GIFT_CODE = 101;

    // 跳转到进入举报界面
    public static final int RESULT_REPORT_CODE = 102;

    // 关注或取消关注
    public static final int RESULT_FOCUS_CODE = 103;

    // 管理界面
    public static final int RESULT_MANAGER_CODE = 104;

    // 邀请连麦
    public static final int RESULT_VIDEO_CODE = 105;

    /**
     * Argument key for the shown user's id, and also the Intent extra key in the RESULT_VIDEO_CODE
     * result.
     */
    public static final String KEY_FRIEND_ID = "friendid";

    public static final String KEY_LIVE_ROLE = "live_role";

    /**
     * Intent extra key under which the gift, report and manager results carry the user as JSON.
     */
    public static final String KEY_USER = "userinfo";

    public static final int KEY_CODE = 100;

    @BindView(R.id.tv_nick)
    TextView tv_nick;

    @BindView(R.id.tv_age)
    TextView tv_age;

    @BindView(R.id.iv_gender)
    ImageView iv_gender;

    @BindView(R.id.tv_sign)
    TextView tv_sign;

    @BindView(R.id.giv_rich_value)
    GrowingItemView givRichValue;

    @BindView(R.id.giv_charm_value)
    GrowingItemView givCharmValue;

    @BindView(R.id.giv_fans_value)
    GrowingItemView givFansValue;

    @BindView(R.id.btn_chat)
    TextView btn_chat;


    @BindView(R.id.btn_video)
    TextView btn_video;


    @BindView(R.id.btn_focus)
    TextView btn_focus;

    @BindView(R.id.btn_gift)
    TextView btn_gift;

    @BindView(R.id.iv_head)
    ImageView iv_head;

    @BindView(R.id.iv_guardian)
    ImageView iv_guardian;

    @BindView(R.id.tv_manager)
    TextView tv_manager;

    @BindView(R.id.rl_guardian)
    RelativeLayout rl_guardian;

    @BindView(R.id.tv_info)
    TextView tv_info;

    @BindView(R.id.tv_report)
    TextView tv_report;

    @BindView(R.id.flag_layout)
    LinearLayout flag_layout;


    private LoadingDialog2 loadingDialog;

    private String friendId = null;

    /**
     * Taken from the arguments; getInt gives 0 when the key is missing.
     */
    private int liveRole;

    // 是否是自己
    private boolean isMe;

    /**
     * Null until the profile loads; clicks and follow actions return early while it is null.
     */
    private UserInfo userInfo;


    /**
     * 默认身份为观众
     */
    public static void showInfoDialog(FragmentActivity activity, String uid, ResultListener
            resultListener) {
        // The Audience role hides the manager entry, see updateUserInfo.
        showInfoDialog(activity, uid, LiveRoleEnum.Audience.role, resultListener);
    }

    public static void showInfoDialog(FragmentActivity activity, String uid, int liveRole, ResultListener
            resultListener) {
        Bundle data = new Bundle();
        data.putString(KEY_FRIEND_ID, uid);
        data.putInt(KEY_LIVE_ROLE, liveRole);
        PersonalInfoDialog dialog = new PersonalInfoDialog();
        dialog.setArguments(data);
        dialog.setResultListener(resultListener);
        dialog.show(activity.getSupportFragmentManager(), null);
    }


    @Override
    protected void parseBundle(Bundle bundle) {
        super.parseBundle(bundle);
        if (bundle != null) {
            this.friendId = bundle.getString(KEY_FRIEND_ID);
            this.liveRole = bundle.getInt(KEY_LIVE_ROLE);

            // isMe stays false when no current user is stored or its id is empty.
            UserInfo userInfo = UserRepository.getUserInfo();
            if (userInfo != null && !TextUtils.isEmpty(userInfo.userid)) {
                isMe = userInfo.userid.equals(friendId);
            }
        }
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_personal_info;
    }

    @Override
    protected void init() {
        // Relies on parseBundle having set friendId; with none, the dialog closes before any
        // loading dialog or request is made.
        if (TextUtils.isEmpty(friendId)) {
            dismiss();
            return;
        }
        loadingDialog = new LoadingDialog2(getContext());

        loadUserInfo();
    }

    private void loadUserInfo() {
        loadingDialog.show();
        // The loading dialog is dismissed on both outcomes; on error only a toast appears and the
        // views stay empty.
        UserRepository.fetchGroupUser(friendId)
                .subscribe(new ApiSingleObserver<UserInfo>() {
                    @Override
                    public void onError(String errMsg) {
                        ToastUtil.showToast(errMsg);
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onSuccess(UserInfo userInfo) {
                        loadingDialog.dismiss();
                        // A null user leaves the dialog unfilled, and userInfo stays null so all
                        // clicks are ignored.
                        if (userInfo != null)
                            updateUserInfo(userInfo);
                    }


                });
    }

    private void updateUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
        // Chat, follow, video and report are hidden when viewing one's own profile.
        btn_chat.setVisibility(isMe ? View.GONE : View.VISIBLE);
        btn_focus.setVisibility(isMe ? View.GONE : View.VISIBLE);
        btn_video.setVisibility(isMe ? View.GONE : View.VISIBLE);
        tv_report.setVisibility(isMe ? View.GONE : View.VISIBLE);
        // The manager entry shows for any role other than Audience when viewing another user, but
        // on one's own profile only for Anchor. Example: Anchor sees it on both; Audience never
        // does.
        tv_manager.setVisibility(liveRole == LiveRoleEnum.Audience.role || (isMe && liveRole != LiveRoleEnum.Anchor.role) ? View.GONE :
                View.VISIBLE);

        // 关注状态：0:未关注,1:已关注
        btn_focus.setText(userInfo.followState == 0 ? R.string.follow : R.string.unfollow);

        // Any followState other than 0 is shown as followed, matching the choice in
        // onFollowClicked.
        btn_focus.setCompoundDrawablesWithIntrinsicBounds(0, userInfo.followState == 0 ? R.drawable.ic_pop_focus_n : R
                .drawable.ic_pop_focus_p, 0, 0);

        ImageLoader.loadCircleCrop(userInfo.avatar, iv_head);


        // The guardian badge appears only when the guardian type is exactly 1; a null guardian or
        // type hides it.
        if (userInfo.guardian != null && userInfo.guardian.type != null && userInfo.guardian.type == 1) {
            rl_guardian.setVisibility(View.VISIBLE);
            ImageLoader.loadCircleCrop(userInfo.guardian.avatar, iv_guardian);
        } else {
            rl_guardian.setVisibility(View.GONE);
        }


        // Both parts are appended to tv_info. Example: username 123 with an empty location gives
        // "ID:123 | " followed by the fixed fallback place name.
        String id = String.format("ID:%s | ", userInfo.username);
        tv_info.append(id);
        String location = !TextUtils.isEmpty(userInfo.location) ? userInfo.location : "火星";
        tv_info.append(location);


        if (userInfo.growingValues != null && !userInfo.growingValues.isEmpty()) {

            // Values fill the three views in list order: rich, charm, fans. Example: two values
            // set rich and charm and leave fans untouched; five values use only the first three.
            // The fans view is the one follow and unfollow adjust later.
            GrowingItemView[] growingItemViews = {givRichValue, givCharmValue, givFansValue};

            int len = Math.min(userInfo.growingValues.size(), growingItemViews.length);
            for (int i = 0; i < len; i++) {
                GrowingValue growingValue = userInfo.growingValues.get(i);
                growingItemViews[i].setGrowing(growingValue);
            }

        }

        if (TextUtils.isEmpty(userInfo.signature)) {
            // INVISIBLE rather than GONE keeps the signature's space, so the layout does not
            // shift.
            tv_sign.setVisibility(View.INVISIBLE);
        } else {
            tv_sign.setVisibility(View.VISIBLE);
            tv_sign.setText(userInfo.signature);
        }


        // gender 1 gives the male icon; every other value, including 0, gives the female one.
        iv_gender.setImageResource(userInfo.gender == 1 ? R.drawable.bg_pop_male : R.drawable.bg_pop_female);
        tv_age.setText(String.valueOf(userInfo.age));
        tv_nick.setText(userInfo.nickname);

        updateUserTags(userInfo.tags);
    }

    private void updateUserTags(List<UserTag> tagImages) {

        // Old tags are removed first so each call shows only the given list, and a null or empty
        // list leaves the row empty.
        flag_layout.removeAllViews();

        if (tagImages == null || tagImages.isEmpty()) {
            return;
        }

        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();

        for (int i = 0; i < tagImages.size(); i++) {
            ImageView imageView = new ImageView(getContext());

            UserTag userTag = tagImages.get(i);

            // Tag sizes are in dp and are converted to pixels for the image request, while the
            // view itself wraps its content.
            int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, userTag.w, displayMetrics);
            int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, userTag.h, displayMetrics);
            com.pingan.baselibs.utils.ImageLoader.load(userTag.url, imageView, width, height);

            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);

            // A 5dp gap follows each tag, including the last.
            lp.rightMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, displayMetrics);

            flag_layout.addView(imageView, lp);
        }

    }

    @OnClick({R.id.btn_chat, R.id.btn_video, R.id.btn_gift, R.id.btn_focus, R.id.tv_report, R.id.iv_head, R.id
            .tv_manager})
    public void onViewClicked(View view) {

        int viewID = view.getId();

        // Clicks before the profile has loaded do nothing.
        if (userInfo == null) {
            return;
        }

        if (viewID == R.id.btn_chat) {
            // 聊天
            NimUIKit.startP2PSession(getActivity(), userInfo.userid);

        } else if (viewID == R.id.btn_video) {
            // 邀请连麦

            Intent intent = new Intent();
            // Video passes only the user id under KEY_FRIEND_ID, while gift, report and manager
            // pass the whole user as JSON under KEY_USER.
            intent.putExtra(KEY_FRIEND_ID, userInfo.userid);
            if (resultListener != null) {
                resultListener.onDialogResult(RESULT_VIDEO_CODE, intent);
            }
            // The dialog closes whether or not a listener was set.
            this.dismiss();

        } else if (viewID == R.id.btn_gift) {
            // 送礼物
            Intent intent = new Intent();
            intent.putExtra(KEY_USER, JsonUtil.toJson(userInfo));
            if (resultListener != null) {
                resultListener.onDialogResult(RESULT_GIFT_CODE, intent);
            }
            this.dismiss();

        } else if (viewID == R.id.btn_focus) {
            // 关注
            onFollowClicked();

        } else if (viewID == R.id.tv_report) {

            Intent intent = new Intent();
            intent.putExtra(KEY_USER, JsonUtil.toJson(userInfo));
            if (resultListener != null) {
                resultListener.onDialogResult(RESULT_REPORT_CODE, intent);
            }
            this.dismiss();

        } else if (viewID == R.id.iv_head) {

        } else if (viewID == R.id.tv_manager) {

            Intent intent = new Intent();
            intent.putExtra(KEY_USER, JsonUtil.toJson(userInfo));
            if (resultListener != null) {
                resultListener.onDialogResult(RESULT_MANAGER_CODE, intent);
            }
            this.dismiss();

        }
    }


    private void onFollowClicked() {

        if (userInfo == null) {
            return;
        }

        // The choice follows the last known followState, so after a success the next tap goes the
        // other way.
        if (userInfo.followState == 0) {
            follow();
        } else {
            unfollow();
        }
    }


    private void follow() {
        UserRepository.follow(userInfo.userid)
                .subscribe(new ApiSingleObserver<SharedInstance>() {
                    @Override
                    public void onError(String errMsg) {
                        ToastUtil.showToast(errMsg);
                    }

                    @Override
                    public void onSuccess(SharedInstance data) {
                        // Local state changes only after the server confirms; on error the button
                        // and count stay as they were.
                        ToastUtil.showToast(R.string.follow_success);

                        userInfo.followState = 1;

                        btn_focus.setText(R.string.unfollow);

                        btn_focus.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_pop_focus_p, 0, 0);

                        // The fans count is raised locally by one rather than reloaded; with no
                        // fans value nothing is added.
                        GrowingValue growingValue = givFansValue.getGrowing();
                        if (growingValue != null) {
                            growingValue.value += 1;
                        }
                        givFansValue.setGrowing(growingValue);

                        if (resultListener != null) {
                            // The result carries focus true, and the dialog stays open after
                            // following.
                            resultListener.onDialogResult(RESULT_FOCUS_CODE, new Intent().putExtra("focus", true));
                        }

                    }
                });

    }

    private void unfollow() {
        UserRepository.unfollow(userInfo.userid)
                .subscribe(new ApiSingleObserver<SharedInstance>() {
                    @Override
                    public void onError(String errMsg) {
                        ToastUtil.showToast(errMsg);
                    }

                    @Override
                    public void onSuccess(SharedInstance data) {
                        ToastUtil.showToast(R.string.del_follow_success);

                        userInfo.followState = 0;

                        btn_focus.setText(R.string.follow);

                        btn_focus.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_pop_focus_n, 0, 0);

                        GrowingValue growingValue = givFansValue.getGrowing();
                        // The count is lowered only when above zero, so it never goes negative.
                        // Example: 0 stays 0, 5 becomes 4.
                        if (growingValue != null && growingValue.value > 0) {
                            growingValue.value -= 1;
                        }
                        givFansValue.setGrowing(growingValue);

                        if (resultListener != null) {
                            // focus false signals an unfollow; the dialog stays open.
                            resultListener.onDialogResult(RESULT_FOCUS_CODE, new Intent().putExtra("focus", false));
                        }

                    }

                });

    }
}
