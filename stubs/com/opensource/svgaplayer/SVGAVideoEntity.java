/*
 * Stand-in for SVGAPlayer's SVGAVideoEntity (a renderer's parsed animation; published on JitPack
 * only, not served here), written from the app's calls: what SVGAParser hands to an SVGAImageView.
 * Nothing is parsed, so it carries no frames.
 */
package com.opensource.svgaplayer;

public class SVGAVideoEntity {
}
