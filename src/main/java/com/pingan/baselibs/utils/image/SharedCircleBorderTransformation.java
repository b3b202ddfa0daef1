/*
 * Crops a bitmap to a centred circle for Glide and strokes a ring over its edge. Instances come
 * from the constructor, from getInstance, which returns one static object reset to the default
 * border on each call, or from getInstanceWithBorder, which builds a separate object with the
 * caller's colour and pixel width. cropCircle reads the instance's border fields each time it
 * runs, so the values they hold at transform time are what gets drawn.
 */
package com.pingan.baselibs.utils.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

public class SharedCircleBorderTransformation extends BitmapTransformation {

    /**
     * The shared instance draws with the default border; a bordered one has its own settings.
     */
    private static SharedCircleBorderTransformation sInstance;
    private static final int DEFAULT_BORDER_WIDTH = 0;
    /**
     * In #AARRGGBB form the alpha byte here is zero, so the default ring does not show.
     */
    private static final int DEFAULT_BORDER_COLOR = Color.parseColor("#00ffffff");
    private int mBorderWidth = DEFAULT_BORDER_WIDTH;
    private int mBorderColor = DEFAULT_BORDER_COLOR;

    /**
     * The context is only passed to the constructor, which does not keep it.
     */
    public static SharedCircleBorderTransformation getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new SharedCircleBorderTransformation(context);
        }
        // The shared instance keeps the defaults, so bordered instances are left alone.
        sInstance.mBorderColor = DEFAULT_BORDER_COLOR;
        sInstance.mBorderWidth = DEFAULT_BORDER_WIDTH;
        return sInstance;
    }

    /**
     * The width is used as pixels directly, without density scaling, e.g. 3 gives a 3 px stroke.
     */
    public static SharedCircleBorderTransformation getInstanceWithBorder(Context context, int borderColor, int borderWidth) {
        // A new instance, so the border does not change what the shared one draws.
        SharedCircleBorderTransformation transformation = new SharedCircleBorderTransformation(context);
        transformation.mBorderColor = borderColor;
        transformation.mBorderWidth = borderWidth;
        return transformation;
    }

    public SharedCircleBorderTransformation(Context context) {
        super();
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return cropCircle(pool, toTransform);
    }

    private Bitmap cropCircle(BitmapPool pool, Bitmap source) {
        if (source == null) return null;

        // The square keeps the full shorter side, centred: a 100x80 source gives size 80, x = 10,
        // y = 0.
        int size = Math.min(source.getWidth(), source.getHeight());
        int x = (source.getWidth() - size) / 2;
        int y = (source.getHeight() - size) / 2;
        Bitmap squared = Bitmap.createBitmap(source, x, y, size, size);

        // BitmapPool.get returns a reused bitmap cleared to transparent; a new one is allocated
        // when none fits.
        Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        }
        // The paint is rebuilt on every call from this instance's border.
        Paint borderPaint = new Paint();
        borderPaint.setDither(true);
        borderPaint.setAntiAlias(true);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(mBorderWidth);
        borderPaint.setColor(mBorderColor);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        BitmapShader shader = new BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        paint.setShader(shader);
        paint.setAntiAlias(true);
        float radius = size / 2f;
        canvas.drawCircle(radius, radius, radius, paint);
        // mBorderWidth / 2 is integer division, so a width of 4 insets the stroke path by 2 px and
        // a width of 3 by only 1 px.
        canvas.drawCircle(radius, radius, radius - mBorderWidth / 2, borderPaint);
        return result;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest digest) {
    }
}
