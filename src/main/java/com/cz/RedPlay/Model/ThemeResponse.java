package com.cz.RedPlay.Model;

/**
 * Answer of api/device-reg: the app's theme.
 */
public class ThemeResponse {

    public String message;
    /**
     * An empty or missing theme stops MainActivity's start chain, and message is shown instead.
     */
    public String theme;
}
