/*
 * Edits the current user's nickname and signature, toggles two message settings on the server, and
 * logs out. init fills the text fields from the saved user and subscribes to the message settings.
 * Every settings value that arrives goes through showMessageSettings, which sets the switches with
 * their listeners removed. A real toggle by the user reaches onCheckedChanged, which sends only
 * that one setting and flips the switch back if the request fails. save sends the nickname and
 * then the signature as two chained requests.
 */
package cn.tc.yhapp.module.mine;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;

import cn.tc.yhapp.AppRouter;
import cn.tc.yhapp.R;
import cn.tc.yhapp.helper.LogoutHelper;

import com.dalretec.apppublicmodule.widget.LoadingDialog2;
import com.dalretec.modellib.data.model.MessageSettings;
import com.dalretec.modellib.data.model.UserInfo;
import com.dalretec.modellib.data.model.UserUpdateResp;
import com.dalretec.modellib.net.response.ApiSingleObserver;
import com.dalretec.modellib.net.response.ApiSubscriber;
import com.dalretec.modellib.net.response.SharedInstance;
import com.dalretec.modellib.service.SettingRepository;
import com.dalretec.modellib.service.UserRepository;
import com.pingan.baselibs.base.BaseActivity;
import com.pingan.baselibs.utils.ToastUtil;

/**
 * 设置：修改昵称和签名、消息设置（接收私信、接收视频通话）、退出登录
 */
public class SettingsActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {

    private EditText etNickname;
    private EditText etSignature;
    private CompoundButton cbMsgAccept;
    private CompoundButton cbCallAccept;
    private LoadingDialog2 loadingDialog;
    /**
     * Kept so that onDestroy can dispose it and stop late settings values from touching the
     * switches.
     */
    private ApiSubscriber<MessageSettings> settingsSubscriber;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, SettingsActivity.class));
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_settings;
    }

    @Override
    public void initView() {
        setBack();
        setTitle(R.string.settings);
        etNickname = findViewById(R.id.et_nickname);
        etSignature = findViewById(R.id.et_signature);
        cbMsgAccept = findViewById(R.id.cb_msg_accept);
        cbCallAccept = findViewById(R.id.cb_call_accept);
        findViewById(R.id.btn_save).setOnClickListener(this);
        findViewById(R.id.btn_logout).setOnClickListener(this);
    }

    @Override
    public void init() {
        loadingDialog = new LoadingDialog2(this);
        UserInfo userInfo = UserRepository.getUserInfo();
        if (userInfo != null) {
            etNickname.setText(userInfo.getNickname());
            etSignature.setText(userInfo.signature);
        }
        // 先显示本地保存的，再显示服务器的
        settingsSubscriber = new ApiSubscriber<MessageSettings>() {
            @Override
            public void onNext(MessageSettings settings) {
                // The server uses 1 for on; any other value shows the switch as off.
                showMessageSettings(settings.getMsgAccept() == 1, settings.getCallAccept() == 1);
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showToast(msg);
            }
        };
        SettingRepository.getMessageSettings(true).subscribe(settingsSubscriber);
    }

    /** 设置勾选状态，不当作用户的修改 */
    private void showMessageSettings(boolean msgAccept, boolean callAccept) {
        // Without removing the listeners, setChecked would call onCheckedChanged and send the
        // value just received back to the server as an update.
        cbMsgAccept.setOnCheckedChangeListener(null);
        cbCallAccept.setOnCheckedChangeListener(null);
        cbMsgAccept.setChecked(msgAccept);
        cbCallAccept.setChecked(callAccept);
        // The listeners are only attached here, so the switches send nothing until the first
        // settings value arrives.
        cbMsgAccept.setOnCheckedChangeListener(this);
        cbCallAccept.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(final CompoundButton button, final boolean isChecked) {
        // The type is Integer rather than int, so the unchanged settings can be passed as null.
        Integer value = isChecked ? 1 : 0;
        boolean isMsgAccept = button == cbMsgAccept;
        // Sends the changed setting and null for the others. For example, turning off the call
        // switch sends (null, 0, null); onSuccess is not overridden, so on success the new state
        // is simply kept.
        SettingRepository.updateMessageSettings(isMsgAccept ? value : null, isMsgAccept ? null : value, null)
                .subscribe(new ApiSingleObserver<SharedInstance>() {
                    @Override
                    public void onError(String msg) {
                        // 没改成，恢复原来的勾选
                        ToastUtil.showToast(msg);
                        // The listener is removed around the revert, so restoring the old state
                        // does not start another update request.
                        button.setOnCheckedChangeListener(null);
                        button.setChecked(!isChecked);
                        button.setOnCheckedChangeListener(SettingsActivity.this);
                    }
                });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_save:
                save();
                break;
            case R.id.btn_logout:
                // Clears the session before routing to login, then finish drops this screen from
                // the back stack.
                LogoutHelper.logout();
                AppRouter.toLogin(this);
                finish();
                break;
        }
    }

    private void save() {
        String nickname = etNickname.getText().toString().trim();
        final String signature = etSignature.getText().toString().trim();
        // Only the nickname is required; an empty signature is sent as it is.
        if (TextUtils.isEmpty(nickname)) {
            ToastUtil.showToast(R.string.settings_nickname_empty);
            return;
        }
        loadingDialog.show();
        // The signature request runs only after the nickname request succeeds. If the nickname
        // fails, no signature is sent; if the signature fails, the new nickname stays in place.
        UserRepository.updateNickname(nickname)
                .flatMap(resp -> UserRepository.updateSignature(signature))
                .subscribe(new ApiSingleObserver<UserUpdateResp>() {
                    @Override
                    public void onSuccess(UserUpdateResp result) {
                        loadingDialog.dismiss();
                        ToastUtil.showToast(R.string.settings_saved);
                    }

                    @Override
                    public void onError(String msg) {
                        loadingDialog.dismiss();
                        ToastUtil.showToast(msg);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // settingsSubscriber is set in init. Disposing it stops pending settings values from
        // reaching this screen.
        settingsSubscriber.dispose();
        super.onDestroy();
    }
}
