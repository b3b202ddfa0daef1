/*
 * Follows the value entries of a user profile into BrowserActivity and checks the title and the
 * URL its WebView loaded under server.baseUrl(). Another user's wealth and charm entries open
 * pages with that user's id in the query, while their fans entry opens nothing. The own fans entry
 * opens a page without a title: its HTML, fetched with the WebView's headers, must name the
 * follower, and the title appears only once the chrome client reports it.
 */
package cn.tc.yhapp.web;

import android.app.Activity;
import android.view.ViewGroup;
import android.webkit.WebView;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

import cn.tc.yhapp.AppRouter;
import cn.tc.yhapp.AppTestBase;
import cn.tc.yhapp.R;

import com.dalretec.modellib.service.UserRepository;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class BrowserActivityTest extends AppTestBase {

    private static Activity profile(String userId) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AppRouter.startUserInfo(host, userId);
        return follow(host);
    }

    private static WebView webView(BrowserActivity page) {
        // The WebView is taken to be the second child of the title bar's parent, so this depends
        // on the page's layout order.
        return (WebView) ((ViewGroup) page.getTitleBar().getParent()).getChildAt(1);
    }

    @Test
    public void theGrowingValuesOfAProfileOpenTheirPagesOnTheBackend() {
        signIn("10002", "abc123");
        Activity profile = profile("10001");

        profile.findViewById(R.id.giv_rich_value).performClick();
        BrowserActivity page = follow(profile);
        assertEquals("财富值", page.getTitleBar().titleView.getText().toString());
        // The loaded URL is the base URL plus the page path, with the profile's user id, 10001, as
        // the userid query.
        assertEquals(server.baseUrl() + "user.host.example/caifu_desc.php?userid=10001",
                shadowOf(webView(page)).getLastLoadedUrl());

        profile.findViewById(R.id.giv_charm_value).performClick();
        assertEquals(server.baseUrl() + "user.host.example/meili_desc.php?userid=10001",
                shadowOf(webView(follow(profile))).getLastLoadedUrl());
        // someone else's fans list stays closed
        profile.findViewById(R.id.giv_fans_value).performClick();
        assertNull(shadowOf(profile).getNextStartedActivity());
    }

    /** GETs the page as the web view does, with the headers it was loaded with. */
    private static String fetch(WebView web) throws IOException {
        // The request reuses the exact URL and extra headers the WebView was given, so the server
        // sees the same headers the page would send.
        HttpURLConnection connection = (HttpURLConnection) new URL(shadowOf(web).getLastLoadedUrl()).openConnection();
        shadowOf(web).getLastAdditionalHttpHeaders().forEach(connection::setRequestProperty);
        try (Scanner in = new Scanner(connection.getInputStream(), "UTF-8")) {
            // The \A delimiter matches only at the start of input, so next() returns the whole
            // body as one token.
            return in.useDelimiter("\\A").next();
        }
    }

    @Test
    public void withoutATitleThePageShowsItsOwnTitleAndTheServerKnowsTheUserByTheHeaders() throws IOException {
        signIn("10002", "abc123");
        // The follow is made as 10002 and that session is then closed, so 10001 has 10002 among
        // its fans.
        UserRepository.follow("10001").blockingGet(); // 10002 follows 10001
        UserRepository.logout();
        signIn("10001", "123456");
        Activity profile = profile("10001");

        profile.findViewById(R.id.giv_fans_value).performClick();
        BrowserActivity page = follow(profile);
        WebView web = webView(page);
        // The own fans page is loaded without a userid query, unlike the other user's pages.
        assertEquals(server.baseUrl() + "user.host.example/funslist.php", shadowOf(web).getLastLoadedUrl());
        String html = fetch(web);
        assertTrue(html, html.contains("<title>我的粉丝</title>") && html.contains("阿杰（ID：10002）"));
        // No title is passed for this page, so the bar stays empty until onReceivedTitle is
        // called, here by hand with the page's title.
        assertEquals("", page.getTitleBar().titleView.getText().toString());
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "我的粉丝");
        assertEquals("我的粉丝", page.getTitleBar().titleView.getText().toString());
    }
}
