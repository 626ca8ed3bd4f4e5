package com.app.lanzou.utils;

import static com.app.lanzou.utils.CardUtils.extractBetween;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class CardUtilsTest {
    @Test
    public void cutsFromStartMarkerToNextEndMarker() {
        assertEquals("b", extractBetween("]a[b]c]", "[", "]"));
        assertEquals("", extractBetween("a]b", "[", "]"));
        assertEquals("b]c", extractBetween("a[b]c", "[", ""));
        assertEquals("bc", extractBetween("a[bc", "[", "]"));
        assertEquals("b", CardUtils.substringBetween("a[b]c", "[", "]"));
    }
}
