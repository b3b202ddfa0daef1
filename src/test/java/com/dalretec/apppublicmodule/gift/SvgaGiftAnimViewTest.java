/*
 * Feeds three gift effects into one SvgaGiftAnimView at once, with the middle one pointing at an
 * SVGA file that does not exist. It then checks the view's visibility over simulated time to show
 * that the good effects play in turn and the bad one is skipped.
 */
package com.dalretec.apppublicmodule.gift;

import android.app.Activity;
import android.view.View;

import cn.tc.yhapp.AppTestBase;

import com.dalretec.modellib.data.model.GiftInMsg;
import com.dalretec.modellib.data.model.GiftInfo;
import com.dalretec.modellib.data.model.GiftShopItem;
import com.dalretec.modellib.service.GiftRepository;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class SvgaGiftAnimViewTest extends AppTestBase {

    /**
     * Wraps a shop item in a GiftInfo that holds only the gift part built by GiftInMsg.from.
     */
    private static GiftInfo gift(GiftShopItem item) {
        GiftInfo info = new GiftInfo();
        info.gift = GiftInMsg.from(item);
        return info;
    }

    @Test
    public void teamRoomEffectsPlayOneAfterAnotherAndOnesThatFailAreSkipped() {
        signIn("10001", "123456");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        GiftShopItem car = GiftRepository.fetchGiftShop().blockingGet().get(1);
        // Fetched again rather than reusing car, because the next lines change this item's fields.
        GiftShopItem missing = GiftRepository.fetchGiftShop().blockingGet().get(1);
        missing.special_zip = car.special_zip.replace("g2.svga", "gone.svga");
        missing.special_zip_md5 = null;
        SvgaGiftAnimView view = new SvgaGiftAnimView(activity, null);

        view.startAnim(gift(car));
        view.startAnim(gift(missing));
        view.startAnim(gift(car));
        assertEquals(View.VISIBLE, view.getVisibility());
        // The view is still visible after one second and gone after two, which fits two one-second
        // plays of the car effect with nothing added for the failed one.
        shadowOf(activity.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, view.getVisibility());
        shadowOf(activity.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, view.getVisibility());
    }
}
