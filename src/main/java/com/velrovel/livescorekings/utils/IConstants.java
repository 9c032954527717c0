/*
 * Shared constants for the app, grouped into general values, SharedPreferences keys, activity
 * parameters, HTTP headers, translation keys and match detail labels. Every field of an interface
 * is implicitly public, static and final, so each name here is a fixed value. Keys that name
 * stored data must stay stable: SharedPreferencesUtils reads the current sport id and the my games
 * map by these keys, and data saved under an old value is not found after the value changes.
 */
package com.velrovel.livescorekings.utils;

public interface IConstants {

       /*
    *  General Application Constants
    * */
    String ALL_MATCHES_TITLE_UPPER = "ALL MATCHES";



    String MONKEY = "@";
    String GOAL = "Goal";
    String YELLOW = "y";
    String HOME = "HOME";
    String AWAY = "AWAY";
    String HT = "HT";
    String YYYY = "yyyy";
    String YYYY_MM_DD = "yyyy-MM-dd";
    /**
     * The same SimpleDateFormat pattern that DateTime.getNewDateFormat uses. H is the 0 to 23
     * hour, and single letters accept unpadded fields when parsing, so a time written as 7:5:0
     * parses.
     */
    String YYYY_MM_DD_TIME = "yyyy-MM-dd H:m:s";
    String YYYY_MM_DD_H_M = "yyyy-MM-dd H:m";
    /**
     * mm pads minutes to two digits while H leaves the hour unpadded, so nine hours and five
     * minutes prints as 9:05.
     */
    String H_M = "H:mm";
    /**
     * E and MMMM produce day and month names, which depend on the Locale the formatter is built
     * with.
     */
    String E_MMMM_YYYY = "E dd MMMM yyyy";
    /**
     * Declared as an Integer rather than an int, so compare it with equals: -1000 falls outside
     * the small range of cached boxes, and == on two boxed copies can be false.
     */
    Integer ALL_MATCHES_COMPETITION_ID = -1000;
    String DEFAULT_SCORE = "-";

    String SUMMARY = "summary";
    String ADD = "add";
    String REMOVE = "remove";
    String BALL_POSSESSION = "BALL_POSSESSION";
    String PLAY_STORE_URL ="PlayStoreUrl";
    String MIN_SUPPORTED_VERSION ="MinSupportedVersion";
    String FORCE_UPDATE_MSG = "force_update_msg";
    String CLIENT = "client";
    String COMPETITIONS = "competitions";


    int ERR_CODE_BONUS_ROUND_OVER = -20285;
    int NO_NETWORK_ERROR_CODE = -100;

    String NO_NETWORK_MESSAGE = "Network issue. Live updates paused. Attempting to reconnect ...";
    String FAILED_REQUEST_MESSAGE = "Network issue. Please try again later.";
    /**
     * Laid out to match YYYY_MM_DD_TIME, so it parses with that pattern.
     */
    String UNIX_START_DATE = "1970-01-01 00:00:00";
    String EVENT_HAS_BEEN = "event_has_been_";
    /**
     * Packed as 0xAARRGGBB like Android color ints; the leading FF means full opacity.
     */
    int ACCOUNT_ICON_COLOR_FILTER = 0xFF70A590;
    int STAR_SELECTED = 0xFFFFD543;
    String CHECK_USER_NAME_PASS = "check_user_name_pass";
    String RECOVER_PASSWORD_EMAIL = "recover_password_email";
    String RECOVER_PASSVORD = "recover_password";
    /**
     * The leading and trailing spaces are part of the value and appear wherever it is printed.
     */
    String RECOVERY_LINK_SENT = " Recovery link sent. Check your email. ";
    String SIGN_UP_LINK_SENT = " Account created. Check your email. ";

    /*
    * Shared Preferences
    * */

    String SP_DEFAULT_SPORT = "default_sport";
    String SP_SELECTED_DATE = "LSKSelectedDate";
    String SP_COMP_SELECTED_DATE = "LSKCompSelectedDate";
    String SP_GAMES_NOTIFICATIONS = "LSKGamesNotifications";
    String SP_SUPPORTED_SPORTS = "LSKSupportedSports";
    String SP_LOGO = "LSKLogo";
    String SP_TRANSLATIONS = "LSKTranslations";
    String SP_COUNTRY_CODE_BY_IP = "LSKCountryCodeByIP";
    /**
     * SharedPreferencesUtils.readCurrSportId reads this value as a string, parses it with
     * Integer.parseInt, and falls back to "1" when nothing is saved.
     */
    String SP_CURRENT_SPORT_ID = "LSKCurrentSportId";
    /**
     * Holds the my games map as JSON written by saveMyGames; loadMyGames returns an empty map when
     * no value is stored.
     */
    String SP_MY_GAMES_LIST = "LSKMyGamesList";
    String SP_MY_GAMES_LIST_ADD_REMOVE = "LSKMyGamesListAddRemove";
    String SP_MY_GAMES_LIST_SNAPSHOT = "LSKMyGamesListSnapshot";
    String SP_ORDER_EVENTS_BY = "order_events_by";
    String SP_LS_ODDS = "LSKOdds";

    //Live Score Bonus SP fields
    String SP_BONUS_INIT = "LSKBonusInit";
    String SP_BONUS_MATCHES_LOCAL = "LSKBonusMatchesLocal";
    String SP_BONUS_NOTIFICATION = "LSKBonusNotifications";

    /*
    * Activity parameter constants
    * */
    String B_NOTIF_SERVICE_TYPE = "BNotifServiceType";
    String B_ITEM_ID = "BITEM_ID";
    String B_MATCHES = "BMatches";
    String B_COMPETITION_MATCHES = "BCompetitionMatches";
    String B_DAYS = "BDays";
    String B_DP_SELECTED_ITEM = "BDPSelectedItem";
    String B_RUN_BY_NOTIF_SERVICE = "BRunByNotifService";
    String B_USER_MENU_FRAGMENT = "BUserMenuFragment";
    String BONUS_BUNDLE = "BONUS_ROUND_BUNDLE";
    String B_COME_FROM_BONUS = "BComeFromBonus";

    /**
     * Header names for JSON requests; HTTP matches header names regardless of case, so
     * Content-type matches Content-Type.
     */
    String CONTENT_TYPE = "Content-type";
    String ACCEPT = "Accept";
    String APPLICATION_JSON_UTF_8 = "application/json;charset=utf-8";
    String APPLICATION_JSON = "application/json";

    int BN_MENU = 0;
    int BN_SPORT = 1;
    int BN_LIVE_NOW = 2;
    int BN_MY_GAMES = 3;
    int BN_BONUS = 4;

    String SIGN_IN = "sign_in";
    String SIGN_UP = "sign_up";
    String EMAIL_ADDRESS = "email_address";
    /*
        Translations
     */
    String TRANSLATIONS = "TRANSLATIONS";
    String NO_MATCHES = "no_matches";
    String TERMS_AND_CONDITIONS = "terms_and_conditions";
    String TODAY = "today";
    String LIVE_NOW = "live_now";
    String ALL_MATCHES = "all_matches";
    String MY_GAMES = "my_games";
    String PREDICTIONS_SUBMITTED = "predictions_submitted";
    String FORGOTTEN_PASS_QUESTION = "forgotten_pass_question";
    String REGISTER = "register";
    String FORGOTTEN_PASSWORD = "forgotten_password";
    String SIGN_IN_LIVE_SCORE_ACCOUNT = "sign_in_live_score_account";
    String CREATE_LIVE_SCORE_ACCOUNT = "create_live_score_account";
    String EDIT_PREDICTIONS = "edit_predictions";
    String SUBMIT_PREDICTIONS = "submit_predictions";
    String FOLLOW_YOUR_PREDICTIONS = "follow_your_predictions";
    String LUCKY_DIP = "lucky_dip";
    String CORRECT_RESULTS = "correct_results";
    /**
     * These tokens are literal text: String.replace matches them as written, while a regex method
     * such as replaceAll would read the braces and brackets as syntax.
     */
    String CORRECT_RESULTS_PLACEHOLDER = "{correct_score}";
    String ODD_HOME_COMP_PLACEHOLDER = "[1]";
    String ODD_AWAY_COMP_PLACEHOLDER = "[2]";
    String START_TIME = "start_time";
    String ACCOUNT = "account";
    String SETTINGS_TITLE = "settings";
    String ABOUT = "about_livescore";
    String BONUS = "bonus";
    String PRIVACY = "privacy";
    String LOGIN_TERMS_AND_PRIVACYV2 = "login_terms_and_privacyV2";
    String REGISTER_ERROR_SECOND = "register_error_second";
    String URL = "url";
    String THERE_WAS_PROBLEM = "there_was_problem";
    String CHECK_EMAIL = "check_your_email_to_claim_prize";
    String BONUS_NOTIFICATIONS = "bonus_notifications";
    String MY_GAMES_NOTIFICATIONS = "my_games_notifications";
    String NOTIFICATIONS = "notifications";
    String SITE = "site";

    String ROUND_ACTIVE = "ACTIVE";
    String ROUND_FINISHED = "FINISHED";
    String ROUND_CLOSED = "CLOSED";
    String ROUND_COMPLITE = "round_complite";
    String ROUND_IN_PROGRESS = "round_in_progress";
    String LOGOUT = "logout";
    String LOGIN = "login";


    String LEAGUE_NAME = "league_name";

    /**
     * Both contain the same "@" as MONKEY and differ only in the last letter.
     */
    String SOCCER_OVER_2_5 = "LIVES_OU@2.5_O";
    String SOCCER_UNDER_2_5 = "LIVES_OU@2.5_U";
    String SOCCER_OVER_UNDER = "s_ou_2.5";

    String ADAPTER_TYPE_TAG = "adapter_type_tag";
    String ADAPTER_SET = "adapterSet";
    String LIVE_ADAPTER = "liveAdapter";
    String PREMATCH_ADAPTER = "prematchAdapter";

    String DYNAMIC_LIST_ITEM = "dynamicListItem";
    String DYNAMIC_LIST_MAX_ITEM = "dynamicListMaxItems";



    /**********************  MATCH DETAILS ***************************/
    String MATCH_DETAILS_PREFIX = "md_";
    String MD_FORM = "FORM";
    String MD_STANDINGS = "STANDINGS";
    String MD_STATS = "STATS";
    String MD_LINEUPS = "LINEUPS";
    String MD_ODDS = "ODDS";
    String MD_MATCH = "MATCH";

    /**********************  LS live data ***************************/
    String LS_LIVE_DATA_LOG_TAG = "light_streamer_receive";
}
