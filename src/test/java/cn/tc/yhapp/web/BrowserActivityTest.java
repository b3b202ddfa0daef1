package cn.tc.yhapp.web;

import android.app.Activity;
import android.view.ViewGroup;
import android.webkit.WebView;

import cn.tc.yhapp.AppRouter;
import cn.tc.yhapp.AppTestBase;
import cn.tc.yhapp.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class BrowserActivityTest extends AppTestBase {

    private static Activity profile(String userId) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AppRouter.startUserInfo(host, userId);
        return follow(host);
    }

    private static WebView webView(BrowserActivity page) {
        return (WebView) ((ViewGroup) page.getTitleBar().getParent()).getChildAt(1);
    }

    @Test
    public void theGrowingValuesOfAProfileOpenTheirPagesOnTheBackend() {
        signIn("10002", "abc123");
        Activity profile = profile("10001");

        profile.findViewById(R.id.giv_rich_value).performClick();
        BrowserActivity page = follow(profile);
        assertEquals("财富值", page.getTitleBar().titleView.getText().toString());
        assertEquals(server.baseUrl() + "user.host.example/caifu_desc.php?userid=10001",
                shadowOf(webView(page)).getLastLoadedUrl());

        profile.findViewById(R.id.giv_charm_value).performClick();
        assertEquals(server.baseUrl() + "user.host.example/meili_desc.php?userid=10001",
                shadowOf(webView(follow(profile))).getLastLoadedUrl());
        // someone else's fans list stays closed
        profile.findViewById(R.id.giv_fans_value).performClick();
        assertNull(shadowOf(profile).getNextStartedActivity());
    }

    @Test
    public void withoutATitleThePageShowsItsOwnTitle() {
        signIn("10001", "123456");
        Activity profile = profile("10001");

        profile.findViewById(R.id.giv_fans_value).performClick();
        BrowserActivity page = follow(profile);
        WebView web = webView(page);
        assertEquals(server.baseUrl() + "user.host.example/funslist.php", shadowOf(web).getLastLoadedUrl());
        assertEquals("", page.getTitleBar().titleView.getText().toString());
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "我的粉丝");
        assertEquals("我的粉丝", page.getTitleBar().titleView.getText().toString());
    }
}
