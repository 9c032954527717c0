/*
 * Shows a fixed terms-of-use text as a column of TextViews added at runtime to the bound
 * LinearLayout. The constructor fills an insertion-ordered map whose keys mark each entry as a
 * heading, a body paragraph or a link spec. onCreateView inflates the layout, binds termsContent
 * through ButterKnife, sets the host's header title and then calls initLayout. initLayout walks
 * the map in order and turns each non-link entry into one styled TextView, and a pending link spec
 * turns matching words of the next text entry into a tappable anchor. The host reference set in
 * onAttach must be present before onCreateView runs, and onDetach drops it.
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

/**
 * UserMenuActivity shows this screen by class name, and its reflective lookup needs the public
 * static newInstance(Bundle) below.
 */
public class TermsAndConditionsFragment extends Fragment {

    /**
     * Set by TermsAndConditionsFragment_ViewBinding when ButterKnife.bind runs in onCreateView,
     * and null before that; every TextView built in initLayout is appended here.
     */
    @BindView(R.id.terms_content)
    LinearLayout termsContent;

    /**
     * Set in onAttach only when the context is a UserMenuActivity, and cleared in onDetach;
     * onCreateView calls it without a null check, so this fragment has to be hosted by that
     * activity.
     */
    private IUserMenuFragment containerActivity;

    /**
     * Insertion order is display order: initLayout iterates in the order of the put calls in the
     * constructor, not by the numbers in the keys. The key text decides each entry's role: a key
     * containing link is a text;url spec, one containing paragraf is body text, and any other key
     * is styled as a heading.
     */
    private LinkedHashMap<String, String> terms = new LinkedHashMap<>();

    /**
     * Fills the map on every construction, including the no-argument construction Android uses
     * when it recreates a fragment, so the text never depends on saved state. Each heading is put
     * just before the paragraph with the next number, so title-1 General shows above paragraf-2,
     * while paragraf-1 comes first with no heading.
     */
    public TermsAndConditionsFragment() {


        terms.put("paragraf-" + 1, "These Terms of Use (hereafter referred to as the \u2018ToU\u2019) constitute and govern the relationship between \u2018Provider\u2019 (defined bellow) and all parties who access the Website (defined hereunder) and make use of its features and contents in any manner (hereafter referred to as \u2018Visitors\u2019).\n\nCollectively the Provider and the Visitors shall be referred to as the \u2018Parties\u2019. ");
        terms.put("title-" + 1, "General");
        terms.put("paragraf-" + 2, "The use of any or all of the features and services offered by the Provider on LivescoreKings website and any mobile applications (hereafter referred to as the \u2018Website\u2019) and the information, materials and links contained therein, is subject to the ToU as set out below. Unless otherwise agreed by the Provider in writing, the ToU constitute the entire relationship between the Provider and the Visitor in its use of the Website including any or all of its functions on offer by the Website.\n" +
                "\n" +
                "The Visitor has the duty to read carefully and understand the ToU before using the Website. A Visitor who has viewed the Website is considered to have read, understood and agreed to be bound by the ToU, without the need for any further act.\u00a0\n" +
                "\n" +
                "The Provider hereby reserves the right to suspend, add, end, amend and/or supplement these ToU from time to time as it may deem appropriate.\u00a0\n" +
                "\n" +
                "The Provider recommends that the Visitor reads carefully the contents of these pages regularly. By using the Website the Visitor agrees to be bound by the ToU, as well as by the latest modifications to them, regardless of whether in fact the Visitor is aware of such modifications.\u00a0\n" +
                "\n" +
                "The Provider is under no obligation to verify that all Visitors use the Website according to the last updated ToU. The effective version of ToU is that which is posted on the Website.\n" +
                "\n" +
                "The Website may only be used for lawful purposes. Use of the Website for transmission, distribution, publication or storage of any material on or via the Website which is in violation of any applicable law or regulation or any third party's rights is strictly prohibited. This includes (without limitation) the use of the Website or the transmission, distribution, publication or storage of any material on or via the Website in a matter or for a purpose which infringes copyright, trademark, trade secret or other intellectual property rights, is obscene or harmful to minors or constitutes an illegal act or harassment, is libellous or defamatory, violates any privacy or data protection laws, is fraudulent or breaches any exchange control or gambling law.\u00a0\n" +
                "\n" +
                "In the event of misuse and/or the abuse of the Website, the Provider reserves the right to close or block the Visitor from the Website and close any account registered in the Visitor\u2019s name. The provider retains the right to bring a lawsuit against the Visitor and at its sole discretion.");
        terms.put("title-" + 2, "Services");
        terms.put("paragraf-" + 3, "The Website provides an interactive web experience containing live sports information in sporting events, sports scores in real time, final results, fixtures, line ups and sports statistics. The results, and other statistics information contained on the Website reflect information provided by other independent sources (from third parties) or by in-house effort or by various other official websites. While every effort is made by the Provider to update the content and match results or other information displayed on the Website regularly, we advise to double check information gathered on Website also from other sources. The Provider is not responsible for the Visitor\u2019s use of the results and other information contained on the Website");
        terms.put("title-" + 3, "Third party websites");
        terms.put("paragraf-" + 4, "The Visitor acknowledges that any contact whatsoever made with third parties after viewing the Website, whether intended or unintended, and any outcome which ensues, is absolutely independent of the Provider and the Provider is not in any way responsible for any agreement or expectation and other consequence which ensues as a direct or indirect cause of this contact.\n" +
                "\n" +
                "Any claim or dispute which may arise between the Visitor and such a third party shall in no way involve the Provider.\n" +
                "\n" +
                "Third parties, including any third parties advertising on the Website do not have access to the Visitors\u2019 Personal Data and any other data that the Visitor may have given to the Provider.");
        terms.put("title-" + 4, "A/V Content");
        terms.put("paragraf-" + 5, "The Provider is not responsible for the content of external websites which may be viewed from the Website. All video content found on the Website is not hosted on the Provider\u2019s servers nor is it created or uploaded to the host server by the Provider.");
        terms.put("title-" + 5, "Inactive Accounts");
        terms.put("paragraf-" + 6, "If a Visitor has set up an account on the Website but fails to access it for 60 days, the Provider reserves the right to close the account with immediate effect and without prior notice.");
        terms.put("title-" + 6, "Intellectual Property");
        terms.put("paragraf-" + 7, "Without prior authorisation in writing from the Provider, Visitors are not authorised to copy, modify, tamper with, distribute, transmit, display, reproduce, transfer, upload, download or otherwise use or alter any of the content of the Website.\n" +
                "\n" +
                "Any breach of the aforementioned clause may be tantamount to a violation of applicable intellectual property rights and other applicable laws. The Provider and any other party authorised on its behalf reserves the right to seek damages to the fullest extent permitted by law against any party committing directly or indirectly this breach.\u00a0");
        terms.put("title-" + 7, "Type of Relationship");
        terms.put("paragraf-" + 8, "These ToU are not intended to create any partnership, agency or joint venture between the Provider and the Visitor.");
        terms.put("title-" + 8, "Breach of Agreement");
        terms.put("paragraf-" + 9, "If the Visitor fails to adhere to any clause in the ToU or if the Provider reasonably suspect that a Visitor whether directly or indirectly fails to comply with any clause in the ToU, the Provider reserves the right, and all remedies at its disposition, and at its sole discretion, to close or block the Visitor from the Website and close any account registered in the Visitor\u2019s name and related to it and retains the right to bring a lawsuit against the Visitor and at its sole discretion.");
        terms.put("title-" + 9, "Legal Compliance");
        terms.put("paragraf-" + 10, "Visitors are advised to comply with applicable legislation in the jurisdiction in which they are domiciled and/or resident and/or present. The Provider does not accept responsibility for any action taken by any authority against any Visitor in connection with their use of the Website.");
        terms.put("title-" + 10, "Headings");
        terms.put("paragraf-" + 11, "Headings are intended for clarity and to facilitate reading of these ToU. They are not intended as a means of interpretation for the content of the paragraph that follows each heading. Headings are not intended to bind the Provider in any manner whatsoever.");
        terms.put("title-" + 11, "Waiver");
        terms.put("paragraf-" + 12, "Any waiver by the Provider of any breach by any Visitor of any provision of these ToU shall not be considered as a waiver of any subsequent breach of the same or any other provision of these ToU.");
        // Disclaimer has no paragraph of its own, so it shows directly above the next heading,
        // Warranties and Representations, whose key is put before paragraf-13.
        terms.put("title-" + 12, "Disclaimer");
        terms.put("title-" + 13, "Warranties and Representations");
       terms.put("paragraf-" + 13, "It is hereby being specified that the Provider makes no representation, pledge or warranty (either explicit or implicit) that the content of the Website is accurate and/or suitable for any particular purpose other than those warranties which cannot be expressly excluded under the governing law of these ToU.\n" +
                "\n" +
                "Use of the Website is entirely at the Visitors risk. The Website is not a gaming or gambling website. The Provider of the Website does not provide gaming or gambling services, therefore it does not hold or control player funds and it is not involved in any gaming transactions. Betting odds which are displayed on the Website are part of information and functions of the Website.\n" +
                "\n" +
                "The Provider does not guarantee that any of the functions provided by the Website are authorised, and that the operation will fully satisfy the Visitor, that it is entirely secure and exempt from error, that it is updated regularly, that any software defect is regularly corrected, that it is uninterrupted, that the Website are virus or bug free, or that they are continually operational, that they are adequate, that the information and functions available thereon is reliable, or that all other information obtained and functions used on the Website are adequate and reliable. Those who choose to access the Site do so on their own initiative and are responsible for compliance with local laws, if and to the extent local laws are applicable.\n" +
                "\n" +
                "The Website may contain links and references to third party websites/adverts/content. These are provided for the convenience and interest of the Visitor and does not imply responsibility for, nor approval of, information contained in these websites adverts/content by the Provider. The Provider gives no warranty, either expressed or implied, as to the accuracy, availability of content or information, text or graphics which are not under its domain. The Provider has not tested any software located on other websites and does not make any representation as to the quality, safety, reliability or suitability of such software.");
        // The heading is again put before its paragraph, so Loss or Damage sits above paragraf-14,
        // the last entry shown.
        terms.put("title-" + 14, "Loss or Damage");
        terms.put("paragraf-" + 14, "The Provider is not responsible for any loss or damage, direct or indirect, that the Visitor or a third party might have suffered as a result of using the Website, including but not limited to damages caused by a commercial loss, a loss of benefits, a loss on anticipated earnings, winnings or other profit, interruption of business, loss of commercial information, or any other pecuniary and or consecutive loss.\n" +
                "\n" +
                "The Provider is not responsible for winnings made or losses suffered on third party websites which result from the use of information displayed on the Website.\n" +
                "\n" +
                "Without limitation to the generality of the preceding two clauses, no responsibility is being acknowledged or accepted hereunder for, inter alia, the following matters:\n" +
                "\n" +
                "    I. mistake(s), misprint(s), misinterpretation(s), mishearing(s), misreading(s), mistranslation(s), spelling mistake(s), fault(s) in reading, transaction error(s), technical hazard(s), registration error(s), manifest error(s), Force(s) Majeure and/or any other similar mistake(s)/error(s);\n" +
                "    II. violation of the Provider\u2019s rules;\n" +
                "    III. criminal actions;\n" +
                "    IV. advice, in whichever form, provided by the Provider;\n" +
                "    V. legal actions and/or other remedies;\n" +
                "    VI. loss or damage that Visitors or third parties might have suffered as a result of their use of the Website, its content or that of any link suggested by the Provider;\n" +
                "    VII. loss or damage that Visitors or third parties might have suffered as a result of any modification, suspension or interruption of the Website;\n" +
                "    VIII. criminal use of the Website or of its content by any person, of a defect, or omission or of any other factor beyond our control;\n" +
                "    IX. any use made of the Website due to a third party accessing the private areas requiring login and password by using a Visitor\u2019s Username and Password;\n" +
                "    X. in case of discrepancies in the services, functions and any other feature offered by the Website due to viruses or bugs as it relates to all parameters that make up the Website, any damage, costs, expenses, losses, or claims brought about by said discrepancies;\n" +
                "    XI. any act or omission by an internet provider or of any other third party with whom Visitors may have contracted in order to have access to the Website. In case of litigation between the internet provider and Visitors, the Provider cannot be a party to the suit, and such suit shall in no way affect these ToU;\n" +
                "\n" +
                "and\n" +
                "    XII. any claim arising as a result of damages incurred by a Visitor due to the content of any material posted by another Visitor or other third party not authorised by the Provider on the Website.");
    }

    /**
     * UserMenuActivity.getFragmentClass finds this by reflection under the exact signature
     * newInstance(Bundle); renaming it or changing the parameter makes that lookup return null and
     * the activity show UserMenuFragment instead. The arguments are stored, but nothing in this
     * fragment reads them.
     */
    public static TermsAndConditionsFragment newInstance(Bundle arguments) {
        TermsAndConditionsFragment fragment = new TermsAndConditionsFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Adds nothing to the base class; all setup happens in the constructor and onCreateView.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.account_usermenu_terms_and_conditions_fragment, container, false);
        // Has to run before initLayout, since binding is what sets termsContent; otherwise addView
        // would be called on a null field.
        ButterKnife.bind(this, view);

        // Passes a fixed string, not a resource lookup; UserMenuActivity forwards it unchanged to
        // its base setHeaderTitle with a null second argument.
        containerActivity.setHeaderTitle("terms_and_conditions");

        initLayout();
        return view;
    }

    /**
     * Appends one TextView per non-link entry to termsContent in map order and does not remove
     * earlier children, so it relies on being called once per freshly inflated layout, as
     * onCreateView does.
     */
    private void initLayout() {

        // Headings get a 15 px margin on every side, which separates sections; setMargins takes
        // raw pixels, not dp.
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        titleParams.setMargins(15,15,15,15);
        // Paragraphs keep the same 15 px side margins but none above or below, so a paragraph sits
        // right under its heading and the heading's bottom margin supplies the gap.
        LinearLayout.LayoutParams paragraphParams= new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        paragraphParams.setMargins(15,0,15,0);
        // Pending text;url spec from the last link entry; it stays set until the next text entry
        // uses it, and a second link entry before then overwrites it.
        String link = null;
        for (String key : this.terms.keySet()) {

            String text = this.terms.get(key);
            TextView textView;
            // Matching is by substring, so any key containing link is taken as a spec whatever
            // else its name holds; such an entry adds no view of its own.
            if (key.contains("link")) {
                // "text;url" entry, applied to the next view
                link = text;
            } else {

                // getContext() is available here because this runs from onCreateView while the
                // fragment is attached.
                textView = new TextView(getContext());
                textView.setText(text);
                // getDimension converts R.dimen.sp_4 to pixels as a float, and the cast truncates
                // it, so 10.5 px becomes 10.
                textView.setPadding((int) getResources().getDimension(R.dimen.sp_4), 0, (int) getResources().getDimension(R.dimen.sp_4), 0);
                textView.setVisibility(View.VISIBLE);
                // Only the entry right after a link spec takes this branch, and its plain text set
                // above is replaced by the HTML version.
                if (link != null) {

                    // The spec needs at least one semicolon: part 0 is the words to find and part
                    // 1 the URL, and any further parts are ignored. For a spec ToU;u, each ToU in
                    // the text is wrapped in an anchor to u, and the whole string is wrapped in a
                    // paragraph element before Html.fromHtml parses it.
                    String[] textlink = link.split(";");
                    String textlinkstring = textlink[0];

                    String enclosedTextInTag = "<a href=\"" + textlink[1] + "\" >" + textlinkstring + "</a>";
                    // String.replace swaps every occurrence, not only the first, so each match of
                    // the link words becomes an anchor; if the words do not occur, the text is
                    // shown with no link.
                    String replaceHtmlUrlString = text.replace(textlinkstring, enclosedTextInTag);
                    String htmlText = "<p>"+replaceHtmlUrlString+"</p>";

                    // LinkMovementMethod is what makes the anchor spans react to taps; without it
                    // the link would show but not open.
                    textView.setMovementMethod(LinkMovementMethod.getInstance());
                    textView.setText(Html.fromHtml(htmlText));
                    // Clearing the spec limits it to this one entry.
                    link = null;
                }

                // Substring test again: keys containing paragraf get white text and the tighter
                // paragraph margins, and every other non-link key is a heading with the
                // datepicker_selected colour and the wider margins.
                if (key.contains("paragraf")){
                    textView.setTextColor(getResources().getColor(R.color.white));
                    textView.setLayoutParams(paragraphParams);

                }else{
                    textView.setTextColor(getResources().getColor(R.color.datepicker_selected));
                    textView.setLayoutParams(titleParams);
                }
                // Views are appended in loop order, so on-screen order is exactly the map's
                // insertion order.
                termsContent.addView(textView);
            }
        }
    }

    /**
     * The test is on the concrete activity but the cast is to the interface, so a host that
     * implements IUserMenuFragment without being a UserMenuActivity leaves containerActivity null.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (context instanceof UserMenuActivity) {
            containerActivity = (IUserMenuFragment) context;
        }
    }

    /**
     * Drops the activity reference once detached; a later onCreateView needs onAttach to set it
     * again first.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        containerActivity = null;
    }
}
