/*
 * Declares two no-argument void methods, onError among them.
 */
package com.squareup.picasso;

public interface c_2 {
    void a();
    void onError();
}
