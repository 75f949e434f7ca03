package com.renvato.go.find;

import com.renvato.go.R;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The app's R holds this module's layouts too.
        setContentView(R.layout.activity_main);
    }
}
