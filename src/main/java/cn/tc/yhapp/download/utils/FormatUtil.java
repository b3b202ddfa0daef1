/*
 * Two string helpers: one cuts a URL down to its scheme and host with a trailing slash, the other
 * renders a byte count in 1024-based units.
 */
package cn.tc.yhapp.download.utils;

import java.text.DecimalFormat;

public class FormatUtil {

    public static String getHostUrl(String url) {
        String prefix = "";
        int httpStartIndex = url.indexOf("://");
        if (httpStartIndex != -1) {
            prefix = url.substring(0, httpStartIndex + 3);
            url = url.substring(httpStartIndex + 3);
        }

        int baseUrlEndIndex = url.indexOf("/");
        if (baseUrlEndIndex != -1) {
            url = url.substring(0, baseUrlEndIndex + 1);
        }

        return prefix + url;
    }

    /**
     * The limits are 1024, 1024² and 1024³, e.g. 1536 gives 1.5, printed as "1.50KB" by the
     * "###.00" pattern. A negative size gives "error".
     */
    public static String formatFileSize(long size) {
        String formattedSize = "";
        DecimalFormat formatter = new DecimalFormat("###.00");
        if (size >= 0 && size < 1024) {
            formattedSize = size + "bytes";
        } else if (size >= 0 && size < 1048576) {
            float kbsize = size / 1024f;
            formattedSize = formatter.format(kbsize) + "KB";
        } else if (size >= 0 && size < 1073741824) {
            float mbsize = size / 1024f / 1024f;
            formattedSize = formatter.format(mbsize) + "MB";
        } else if (size >= 0) {
            float gbsize = size / 1024f / 1024f / 1024f;
            formattedSize = formatter.format(gbsize) + "GB";
        } else {
            formattedSize = "error";
        }
        return formattedSize;
    }
}
