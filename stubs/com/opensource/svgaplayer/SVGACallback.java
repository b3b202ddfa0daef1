/*
 * Stand-in for SVGAPlayer's SVGACallback (JitPack only, not served here), written from the app's
 * calls, with the library's method names: onFinished() is called when a play ends, onRepeat()
 * when a loop starts again.
 */
package com.opensource.svgaplayer;

public interface SVGACallback {

    void onPause();

    /** The animation has finished. */
    void onFinished();

    /** The animation starts another loop. */
    void onRepeat();

    void onStep(int frame, double percentage);
}
