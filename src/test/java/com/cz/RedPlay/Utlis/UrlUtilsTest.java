package com.cz.RedPlay.Utlis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class UrlUtilsTest {

    @Test
    public void extractBaseUrlStripsTheQueryOrElseTheAnchor() {
        assertNull(UrlUtils.extractBaseUrl(null));
        // The query is cut first, so an anchor after it goes with it.
        assertEquals("http://host/a", UrlUtils.extractBaseUrl("http://host/a?b=1#c"));
        assertEquals("http://host/a", UrlUtils.extractBaseUrl("http://host/a#c"));
        // A "?" at the very start is not a query: the anchor is looked for instead.
        assertEquals("?x", UrlUtils.extractBaseUrl("?x#y"));
        assertEquals("http://host/a", UrlUtils.extractBaseUrl("http://host/a"));
    }
}
