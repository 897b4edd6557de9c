package com.dorlara.indianvideomaker.Splash_Exit.App_Activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the privacy policy page.
 */
public class App_WebActivity extends AppCompatActivity {
    /**
     * The policy page; the stand-in server serves it on this machine.
     */
    public static String privacyUrl = "http://127.0.0.1:8089/privacy.html";

    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        // A plain WebViewClient keeps followed links inside this WebView instead of handing them
        // to a browser app.
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        webView.loadUrl(privacyUrl);
    }
}
