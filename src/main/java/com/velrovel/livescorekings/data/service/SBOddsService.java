/*
 * Builds a sportsbook link for the user's market, the browser intent that opens it, and the
 * selection strings passed as its sel query parameter.
 */
package com.velrovel.livescorekings.data.service;

import android.content.Intent;
import android.net.Uri;

import com.velrovel.livescorekings.data.type.SupportedMarkets;

/**
 * Service class to handle Betting series app redirect
 */
public class SBOddsService {

    public Uri getOddsMarketURL(String userMarket, String selection){

        // A null or unrecognised market leaves the base empty, so the result is only the query
        // part, or an empty Uri when there is no selection.
        String url = "";
        if(SupportedMarkets.NG.name().equals(userMarket)){
            url = "https://mobile.sportsbook-ng.example/Mobile";
        }
        if(SupportedMarkets.KE.name().equals(userMarket)){
            url = "https://sports.sportsbook-ke.example/mobile";
        }
        if(SupportedMarkets.UG.name().equals(userMarket)){
            url = "https://sports.sportsbook-ug.example/mobile";
        }
        if(selection!=null)
            return Uri.parse(url + "?sel="+selection);
        else
            return Uri.parse(url);
    }

    public Intent getSBLaunchBrowserIntent(Uri uri){
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // The browser application id extra names this app's package, and FLAG_ACTIVITY_NEW_TASK
        // lets the intent start from a context outside an activity.
        intent.putExtra("com.android.browser.application_id", "com.velrovel.livescorekings");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        return intent;
    }

    public String getOddSelection(Integer matchExtId, String sbMarket, String sbSpecifier, String sbOutcome){
        // Example: 42, "M", "S", "O" gives "42$M_S_O"; null parts are written as "null".
        return matchExtId + "$" + sbMarket + "_" + sbSpecifier+ "_" + sbOutcome;
    }

    public String getOddSelection(Integer matchExtId, String sbMarket, String sbSpecifier, String hasOddBoost, String sbOutcome){
        // Same shape, with "@" and hasOddBoost after the specifier: 42, "M", "S", "B", "O" gives
        // "42$M_S@B_O".
        return matchExtId + "$" + sbMarket + "_" + sbSpecifier + "@" +  hasOddBoost + "_" +sbOutcome;
    }

}
