package com.jalrolix.vtrackingv2.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NetworkUtil {

    private static final Pattern URL_PATTERN = Pattern.compile(
            "\\b(?:https?://|www\\.)[-A-Za-z0-9+&@#/%?=~_|!:,.;()]*[-A-Za-z0-9+&@#/%=~_|)]",
            Pattern.CASE_INSENSITIVE);

    /**
     * True when the device's active network is connected (a network still connecting counts as
     * not connected). A null context gives false.
     */
    public static boolean isNetworkConnected(Context context) {
        if (context == null) return false;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) return false;
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }

    /**
     * The web links in a text, in the order they appear ("http://", "https://" or "www." links;
     * a "www." link gets "http://" in front). A text with no link (or null) gives a list holding
     * one empty string, so the first entry can always be read.
     */
    public static List<String> pullLinks(String text) {
        List<String> links = new ArrayList<>();
        if (text != null) {
            Matcher matcher = URL_PATTERN.matcher(text);
            while (matcher.find()) {
                String url = matcher.group();
                // A link written in brackets "(http://...)" loses its closing bracket
                if (url.endsWith(")") && url.indexOf('(') < 0) {
                    url = url.substring(0, url.length() - 1);
                }
                if (url.toLowerCase().startsWith("www.")) {
                    url = "http://" + url;
                }
                links.add(url);
            }
        }
        if (links.isEmpty()) {
            links.add("");
        }
        return links;
    }
}
