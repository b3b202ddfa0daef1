/*
 * WebView subclass that enables JavaScript and reports each page load's outcome to one
 * LoadListener, using the failed flag to carry an error from onReceivedError to onPageFinished.
 */
package cn.tc.yhapp.web;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 网页视图：页面加载完成后通知 LoadListener 显示，加载出错时通知隐藏
 */
public class BrowserView extends WebView {

    public interface LoadListener {
        void showWebView();

        void hideWebView();
    }

    private LoadListener loadListener;
    /**
     * Cleared at each page start and set by any error, so one bad load does not hide later good
     * ones.
     */
    private boolean failed;

    public BrowserView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                failed = false;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                failed = true;
                if (loadListener != null) {
                    loadListener.hideWebView();
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // If the finish callback still arrives after an error, failed keeps showWebView
                // from being called.
                if (!failed && loadListener != null) {
                    loadListener.showWebView();
                }
            }
        });
    }

    public void setLoadListener(LoadListener loadListener) {
        this.loadListener = loadListener;
    }

    public void load(String url) {
        loadUrl(url);
    }

    public void onDestroy() {
        // Dropped first so callbacks arriving during teardown no longer reach the listener.
        loadListener = null;
        destroy();
    }
}
