/*
 * WebView page opened through start(), which packs url, title and the title-bar flag into the
 * Intent that the other methods read back. getContentView builds the WebView, initView configures
 * it, and init sets the title and loads the mapped URL with the session headers. The back key
 * walks page history before leaving, and onDestroy releases the WebView.
 */
package cn.tc.yhapp.web;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dalretec.modellib.net.RetrofitClient;
import com.pingan.baselibs.base.BaseActivity;

/**
 * 网页：标题栏显示给定标题，没有给定时显示网页自己的标题。网址与接口请求一样经 api.base 设置改指，
 * 并带上与接口请求相同的账号和会话请求头
 */
public class BrowserActivity extends BaseActivity {

    private static final String EXTRA_URL = "url";
    private static final String EXTRA_TITLE = "title";
    private static final String EXTRA_SHOW_TITLE_BAR = "showTitleBar";

    private WebView webView;

    /**
     * @param title        标题，为空时用网页自己的标题
     * @param showTitleBar 是否显示标题栏
     */
    public static void start(Activity activity, String url, String title, boolean showTitleBar) {
        Intent intent = new Intent(activity, BrowserActivity.class);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_SHOW_TITLE_BAR, showTitleBar);
        activity.startActivity(intent);
    }

    @Override
    protected boolean showTitleBar() {
        // Defaults to true, so callers that omit the extra get a title bar.
        return getIntent().getBooleanExtra(EXTRA_SHOW_TITLE_BAR, true);
    }

    @Override
    public int getContentViewId() {
        return 0;
    }

    @Override
    public View getContentView() {
        // The only place webView is assigned; initView, init and the other methods rely on this
        // having run first.
        webView = new WebView(this);
        return webView;
    }

    @Override
    public void initView() {
        setBack();
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // An explicit title wins: the page's own title is applied only when the extra is
                // null or empty, and only if a title bar exists.
                if (TextUtils.isEmpty(getIntent().getStringExtra(EXTRA_TITLE)) && getTitleBar() != null) {
                    getTitleBar().setTitle(title);
                }
            }
        });
    }

    @Override
    public void init() {
        String title = getIntent().getStringExtra(EXTRA_TITLE);
        if (!TextUtils.isEmpty(title) && getTitleBar() != null) {
            getTitleBar().setTitle(title);
        }
        webView.loadUrl(RetrofitClient.mapUrl(getIntent().getStringExtra(EXTRA_URL)), RetrofitClient.sessionHeaders());
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        webView.destroy();
        super.onDestroy();
    }
}
