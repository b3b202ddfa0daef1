/*
 * Wraps the call-related server endpoints as RxJava Singles: join info for video or audio calls,
 * call status reports, caller join reports and image uploads. Each request builds a VideoService
 * through RetrofitClient and passes the response through ApiResultTransformer to get the typed
 * payload. The image upload runs in a fixed order. It renames the file to a .jpg name, scales it
 * to 320 pixels wide and re-encodes it as JPEG, then encrypts the bytes and writes them back over
 * the file. It then signs the encrypted bytes, uploads the file as multipart and deletes it on
 * success. A successful verification upload also updates the locally stored user through
 * UserRepository.
 */
package com.dalretec.modellib.service;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.pingan.baselibs.utils.EncryptUtils;
import com.dalretec.modellib.data.model.JoinInfo;
import com.dalretec.modellib.data.model.UserInfo;
import com.dalretec.modellib.net.RetrofitClient;
import com.dalretec.modellib.net.api.VideoService;
import com.dalretec.modellib.net.response.ApiResultTransformer;
import com.dalretec.modellib.net.response.SharedInstance;
import com.dalretec.modellib.util.RequestUtils;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.SingleSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 拨/接打电话模块
 */

public class CallRepository {

    /**
     * 结束通话的原因
     */
    public interface CallEndReason {
        String TIMEOUT = "timeout";//超时
        String REJECT = "reject";//被叫拒绝
        String CALLER_HANGUP = "caller_hangup"; //主叫挂断
    }

    /**
     * Asks the server for join info for a video call with the given user; the Single emits the
     * JoinInfo produced by ApiResultTransformer.
     */
    public static Single<JoinInfo> fetchJoinInfo(String callerUserId) {
        return RetrofitClient.create(VideoService.class)
                .joinVideo(callerUserId)
                .compose(ApiResultTransformer.forType(JoinInfo.class));
    }

    /**
     * Audio counterpart of fetchJoinInfo; only the endpoint differs.
     */
    public static Single<JoinInfo> fetchAudioJoinInfo(String userId) {
        return RetrofitClient.create(VideoService.class)
                .joinAudio(userId)
                .compose(ApiResultTransformer.forType(JoinInfo.class));
    }

    /**
     * The signature covers the callee id, channel id and status, given to RequestUtils.sign as
     * name, value pairs; failureReason is sent but not part of the signed pairs.
     */
    public static Single<SharedInstance> reportCallStatus(String calleeId, String channelId, String callStatus, String failureReason) {
        String signature = RequestUtils.sign("called_userid", calleeId, "channelid", channelId, "status", callStatus);
        return RetrofitClient.create(VideoService.class)
                .reportCall(calleeId, channelId, callStatus, failureReason, signature)
                .compose(ApiResultTransformer.forType(SharedInstance.class));
    }

    public static Single<JoinInfo> reportCallerJoin(String inviterId, String inviteeId, String channelId, String streamType) {
        // streamType is sent but not covered by the signature.
        String signature = RequestUtils.sign("caller_userid", inviterId, "channelid", channelId, "called_userid", inviteeId);
        return RetrofitClient.create(VideoService.class)
                .createSession(inviterId, inviteeId, channelId, streamType, signature)
                .compose(ApiResultTransformer.forType(JoinInfo.class));
    }

    /**
     * @param filePath 本地图片路径
     */
    public static Single<SharedInstance> uploadImage(final String url, String filePath, final String channelId) {
        // Delegates with updateIcon false, so uploadFileStream puts the channel id in the first of
        // the two channel-id form slots.
        return compressAndUploadImage(url, filePath, channelId, false);
    }

    /**
     * The rename runs at once when this method is called, but the scaling, encryption and upload
     * run only when the returned Single is subscribed. Subscribing twice would scale and encrypt
     * the already-encrypted file again.
     */
    public static Single<SharedInstance> compressAndUploadImage(final String url, String filePath, final String channelId, final boolean updateIcon) {
        // Swaps the last ".jpeg" for ".jpg": for /a/b/photo.jpeg the substring is /a/b/photo and
        // the new name is /a/b/photo.jpg. The path must contain ".jpeg", or lastIndexOf returns -1
        // and substring throws.
        String streamName = String.format("%s.jpg", filePath.substring(0, filePath.lastIndexOf(".jpeg")));

        File renamedFile = new File(streamName);
        File rawFile = new File(filePath);
        //重命名失败的话，还是用原来的文件
        final File imageFile = rawFile.renameTo(renamedFile) ? renamedFile : rawFile;
        Single<byte[]> encryptImage = Single.create(new SingleOnSubscribe<byte[]>() {
            @Override
            public void subscribe(SingleEmitter<byte[]> emitter) throws Exception {
                //先缩放并写回原路径
                BitmapFactory.Options opt = new BitmapFactory.Options();
                // A bounds-only decode fills outWidth and outHeight without allocating pixel
                // memory.
                opt.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(imageFile.getPath(), opt); //读取原图信息
                int rawWidth = opt.outWidth;
                int rawHeight = opt.outHeight;
                //根据固定宽度，按比例计算出缩放后的高度
                int newWidth = 320;
                // Example: a 1280x960 image gives ratio 320/1280 = 0.25 and height (int)(0.25*960)
                // = 240. Images narrower than 320 are scaled up, and the cast to int drops any
                // fraction.
                float ratio = (float) newWidth / rawWidth;
                int newHeight = (int) (ratio * rawHeight); //用比例算出来的高度
                // The same options object is reused with bounds-only mode switched off, so this
                // decode loads the full image at its original size before scaling.
                opt.inJustDecodeBounds = false;
                Bitmap bmp = BitmapFactory.decodeFile(imageFile.getPath(), opt);
                Bitmap bmpScaled = Bitmap.createScaledBitmap(bmp, newWidth, newHeight, false);
                //然后写入文件
                FileOutputStream os = new FileOutputStream(imageFile);
                // Overwrites the file with the scaled JPEG at quality 100; the next step reads
                // this file back, so the encrypted bytes are those of the scaled image.
                bmpScaled.compress(Bitmap.CompressFormat.JPEG, 100, os);
                os.close();
                bmpScaled.recycle();

                //再读出来到bytes
                ByteArrayOutputStream rawOutput = new ByteArrayOutputStream();
                // Reads the scaled JPEG back in 2048-byte chunks until read returns -1; the same
                // buffer is reused when the encrypted bytes are written out.
                FileInputStream fileInput = new FileInputStream(imageFile);
                byte[] buffer = new byte[2048];
                while (true) {
                    int count = fileInput.read(buffer);
                    if (-1 == count) break;
                    rawOutput.write(buffer, 0, count);
                }
                fileInput.close();
                byte[] rawImgBytes = rawOutput.toByteArray();
                rawOutput.close();
                //再加密
                byte[] encrypted = EncryptUtils.encrypt(rawImgBytes, "IMAGE_CIPHER_KEY");
                //最后写回去
                ByteArrayInputStream encryptedInput = new ByteArrayInputStream(encrypted);
                // Overwrites the file a second time, now with the ciphertext, so the file that is
                // uploaded holds encrypted bytes rather than a viewable JPEG.
                FileOutputStream fileOutput = new FileOutputStream(imageFile);
                while (true) {
                    int count = encryptedInput.read(buffer);
                    if (-1 == count) break;
                    fileOutput.write(buffer, 0, count);
                }
                encryptedInput.close();
                fileOutput.close();
                // Emits the encrypted bytes so the next step signs exactly what is now on disk.
                emitter.onSuccess(encrypted);
            }
        });

        return encryptImage.flatMap(new Function<byte[], SingleSource<SharedInstance>>() {
            @Override
            public SingleSource<SharedInstance> apply(byte[] encrypted) throws Exception {
                // The signature is built from the encrypted bytes plus the channel id, which
                // matches the file content uploadFileStream sends.
                String signature = RequestUtils.signBytes(encrypted, channelId);
                return uploadFileStream(url, imageFile, channelId, signature, updateIcon)
                        .doOnSuccess(new Consumer<SharedInstance>() {
                            @Override
                            public void accept(SharedInstance instance) throws Exception {
                                //上传后删除本地文件
                                if (imageFile != null && imageFile.exists()) {
                                    // Runs only when the upload succeeds; on an error the
                                    // encrypted file stays at its path.
                                    imageFile.delete();
                                }
                            }
                        });
        }
    });
    }

    /**
     * Sends the file as application/octet-stream under the multipart field "stream", read from
     * disk when the request is written. updateIcon decides which of the two channel-id parameters
     * of uploadChannelFile gets the value; the other is null, and the signature goes last.
     */
    private static Single<SharedInstance> uploadFileStream(String url, File file, String channelId, String signature, boolean updateIcon) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("stream", file.getName(), requestBody);
        if (updateIcon) {
            return RetrofitClient.create(VideoService.class)
                    .uploadChannelFile(
                            url,
                            part,
                            null,
                            RequestBody.create(MultipartBody.FORM, channelId),
                            RequestBody.create(MultipartBody.FORM, signature)
                    )
                    .compose(ApiResultTransformer.<SharedInstance>forType(SharedInstance.class));
        } else {
            return RetrofitClient.create(VideoService.class)
                    .uploadChannelFile(
                            url,
                            part,
                            RequestBody.create(MultipartBody.FORM, channelId),
                            null,
                            RequestBody.create(MultipartBody.FORM, signature)
                    )
                    .compose(ApiResultTransformer.<SharedInstance>forType(SharedInstance.class));
        }

    }

    /**
     * Uploads the file under the field "image" to the verifyVideo endpoint. The local user record
     * changes only after the server accepts it.
     */
    public static Single<SharedInstance> uploadImageFile(File file) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("image", file.getName(), requestBody);
        return RetrofitClient.create(VideoService.class)
                .verifyVideo(part)
                .compose(ApiResultTransformer.<SharedInstance>forType(SharedInstance.class))
                .doOnSuccess(new Consumer<SharedInstance>() {
                    @Override
                    public void accept(SharedInstance sharedInstance) throws Exception {
                        // getUserInfo hands back the cached object itself. Setting icon status 2
                        // and reviewed 0 and then calling saveUserInfo updates both the in-memory
                        // copy and the Realm row. With no stored user, nothing local changes.
                        UserInfo info = UserRepository.getUserInfo();
                        if (info == null) return;
                        info.setIconStatus(2);
                        info.setIconReviewed(0);
                        UserRepository.saveUserInfo(info);
                    }
                });
    }
}
