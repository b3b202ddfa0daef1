/*
 * Centre-crops a bitmap to the size Glide requests, then draws it again with rounded corners into
 * a pooled or new ARGB_8888 bitmap. The radius is given in dp and converted to pixels once, in the
 * constructor, so each instance keeps its own value.
 */
package com.pingan.baselibs.utils.image;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.security.MessageDigest;

public class RoundedCornersTransformation extends CenterCrop {

    /**
     * Each instance rounds with its own radius, in px.
     */
    private float radius;

    public RoundedCornersTransformation() {
        // Default radius of 4 dp, e.g. 12 px at density 3.
        this(4);
    }

    public RoundedCornersTransformation(int radius) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        this.radius = density * radius;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // CenterCrop's transform yields an outWidth x outHeight bitmap, so the rounded rectangle
        // below spans the whole requested size.
        Bitmap source = super.transform(pool, toTransform, outWidth, outHeight);
        return roundCorners(pool, source);
    }

    private Bitmap roundCorners(BitmapPool pool, Bitmap source) {
        if (source == null) return null;
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        paint.setShader(shader);
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0, 0, source.getWidth(), source.getHeight());
        // Only pixels inside the rounded rectangle are drawn; the corners stay transparent because
        // both pooled bitmaps (cleared by BitmapPool.get) and new ARGB_8888 bitmaps start that
        // way.
        canvas.drawRoundRect(rectF, radius, radius, paint);
        return result;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest digest) {
    }

}
