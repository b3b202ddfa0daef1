/*
 * Stand-in for SVGAPlayer's SVGAParser (a renderer's file reader; JitPack only, not served here),
 * written from SvgaLoader's call. It parses nothing: an effect file that exists becomes an
 * SVGAVideoEntity, a missing or empty one an error.
 */
package com.opensource.svgaplayer;

import android.content.Context;

import java.io.File;

public class SVGAParser {

    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    public SVGAParser(Context context) {
    }

    public void parse(File file, ParseCompletion completion) {
        if (file != null && file.length() > 0) {
            completion.onComplete(new SVGAVideoEntity());
        } else {
            completion.onError();
        }
    }
}
