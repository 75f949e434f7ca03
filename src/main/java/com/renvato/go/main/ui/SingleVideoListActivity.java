package com.renvato.go.main.ui;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The single-video screen (route /main/main/SingleVideoListActivity, issue 7). VideoListFragment
 * only tests its host against this type; the screen itself comes with issue 7.
 */
public class SingleVideoListActivity extends AppCompatActivity {
}
