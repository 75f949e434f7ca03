/*
 * Formats Integer view properties for display through one lazily created, process-wide instance
 * chosen by SDK level. Callers obtain it with a() and then call a(value, prop). On LOLLIPOP and
 * later, the subclass renders hex when the exported property asks for it; otherwise both classes
 * print plain decimal.
 */
package com.facebook.stetho.inspector.a;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.ViewDebug;

import androidx.annotation.Nullable;

public class b_2 {

    /**
     * Chooses the implementation once, lazily, under a lock on b_2.class. LOLLIPOP and later get
     * IntegerFormatterWithHex, which can format values as hex.
     */
    public static b_2 a() {
        if (cachedFormatter == null) {
            synchronized (b_2.class) {
                if (cachedFormatter == null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        cachedFormatter = new IntegerFormatterWithHex();
                    } else {
                        cachedFormatter = new b_2();
                    }
                }
            }
        }

        return cachedFormatter;
    }

    private static b_2 cachedFormatter;

    /**
     * The private constructor leaves a() as the only way to get an instance from outside this
     * class.
     */
    private b_2() {
    }

    public String a(Integer value, @Nullable ViewDebug.ExportedProperty prop) {
        // String.valueOf(Object) is chosen here, so a null value gives the text "null".
        return String.valueOf(value);
    }

    private static class IntegerFormatterWithHex extends b_2 {

        private IntegerFormatterWithHex() {
        }

        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        @Override
        public String a(Integer value, @Nullable ViewDebug.ExportedProperty prop) {
            if (prop != null && prop.formatToHexString()) {
                // Example: value 255 with formatToHexString set gives "0x" + "ff" = "0xff".
                // Negative values print their 32-bit two's-complement form, so -1 gives
                // "0xffffffff".
                return "0x" + Integer.toHexString(value);
            }
            return super.a(value, prop);
        }
    }
}
