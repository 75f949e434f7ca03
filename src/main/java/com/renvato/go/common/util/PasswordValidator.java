package com.renvato.go.common.util;

import android.text.TextUtils;

/** The password content rule (callers check the 8-16 length): letters and digits only. */
public class PasswordValidator {
    public static boolean isValid(String password) {
        return !TextUtils.isEmpty(password) && password.matches("[A-Za-z0-9]+");
    }
}
