/*
 * onCreate binds the views, shows the loading overlay and hides the scroll content, installs a
 * WebViewClient whose onPageFinished swaps them back, and then loads the HTML from getText. Either
 * close control only finishes the activity, and each resume reports the screen to analytics.
 */
package com.ralrerel.iocl.activities.cards;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralrerel.iocl.IOCLXtraPowerApplication;
import com.ralrerel.iocl.R;

/**
 * Shows the virtual card Do's and Don'ts (section X of the virtual card terms) in a WebView, on
 * the terms screen's layout: a loading overlay until the page has finished, and two close controls.
 */
public class DoAndDontActivity extends AppCompatActivity {

    /**
     * Set by ButterKnife.bind in onCreate; left non-private so the generated binding can assign
     * them directly.
     */
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.progressBar_Lay)
    RelativeLayout progressBar_Lay;
    @BindView(R.id.contentLayout)
    ScrollView contentLayout;

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back to this screen from another one is counted again.
        IOCLXtraPowerApplication.getInstance().trackScreen("Virtual Cards Do's & Don'ts");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_term_and_condition);
        ButterKnife.bind(this);
        // The overlay is shown before loading starts so the empty WebView is never visible, and
        // content stays hidden until the page reports it has finished.
        progressBar_Lay.setVisibility(View.VISIBLE);
        contentLayout.setVisibility(View.GONE);
        // The client must be installed before loadDataWithBaseURL, otherwise the finish callback
        // for this load could be missed and the overlay would stay up.
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                progressBar_Lay.setVisibility(View.GONE);
                contentLayout.setVisibility(View.VISIBLE);
            }
        });
        // The page is built from a string, so there is no base URL and no history URL; the utf-8
        // encoding keeps the curly apostrophes in the text intact.
        webview.loadDataWithBaseURL(null, getText(), "text/html", "utf-8", null);
    }

    /**
     * closeBtn and closeImg are separate views with the same effect: finishing returns to the
     * screen that opened this one.
     */
    @OnClick(R.id.closeBtn)
    void actionOnClose() {
        finish();
    }

    @OnClick(R.id.closeImg)
    void actionOnCloseImage() {
        finish();
    }

    /**
     * Static and free of state: it returns the same markup on each call. The inline style draws
     * circle bullets with 15px left padding and 10px above each item.
     */
    static String getText() {
        return "<html><body><style type=\"text/css\">ul.pp_ul {\n" +
                "  list-style-type: circle;\n" +
                "  padding-left: 15px;\n" +
                "}\n" +
                ".pp_ul li{margin-top: 10px;}</style><h3>Virtual Cards: Do’s & Don’ts</h3>\n" +
                "    <p>1. DO’s\n" +
                "      <ul class=\"pp_ul\">\n" +
                "        <li>Create Virtual Card only in your login id</li>\n" +
                "        <li>Set Virtual PIN uniquely for each Virtual Card to enhance security.</li>\n" +
                "        <li>Virtual PIN to be remembered by the Authorized Person for better\n" +
                "        security. IOCL will not share VIRTUAL PIN on Call/SMS/email etc to\n" +
                "        anyone.</li>\n" +
                "        <li>Set Expiry period of only up to the actual time required. For example,\n" +
                "          if the fuelling is likely to be done within a day, set Expiry as 1 day.\n" +
                "          This fortifies security.</li>\n" +
                "        <li>In case, the fuelling is completed for the intended value, if the Virtual\n" +
                "          Card is still valid, do hotlist the Virtual Card or simply reset the PIN to\n" +
                "          prevent any further use.</li>\n" +
                "        <li>Hotlist the Virtual Card immediately if the mobile phone of the User is\n" +
                "          stolen / misplaced.</li>\n" +
                "      </ul>\n" +
                "    </p>\n" +
                "    <p>2. DON’Ts\n" +
                "      <ul class=\"pp_ul\">\n" +
                "        <li>Do not share your login id to anyone.</li>\n" +
                "        <li>Do not share Virtual PIN through SMS to the same mobile number\n" +
                "          associated with the Virtual Card.</li>\n" +
                "        <li>Do not write down the Virtual PIN.</li></ul></p></body></html>";
    }
}
