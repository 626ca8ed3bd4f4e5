package com.app.lanzou.utils;

/**
 * Text helpers of the lanzou screens, used to cut values out of scraped pages.
 */
public class CardUtils {
    /**
     * The text after the first start marker, up to the next end marker. A missing start marker
     * gives ""; an empty or missing end marker gives the rest of the text.
     */
    public static String extractBetween(String text, String start, String end) {
        int from = text.indexOf(start);
        if (from < 0) {
            return "";
        }
        from += start.length();
        // indexOf("") would match at from itself and give "", so an empty end marker counts as
        // missing.
        int to = end.isEmpty() ? -1 : text.indexOf(end, from);
        return to < 0 ? text.substring(from) : text.substring(from, to);
    }

    /**
     * Same result as extractBetween: ("a[b]c", "[", "]") gives "b".
     */
    public static String substringBetween(String text, String start, String end) {
        return extractBetween(text, start, end);
    }
}
