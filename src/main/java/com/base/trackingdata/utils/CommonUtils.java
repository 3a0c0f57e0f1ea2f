package com.base.trackingdata.utils;

public class CommonUtils {

    /**
     * String to Int, returns 0 when parsing fails
     */
    public static int safeParseInt(String str) {
        // Null, empty, non-numeric or out-of-int-range text all yield 0.
        try {
            return Integer.parseInt(str);
        } catch (Exception e) {
            return 0;
        }
    }
}
