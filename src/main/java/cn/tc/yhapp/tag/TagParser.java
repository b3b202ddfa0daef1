/*
 * Turns HTML-tagged text into styled text with Html.fromHtml. When showIcon is false it first
 * strips every img tag, so "hi<img src=x>" becomes "hi"; null text gives an empty string.
 */
package cn.tc.yhapp.tag;

import android.content.Context;
import android.text.Html;

/**
 * 富文本消息（HTML 标签）转为显示的文字；不显示图标时去掉其中的图片
 */
public class TagParser {

    public static CharSequence parse(Context context, String text, boolean showIcon) {
        if (text == null) {
            return "";
        }
        return Html.fromHtml(showIcon ? text : text.replaceAll("<img[^>]*>", ""));
    }
}
