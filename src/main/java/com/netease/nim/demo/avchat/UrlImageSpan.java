/*
 * An ImageSpan that shows a remote image inline with text. It starts as a transparent square as
 * wide as the text size, then swaps in the image Glide loads, scaled to that height. It then
 * reassigns the TextView's text so the view measures and draws again. getSize and draw both read
 * the current drawable's bounds, so layout follows whichever drawable is set.
 */
package com.netease.nim.demo.avchat;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.style.ImageSpan;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * 文字里的网络图片：先占一个字高的空位，图片取回后按字高缩放画上，并让 TextView 重新排版
 */
public class UrlImageSpan extends ImageSpan {

    private Drawable drawable;

    public UrlImageSpan(Context context, String url, final TextView textView) {
        super(new ColorDrawable(Color.TRANSPARENT));
        final int height = (int) textView.getTextSize();
        drawable = super.getDrawable();
        drawable.setBounds(0, 0, height, height);
        Glide.with(context).load(url).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                // The width keeps the aspect ratio at text height. For example, height 40 and a
                // 100 by 50 image give 40*100/50 = 80. An image with no intrinsic height stays
                // square.
                int width = resource.getIntrinsicHeight() > 0
                        ? height * resource.getIntrinsicWidth() / resource.getIntrinsicHeight() : height;
                resource.setBounds(0, 0, width, height);
                drawable = resource;
                textView.setText(textView.getText());
            }
        });
    }

    @Override
    public Drawable getDrawable() {
        return drawable;
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
        Rect rect = drawable.getBounds();
        if (fm != null) {
            // Ascent becomes the image height and descent zero, so the line grows to fit the image
            // above the baseline.
            fm.ascent = -rect.bottom;
            fm.descent = 0;
            fm.top = fm.ascent;
            fm.bottom = 0;
        }
        return rect.right;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom,
                     @NonNull Paint paint) {
        canvas.save();
        // Shifting by bottom minus the image height puts the image's lower edge on the line's
        // bottom.
        canvas.translate(x, bottom - drawable.getBounds().bottom);
        drawable.draw(canvas);
        canvas.restore();
    }
}
