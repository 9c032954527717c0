package com.velrovel.livescorekings;

/**
 * A screen outside the footer tabs: its footer opens the tabs in the competitions screen.
 */
public abstract class BottomNavActivity extends BaseActivity {
}
