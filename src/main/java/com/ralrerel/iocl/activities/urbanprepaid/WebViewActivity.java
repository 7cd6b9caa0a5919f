/*
 * Reads the terms HTML from a raw resource and loads it into the WebView as a string. The loading
 * overlay stays visible until the WebViewClient's onPageFinished hides it. onResume reports the
 * screen to analytics each time it comes to the front, and the Up item finishes the activity.
 */
package com.ralrerel.iocl.activities.urbanprepaid;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrerel.iocl.IOCLXtraPowerApplication;
import com.ralrerel.iocl.R;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Shows the urban prepaid terms and conditions, opened from the enrolment screen's T&C link. The
 * page is the app's own HTML (res/raw/urban_prepaid_terms); the loading overlay stays up until the
 * WebView reports the page finished. Up closes the screen.
 */
public class WebViewActivity extends AppCompatActivity {

    @BindView(R.id.webview)
    WebView mWebView;

    @BindView(R.id.progressBarRL)
    RelativeLayout mProgressBarRL;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        ButterKnife.bind(this);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.terms_and_conditions);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        mProgressBarRL.setVisibility(View.VISIBLE);
        // The client is set before loading so that this page's finish callback reaches it.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                mProgressBarRL.setVisibility(View.GONE);
            }
        });
        // An empty string from readTerms still loads, so onPageFinished fires and the overlay goes
        // away on a blank page.
        mWebView.loadDataWithBaseURL(null, readTerms(), "text/html", "utf-8", null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        IOCLXtraPowerApplication.getInstance().trackScreen("Urban Prepaid Terms & Conditions");
    }

    private String readTerms() {
        try (InputStream in = getResources().openRawResource(R.raw.urban_prepaid_terms)) {
            // The buffer is sized from available() and filled by one read. The string is cut at
            // the count actually read, and Math.max turns a -1 end-of-stream result into an empty
            // string.
            byte[] buffer = new byte[in.available()];
            int read = in.read(buffer);
            return new String(buffer, 0, Math.max(read, 0), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return "";
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
