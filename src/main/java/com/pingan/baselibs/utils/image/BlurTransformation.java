/*
 * Blurs bitmaps as a Glide transformation: transform hands each incoming bitmap and the stored
 * radius to BlurUtils.blur. The separate blur method does its own RenderScript blur on a copy
 * scaled to a caller-given size. Every constructor ends up setting the same four fields. When no
 * pool is given, the pool comes from the Glide singleton for the context, and the radius and
 * sample size fall back to the defaults below.
 */
package com.pingan.baselibs.utils.image;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.support.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.pingan.baselibs.utils.BlurUtils;

import java.security.MessageDigest;

/**
 * 模糊变换
 *
 */

public class BlurTransformation extends BitmapTransformation {

    private BitmapPool bitmapPool;

    private Context mContext;

    private int mRadius;// 模糊的强度

    private int sampleSize;


    /**
     * 25 is also the largest radius ScriptIntrinsicBlur.setRadius accepts; that method allows
     * values above 0 up to 25.
     */
    private static int DEFAULT_RADIUS = 25;

    private static int DEFAULT_SAMPLE_SIZE = 1;


    /**
     * Constructors without a pool argument call Glide.get(context), which sets up Glide for that
     * context if it is not running yet.
     */
    public BlurTransformation(Context context) {
        this(context, Glide.get(context).getBitmapPool(), DEFAULT_RADIUS, DEFAULT_SAMPLE_SIZE);
    }

    public BlurTransformation(Context context, BitmapPool pool) {
        this(context, pool, DEFAULT_RADIUS, DEFAULT_SAMPLE_SIZE);
    }

    public BlurTransformation(Context context, BitmapPool pool, int radius) {
        this(context, pool, radius, DEFAULT_SAMPLE_SIZE);
    }

    public BlurTransformation(Context context, int radius) {
        this(context, Glide.get(context).getBitmapPool(), radius, DEFAULT_SAMPLE_SIZE);
    }

    /**
     * Each shorter constructor except the (context, radius, sampleSize) one delegates here; that
     * one assigns the same four fields itself.
     */
    public BlurTransformation(Context context, BitmapPool pool, int radius, int sampleSize) {
        this.mContext = context;
        this.bitmapPool = pool;
        this.mRadius = radius;
        this.sampleSize = sampleSize;
    }

    /**
     * Instantiates a new Blur transformation.
     */
    public BlurTransformation(Context context, int radius, int sampleSize) {
        this.mContext = context;
        this.bitmapPool = Glide.get(context).getBitmapPool();
        this.mRadius = radius;
        this.sampleSize = sampleSize;
    }


    /**
     * 重写transform方法，调用BlurUtils进行模糊处理
     */
    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Glide's outWidth, outHeight and pool are not passed on, so the blur runs on toTransform
        // at its own size with the stored radius.
        return BlurUtils.blur(toTransform, mRadius, true);
    }


    /**
     * Blur bitmap.
     *
     * @param context   the context
     * @param image     要进行模糊处理的图片
     * @param radius    模糊的强度
     * @param bmpWidth  缩放宽度
     * @param bmpHeight 缩放高度
     * @return 模糊处理后的图片
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public Bitmap blur(Context context, Bitmap image, float radius, int bmpWidth, int bmpHeight) {

        // Scaling first makes the blur cost depend on bmpWidth x bmpHeight: a 1080x720 image
        // scaled to 270x180 blurs a sixteenth of the pixels; false turns off filtering while
        // scaling.
        Bitmap smallBitmap = Bitmap.createScaledBitmap(image, bmpWidth, bmpHeight, false);

        Bitmap outputBitmap = Bitmap.createBitmap(smallBitmap);

        RenderScript rs = RenderScript.create(context);

        // U8_4 is four 8-bit channels per pixel, the layout of ARGB_8888 bitmaps.
        ScriptIntrinsicBlur theIntrinsic = ScriptIntrinsicBlur
                .create(rs, Element.U8_4(rs));

        // tmpIn reads the scaled bitmap and tmpOut is backed by outputBitmap; forEach writes into
        // tmpOut, so copyTo must run before the context is destroyed.
        Allocation tmpIn = Allocation.createFromBitmap(rs, smallBitmap);

        Allocation tmpOut = Allocation.createFromBitmap(rs, outputBitmap);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            theIntrinsic.setRadius(radius);
        }

        theIntrinsic.setInput(tmpIn);

        theIntrinsic.forEach(tmpOut);

        tmpOut.copyTo(outputBitmap);
        // Destroying the context releases the script and allocations made on it.
        rs.destroy();

        return outputBitmap;
    }


    @Override
    public void updateDiskCacheKey(MessageDigest digest) {
       
    }

}
