/*
 * Cuts a URL at its query string, or failing that at its fragment, and returns the part before it.
 */
package com.cz.RedPlay.Utlis;

public class UrlUtils {
    public static final String QUERY_CHAR = "?";
    public static final String ANCHOR_CHAR = "#";
    public static String extractBaseUrl(String url) {
        if (url == null)
            return url;

        int queryPos = url.indexOf(QUERY_CHAR);
        if (queryPos <= 0)
            queryPos = url.indexOf(ANCHOR_CHAR);
        if (queryPos < 0)
            return url;
        return url.substring(0, queryPos);
    }
}
