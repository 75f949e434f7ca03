/*
 * Declares two public methods taking an Object, returning boolean and nullable Integer.
 */
package com.facebook.stetho.inspector.a;

import javax.annotation.Nullable;

public class c_2 {

    public boolean a(Object needle) {
        throw null;
    }

    @Nullable
    public Integer b(Object needle) {
        throw null;
    }

}
