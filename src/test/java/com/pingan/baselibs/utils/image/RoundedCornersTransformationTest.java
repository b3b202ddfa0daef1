/*
 * Runs the rounded-corner transformation on a 100×50 red bitmap with native graphics so pixels are
 * really drawn. The 40×40 result must keep red at its centre and on its top edge, with transparent
 * corners.
 */
package com.pingan.baselibs.utils.image;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RoundedCornersTransformationTest {

    @Test
    public void cropsToTheRequestedSizeAndRoundsTheCorners() {
        Bitmap source = Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888);
        source.eraseColor(Color.RED);

        RoundedCornersTransformation rounded = new RoundedCornersTransformation(10);
        new RoundedCornersTransformation(0); // another list's square corners leave this one's alone
        Bitmap result = rounded.transform(new BitmapPoolAdapter(), source, 40, 40);

        assertEquals(40, result.getWidth());
        assertEquals(40, result.getHeight());
        assertEquals(Color.RED, result.getPixel(20, 20));
        assertEquals(Color.RED, result.getPixel(20, 0));
        // With radius 10, the pixels (0,0) and (39,39) lie outside the rounded shape, so their
        // alpha is 0.
        assertEquals(0, Color.alpha(result.getPixel(0, 0)));
        assertEquals(0, Color.alpha(result.getPixel(39, 39)));
    }
}
