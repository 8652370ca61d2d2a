/*
 * Pins down, with examples on each side of every limit, what StringUtil accepts as an email, phone
 * number and strong password, when it sees Vietnamese letters, and how it takes a YouTube video id
 * from a link or a bare id. It also fixes the order and shape of the links NetworkUtil.pullLinks
 * finds in a text. The tests use plain JUnit with no runner.
 */
package com.jalrolix.vtrackingv2.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

/** The input rules the sign-up, customer update, password and recovery screens decide on. */
public class StringUtilTest {

    @Test
    public void emailRule() {
        assertTrue(StringUtil.isValidEmail("nguyen.van-a+xe_1@mail.example.vn"));
        assertTrue(StringUtil.isEmailValid("a@b.vn"));
        assertFalse(StringUtil.isEmailValid("a@b"));
        // A space, an empty local part, a doubled @, a trailing dot, a non-ASCII letter, "" and
        // null each give false, with null not throwing.
        assertFalse(StringUtil.isValidEmail("nguyen van@mail.vn"));
        assertFalse(StringUtil.isValidEmail("@mail.vn"));
        assertFalse(StringUtil.isValidEmail("a@@mail.vn"));
        assertFalse(StringUtil.isValidEmail("a@mail.vn."));
        assertFalse(StringUtil.isValidEmail("nguyễn@mail.vn"));
        assertFalse(StringUtil.isValidEmail(""));
        assertFalse(StringUtil.isValidEmail(null));
    }

    @Test
    public void phoneRule() {
        // Three lengths pass: 10 digits from 0, 11 digits from 0, or 84 plus 9 digits (11 in all);
        // one digit fewer or more fails each form.
        assertTrue(StringUtil.isPhoneValid("0912345678"));
        assertTrue(StringUtil.isPhoneValid("01234567890"));
        assertTrue(StringUtil.isPhoneValid("84912345678"));
        assertFalse(StringUtil.isPhoneValid("091234567"));
        assertFalse(StringUtil.isPhoneValid("091234567890"));
        // A leading digit other than 0 or 84 fails even at 10 digits.
        assertFalse(StringUtil.isPhoneValid("1912345678"));
        assertFalse(StringUtil.isPhoneValid("8491234567"));
        assertFalse(StringUtil.isPhoneValid("849123456789"));
        // A space or a letter fails even at a passing length of 10 characters.
        assertFalse(StringUtil.isPhoneValid("0912 34567"));
        assertFalse(StringUtil.isPhoneValid("091234567a"));
        assertFalse(StringUtil.isPhoneValid(null));
    }

    @Test
    public void strongPasswordRule() {
        // Length runs from 8 to 20: "Abcdef1!" has 8 and passes, 7 fails, the 20-character form
        // passes and 21 fails.
        assertTrue(StringUtil.isStrongPassword("Abcdef1!"));
        assertFalse(StringUtil.isStrongPassword("Abcde1!"));
        assertTrue(StringUtil.isStrongPassword("Abcdefghijklmnopq1!x"));
        assertFalse(StringUtil.isStrongPassword("Abcdefghijklmnopq1!xy"));
        // A space counts as the required symbol, while "Abcdefg12" shows that some symbol is
        // required.
        assertTrue(StringUtil.isStrongPassword("Abc def1"));
        assertFalse(StringUtil.isStrongPassword("Abcdefg12"));
        // A lowercase letter, an uppercase letter and a digit are each required, and a Vietnamese
        // letter such as ă fails even where it is the only non-alphanumeric character.
        assertFalse(StringUtil.isStrongPassword("abcdef1!"));
        assertFalse(StringUtil.isStrongPassword("ABCDEF1!"));
        assertFalse(StringUtil.isStrongPassword("Abcdefg!"));
        assertFalse(StringUtil.isStrongPassword("Abcdef1ă"));
        assertFalse(StringUtil.isStrongPassword(null));
    }

    @Test
    public void vietnameseLetters() {
        // True when any Vietnamese letter appears, in either case and next to plain ASCII.
        assertTrue(StringUtil.isVietNamese("Nguyễn"));
        assertTrue(StringUtil.isVietNamese("đường"));
        assertTrue(StringUtil.isVietNamese("PASSỸ1"));
        assertTrue(StringUtil.isVietNamese("Me\u0301t"));
        assertFalse(StringUtil.isVietNamese("Nguyen Van A1!"));
        assertFalse(StringUtil.isVietNamese(null));
    }

    @Test
    public void youtubeVideoId() {
        // The 11-character id is found in v= wherever it sits in the query, after youtu.be with
        // its query dropped, or alone with the spaces trimmed.
        assertEquals("aaaaaaaaaa1", StringUtil.getYoutubeVideoId("https://www.youtube.com/watch?v=aaaaaaaaaa1"));
        assertEquals("b_c-D12345x", StringUtil.getYoutubeVideoId("https://www.youtube.com/watch?feature=share&v=b_c-D12345x&t=30"));
        assertEquals("b_c-D12345x", StringUtil.getYoutubeVideoId("https://youtu.be/b_c-D12345x?t=5"));
        assertEquals("b_c-D12345x", StringUtil.getYoutubeVideoId(" b_c-D12345x "));
        // A non-YouTube link and null both give "", never null.
        assertEquals("", StringUtil.getYoutubeVideoId("https://vimeo.com/123456"));
        assertEquals("", StringUtil.getYoutubeVideoId(null));
    }

    /** FirebaseService opens the first link of a notification's text, or the default page when it is "". */
    @Test
    public void pullLinksInOrder() {
        assertEquals(Arrays.asList("http://a.example/x?id=1", "https://b.example/y", "http://www.c.example",
                        "https://d.example/p"),
                NetworkUtil.pullLinks("Xem http://a.example/x?id=1, rồi https://b.example/y. Hoặc www.c.example! "
                        + "(https://d.example/p)"));
        // With no link, or null, the result is a one-element list holding "", not an empty list.
        assertEquals(Collections.singletonList(""), NetworkUtil.pullLinks("Xe 29A-12345 sắp hết hạn."));
        assertEquals(Collections.singletonList(""), NetworkUtil.pullLinks(null));
    }
}
