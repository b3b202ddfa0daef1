/*
 * Entry screen that either skips straight to MainActivity or signs the user in. init checks for a
 * saved account and saved user info, and jumps to the main page when both exist; otherwise the
 * login button runs login. login chains the server login, saving the account, the NIM login and
 * fetching the user info into one Single. Because of that chain, the loading dialog is dismissed
 * exactly once, by whichever callback fires.
 */
package cn.tc.yhapp.module.login;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.tc.yhapp.R;
import cn.tc.yhapp.module.MainActivity;
import cn.tc.yhapp.nim.NimManager;

import com.dalretec.apppublicmodule.widget.LoadingDialog2;
import com.dalretec.modellib.data.model.UserInfo;
import com.dalretec.modellib.net.response.ApiSingleObserver;
import com.dalretec.modellib.service.UserRepository;
import com.netease.nimlib.sdk.StatusCode;
import com.pingan.baselibs.base.BaseActivity;
import com.pingan.baselibs.utils.ToastUtil;

/**
 * 登录页（启动页）：已保存账号和用户信息时直接进入主页面，否则用用户ID和密码登录
 */
public class TPLoginActivity extends BaseActivity {

    /** 回到登录页的原因：StatusCode 的值（被踢下线、退出登录） */
    public static final String EXTRA_CODE = "code";

    private EditText etUserId;
    private EditText etPassword;
    private LoadingDialog2 loadingDialog;

    @Override
    public int getContentViewId() {
        return R.layout.activity_login;
    }

    @Override
    public void initView() {
        setTitle(R.string.login_title);
        etUserId = findViewById(R.id.et_user_id);
        etPassword = findViewById(R.id.et_password);
        findViewById(R.id.btn_login).setOnClickListener(this);
        loadingDialog = new LoadingDialog2(this);
        // -1 is the default when no code was passed, as on a normal launch. It matches neither
        // branch, so the reason text stays as the layout sets it.
        int code = getIntent().getIntExtra(EXTRA_CODE, -1);
        TextView tvReason = findViewById(R.id.tv_reason);
        if (code == StatusCode.KICKOUT.getValue()) {
            tvReason.setText(R.string.login_reason_kickout);
            tvReason.setVisibility(View.VISIBLE);
        } else if (code == StatusCode.UNLOGIN.getValue()) {
            tvReason.setText(R.string.login_reason_unlogin);
            tvReason.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void init() {
        // Both values must be present. An account alone, as left behind when a login fails after
        // saveAccount, does not skip the form unless user info is also stored.
        if (UserRepository.getAccount() != null && UserRepository.getUserInfo() != null) {
            toMain();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.btn_login) {
            // The user id is trimmed, but the password is passed exactly as typed, so any spaces
            // in it count.
            login(etUserId.getText().toString().trim(), etPassword.getText().toString());
        }
    }

    /** 后台登录、保存账号、登录云信、拉取并保存个人信息，然后进入主页面 */
    private void login(String userId, final String password) {
        if (TextUtils.isEmpty(userId)) {
            ToastUtil.showToast(R.string.login_empty_user_id);
            return;
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtil.showToast(R.string.login_empty_password);
            return;
        }
        loadingDialog.show();
        // Each step starts only after the step before it succeeds, and a failure at any step goes
        // straight to onError.
        UserRepository.loginByPassword("", userId, password)
                .flatMap(account -> {
                    // The account is saved before the NIM login, so it stays stored even if the
                    // NIM login or the user-info fetch fails.
                    UserRepository.saveAccount(account);
                    // The NIM result itself is not used; it only gates fetching the user info by
                    // the account's user id.
                    return NimManager.login(account.getYxAccount(), account.getYxToken())
                            .flatMap(info -> UserRepository.fetchAndSaveUserInfo(account.getUserId()));
                })
                .subscribe(new ApiSingleObserver<UserInfo>() {
                    @Override
                    public void onSuccess(UserInfo userInfo) {
                        loadingDialog.dismiss();
                        toMain();
                    }

                    @Override
                    public void onError(String msg) {
                        loadingDialog.dismiss();
                        ToastUtil.showToast(msg);
                    }
                });
    }

    private void toMain() {
        // finish removes the login screen, so pressing Back on the main page does not return here.
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
