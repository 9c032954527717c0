/*
 * Activity whose onCreate only forwards to the superclass and sets no content view.
 */
package com.velrovel.livescorekings;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
