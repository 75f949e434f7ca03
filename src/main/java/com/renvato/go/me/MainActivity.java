/*
 * Activity that only shows the activity_main layout and holds no state or logic.
 */
package com.renvato.go.me;

import com.renvato.go.R;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }
}
