/*
 * Declares a package-private View subclass that adds only a Context constructor.
 */
package com.facebook.stetho.inspector.elements.android;

import android.content.Context;
import android.view.View;

class b_2 extends View {
    public b_2(Context context) {
        super(context);
    }
}
