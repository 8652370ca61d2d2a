package com.jalrolix.vtrackingv2.utils;

import android.os.Build;
import android.text.Html;
import android.text.Spanned;

import java.text.Normalizer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtil {

    /** local@domain.tld: letters, digits and . _ % + - before the @, dotted labels after it. */
    private static final Pattern EMAIL_PATTERN = Pattern.compile(
            "^[a-zA-Z0-9+._%\\-]{1,256}@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+$");

    /**
     * A Vietnamese number as the phone fields take it (digits only, at most 11): 0 and 9 or 10
     * more digits, or the country code 84 and 9 digits.
     */
    private static final Pattern PHONE_PATTERN = Pattern.compile("^(0\\d{9,10}|84\\d{9})$");

    /** Letters with Vietnamese diacritics, and đ/Đ. */
    private static final Pattern VIETNAMESE_PATTERN = Pattern.compile(
            "[àáạảãâầấậẩẫăằắặẳẵèéẹẻẽêềếệểễìíịỉĩòóọỏõôồốộổỗơờớợởỡùúụủũưừứựửữỳýỵỷỹđ"
                    + "ÀÁẠẢÃÂẦẤẬẨẪĂẰẮẶẲẴÈÉẸẺẼÊỀẾỆỂỄÌÍỊỈĨÒÓỌỎÕÔỒỐỘỔỖƠỜỚỢỞỠÙÚỤỦŨƯỪỨỰỬỮỲÝỴỶỸĐ]");

    /** The video id after watch?v=, youtu.be/, embed/, v/ or shorts/ in a YouTube link. */
    private static final Pattern YOUTUBE_ID_PATTERN = Pattern.compile(
            "(?:youtu\\.be/|[?&]v=|/embed/|/v/|/shorts/)([A-Za-z0-9_-]{11})");

    private static final Pattern YOUTUBE_BARE_ID_PATTERN = Pattern.compile("^[A-Za-z0-9_-]{11}$");

    /** Text with simple HTML tags (e.g. {@code <b>}) as styled text. */
    public static Spanned getHtmlSpan(String html) {
        if (html == null) html = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        } else {
            return Html.fromHtml(html);
        }
    }

    /**
     * The 11-character video id of a YouTube link; a bare id is returned as it is. Anything else
     * (or null) gives "".
     */
    public static String getYoutubeVideoId(String url) {
        if (url == null) return "";
        String link = url.trim();
        Matcher matcher = YOUTUBE_ID_PATTERN.matcher(link);
        if (matcher.find()) {
            return matcher.group(1);
        }
        if (YOUTUBE_BARE_ID_PATTERN.matcher(link).matches()) {
            return link;
        }
        return "";
    }

    /** The e-mail check of the password recovery screen; the same rule as {@link #isValidEmail}. */
    public static boolean isEmailValid(String email) {
        return isValidEmail(email);
    }

    /** True for local@domain.tld with no spaces; null or empty is false. */
    public static boolean isValidEmail(String email) {
        return email != null && EMAIL_PATTERN.matcher(email).matches();
    }

    /** True for a Vietnamese phone number: 0 + 9 or 10 digits, or 84 + 9 digits. */
    public static boolean isPhoneValid(String phone) {
        return phone != null && PHONE_PATTERN.matcher(phone).matches();
    }

    /**
     * The app's password rule (as on the change password screen): 8 to 20 characters, with an
     * uppercase letter, a lowercase letter, a digit and a character outside a-zA-Z0-9, and no
     * Vietnamese letter. "Abcdefg1!" passes, "Abcdefg12" does not.
     */
    public static boolean isStrongPassword(String password) {
        if (password == null) return false;
        if (password.length() < 8 || password.length() > 20) return false;
        if (isVietNamese(password)) return false;
        return password.matches(".*[A-Z].*")
                && password.matches(".*[a-z].*")
                && password.matches(".*\\d.*")
                && password.matches(".*[^a-zA-Z0-9].*");
    }

    /** True when the text holds at least one Vietnamese letter with a diacritic (or đ/Đ). */
    public static boolean isVietNamese(String text) {
        // Letters typed as base letter + combining mark are composed first
        return text != null && VIETNAMESE_PATTERN.matcher(Normalizer.normalize(text, Normalizer.Form.NFC)).find();
    }
}
