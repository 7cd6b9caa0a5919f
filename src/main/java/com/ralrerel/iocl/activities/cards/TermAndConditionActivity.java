/*
 * Shows the virtual card terms and conditions as styled HTML in a WebView, and keeps the content
 * hidden behind a loading overlay until the page has rendered. onCreate inflates the layout, binds
 * the views with ButterKnife, shows the overlay and then calls getText. getText loads an HTML
 * string held in the code and installs a WebViewClient whose onPageFinished swaps the overlay for
 * the content. onResume reports the screen name to the application's tracking call whenever the
 * screen comes to the foreground. Two click handlers, one for a button and one for an image, both
 * close the screen, and getText1 returns the same terms as a bare HTML fragment.
 */
package com.ralrerel.iocl.activities.cards;

import android.content.Context;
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
 * Activity with no extras, result or saved state: everything it shows comes from the string built
 * in getText, so opening it twice always renders the same text. The view fields below are filled
 * by ButterKnife, so they are null until ButterKnife.bind runs in onCreate, and no method may
 * touch them before that point.
 */
public class TermAndConditionActivity extends AppCompatActivity {

    /**
     * Holds this activity as a Context, assigned in onCreate. Because it refers to the same object
     * that owns the field, it lives exactly as long as the activity and adds no reference that
     * outlives the screen.
     */
    private Context mContext;

    /**
     * WebView that renders the terms markup; it must exist in activity_term_and_condition under
     * this id. ButterKnife treats bound views as required, so a missing id makes bind throw during
     * onCreate instead of leaving the field null. The field is package-private because
     * ButterKnife's generated binder assigns it directly and rejects private fields.
     */
    @BindView(R.id.webview)
    WebView webview;

    /**
     * Overlay shown while the HTML is loading. onCreate makes it visible and the page-finished
     * callback hides it again, so it stays on screen for as long as the WebView has not reported a
     * finished load.
     */
    @BindView(R.id.progressBar_Lay)
    RelativeLayout progressBar_Lay;

    /**
     * Scroll container for the screen's content. It starts hidden and is revealed only in
     * onPageFinished, so the user never sees a blank or half-drawn WebView; its visibility is
     * always the opposite of the overlay's.
     */
    @BindView(R.id.contentLayout)
    ScrollView contentLayout;


    /**
     * Android calls onCreate before onResume even though onResume is written first here, so the
     * bound views and the started load already exist when this runs.
     */
    @Override
    protected void onResume() {
        // The superclass call must come first; Activity checks that its own onResume ran and
        // throws if an override skips it.
        super.onResume();
        // Runs on every resume, not just the first, so coming back to this screen from the
        // background or from another activity reports it again. The label string is what the
        // application's trackScreen receives, so editing it changes how this screen appears in
        // whatever reporting that call feeds.
        IOCLXtraPowerApplication.getInstance().trackScreen("Virtual Cards Terms & Conditions");
    }
    /**
     * Sets up the screen in a fixed order: inflate, bind, show the loading state, then start the
     * load. Each step depends on the one before, so reordering them breaks the screen.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run before anything else in onCreate; AppCompatActivity sets up its window and
        // delegate here, and setContentView relies on that.
        super.onCreate(savedInstanceState);
        // Inflates the layout that supplies webview, progressBar_Lay, contentLayout and the two
        // close controls; every id bound in this class has to be present in it.
        setContentView(R.layout.activity_term_and_condition);
        // Resolves the @BindView fields and wires the @OnClick methods against the view tree
        // inflated just above. Calling it before setContentView would find no views, and any later
        // use of the fields would fail.
        ButterKnife.bind(this);
        // Captures the activity as a Context once the views are bound; nothing else in onCreate
        // depends on it, so its position among these steps does not matter.
        mContext = TermAndConditionActivity.this;

        // Puts the screen in its loading state before the load is started, so the overlay is
        // already up by the time the WebView begins work and onPageFinished can only ever move
        // from loading to loaded.
        progressBar_Lay.setVisibility(View.VISIBLE);
        // GONE rather than INVISIBLE, so the hidden content takes no layout space and the overlay
        // fills the screen on its own until the page finishes.
        contentLayout.setVisibility(View.GONE);
        // Called last because it uses the webview, progressBar_Lay and contentLayout fields, which
        // are only non-null after bind.
        getText();
    }

    /**
     * Builds the complete HTML page, hands it to the WebView and registers the callback that ends
     * the loading state. It returns nothing despite its name; the text is consumed here and never
     * handed back to a caller.
     */
    private void getText() {
        // A single constant built from string literals joined with +, which Java folds into one
        // string at compile time, so no concatenation happens at run time. The style block sets
        // circle bullets and 15px left padding on pp_ul lists, decimal numbering on pp_ol lists
        // and 10px above each list item. The last list in section XV carries an inline lower-alpha
        // style, and because an inline style outranks the class rule its four items render as a,
        // b, c, d instead of 1 to 4. The embedded newlines only affect the source; HTML collapses
        // them to spaces, so the bare text in sections XI to XIV renders as one run per section.
        String html = "<html><body><style type=\"text/css\">ul.pp_ul, ol.pp_ol {\n" +
                "  list-style-type: circle;\n" +
                "  padding-left: 15px;\n" +
                "}\n" +
                "ol.pp_ol {list-style: decimal;}\n" +
                ".pp_ul li, .pp_ol li{margin-top: 10px;}</style><h3>Virtual Cards</h3>\n" +
                "\n" +
                "    <p>(These Conditions are subject to change from time to time and\n" +
                "    such change shall become effective and shall govern from the date of its\n" +
                "    revision and such change shall only be notified on IOCL’s XTRAPOWER\n" +
                "    website.)</p>\n" +
                "\n" +
                "    <p>The terms and conditions mentioned herein below for the Virtual Card are in\n" +
                "      addition to and supplement the Terms and Conditions of XTRAPOWER\n" +
                "      Program. In case there is any contradiction to the terms and conditions\n" +
                "      mentioned herein and that of XTRAPOWER Program, the terms and\n" +
                "      conditions mentioned herein shall prevail for Virtual Card.</p>\n" +
                "\n" +
                "    <h4>I. Definitions:</h4>\n" +
                "\n" +
                "    <p>All capitalized terms not otherwise defined in this document shall have the\n" +
                "      meaning given to them in the Terms and Conditions of XTRAPOWER\n" +
                "      Program.</p>\n" +
                "\n" +
                "    <ol class=\"pp_ol\">\n" +
                "      <li>“Authorized Person” means an individual who is authorized to use\n" +
                "        the Virtual Card on behalf of the Card member.</li>\n" +
                "      <li>“Virtual Card” means a 16 digit number issued by Indian Oil\n" +
                "        Corporation Limited to a Card Member against a valid mobile number\n" +
                "        for purchase of automotive fuels and lubricants by the Authorized\n" +
                "        Person at Designated Retail Outlets. It is clarified that Virtual Card is\n" +
                "        not a physical card but a digital card number associated to a specific\n" +
                "        User Mobile Number on which such number is generated.</li>\n" +
                "      <li>“User Mobile Number” means the mobile number of Authorized\n" +
                "        Person for which the Virtual Card is being created by Card Member. All\n" +
                "        the transactions through Virtual Card will be associated and linked with\n" +
                "        the specific mobile number only.</li>\n" +
                "      <li>“Validity” means the duration for which the virtual card will remain\n" +
                "        Active. Card member can choose the Validity of the Virtual Card\n" +
                "        depending on his/her/their requirements in number of days example 1\n" +
                "        day, 5 days, 7 days etc. On Activation of the Virtual Card, the same\n" +
                "        shall be valid only for the period as per the validity set by the Card\n" +
                "        member. The Virtual Card will automatically expire the moment\n" +
                "        validity is over. Once expired, the Virtual Card cannot be activated\n" +
                "        again.</li>\n" +
                "      <li>“Virtual PIN” means the Virtual Card PIN associated with every\n" +
                "        Virtual Card and specific User Mobile Number. This is a minimum 4\n" +
                "        digit number set by the Card member for the purpose of\n" +
                "        authentication during the Virtual Card Sales.</li>\n" +
                "      <li>“Virtual Card Sales” means all the transaction done through Virtual\n" +
                "        Card by Authorized Person at Designated Retail Outlet from POS\n" +
                "        terminal or any other device installed at Designated Retail Outlet for\n" +
                "        conducting transaction through Virtual Card Sales function.</li>\n" +
                "      <li>“OTP” means One Time Password which will be received on the User\n" +
                "        Mobile Number associated with Virtual Card.</li>\n" +
                "    </ol>\n" +
                "\n" +
                "\n" +
                "    <h4>II. Eligibility:</h4>\n" +
                "\n" +
                "    <ol class=\"pp_ol\">\n" +
                "      <li>Specific IndianOil XTRAPOWER customers are eligible to create Virtual\n" +
                "        Card.</li>\n" +
                "      <li>This facility will be given to the Card Member based on specific request\n" +
                "        received from them.</li>\n" +
                "      <li>The Card Member shall unconditionally accept the Terms and\n" +
                "        Conditions to avail this facility.</li>\n" +
                "    </ol>\n" +
                "\n" +
                "    <h4>III. Creating Virtual Card:</h4>\n" +
                "    <ol class=\"pp_ol\">\n" +
                "      <li>Card Member shall create a Virtual Card himself by logging on the\n" +
                "        XTRAPOWER portal or from mobile application.</li>\n" +
                "      <li>During creation of Virtual Card, Card Member must provide authorized\n" +
                "        valid mobile number of Authorized Person which is known to him, set\n" +
                "        card’s limits, set Virtual PIN and period of expiry for the Virtual Card.</li>\n" +
                "      <li>At any given point of time only one active Virtual Card can be\n" +
                "        associated with one Mobile Number.</li>\n" +
                "      </ol>\n" +
                "\n" +
                "    <h4>IV. Sharing of Virtual PIN:</h4>\n" +
                "    <p>As the Virtual PIN is highly secure, the Card Member must ensure that the\n" +
                "      same is shared directly with the Authorized Person who is having the User\n" +
                "      Mobile Number. It is highly recommended to share the Virtual PIN only over\n" +
                "      phone orally and directly to the Authorized Person in order to maintain the\n" +
                "      secrecy. Also, it is highly recommended to set a different Virtual PIN for\n" +
                "      different User Mobile Number / Virtual Card to maintain the confidentiality\n" +
                "      and avoid misuse/fraud.</p>\n" +
                "\n" +
                "    <h4>V. Setting Limits Virtual Card:</h4>\n" +
                "    <p>During the creation of a Virtual Card, the system will prompt the Card\n" +
                "      Member to set limits. The various limits available are One Time, Daily and\n" +
                "      Unlimited. Subsequently, Card Member can change the limit of Virtual Card\n" +
                "      through XTRAPOWER Web Portal or Mobile Application anytime till the time\n" +
                "      the Virtual Card is active.</p>\n" +
                "\n" +
                "\n" +
                "\n" +
                "    <h4>VI. Resetting Virtual PIN</h4>\n" +
                "    <p>In case, the Card member or the Authorized Person who is using the Virtual\n" +
                "      Card fails to remember the Virtual PIN, the Card Member can reset the\n" +
                "      Virtual PIN by logging in his account through the XTRAPOWER Web Portal or\n" +
                "      Mobile Application.</p>\n" +
                "\n" +
                "\n" +
                "    <h4>VII. Transacting at Retail Outlet</h4>\n" +
                "    <ol class=\"pp_ol\">\n" +
                "      <li>The Authorized Person must visit the Designated Retail Outlet having\n" +
                "        XTRAPOWER Virtual Card facility enabled in POS Terminal.</li>\n" +
                "      <li>The Authorized Person must specifically request the attendant at the\n" +
                "        Designated Retail Outlet for doing Virtual Card Sales. The Authorized\n" +
                "        Person shall enter the User Mobile Number in the POS Terminal along\n" +
                "        with the Virtual PIN. Thereafter, the attendant at the Designated Retail\n" +
                "        Outlet will enter the amount of automotive fuel to be purchased as\n" +
                "        informed by the Authorized Person.</li>\n" +
                "      <li>After this, IOCL system will validate the information provided by the\n" +
                "        Authorized Person and will send OTP to the User Mobile Number\n" +
                "        associated with the Virtual Card through SMS.</li>\n" +
                "      <li>Upon entering this OTP in POS by Authorized Person, subject to all\n" +
                "        conditions being met, the transaction is authorized, Card Member is\n" +
                "        debited and charge slip will be printed.</li>\n" +
                "    </ol>\n" +
                "\n" +
                "\n" +
                "    <h4>VIII. Miscellaneous</h4>\n" +
                "\n" +
                "    <ol class=\"pp_ol\">\n" +
                "      <li>Card member recognizes that the Virtual Card facility has been\n" +
                "        extended to him based on his/her/their specific request only.</li>\n" +
                "      <li>Card member hereby undertake that Virtual Card shall be created by\n" +
                "        him/her/them only for the purpose of transacting without cash or a\n" +
                "        physical card at Designated Retail Outlets without any liability, loss,\n" +
                "        cost, expenses etc. on the part of IOCL.</li>\n" +
                "      <li>The Card member acknowledges that Virtual Cards is an additional\n" +
                "        facility being extended by IOCL to select customers and IOCL may\n" +
                "        offer or withdraw the Virtual Card facility to any Customer at any time\n" +
                "        at its sole discretion.</li>\n" +
                "      <li>IOCL reserves the right to offer or withdraw this Virtual Card facility\n" +
                "        through any channel like website / mobile application.</li>\n" +
                "    </ol>\n" +
                "\n" +
                "\n" +
                "    <h4>IX. Transaction Limits</h4>\n" +
                "    <p>IOCL reserves the right to specify limits on the number and value of Virtual\n" +
                "      Card transactions on any Card member during any time period, and reserves\n" +
                "      the right to refuse to complete transactions exceeding such limit without any\n" +
                "      prior notice and information to Card member.</p>\n" +
                "\n" +
                "\n" +
                "    <h4>X. Do’s & Don’ts</h4>\n" +
                "\n" +
                "    <p>1. DO’s\n" +
                "\n" +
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
                "\n" +
                "    <p>2. DON’Ts\n" +
                "      <ul class=\"pp_ul\">\n" +
                "        <li>Do not share your login id to anyone.</li>\n" +
                "        <li>Do not share Virtual PIN through SMS to the same mobile number\n" +
                "          associated with the Virtual Card.</li>\n" +
                "        <li>Do not write down the Virtual PIN.</li></ul></p>\n" +
                "\n" +
                "\n" +
                "    <h4>XI. Chargeback / Refund / Cancellation Policy</h4>\n" +
                "    The Card Member agrees that once the transaction through Virtual Card is\n" +
                "    completed successfully at IOCL’s end, IOCL shall not be under any obligation\n" +
                "    to refund the amount debited from the customer’s account, due to\n" +
                "    whatsoever reason.\n" +
                "    Customer also agrees that once the transaction is completed successfully at\n" +
                "    IOCL’s end he shall not make any request for cancellation or chargeback in\n" +
                "    respect of the said transaction due to whatsoever reason.\n" +
                "\n" +
                "\n" +
                "    <h4>XII. Disclaimer</h4>\n" +
                "    IOCL shall not be responsible for any actions, proceedings, claims, liabilities\n" +
                "    (including statutory liability), penalties, demands and costs, awards,\n" +
                "    damages, losses and/or expenses, legal fees, charges brought against any\n" +
                "    person either directly or indirectly as a result of his transaction(s) through\n" +
                "    the Virtual Card facility.\n" +
                "\n" +
                "\n" +
                "    <h4>XIII. Indemnity</h4>\n" +
                "    The customer undertakes and agrees to indemnify at all times and hold IOCL\n" +
                "    from and against all actions, proceedings, claims, liabilities (including\n" +
                "    statutory liability), penalties, demands and costs, awards, damages, losses\n" +
                "    and/or expenses, legal fees, charges however arising directly or indirectly as\n" +
                "    a result of his transaction through the Virtual Cards facility.\n" +
                "\n" +
                "\n" +
                "    <h4>XIV. No Liabilities and Consequential Damages</h4>\n" +
                "    IOCL shall not be liable to Card Member, Authorized Person or any other\n" +
                "    person or entity for any loss or damage whatsoever or howsoever caused\n" +
                "    arising directly or indirectly in connection with the IOCL’s Virtual Card\n" +
                "    facility, including without limitation to any consequential loss or damage or\n" +
                "    loss of profit, business, revenue, goodwill or anticipated savings arising out\n" +
                "    transaction initiated by the customer.\n" +
                "\n" +
                "\n" +
                "    <h4>XV. Claims and Disputes on Transactions</h4>\n" +
                "    <p>In case, any claim or dispute is raised on IOCL in respect of any Virtual Card\n" +
                "      Transaction at any stage, IOCL shall have complete rights to suspend the\n" +
                "      Card Member’s account immediately and adjust funds and / or loyalty points\n" +
                "      available and also initiate all actions deemed fit to recover funds from the\n" +
                "      Card Member.</p>\n" +
                "    <p>Without prejudice to the aforesaid provisions, the following transactions shall\n" +
                "      be deemed to be covered above:</p>\n" +
                "\n" +
                "    <ol class=\"pp_ol\" style=\"list-style: lower-alpha;\"><li>Any transactions involving the alleged forgery of the Virtual Card\n" +
                "        Number, User Mobile Number and Virtual PIN, or that of the Card\n" +
                "        Number, Card Member Name, Transaction amount, etc. of\n" +
                "        whatsoever nature.</li>\n" +
                "      <li>Any charge/debit, which is a suspect charge, until proved\n" +
                "        otherwise.</li>\n" +
                "      <li>Any charge/debit made on a card other than a Valid Card.</li>\n" +
                "      <li>Any charge / debit arising out of any alleged hacking, breach of\n" +
                "        security or encryption (if any).</li></ol>\n" +
                "\n" +
                "    <p><br>IOCL shall be entitled to suspend all payment and services and Card\n" +
                "      Member’s account if any fraudulent practices are noticed.\n" +
                "      Card Member is responsible for all act or omission at his end; IOCL shall not\n" +
                "      be responsible for act or omission of any person or entity who is using the\n" +
                "      said Virtual Card. All liabilities that may arise from the usage or non usage of\n" +
                "      the said facility or Virtual Card shall be solely that of the Card Member.\n" +
                "      In the performance of the steps / transactions by the Card Member,\n" +
                "      Authorized Person or any other person / entity, IOCL shall assume that\n" +
                "      messages/requests has been originated from the Card Member, Authorized\n" +
                "      Person. In no event IOCL shall be liable for any losses or damages caused to\n" +
                "      Card Member, Authorized Person or any other person / entity whatsoever as\n" +
                "      a result of any such message being unauthorised, inaccurate or fraudulent.\n" +
                "      It is hereby categorically specified that the Insurance Scheme and benefits\n" +
                "      covered under the XTRAPOWER program shall NOT be applicable for Virtual\n" +
                "      Card Sales.</p></body></html>";

        // loadDataWithBaseURL is used rather than loadData because it takes the markup as it is,
        // without requiring characters such as # or % to be percent-encoded, and the page contains
        // both ampersands and curly quotation marks. The utf-8 argument tells the WebView how to
        // read those non-ASCII quotation marks. The null base URL leaves relative references with
        // nothing to resolve against, which is harmless here since the page links to no other
        // resources.
        webview.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
        // The custom client replaces the WebView's default one, so the only extra behaviour is the
        // visibility switch in onPageFinished; page loading itself is unchanged.
        webview.setWebViewClient(new WebViewClient() {
            // onPageFinished may be delivered more than once for a load, but both calls below
            // simply set a fixed visibility, so repeated delivery leaves the screen in the same
            // loaded state. If the callback never arrives, the overlay stays up and the content
            // stays hidden.
            @Override
            public void onPageFinished(WebView view, String url) {

                // Removes the overlay first, then reveals the content, reversing the state set in
                // onCreate; together the two calls guarantee that exactly one of the two views is
                // showing.
                progressBar_Lay.setVisibility(View.GONE);
                // Revealed only after the WebView reports a finished page, so the user first sees
                // the terms already laid out, never an empty frame.
                contentLayout.setVisibility(View.VISIBLE);
            }
        });

    }

    /**
     * Bound by ButterKnife to the btnClose view in the layout; the method is package-private
     * because the generated binder calls it directly and rejects private handlers.
     */
    @OnClick(R.id.btnClose)
    void actionOnClose() {
        // Ends the activity with no result set, so whatever started it gets no result data back;
        // the system then shows the screen below it in the task.
        finish();
    }

    /**
     * Second close control, bound to the iv_close image; it does the same thing as the button
     * handler above, so changing one without the other gives the two controls different behaviour.
     */
    @OnClick(R.id.iv_close)
    void actionOnCloseImage() {
        // Same exit as the button: finishes the activity without setting a result.
        finish();
    }

    /**
     * Returns the terms as a bare HTML fragment that starts at the heading, with no html or body
     * wrapper and no style block. If it were loaded as it is, the pp_ol and pp_ul classes would
     * match no rules, so the lists would fall back to the WebView's default list styles.
     */
    private String getText1(){
        // A constant expression like the one in getText, so every call returns the same string.
        // Its opening note reads "These Terms and Conditions" where getText's page reads "These
        // Conditions"; apart from the page wrapper and style block, that wording is the only
        // difference between the two, so edits to the terms text have to be made in both strings
        // to keep them matching.
        return "<h3>Virtual Cards</h3>\n" +
                "\n" +
                "    <p>(These Terms and Conditions are subject to change from time to time and\n" +
                "    such change shall become effective and shall govern from the date of its\n" +
                "    revision and such change shall only be notified on IOCL’s XTRAPOWER\n" +
                "    website.)</p>\n" +
                "\n" +
                "    <p>The terms and conditions mentioned herein below for the Virtual Card are in\n" +
                "      addition to and supplement the Terms and Conditions of XTRAPOWER\n" +
                "      Program. In case there is any contradiction to the terms and conditions\n" +
                "      mentioned herein and that of XTRAPOWER Program, the terms and\n" +
                "      conditions mentioned herein shall prevail for Virtual Card.</p>\n" +
                "\n" +
                "    <h4>I. Definitions:</h4>\n" +
                "\n" +
                "    <p>All capitalized terms not otherwise defined in this document shall have the\n" +
                "      meaning given to them in the Terms and Conditions of XTRAPOWER\n" +
                "      Program.</p>\n" +
                "\n" +
                "    <ol class=\"pp_ol\">\n" +
                "      <li>“Authorized Person” means an individual who is authorized to use\n" +
                "        the Virtual Card on behalf of the Card member.</li>\n" +
                "      <li>“Virtual Card” means a 16 digit number issued by Indian Oil\n" +
                "        Corporation Limited to a Card Member against a valid mobile number\n" +
                "        for purchase of automotive fuels and lubricants by the Authorized\n" +
                "        Person at Designated Retail Outlets. It is clarified that Virtual Card is\n" +
                "        not a physical card but a digital card number associated to a specific\n" +
                "        User Mobile Number on which such number is generated.</li>\n" +
                "      <li>“User Mobile Number” means the mobile number of Authorized\n" +
                "        Person for which the Virtual Card is being created by Card Member. All\n" +
                "        the transactions through Virtual Card will be associated and linked with\n" +
                "        the specific mobile number only.</li>\n" +
                "      <li>“Validity” means the duration for which the virtual card will remain\n" +
                "        Active. Card member can choose the Validity of the Virtual Card\n" +
                "        depending on his/her/their requirements in number of days example 1\n" +
                "        day, 5 days, 7 days etc. On Activation of the Virtual Card, the same\n" +
                "        shall be valid only for the period as per the validity set by the Card\n" +
                "        member. The Virtual Card will automatically expire the moment\n" +
                "        validity is over. Once expired, the Virtual Card cannot be activated\n" +
                "        again.</li>\n" +
                "      <li>“Virtual PIN” means the Virtual Card PIN associated with every\n" +
                "        Virtual Card and specific User Mobile Number. This is a minimum 4\n" +
                "        digit number set by the Card member for the purpose of\n" +
                "        authentication during the Virtual Card Sales.</li>\n" +
                "      <li>“Virtual Card Sales” means all the transaction done through Virtual\n" +
                "        Card by Authorized Person at Designated Retail Outlet from POS\n" +
                "        terminal or any other device installed at Designated Retail Outlet for\n" +
                "        conducting transaction through Virtual Card Sales function.</li>\n" +
                "      <li>“OTP” means One Time Password which will be received on the User\n" +
                "        Mobile Number associated with Virtual Card.</li>\n" +
                "    </ol>\n" +
                "\n" +
                "\n" +
                "    <h4>II. Eligibility:</h4>\n" +
                "\n" +
                "    <ol class=\"pp_ol\">\n" +
                "      <li>Specific IndianOil XTRAPOWER customers are eligible to create Virtual\n" +
                "        Card.</li>\n" +
                "      <li>This facility will be given to the Card Member based on specific request\n" +
                "        received from them.</li>\n" +
                "      <li>The Card Member shall unconditionally accept the Terms and\n" +
                "        Conditions to avail this facility.</li>\n" +
                "    </ol>\n" +
                "\n" +
                "    <h4>III. Creating Virtual Card:</h4>\n" +
                "    <ol class=\"pp_ol\">\n" +
                "      <li>Card Member shall create a Virtual Card himself by logging on the\n" +
                "        XTRAPOWER portal or from mobile application.</li>\n" +
                "      <li>During creation of Virtual Card, Card Member must provide authorized\n" +
                "        valid mobile number of Authorized Person which is known to him, set\n" +
                "        card’s limits, set Virtual PIN and period of expiry for the Virtual Card.</li>\n" +
                "      <li>At any given point of time only one active Virtual Card can be\n" +
                "        associated with one Mobile Number.</li>\n" +
                "      </ol>\n" +
                "\n" +
                "    <h4>IV. Sharing of Virtual PIN:</h4>\n" +
                "    <p>As the Virtual PIN is highly secure, the Card Member must ensure that the\n" +
                "      same is shared directly with the Authorized Person who is having the User\n" +
                "      Mobile Number. It is highly recommended to share the Virtual PIN only over\n" +
                "      phone orally and directly to the Authorized Person in order to maintain the\n" +
                "      secrecy. Also, it is highly recommended to set a different Virtual PIN for\n" +
                "      different User Mobile Number / Virtual Card to maintain the confidentiality\n" +
                "      and avoid misuse/fraud.</p>\n" +
                "\n" +
                "    <h4>V. Setting Limits Virtual Card:</h4>\n" +
                "    <p>During the creation of a Virtual Card, the system will prompt the Card\n" +
                "      Member to set limits. The various limits available are One Time, Daily and\n" +
                "      Unlimited. Subsequently, Card Member can change the limit of Virtual Card\n" +
                "      through XTRAPOWER Web Portal or Mobile Application anytime till the time\n" +
                "      the Virtual Card is active.</p>\n" +
                "\n" +
                "\n" +
                "\n" +
                "    <h4>VI. Resetting Virtual PIN</h4>\n" +
                "    <p>In case, the Card member or the Authorized Person who is using the Virtual\n" +
                "      Card fails to remember the Virtual PIN, the Card Member can reset the\n" +
                "      Virtual PIN by logging in his account through the XTRAPOWER Web Portal or\n" +
                "      Mobile Application.</p>\n" +
                "\n" +
                "\n" +
                "    <h4>VII. Transacting at Retail Outlet</h4>\n" +
                "    <ol class=\"pp_ol\">\n" +
                "      <li>The Authorized Person must visit the Designated Retail Outlet having\n" +
                "        XTRAPOWER Virtual Card facility enabled in POS Terminal.</li>\n" +
                "      <li>The Authorized Person must specifically request the attendant at the\n" +
                "        Designated Retail Outlet for doing Virtual Card Sales. The Authorized\n" +
                "        Person shall enter the User Mobile Number in the POS Terminal along\n" +
                "        with the Virtual PIN. Thereafter, the attendant at the Designated Retail\n" +
                "        Outlet will enter the amount of automotive fuel to be purchased as\n" +
                "        informed by the Authorized Person.</li>\n" +
                "      <li>After this, IOCL system will validate the information provided by the\n" +
                "        Authorized Person and will send OTP to the User Mobile Number\n" +
                "        associated with the Virtual Card through SMS.</li>\n" +
                "      <li>Upon entering this OTP in POS by Authorized Person, subject to all\n" +
                "        conditions being met, the transaction is authorized, Card Member is\n" +
                "        debited and charge slip will be printed.</li>\n" +
                "    </ol>\n" +
                "\n" +
                "\n" +
                "    <h4>VIII. Miscellaneous</h4>\n" +
                "\n" +
                "    <ol class=\"pp_ol\">\n" +
                "      <li>Card member recognizes that the Virtual Card facility has been\n" +
                "        extended to him based on his/her/their specific request only.</li>\n" +
                "      <li>Card member hereby undertake that Virtual Card shall be created by\n" +
                "        him/her/them only for the purpose of transacting without cash or a\n" +
                "        physical card at Designated Retail Outlets without any liability, loss,\n" +
                "        cost, expenses etc. on the part of IOCL.</li>\n" +
                "      <li>The Card member acknowledges that Virtual Cards is an additional\n" +
                "        facility being extended by IOCL to select customers and IOCL may\n" +
                "        offer or withdraw the Virtual Card facility to any Customer at any time\n" +
                "        at its sole discretion.</li>\n" +
                "      <li>IOCL reserves the right to offer or withdraw this Virtual Card facility\n" +
                "        through any channel like website / mobile application.</li>\n" +
                "    </ol>\n" +
                "\n" +
                "\n" +
                "    <h4>IX. Transaction Limits</h4>\n" +
                "    <p>IOCL reserves the right to specify limits on the number and value of Virtual\n" +
                "      Card transactions on any Card member during any time period, and reserves\n" +
                "      the right to refuse to complete transactions exceeding such limit without any\n" +
                "      prior notice and information to Card member.</p>\n" +
                "\n" +
                "\n" +
                "    <h4>X. Do’s & Don’ts</h4>\n" +
                "\n" +
                "    <p>1. DO’s\n" +
                "\n" +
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
                "\n" +
                "    <p>2. DON’Ts\n" +
                "      <ul class=\"pp_ul\">\n" +
                "        <li>Do not share your login id to anyone.</li>\n" +
                "        <li>Do not share Virtual PIN through SMS to the same mobile number\n" +
                "          associated with the Virtual Card.</li>\n" +
                "        <li>Do not write down the Virtual PIN.</li></ul></p>\n" +
                "\n" +
                "\n" +
                "    <h4>XI. Chargeback / Refund / Cancellation Policy</h4>\n" +
                "    The Card Member agrees that once the transaction through Virtual Card is\n" +
                "    completed successfully at IOCL’s end, IOCL shall not be under any obligation\n" +
                "    to refund the amount debited from the customer’s account, due to\n" +
                "    whatsoever reason.\n" +
                "    Customer also agrees that once the transaction is completed successfully at\n" +
                "    IOCL’s end he shall not make any request for cancellation or chargeback in\n" +
                "    respect of the said transaction due to whatsoever reason.\n" +
                "\n" +
                "\n" +
                "    <h4>XII. Disclaimer</h4>\n" +
                "    IOCL shall not be responsible for any actions, proceedings, claims, liabilities\n" +
                "    (including statutory liability), penalties, demands and costs, awards,\n" +
                "    damages, losses and/or expenses, legal fees, charges brought against any\n" +
                "    person either directly or indirectly as a result of his transaction(s) through\n" +
                "    the Virtual Card facility.\n" +
                "\n" +
                "\n" +
                "    <h4>XIII. Indemnity</h4>\n" +
                "    The customer undertakes and agrees to indemnify at all times and hold IOCL\n" +
                "    from and against all actions, proceedings, claims, liabilities (including\n" +
                "    statutory liability), penalties, demands and costs, awards, damages, losses\n" +
                "    and/or expenses, legal fees, charges however arising directly or indirectly as\n" +
                "    a result of his transaction through the Virtual Cards facility.\n" +
                "\n" +
                "\n" +
                "    <h4>XIV. No Liabilities and Consequential Damages</h4>\n" +
                "    IOCL shall not be liable to Card Member, Authorized Person or any other\n" +
                "    person or entity for any loss or damage whatsoever or howsoever caused\n" +
                "    arising directly or indirectly in connection with the IOCL’s Virtual Card\n" +
                "    facility, including without limitation to any consequential loss or damage or\n" +
                "    loss of profit, business, revenue, goodwill or anticipated savings arising out\n" +
                "    transaction initiated by the customer.\n" +
                "\n" +
                "\n" +
                "    <h4>XV. Claims and Disputes on Transactions</h4>\n" +
                "    <p>In case, any claim or dispute is raised on IOCL in respect of any Virtual Card\n" +
                "      Transaction at any stage, IOCL shall have complete rights to suspend the\n" +
                "      Card Member’s account immediately and adjust funds and / or loyalty points\n" +
                "      available and also initiate all actions deemed fit to recover funds from the\n" +
                "      Card Member.</p>\n" +
                "    <p>Without prejudice to the aforesaid provisions, the following transactions shall\n" +
                "      be deemed to be covered above:</p>\n" +
                "\n" +
                "    <ol class=\"pp_ol\" style=\"list-style: lower-alpha;\"><li>Any transactions involving the alleged forgery of the Virtual Card\n" +
                "        Number, User Mobile Number and Virtual PIN, or that of the Card\n" +
                "        Number, Card Member Name, Transaction amount, etc. of\n" +
                "        whatsoever nature.</li>\n" +
                "      <li>Any charge/debit, which is a suspect charge, until proved\n" +
                "        otherwise.</li>\n" +
                "      <li>Any charge/debit made on a card other than a Valid Card.</li>\n" +
                "      <li>Any charge / debit arising out of any alleged hacking, breach of\n" +
                "        security or encryption (if any).</li></ol>\n" +
                "\n" +
                "    <p><br>IOCL shall be entitled to suspend all payment and services and Card\n" +
                "      Member’s account if any fraudulent practices are noticed.\n" +
                "      Card Member is responsible for all act or omission at his end; IOCL shall not\n" +
                "      be responsible for act or omission of any person or entity who is using the\n" +
                "      said Virtual Card. All liabilities that may arise from the usage or non usage of\n" +
                "      the said facility or Virtual Card shall be solely that of the Card Member.\n" +
                "      In the performance of the steps / transactions by the Card Member,\n" +
                "      Authorized Person or any other person / entity, IOCL shall assume that\n" +
                "      messages/requests has been originated from the Card Member, Authorized\n" +
                "      Person. In no event IOCL shall be liable for any losses or damages caused to\n" +
                "      Card Member, Authorized Person or any other person / entity whatsoever as\n" +
                "      a result of any such message being unauthorised, inaccurate or fraudulent.\n" +
                "      It is hereby categorically specified that the Insurance Scheme and benefits\n" +
                "      covered under the XTRAPOWER program shall NOT be applicable for Virtual\n" +
                "      Card Sales.</p>";
    }
}
