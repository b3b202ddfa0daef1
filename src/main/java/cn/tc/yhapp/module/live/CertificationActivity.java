/*
 * Lets the user pick one photo from the system picker and upload it for review. Tapping the photo
 * starts the picker. The result is copied into a cache file and held in photo, and the image view
 * shows that file cropped to a circle. Submit refuses while no photo is held. Otherwise it shows a
 * loading dialog, uploads the file and closes the screen when the upload succeeds.
 */
package cn.tc.yhapp.module.live;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import cn.tc.yhapp.R;

import com.dalretec.apppublicmodule.widget.LoadingDialog2;
import com.dalretec.modellib.net.response.ApiSingleObserver;
import com.dalretec.modellib.net.response.SharedInstance;
import com.dalretec.modellib.service.CallRepository;
import com.pingan.baselibs.base.BaseActivity;
import com.pingan.baselibs.utils.ToastUtil;
import com.pingan.baselibs.utils.image.ImageLoader;

import java.io.File;

/**
 * 真人认证：从系统相册选一张本人照片，上传审核
 */
public class CertificationActivity extends BaseActivity {

    /**
     * Request code that onActivityResult checks to recognise the picker's result.
     */
    private static final int REQUEST_PHOTO = 1;

    private ImageView ivPhoto;
    /**
     * Cache copy of the chosen picture. It is null until a pick succeeds, and submit checks it.
     */
    private File photo;
    private LoadingDialog2 loadingDialog;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, CertificationActivity.class));
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_certification;
    }

    @Override
    public void initView() {
        setBack();
        setTitle(R.string.certification);
        ivPhoto = findViewById(R.id.iv_photo);
        ivPhoto.setOnClickListener(this);
        findViewById(R.id.btn_submit).setOnClickListener(this);
    }

    @Override
    public void init() {
        loadingDialog = new LoadingDialog2(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.iv_photo) {
            // ACTION_GET_CONTENT with an image type lets any app that offers images answer the
            // request.
            startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_PHOTO);
        } else if (v.getId() == R.id.btn_submit) {
            submit();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker, another request code or a result without a URI leaves the current
        // photo as it is.
        if (requestCode == REQUEST_PHOTO && resultCode == RESULT_OK && data != null && data.getData() != null) {
            // A failed copy sets photo to null, so submit will refuse even if an older image is
            // still shown.
            photo = RealNameAuthActivity.copyToCache(this, data.getData(), "certification.jpg");
            if (photo != null) {
                ImageLoader.loadCircleCrop(photo, ivPhoto);
            }
        }
    }

    private void submit() {
        if (photo == null) {
            ToastUtil.showToast(R.string.certification_empty);
            return;
        }
        // The dialog stays up until one of the two callbacks below dismisses it.
        loadingDialog.show();
        CallRepository.uploadImageFile(photo).subscribe(new ApiSingleObserver<SharedInstance>() {
            @Override
            public void onSuccess(SharedInstance instance) {
                loadingDialog.dismiss();
                ToastUtil.showToast(R.string.certification_submitted);
                // The screen closes only on success. On error the user stays here with the same
                // photo and can retry.
                finish();
            }

            @Override
            public void onError(String msg) {
                loadingDialog.dismiss();
                ToastUtil.showToast(msg);
            }
        });
    }
}
