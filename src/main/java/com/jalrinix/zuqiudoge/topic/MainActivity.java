package com.jalrinix.zuqiudoge.topic;

import com.renvato.go.R;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import com.jalrinix.zuqiudoge.topic.fragment.TopicMainFragment;

public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // A new TopicMainFragment instance is created on every onCreate, including each time the
        // activity is recreated.
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.frame_content, TopicMainFragment.newInstance());
        fragmentTransaction.commit();
    }

}
