/*
 * Loads an image from a URL into an ImageView with Glide, bound to the view's context; the sized
 * variant asks Glide to decode at exactly width by height pixels.
 */
package com.pingan.baselibs.utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * 按网址加载图片（Glide）；带宽高的按给定像素尺寸加载
 */
public class ImageLoader {

    public static void load(String url, ImageView target) {
        Glide.with(target.getContext()).load(url).into(target);
    }

    public static void load(String url, ImageView target, int width, int height) {
        Glide.with(target.getContext()).load(url).apply(new RequestOptions().override(width, height)).into(target);
    }
}
