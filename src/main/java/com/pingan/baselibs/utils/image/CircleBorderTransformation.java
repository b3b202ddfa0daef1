/*
 * Crops a bitmap to a centred circle for Glide and, when built with a border, strokes a ring just
 * inside the circle's edge. The border width is given in dp and converted to pixels once in the
 * constructor, and the paint made there is reused by every transform call. With the one-argument
 * constructor there is no paint, so only the circle is drawn.
 */
package com.pingan.baselibs.utils.image;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

public class CircleBorderTransformation extends BitmapTransformation {

    private Paint mBorderPaint;
    private float mBorderWidth;
    /**
     * Leaves mBorderPaint null and mBorderWidth 0, so cropCircle keeps the full shorter side and
     * skips the ring.
     */
    public CircleBorderTransformation(Context context) {
        super();
    }

    public CircleBorderTransformation(Context context, int borderWidth, int borderColor) {
        super();
        float density = Resources.getSystem().getDisplayMetrics().density;
        mBorderWidth = borderWidth * density;
        mBorderPaint = new Paint();
        mBorderPaint.setDither(true);
        mBorderPaint.setAntiAlias(true);
        mBorderPaint.setColor(borderColor);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setStrokeWidth(mBorderWidth);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return cropCircle(pool, toTransform);
    }

    private Bitmap cropCircle(BitmapPool pool, Bitmap source) {
        if (source == null) return null;
        float halfBorderWidth = mBorderWidth / 2;
        // The square shrinks by half the border width and stays centred: a 6 px border on a 100x80
        // source gives size (int)(80 - 3) = 77, x = 11, y = 1.
        int size = (int) (Math.min(source.getWidth(), source.getHeight()) - mBorderWidth / 2);
        int x = (source.getWidth() - size) / 2;
        int y = (source.getHeight() - size) / 2;

        Bitmap squared = Bitmap.createBitmap(source, x, y, size, size);
        // A pooled bitmap of this size and config is reused when one is free, and BitmapPool.get
        // returns it cleared to transparent; otherwise a new one is allocated.
        Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        BitmapShader shader = new BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        paint.setShader(shader);
        paint.setAntiAlias(true);
        float radius = size / 2f;
        canvas.drawCircle(radius, radius, radius, paint);
        if (mBorderPaint != null) {
            // A stroke is centred on its path, so insetting by half its width keeps the ring
            // inside the circle: with radius 38.5 and a 6 px stroke it covers 35.5 ± 3, that is
            // 32.5 to 38.5.
            canvas.drawCircle(radius, radius, radius - halfBorderWidth, mBorderPaint);
        }
        return result;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest digest) {
    }
}
