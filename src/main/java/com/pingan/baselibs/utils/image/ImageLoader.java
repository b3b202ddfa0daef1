/*
 * Static helpers start Glide loads into views. The ImageView helpers build a RequestOptions with
 * full disk caching and, as needed, a placeholder, an error drawable and a BitmapTransformation,
 * then call Glide.with(context).load(model).into(target). Most paths first turn away a null view,
 * a view with no context, or a view whose context is a finishing Activity. Many methods only pick
 * a scale type, transformation and drawables and pass them to loadWithScaleTypeAndTransformation.
 * The background helpers load into a SimpleTarget and set the drawable as the view's background.
 */
package com.pingan.baselibs.utils.image;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * 图片加载工具类
 *
 */
public class ImageLoader {
    /**
     * A new CircleBorderTransformation is made for each call, so the dp width and colour apply
     * only to this request; no placeholder or error drawable is set.
     */
    public static void loadWithBorder(Object model, ImageView target, int borderWidth, int borderColor) {
        if (isViewInvalid(target)) {
            return;
        }
        RequestOptions options = new RequestOptions();
        CircleBorderTransformation transformation = new CircleBorderTransformation(target.getContext(), borderWidth, borderColor);
        options.apply(RequestOptions.bitmapTransform(transformation));
        options.diskCacheStrategy( DiskCacheStrategy.ALL);
        Glide.with(target.getContext()).load(model)
                .apply(options)
                .into(target);
    }

    /**
     * Like loadWithBorder, with placeholderId shown while loading; a 0 id goes to Glide as is and
     * is not replaced.
     */
    public static void loadWithBorderAndPlaceholder(Object model, ImageView target, int borderWidth, int borderColor, int placeholderId) {
        if (isViewInvalid(target)) {
            return;
        }
        RequestOptions options = new RequestOptions();
        options.placeholder(placeholderId);
        CircleBorderTransformation transformation = new CircleBorderTransformation(target.getContext(), borderWidth, borderColor);
        options.apply(RequestOptions.bitmapTransform(transformation));
        options.diskCacheStrategy( DiskCacheStrategy.ALL);
        Glide.with(target.getContext()).load(model)
                .apply(options)
                .into(target);
    }


    public static void loadCircleCrop(Object model, ImageView target) {
        if (isViewInvalid(target)) {
            return;
        }
        // This new instance draws with SharedCircleBorderTransformation's default border.
        loadWithScaleTypeAndTransformation(model, target, ImageView.ScaleType.CENTER_CROP, new SharedCircleBorderTransformation(target.getContext()), android.R.color.darker_gray, android.R.color.darker_gray);
    }


    /**
     * Checks only for a null view or context, not for a finishing Activity; fitCenter fits the
     * image inside the view, with no placeholder or error drawable.
     */
    public static void loadWithoutPlaceholder(Object model, ImageView target) {
        if (target == null || target.getContext() == null) {
            return;
        }
        RequestOptions options = new RequestOptions();
        options.diskCacheStrategy( DiskCacheStrategy.ALL)
                .fitCenter();
        Glide.with(target.getContext()).load(model)
                .apply(options)
                .into(target);
    }

    /**
     * A placeholder of 0 makes the shared loader fall back to darker_gray, the same colour used
     * here on error.
     */
    public static void loadCenterCropDefault(Object model, ImageView target) {
        loadWithScaleTypeAndTransformation(model, target, ImageView.ScaleType.CENTER_CROP, null, android.R.color.darker_gray, 0);

    }

    public static void loadWithScaleType(Object model, ImageView target, ImageView.ScaleType scaleType) {
        loadWithScaleTypeAndTransformation(model, target, scaleType, null, android.R.color.darker_gray, 0);
    }


    /**
     * Always centre-crops; the caller picks the error drawable and the placeholder is fixed to
     * darker_gray.
     */
    public static void loadWithTransformation(Object model, ImageView target, BitmapTransformation transformation, int errorResId) {
        loadWithScaleTypeAndTransformation(model, target, ImageView.ScaleType.CENTER_CROP, transformation, errorResId, android.R.color.darker_gray);

    }

    public static void loadWithTransformationAndPlaceholder(Object model, ImageView target, BitmapTransformation transformation, int errorResId, int placeholderId) {
        loadWithScaleTypeAndTransformation(model, target, ImageView.ScaleType.CENTER_CROP, transformation, errorResId, placeholderId);

    }

    public static void loadWithTransformationCenterCrop(Object model, ImageView target, BitmapTransformation transformation) {
        loadWithScaleTypeAndTransformation(model, target, ImageView.ScaleType.CENTER_CROP, transformation, android.R.color.darker_gray, android.R.color.darker_gray);
    }

    /**
     * Shared loader behind most wrappers: errorResId goes to Glide unchanged, while a
     * placeholderId of 0 becomes darker_gray.
     */
    public static void loadWithScaleTypeAndTransformation(Object model, ImageView target, ImageView.ScaleType scaleType, BitmapTransformation transformation, int errorResId, int placeholderId) {
        if (target == null || target.getContext() == null) {
            return;
        }
        RequestOptions options = new RequestOptions();
        options.diskCacheStrategy( DiskCacheStrategy.ALL);
        options.error(errorResId);
        // CENTER_INSIDE is applied by Glide and leaves the view's scale type as it was; any other
        // value is set on the ImageView itself.
        if (ImageView.ScaleType.CENTER_INSIDE == scaleType) {
            options.centerInside();
        } else {
            target.setScaleType(scaleType);
        }
        options.placeholder(placeholderId != 0 ? placeholderId : android.R.color.darker_gray);
        if (null != transformation) {
            options.apply(RequestOptions.bitmapTransform(transformation));
        }
        // This finishing check runs after the scale type has been set, so an early return here
        // still leaves that change on the view.
        if (target.getContext() instanceof Activity && ((Activity) target.getContext()).isFinishing()) {
            return;
        }
        Glide.with(target.getContext()).load(model)
                .apply(options)
                .into(target);
    }

    /**
     * The placeholder is passed unchanged, with no fallback for 0, and the model must be a String
     * URL.
     */
    public static void loadUrlWithTransformation(BitmapTransformation transformation, String url, ImageView target, @DrawableRes int errorResId, int placeholderId) {
        if (isViewInvalid(target)) {
            return;
        }
        RequestOptions options = new RequestOptions();
        if (null != transformation) {
            options.apply(RequestOptions.bitmapTransform(transformation));
        }
        options.diskCacheStrategy( DiskCacheStrategy.ALL);
        options.error(errorResId);
        options.placeholder(placeholderId);
        Glide.with(target.getContext())
                .load(url)
                .apply(options)
                .into(target);
    }

    /**
     * Returns true for a null view, a null context, or an Activity context that is finishing; any
     * other context, such as one that only wraps an Activity, counts as valid.
     */
    private static boolean isViewInvalid(View target) {
        if (target == null) {
            return true;
        }
        Context context = target.getContext();
        if (context == null) {
            return true;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing()) {
                return true;
            }
        }
        return false;
    }

    /**
     * target is read before any check, so it must not be null; the load then goes through the
     * centre-crop path with darker_gray as placeholder and error.
     */
    public static void loadWithBlur(Object model, ImageView target, int radius) {
        BlurTransformation blurTransformation = new BlurTransformation(target.getContext(), radius);
        loadWithTransformationCenterCrop(model, target, blurTransformation);
    }

    public static void loadWithDefaultBlur(Object model, ImageView target) {
        loadWithBlur(model, target, 25);
    }

    public static void loadBackground(Object model, final View view) {
        if (isViewInvalid(view))
            return;
        // A SimpleTarget made without a size asks Glide for the image at its original size.
        SimpleTarget target = new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> glideAnimation) {
                if (view != null && resource != null) {
                    view.setBackground(resource);
                }
            }
        };
        Glide.with(view.getContext()).load(model).into(target);
    }

    public static void loadBackgroundWithSize(Object model, final View view, int w, int h) {
        // w and h make Glide size the drawable to w x h pixels; this target is built before the
        // validity check, so an invalid view only discards it.
        SimpleTarget target = new SimpleTarget<Drawable>(w, h) {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> glideAnimation) {
                if (view != null && resource != null) {
                    view.setBackground(resource);
                }
            }

        };
        if (isViewInvalid(view))
            return;
        Glide.with(view.getContext()).load(model).into(target);
    }
}
