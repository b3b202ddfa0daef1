package com.netease.nim.demo.avchat;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.style.ImageSpan;
import android.widget.TextView;

// SKELETON (owner: B-live): an image span that loads its picture from a URL into the TextView.
public class UrlImageSpan extends ImageSpan {

    public UrlImageSpan(Context context, String url, TextView textView) {
        super(new ColorDrawable());
    }
}
