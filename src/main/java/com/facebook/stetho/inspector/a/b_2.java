package com.facebook.stetho.inspector.a;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.ViewDebug;

import androidx.annotation.Nullable;

public class b_2 {

    /**
     * Chooses the implementation once, lazily, under a lock on b_2.class. LOLLIPOP and later get
     * b_3, which can format values as hex.
     */
    public static b_2 a() {
        if (a == null) {
            synchronized (b_2.class) {
                if (a == null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        a = new b_3();
                    } else {
                        a = new b_2();
                    }
                }
            }
        }

        return a;
    }

    private static b_2 a;

    private b_2() {
    }

    public String a(Integer value, @Nullable ViewDebug.ExportedProperty prop) {
        return String.valueOf(value);
    }

    private static class b_3 extends b_2 {

        private b_3() {
        }

        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        @Override
        public String a(Integer value, @Nullable ViewDebug.ExportedProperty prop) {
            // A null prop, or one without formatToHexString, falls back to decimal. For example,
            // 255 becomes "0xff" only when the flag is set.
            if (prop != null && prop.formatToHexString()) {
                return "0x" + Integer.toHexString(value);
            }
            return super.a(value, prop);
        }
    }
}
