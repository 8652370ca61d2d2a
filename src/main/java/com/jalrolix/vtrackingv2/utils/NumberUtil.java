/*
 * Accepts a phone number when its trimmed length is 10 or 11 characters; the characters themselves
 * are not checked.
 */
package com.jalrolix.vtrackingv2.utils;

public class NumberUtil {

    public static boolean validatePhoneNumber(String str) {
        boolean isValid = false;

        if ((str.trim().length() < 10) || (str.trim().length() > 11)) {
            isValid = false;
        } else {
            isValid = true;
        }
        return isValid;

    }
}
