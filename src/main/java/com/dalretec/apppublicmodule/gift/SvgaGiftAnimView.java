/*
 * Plays queued gift animations one at a time: gifts holds the pending queue with the current gift
 * at index 0, and play loads that gift's animation file. Both a finished playback and a failed
 * load go through playNext, which drops the head and starts the next.
 */
package com.dalretec.apppublicmodule.gift;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.dalretec.modellib.data.model.GiftInfo;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.pingan.baselibs.utils.SvgaLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 群聊里的特效礼物：逐个下载并播放 gift.special_zip，播放时可见；下载失败的跳过
 */
public class SvgaGiftAnimView extends FrameLayout {
    private final List<GiftInfo> gifts = new ArrayList<>();
    private final SVGAImageView svgaView;
    private final SVGAParser parser;

    public SvgaGiftAnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
        svgaView = new SVGAImageView(context);
        // One loop per gift, so onFinished fires once per animation and advances the queue.
        svgaView.setLoops(1);
        addView(svgaView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        parser = new SVGAParser(context);
        setVisibility(View.GONE);
        svgaView.setCallback(new SVGACallback() {
            @Override
            public void onPause() {
            }

            @Override
            public void onFinished() {
                playNext();
            }

            @Override
            public void onRepeat() {
            }

            @Override
            public void onStep(int frame, double percentage) {
            }
        });
    }

    public void startAnim(GiftInfo info) {
        gifts.add(info);
        // Only the first gift into an empty queue starts playback; later ones wait. Three gifts
        // sent quickly give sizes 1, 2 and 3, and only the first call plays.
        if (gifts.size() == 1) {
            play(info);
        }
    }

    private void play(GiftInfo info) {
        SvgaLoader.load(parser, info.gift.special_zip, info.gift.special_zip_md5, new SvgaLoader.SvgaLoadListener() {
            @Override
            public void onLoaded(SVGAVideoEntity videoItem) {
                setVisibility(View.VISIBLE);
                svgaView.setVideoItem(videoItem);
                svgaView.startAnimation();
            }

            @Override
            public void onFailed() {
                playNext();
            }
        });
    }

    private void playNext() {
        gifts.remove(0);
        // Hidden between gifts; onLoaded shows the view again once the next file is ready.
        setVisibility(View.GONE);
        if (!gifts.isEmpty()) {
            play(gifts.get(0));
        }
    }
}
