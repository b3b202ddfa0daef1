/*
 * Blurs a bitmap with a separable box blur. A horizontal pass writes into a temp array and a
 * vertical pass writes back, each averaging A, R, G and B separately over a window clipped at the
 * edges.
 */
package com.pingan.baselibs.utils;

import android.graphics.Bitmap;

/**
 * 图片模糊工具类（纯 Java 的盒式模糊，横竖各一遍）
 */
public class BlurUtils {

    /**
     * 模糊图片
     *
     * @param source            原图
     * @param radius            模糊半径（像素），小于 1 时原样返回
     * @param canReuseInBitmap  为 true 且原图可写时直接写回原图，否则写入副本
     * @return 模糊后的图片
     */
    public static Bitmap blur(Bitmap source, int radius, boolean canReuseInBitmap) {
        Bitmap bitmap = canReuseInBitmap && source.isMutable()
                ? source : source.copy(Bitmap.Config.ARGB_8888, true);
        // A copy has already been made at this point unless the source may be reused, even when
        // the radius is below 1.
        if (radius < 1) {
            return bitmap;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        int[] temp = new int[w * h];
        boxBlur(pixels, temp, w, h, radius, 1, w);
        // The second pass treats columns as lines: length h, stride w inside a column and 1
        // between columns.
        boxBlur(temp, pixels, h, w, radius, w, 1);
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }

    /**
     * 沿一个方向做滑动窗口平均：每条线 length 个像素，相邻像素相隔 step，相邻线相隔 lineStep
     */
    private static void boxBlur(int[] in, int[] out, int length, int lines, int radius, int step, int lineStep) {
        for (int line = 0; line < lines; line++) {
            int base = line * lineStep;
            for (int i = 0; i < length; i++) {
                long a = 0, r = 0, g = 0, b = 0;
                int from = Math.max(0, i - radius);
                int to = Math.min(length - 1, i + radius);
                for (int j = from; j <= to; j++) {
                    int c = in[base + j * step];
                    a += c >>> 24;
                    r += (c >> 16) & 0xff;
                    g += (c >> 8) & 0xff;
                    b += c & 0xff;
                }
                // n shrinks at the edges: radius 2 at i = 0 averages indices 0 to 2, so n = 3; red
                // values 10, 20 and 40 give 70 / 3 = 23, truncated.
                int n = to - from + 1;
                out[base + i * step] = (int) (a / n) << 24 | (int) (r / n) << 16 | (int) (g / n) << 8 | (int) (b / n);
            }
        }
    }
}
