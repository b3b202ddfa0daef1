package cn.tc.yhapp.tag;

import android.content.Context;

// SKELETON (owner: B-im): turns a rich-text message into display text.
public class TagParser {

    public static CharSequence parse(Context context, String text, boolean showIcon) {
        return text;
    }
}
