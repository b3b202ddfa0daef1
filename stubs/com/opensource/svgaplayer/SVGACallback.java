/*
 * Stand-in for SVGAPlayer's SVGACallback (JitPack only, not served here), written from the app's
 * calls, with the method names that GiftSvgaQueue implements: ug() is called when a play ends,
 * uh() when a loop starts again.
 */
package com.opensource.svgaplayer;

public interface SVGACallback {

    void onPause();

    /** The animation has finished. */
    void ug();

    /** The animation starts another loop. */
    void uh();

    void onStep(int frame, double percentage);
}
