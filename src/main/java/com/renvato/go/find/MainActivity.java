package com.renvato.go.find;

import com.renvato.go.R;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses this module's R, so the layout resolves within the find package.
        setContentView(R.layout.activity_main);
    }
}
