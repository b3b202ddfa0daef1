/*
 * Collects a real name, an ID number and two ID-card photos, then uploads them all in one
 * multipart request. Tapping either photo view opens the system content picker, with a request
 * code that records which side was tapped. onActivityResult copies the picked image into the cache
 * directory and keeps that copy in front or back. submit checks the two text fields and then the
 * two files; only then does it show the loading dialog and call ModelApi. Success closes the
 * screen, while failure keeps everything entered so the user can retry.
 */
package cn.tc.yhapp.module.live;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import cn.tc.yhapp.R;

import com.dalretec.apppublicmodule.widget.LoadingDialog2;
import com.dalretec.modellib.net.response.ApiSingleObserver;
import com.dalretec.modellib.net.response.SharedInstance;
import com.dalretec.modellib.service.ModelApi;
import com.pingan.baselibs.base.BaseActivity;
import com.pingan.baselibs.utils.ToastUtil;
import com.pingan.baselibs.utils.image.ImageLoader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 实名认证：真实姓名、身份证号和身份证正反面照片（从系统相册选），提交给服务器审核
 */
public class RealNameAuthActivity extends BaseActivity {

    /**
     * These request codes tell onActivityResult which side was picked; only these two codes store
     * a file in front or back.
     */
    private static final int REQUEST_FRONT = 1, REQUEST_BACK = 2;

    private EditText etName, etIdNumber;
    private ImageView ivFront, ivBack;
    /**
     * Cached copies of the picked images. Each stays null until a pick succeeds, and submit
     * refuses to send while either one is null.
     */
    private File front, back;
    private LoadingDialog2 loadingDialog;

    public static void start(Activity activity, boolean fromLive) {
        activity.startActivity(new Intent(activity, RealNameAuthActivity.class));
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_real_name_auth;
    }

    @Override
    public void initView() {
        setBack();
        setTitle(R.string.real_name_auth);
        etName = findViewById(R.id.et_name);
        etIdNumber = findViewById(R.id.et_id_number);
        ivFront = findViewById(R.id.iv_front);
        ivBack = findViewById(R.id.iv_back);
        ivFront.setOnClickListener(this);
        ivBack.setOnClickListener(this);
        findViewById(R.id.btn_submit).setOnClickListener(this);
    }

    @Override
    public void init() {
        loadingDialog = new LoadingDialog2(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.iv_front || v.getId() == R.id.iv_back) {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
            startActivityForResult(pick, v.getId() == R.id.iv_front ? REQUEST_FRONT : REQUEST_BACK);
        } else if (v.getId() == R.id.btn_submit) {
            submit();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or a result without a content Uri, leaves the earlier photo for that
        // side in place.
        if (resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        // The fixed file names mean a second pick for the same side overwrites the earlier cache
        // file instead of adding another copy.
        File file = copyToCache(this, data.getData(), requestCode == REQUEST_FRONT ? "idcard_front.jpg" : "idcard_back.jpg");
        // copyToCache has already shown the error toast, so nothing more is done here.
        if (file == null) {
            return;
        }
        if (requestCode == REQUEST_FRONT) {
            front = file;
            // The preview loads from the cached copy, which is the same file that submit later
            // uploads.
            ImageLoader.loadCircleCrop(file, ivFront);
        } else if (requestCode == REQUEST_BACK) {
            back = file;
            ImageLoader.loadCircleCrop(file, ivBack);
        }
    }

    private void submit() {
        String name = etName.getText().toString().trim();
        String idNumber = etIdNumber.getText().toString().trim();
        // Both fields are trimmed first, so input made only of spaces counts as empty.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(idNumber)) {
            ToastUtil.showToast(R.string.real_name_empty);
            return;
        }
        if (front == null || back == null) {
            ToastUtil.showToast(R.string.id_card_empty);
            return;
        }
        // The dialog is shown only after validation passes, and both callbacks dismiss it.
        loadingDialog.show();
        ModelApi.submitRealNameAuth(name, idNumber, imagePart("front", front), imagePart("back", back))
                .subscribe(new ApiSingleObserver<SharedInstance>() {
                    @Override
                    public void onSuccess(SharedInstance instance) {
                        loadingDialog.dismiss();
                        ToastUtil.showToast(R.string.real_name_submitted);
                        finish();
                    }

                    @Override
                    public void onError(String msg) {
                        loadingDialog.dismiss();
                        ToastUtil.showToast(msg);
                    }
                });
    }

    static MultipartBody.Part imagePart(String name, File file) {
        return MultipartBody.Part.createFormData(name, file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
    }

    /** 把选中的图片复制到缓存目录，失败时返回 null */
    static File copyToCache(Activity activity, Uri uri, String fileName) {
        // The file lives in the app cache directory, so writing it needs no storage permission.
        File file = new File(activity.getCacheDir(), fileName);
        // try-with-resources closes both streams on every path. If openInputStream gives null,
        // in.read throws NullPointerException, which the catch turns into a toast and a null
        // result, just like an IOException.
        try (InputStream in = activity.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            // Copies in 8192-byte chunks. read returns -1 at the end of the stream, and only the
            // count bytes actually read are written, so a final partial chunk of, say, 300 bytes
            // is not padded.
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            return file;
        } catch (IOException | NullPointerException e) {
            ToastUtil.showToast(e.getMessage());
            return null;
        }
    }
}
