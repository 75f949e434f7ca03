/*
 * Hosts the topic module's main screen: it inflates activity_main and, on a first launch only,
 * places a new TopicMainFragment into the frame_content container.
 */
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

        // A recreated activity keeps the TopicMainFragment the system restored.
        if (savedInstanceState == null) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            // replace removes whatever fragment frame_content already holds before the new one is
            // added.
            fragmentTransaction.replace(R.id.frame_content, TopicMainFragment.newInstance());
            fragmentTransaction.commit();
        }
    }

}
