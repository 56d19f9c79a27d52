package com.cz.RedPlay.Model;

/**
 * The current playlist: its server's host and the account on it.
 */
public class MDPlaylistInfo {

    /**
     * host is used as a URL prefix, so it must include the scheme.
     */
    public String host;
    public String username;
    public String password;
}
