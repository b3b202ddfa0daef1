/*
 * Supplies request parameters: a fixed channel name, the device ANDROID_ID, and signatures. Every
 * signing method ends in md5, which appends the app secret's UTF-8 bytes to the data and returns
 * the lowercase hex MD5. encryptPassword hashes without the secret, and encodeContent only
 * Base64-encodes.
 */
package com.dalretec.modellib.util;

import android.provider.Settings;
import android.util.Base64;

import com.pingan.baselibs.BaseApp;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 请求参数工具：渠道、设备号和签名。
 * 签名是 MD5(按给出顺序拼接的内容 + APP_SECRET) 的小写十六进制：
 * 键值对拼成 k1=v1&k2=v2，只给值时拼成 v1&v2，null 值按空串计。
 */
public class RequestUtils {

    private static final String APP_SECRET = "yhapp_sign_secret";
    private static final String CHANNEL = "official";
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    public static String getChannel() {
        return CHANNEL;
    }

    public static String getDeviceId() {
        String id = Settings.Secure.getString(BaseApp.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        // ANDROID_ID may be absent, in which case an empty string is returned instead of null.
        return id != null ? id : "";
    }

    /**
     * @param keyValuePairs 键、值交替给出
     */
    public static String sign(Object... keyValuePairs) {
        StringBuilder text = new StringBuilder();
        // The condition i + 1 < length pairs keys with values, so an odd trailing key is dropped.
        // For example, sign("a", 1, "b", null) signs a=1&b=.
        for (int i = 0; i + 1 < keyValuePairs.length; i += 2) {
            if (i > 0) text.append('&');
            text.append(keyValuePairs[i]).append('=').append(keyValuePairs[i + 1] == null ? "" : keyValuePairs[i + 1]);
        }
        return md5(text.toString().getBytes(UTF_8));
    }

    public static String signValues(String... values) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < values.length; i++) {
            if (i > 0) text.append('&');
            // A null value still takes its slot, so signValues("x", null) signs x&.
            text.append(values[i] == null ? "" : values[i]);
        }
        return md5(text.toString().getBytes(UTF_8));
    }

    /**
     * 对数据和 channelId 一起签名：MD5(data + channelId + APP_SECRET)
     */
    public static String signBytes(byte[] data, String channelId) {
        // The channel bytes follow the data directly with no separator.
        byte[] tail = (channelId == null ? "" : channelId).getBytes(UTF_8);
        byte[] all = new byte[data.length + tail.length];
        System.arraycopy(data, 0, all, 0, data.length);
        System.arraycopy(tail, 0, all, data.length, tail.length);
        return md5(all);
    }

    /**
     * 密码以 MD5 小写十六进制发送
     */
    public static String encryptPassword(String password) {
        // Unlike the sign methods, this does not append the app secret.
        return hex(digest(password.getBytes(UTF_8)));
    }

    /**
     * 消息内容以 UTF-8 的 Base64（不换行）发送
     */
    public static String encodeContent(String content) {
        return Base64.encodeToString(content.getBytes(UTF_8), Base64.NO_WRAP);
    }

    private static String md5(byte[] data) {
        byte[] secret = APP_SECRET.getBytes(UTF_8);
        byte[] all = new byte[data.length + secret.length];
        System.arraycopy(data, 0, all, 0, data.length);
        System.arraycopy(secret, 0, all, data.length, secret.length);
        return hex(digest(all));
    }

    private static byte[] digest(byte[] data) {
        try {
            return MessageDigest.getInstance("MD5").digest(data);
        } catch (NoSuchAlgorithmException e) {
            // MD5 is a MessageDigest algorithm every Java platform must support, so this is not
            // expected in practice.
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            // Masking with 0xff maps a negative byte to 0-255, giving exactly two digits per byte,
            // or 32 for an MD5.
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }
}
