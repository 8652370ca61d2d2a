/*
 * Builds an int id by hashing a random UUID's text and dropping any minus sign from the hash's
 * digits.
 */
package com.jalrolix.vtrackingv2.utils;

import java.util.UUID;

public class IdGenerator {
    public static int generateUniqueId() {
        UUID idOne = UUID.randomUUID();
        String str = "" + idOne;
        int uid = str.hashCode();
        String filterStr = "" + uid;
        str = filterStr.replaceAll("-", "");
        return Integer.parseInt(str);
    }
}
