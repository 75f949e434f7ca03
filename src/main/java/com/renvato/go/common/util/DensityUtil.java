/*
 * Converts dp to pixels through ConvertUtils for the current screen.
 */
package com.renvato.go.common.util;

import com.blankj.utilcode.util.ConvertUtils;

public class DensityUtil {
    public static int dp2px(float dp) {
        return ConvertUtils.dp2px(dp);
    }
}
