/*
 * Plays gift SVGA animations one at a time over the whole screen, with a banner naming the sender,
 * the receiver and the gift. All state is static. On first use, show() builds a full-screen Toast
 * that holds the animation view; every show() call then appends the gift and calls playNext().
 * playNext() loads the head gift's zip through SvgaLoader, starts it, and has the handler keep
 * re-showing the toast. When the single loop finishes or the load fails, the head gift is removed
 * and the next gift starts. pause() and resume() only hide and reveal the view, and clear() tears
 * everything down so the next show() rebuilds it.
 */
package com.dalretec.apppublicmodule.gift;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.pingan.baselibs.BaseApp;
import com.pingan.baselibs.utils.DensityUtil;
import com.pingan.baselibs.utils.SvgaLoader;
import com.pingan.baselibs.utils.image.ImageLoader;
import com.dalretec.apppublicmodule.R;
import com.dalretec.modellib.data.model.GiftInfo;
import com.dalretec.modellib.data.model.GiftShopItem;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

public class GiftSvgaQueue {
    /**
     * Handler message codes: MSG_SHOW re-shows the toast and schedules itself again; CANCEL
     * removes the pending MSG_SHOW and so ends that loop.
     */
    private static final int MSG_SHOW = 1;
    private static final int CANCEL = 2;
    /**
     * FIFO of gifts; index 0 is the gift loading or playing now and is removed only by
     * onFinished() or onFailed().
     */
    private static List<GiftInfo> pendingGifts;
    private static SVGAParser svgaParser;
    private static SVGAImageView svgaView;
    private static RelativeLayout giftInfoLayout;
    private static TextView tvNick;
    private static TextView tvDesc;
    private static ImageView ivHead;
    private static Toast toast;
    private static boolean playing;
    /**
     * Set by pause(); while true the animation still plays but is kept hidden, and playNext() does
     * not fill in the user banner.
     */
    private static boolean paused;
    private static Handler handler;
    /**
     * Stored gift shop items, searched by special_zip to find an md5 when the incoming gift lacks
     * one.
     */
    private static List<GiftShopItem> specialZipList;

    /**
     * Only a call with no toast (the first, or the first after clear()) builds the view, parser,
     * handler and zip list. Every call appends the gift, and playNext() starts it only if nothing
     * is playing.
     */
    public static void show(GiftInfo gift) {
        initContext();
        if (toast == null) {
            View layout = LayoutInflater.from(appContext).inflate(R.layout.dialog_svga_gift, null);
            svgaView = layout.findViewById(R.id.iv_svga);
            giftInfoLayout = layout.findViewById(R.id.rl_gift_info);
            ivHead = layout.findViewById(R.id.iv_head);
            tvNick = layout.findViewById(R.id.tv_nick_name);
            tvDesc = layout.findViewById(R.id.tv_desc);
            toast = new Toast(appContext);
            // FILL stretches the toast across the screen, so the animation view can take the full
            // screen size set in initSvgaView().
            toast.setGravity(Gravity.FILL, 0, 0);
            toast.setDuration(Toast.LENGTH_LONG);
            toast.setView(layout);
            toast.getView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

            pendingGifts = new ArrayList<>();

            initSvgaView();

            // specialZipList is read once here. Later show() calls do not refresh it. It is a
            // copy, so it stays readable after the realm closes.
            Realm realm = Realm.getDefaultInstance();
            specialZipList = realm.copyFromRealm(realm.where(GiftShopItem.class).findAll());

            handler = new Handler(new Handler.Callback() {
                @Override
                public boolean handleMessage(Message msg) {
                    switch (msg.what) {
                        case MSG_SHOW:
                            // Re-show the toast every second so it stays visible while the animation plays
                            toast.show();
                            handler.sendEmptyMessageDelayed(MSG_SHOW, 1000);
                            break;
                        case CANCEL:
                            handler.removeMessages(MSG_SHOW);
                            break;
                    }
                    return false;
                }
            });
            // Closing is fine here because specialZipList holds detached copies, not live realm
            // objects.
            realm.close();
        }

        // A gift added while another is playing waits; playNext() returns at once because playing
        // is still true.
        pendingGifts.add(gift);
        playNext();
    }

    private static void playNext() {
        // Reached when the last gift has finished or failed, which hides the overlay.
        if (pendingGifts == null || pendingGifts.isEmpty()) {
            toast.cancel();
            return;
        }

        // While playing is true no second load starts. It is reset in onFailed() and in the onFinished()
        // callback body.
        if (!playing) {
            playing = true;
            GiftInfo nextGift = pendingGifts.get(0);
            // Index 0 is only read here; the gift stays queued until its animation finishes or
            // fails.
            if (nextGift == null) return;

            if(!paused){
                setGiftUserInfo(nextGift);
            }
            // Fall back to the locally stored md5 of the same zip
            String zipMD5 = nextGift.gift.special_zip_md5;
            if (TextUtils.isEmpty(zipMD5) && specialZipList != null && !TextUtils.isEmpty(nextGift.gift.special_zip)) {
                // The loop does not break, so the last matching item wins: if items 2 and 5 both
                // have the same special_zip, the md5 of item 5 is used.
                for (int i = 0; i < specialZipList.size(); i++) {
                    if (nextGift.gift.special_zip.equals(specialZipList.get(i).special_zip)) {
                        zipMD5 = specialZipList.get(i).special_zip_md5;
                    }
                }
            }

            SvgaLoader.load(svgaParser, nextGift.gift.special_zip, zipMD5, new SvgaLoader.SvgaLoadListener() {
                @Override
                public void onLoaded(SVGAVideoEntity videoItem) {
                    // The video item must be set before startAnimation(); visibility is skipped
                    // while paused, and resume() makes the view visible later.
                    svgaView.setVideoItem(videoItem);
                    if (!paused) {
                        svgaView.setVisibility(View.VISIBLE);
                    }
                    svgaView.startAnimation();

                    // Starts the once-per-second re-show loop, which runs until CANCEL arrives
                    // from onFinished(), onFailed() or clear().
                    handler.sendEmptyMessage(MSG_SHOW);
                }

                @Override
                public void onFailed() {
                    // The failed gift is dropped, so the gifts after it still play.
                    playing = false;
                    handler.sendEmptyMessage(CANCEL);
                    if (pendingGifts != null && !pendingGifts.isEmpty()) {
                        pendingGifts.remove(0);
                        playNext();
                    }
                }
            });
        }
    }

    private static void setGiftUserInfo(GiftInfo nextGift) {
        tvNick.setText(nextGift.msgUserInfo.nickname);
        ImageLoader.loadCircleCrop(nextGift.msgUserInfo.avatar, ivHead);
        giftInfoLayout.setVisibility(View.VISIBLE);
        tvDesc.setText(String.format("送给%s一个%s", nextGift.toUserInfo.nickname, nextGift.gift.name));
    }

    private static void initSvgaView() {
        // One loop per gift, so onFinished() fires after a single pass and moves the queue on.
        svgaView.setLoops(1);
        svgaView.setCallback(new SVGACallback() {
            @Override
            public void onPause() {

            }

            @Override
            public void onFinished() {
                playing = false;

                //remove first
                if (pendingGifts != null && !pendingGifts.isEmpty()) {
                    // Drops the gift that just played before playNext() reads the new head.
                    pendingGifts.remove(0);
                }
                svgaView.setVisibility(View.GONE);
                giftInfoLayout.setVisibility(View.GONE);
                // CANCEL stops the re-show loop before the next gift restarts it in onLoaded().
                handler.sendEmptyMessage(CANCEL);
                playNext();
            }

            @Override
            public void onRepeat() {
            }

            @Override
            public void onStep(int frame, double percentage) {

            }
        });
        // Sized to the screen through DensityUtil rather than to the inflated layout.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(DensityUtil.screenWidth,DensityUtil.screenHeight);
        svgaView.setLayoutParams(params);
        svgaView.setVisibility(View.GONE);

        // The parser is created after the view setup and passed to SvgaLoader on every load.
        svgaParser = new SVGAParser(appContext);
    }

    /**
     * Takes the application context from BaseApp once and keeps it for inflation, the Toast and
     * the parser.
     */
    private static void initContext() {
        if (appContext == null) {
            appContext = BaseApp.getContext();
        }
    }

    /**
     * Only hides the view; the animation and the toast re-show loop keep running.
     */
    public static void pause() {
        paused = true;
        if (svgaView != null) {
            svgaView.setVisibility(View.GONE);
        }
    }

    public static void resume() {
        paused = false;
        // Only shows the view again while a gift is playing; the 100 ms post defers setVisibility
        // to the view's message queue.
        if (playing && svgaView != null) {
            svgaView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    svgaView.setVisibility(View.VISIBLE);
                }
            }, 100);
        }
    }

    /**
     * Drops the queue, zip list and toast, stops the toast's re-show loop and the animation, so the
     * next show() builds everything again.
     */
    public static void clear() {
        if (pendingGifts != null) {
            pendingGifts.clear();
            pendingGifts = null;
        }

        if (specialZipList != null) {
            specialZipList.clear();
            specialZipList = null;
        }

        if (toast != null) {
            toast.cancel();
            toast = null;
            // The handler is not set to null, so the next show() replaces it along with the toast.
            handler.removeMessages(MSG_SHOW);
        }
        playing = false;

        if(svgaView != null) {
            // Stops the current animation; svgaView and svgaParser are then set to null, and the
            // next show() creates new ones.
            svgaView.stopAnimation();
            svgaView = null;
            svgaParser = null;
        }
    }

    /**
     * Application context taken from BaseApp in initContext().
     */
    private static Context appContext;
}
