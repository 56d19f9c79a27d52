package com.cz.RedPlay.Utlis;

/**
 * Small helpers for showing server values.
 */
public class Utils {

    /**
     * The value as text, or "" when the server sent none.
     */
    public String nullChecker(Object value) {
        // Uses the value's own toString, so the number 5 gives "5".
        return value == null ? "" : value.toString();
    }
}
