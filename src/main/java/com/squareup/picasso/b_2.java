/*
 * Declares four methods over String keys and Bitmap values. A constant field runs begin$() when
 * the interface is initialized.
 */
package com.squareup.picasso;

import android.graphics.Bitmap;

/**
 * Bitmaps stored by string key.
 */
public interface b_2 {
    /**
     * Builds a no-op instance when the interface is initialized.
     */
    boolean begin$ = begin$();

    /**
     * Builds an anonymous implementation whose methods return 0, null or nothing, then returns
     * true.
     */
    static boolean begin$() {
        new b_2() {
            @Override
            public int a() {
                return 0;
            }

            @Override
            public void a(String key, Bitmap bitmap) {
            }

            @Override
            public Bitmap b(String key) {
                return null;
            }

            @Override
            public int size() {
                return 0;
            }
        };
        return true;
    }

    int a();

    void a(String key, Bitmap bitmap);

    Bitmap b(String key);

    int size();
}
