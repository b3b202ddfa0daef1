/*
 * Pins two formatting helpers: cutting a URL down to its host part, and picking a size unit by
 * powers of 1024.
 */
package cn.tc.yhapp.download.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class FormatUtilTest {

    @Test
    public void hostUrlKeepsSchemeAndHostOnly() {
        assertEquals("https://nearby.app.example/", FormatUtil.getHostUrl("https://nearby.app.example/apk/rabbit.apk"));
        // Without a scheme, the part up to the first slash is still kept, with that slash.
        assertEquals("cdn.example/", FormatUtil.getHostUrl("cdn.example/a/b"));
        // With no path after the host, the input comes back unchanged and no slash is added.
        assertEquals("http://host", FormatUtil.getHostUrl("http://host"));
    }

    @Test
    public void fileSizeUsesTheLargestFittingUnit() {
        assertEquals("512bytes", FormatUtil.formatFileSize(512));
        // 1536 / 1024 = 1.5, shown with two decimals as "1.50KB".
        assertEquals("1.50KB", FormatUtil.formatFileSize(1536));
        assertEquals("2.00MB", FormatUtil.formatFileSize(2L * 1024 * 1024));
        assertEquals("3.00GB", FormatUtil.formatFileSize(3L * 1024 * 1024 * 1024));
    }
}
