/*
 * Shows a fixed privacy policy as a column of text views built in code. The policy text sits in an
 * insertion-ordered map of titles, paragraphs and one link entry. onCreateView inflates the
 * layout, binds the container with ButterKnife, sets the host's header title and then calls
 * initLayout, which walks the map in order and adds one TextView per title or paragraph. A link
 * entry is not drawn itself; it is held and turned into a clickable anchor inside the next entry's
 * text. The host reference is kept from onAttach to onDetach and must be a UserMenuActivity for
 * the header call to work.
 */
package com.velrovel.livescorekings.ui.usermenu;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velrovel.livescorekings.R;

import java.util.LinkedHashMap;

public class PrivacyFragment extends Fragment {
    /**
     * Set in onAttach only when the host is a UserMenuActivity and cleared in onDetach.
     * onCreateView calls it without a null check, so it must be set before the view is created.
     */
    private IUserMenuFragment containerActivity;
    /**
     * Keys follow the pattern title-N, paragraf-N and link-N. initLayout tells them apart only by
     * whether the key contains "link" or "paragraf", and anything else is styled as a title.
     * LinkedHashMap keeps insertion order, which puts each title before its paragraph and lets a
     * link entry apply to the entry after it. Putting an existing key again replaces its text but
     * keeps its first position.
     */
    private LinkedHashMap<String, String> privacy = new LinkedHashMap<String, String>(){
        {
            // Shared counter for a title and its paragraph. The title put reads i and the
            // paragraph put post-increments it, so each pair gets the same number, running from 1
            // to 11 across the eleven sections.
            int i = 1;
            put("title-" + i, "Privacy Policy");
            put("paragraf-" + i++, "LivescoreKings Website (hereafter referred to as the \u2018Website\u2019) respects the privacy of all parties viewing and otherwise making use of the Website, hereafter referred to as the \u2018Visitors\u2019, and is committed to protecting their privacy. From time to time, and only with their prior consent, the Website collects and uses \u2018Personal Data\u2019 (defined hereunder) relating to its Visitors in order to provide them with the services provided by the Website and only for any purpose which has been expressly stated hereunder.\u00a0");
            put("title-" + i, "Collection of Personal Data");
            put("paragraf-" + i++, "The Website does not collect any Personal Data when Visitors simply browse the Website. However, the Website does require that Visitors supply some Personal Data when using additional or advanced services provided on the Website after the registration. On these occasions the Website will ask Visitors for their respective consent prior to the collection and use of the Visitors\u2019 Personal Data. Upon registration or at other times the Website may ask Visitors to submit their login e-mail address and password.\u00a0\nVisitors are under no obligation to provide their Personal Data or to permit their Personal Data to be collected by the Website. However, the Website may not be able to provide the Visitors not consenting to the collection their Personal Data with all services offered by the Website.\u00a0\nAlthough Visitors may have consented to the Website our using their respective Personal Data, they are entitled to subsequently revoke their respective consent by providing the Website with compelling legitimate reasons.");
            put("title-" + i, "The Right of Access");
            put("paragraf-" + i++, "Visitors are entitled to request that the Controller (defined hereunder) provides them with written information on which of their respective Personal Data it has collected and/or used. A request can be made by submitting a request in writing to the Controller (defined hereunder).\nThe Website undertakes to make all reasonable efforts to keep the Personal Data collected updated. However Visitors are invited to inform the Website of any changes to their Personal Data which is held by the Website.\n" +
                    "\n" +
                    "Visitors who consider that any of their respective Personal Data is inaccurate, may request the Controller in writing to correct the data. Visitors also have the right to request the Controller to block or delete their respective Personal Data if it has been processed unlawfully.");
            put("title-" + i, "Purposes for the collection and use of Personal Data");
            put("paragraf-" + i++, "The Personal Data collected by the Website shall be solely processed for the purposes\u00a0of:\n" +
                    "\n" +
                    "    I. Communicating with the Visitors;\n" +
                    "    II. Sending Visitors forgotten password to their respective personal account;\n" +
                    "    III. Sending Visitors information which the Provider thinks they will find useful, including information on products, services information and commercial / advertising materials on offer by the Website / advertising materials on offer by third parties the Website cooperate with;\n" +
                    "    IV. Providing any advanced services which are possibility to configure website to some extent;\n" +
                    "    V. Improving the content offered by the Website;\n" +
                    "    VI. Providing Visitors with personalised Website content and/or layout.");
            put("title-" + i, "Disclosure of Personal Data to third parties");
            put("paragraf-" + i++, "The Provider does not sell, trade or rent or otherwise disclose Personal Data appertaining to Visitors to any third party without their prior respective consent. However Personal Data would be disclosed to third parties in the eventuality of a sale of the Website.\u00a0\nThe above is without prejudice to any legal obligation incumbent on the Website to disclose Visitors\u2019 Personal Data to third parties.\u00a0\nThe above is also without prejudice to disclosures which are absolutely necessary as part of one or more of the Purposes for collecting and using Personal Data. In this case the Website shall seek the prior express consent of the Visitors concerned.\u00a0\nThe Provider reserves the right to provide statistics about Visitors, sales, traffic, and other statistical information relating to the Website to third parties, however, without identifying any particular Visitor.");
            put("title-" + i, "Log Files");
            put("paragraf-" + i++, "In order to better administer the Website and to collect broad demographic information of Visitors for aggregate use, the Website automatically logs the IP address of all Visitors and the pages viewed by each Visitor respectively.\u00a0");
            put("title-" + i, "Cookie Disclaimer");
            // Here i is 7, so the key is link-1; its value holds a label and a URL separated by a
            // semicolon. It is put between title-7 and paragraf-7 so the loop attaches it to the
            // cookie paragraph, whose text contains the same label. Moved before a title, it would
            // be applied to that title instead.
            put("link-" + (i - 6), "See detail;http://www.google.com/policies/privacy/partners/");
            put("paragraf-" + i++, "A \"cookie\" is information stored on a Visitor\u2019s computer by a web server and used to customise their web service. The Website uses cookies to store information about Visitors\u2019 interactions that may be needed later to perform a function. Visitors can choose not to accept cookies. Once done, kindly do not further use any of the services provided by the Website.\u00a0\n\n" +
                    "We use cookies to personalise content and ads, to provide social media features and to analyse our traffic. We also share information about your use of our site with our social media, advertising and analytics partners.\u00a0See detail.\n");
            put("title-" + i, "Security");
            put("paragraf-" + i++, "The Website and the Controller have adopted various measures, both technical and organisational, to help protect against the destruction, loss, misuse and alteration of Personal Data which has been collected and used. Notwithstanding these efforts, the Provider cannot guarantee that such event will not occur.");
            put("title-" + i, "The period for which Personal Data is kept");
            put("paragraf-" + i++, "The Personal Data is kept only for the time period required to meet the purposes for which it was collected. In case of user account inactivity for 3 years all collected user Personal Data will be deleted.\n");
            put("title-" + i, "Third party websites");
            put("paragraf-" + i++, "Third party websites are not covered by this Privacy Policy. The Website provides links to other sites for the convenience of Visitors. The Website is not responsible for the contents displayed on third party websites and measures they adopt to protect your privacy. Any other website which Visitors access from the Website may not have an adequate Privacy Policy.");
            put("title-" + i, "Acceptance of the Privacy Policy");
            put("paragraf-" + i++, "The Visitors\u2019 consent to the collection and use of their respective Personal Data by the Website and the Controller is made subject to the Privacy Policy set out above. Visitors are advised to view the Privacy Policy on a regular basis in order to become familiar with the terms and clauses therein and with any amendments which from time to time may be implemented by the Website.");

        }
    };
    @BindView(R.id.privacy_content)
    LinearLayout privacyContent;

    /**
     * Stores the given bundle as the fragment's arguments, which the framework keeps when it
     * re-creates the fragment.
     */
    public static PrivacyFragment newInstance(Bundle args) {
        PrivacyFragment fragment = new PrivacyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.account_usermenu_privacy_policy_fragment, container, false);
        // Binding must come before initLayout, since it fills privacyContent, the container every
        // new TextView is added to.
        ButterKnife.bind(this, view);
        containerActivity.setHeaderTitle("privacy");
        initLayout();
        return view;
    }

    private void initLayout(){
        // Title params get a 15-pixel margin on all sides and paragraph params 15 pixels left and
        // right only, so space appears around headings rather than between a heading and its text.
        // Each params object is shared by all TextViews of its kind.
        LinearLayout.LayoutParams paramsTitle = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        paramsTitle.setMargins(15,15,15,15);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(15,0,15,0);
        // Holds the text of a link entry until the next non-link entry uses it. It is reset to
        // null after use, so the link applies to one entry only.
        String loadLink = null;

        for (String key : privacy.keySet()) {
            String text = privacy.get(key);
            // Matched on the key, not the text. A link entry produces no view, and if several came
            // in a row only the last would be applied.
            if(key.contains("link")){
                loadLink = text;
                continue;
            }

            TextView tv = new TextView(getContext());
            tv.setText(text);
            // getDimension returns pixels as a float, and the cast truncates it.
            tv.setPadding((int) getResources().getDimension(R.dimen.sp_4), 0, (int) getResources().getDimension(R.dimen.sp_4), 0);
            tv.setVisibility(View.VISIBLE);
            if(loadLink != null){
                // The label before the semicolon is both the text searched for and the anchor
                // text, and the part after it is the href. A value without a semicolon would leave
                // data with one element and fail at data[1].
                String[] data = loadLink.split(";");
                String target = data[0];
                // replace() wraps every occurrence of the label, not just the first. If the label
                // is absent, the text is shown without a link.
                // Line breaks become <br>, since HTML drops plain newlines.
                String replacement = "<p>" + text.replace(target, "<a href=\"" + data[1] +"\" >" +target +"</a>").replace("\n", "<br>")+"</p>";
                // LinkMovementMethod makes the anchor produced by Html.fromHtml respond to taps;
                // without it the link is shown but cannot be followed.
                tv.setMovementMethod(LinkMovementMethod.getInstance());
                tv.setText(Html.fromHtml(replacement));
                loadLink = null;
            }
            // Paragraphs are white with the side-only margins. Every other key, which here means
            // titles, takes the accent colour and the wider margins.
            if(key.contains("paragraf")){
                tv.setTextColor(getResources().getColor(R.color.white));
                tv.setLayoutParams(params);
            }else{
                tv.setTextColor(getResources().getColor(R.color.datepicker_selected));
                tv.setLayoutParams(paramsTitle);
            }
            privacyContent.addView(tv);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only a UserMenuActivity host is kept; any other context leaves containerActivity null.
        if (context instanceof UserMenuActivity) {
            containerActivity = (IUserMenuFragment) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the reference stops the fragment from holding on to the activity once it is
        // detached.
        containerActivity = null;
    }
}
