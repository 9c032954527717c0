package com.velrovel.livescorekings;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.velrovel.livescorekings";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 18;
  public static final String VERSION_NAME = "2.0";
  public static final String APP_VERSION = "2.0.8";
  public static final int GAME_ID = 1;
  public static final String LS_ADAPTER = "SOCCER_ADAPTER";
  public static final String LS_ADAPTER_SET = "LIVESCORE_REMOTE";
  public static final String LS_SENDER_ID = "YOUR_GCM_SENDER_ID";
  public static final String LS_SERVER_ADDRESS = System.getProperty("LS_SERVER_ADDRESS", "https://push.streaming.example:443");
  public static final boolean IS_LOG_ON = true;
  public static final String SB_BET_SLIP_UG_URL = "https://sports.betting-ug.example/mobile";
  public static final String SB_BET_SLIP_KE_URL = "https://sports.betting-ke.example/mobile";
  public static final String SB_BET_SLIP_NG_URL = "https://mobile.betting-ng.example/Mobile";
  public static final String API_BASE_URL = System.getProperty("API_BASE_URL", "https://www.app-api.example/api/");
}
