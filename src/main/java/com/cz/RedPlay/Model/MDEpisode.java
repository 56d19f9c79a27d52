package com.cz.RedPlay.Model;

/**
 * An episode of get_series_info; direct_source, when set, is a URL to play as it is.
 */
public class MDEpisode {

    /**
     * Gson maps these fields by name, so each name must match its JSON key.
     */
    public String id;
    public String title;
    public String container_extension;
    public String direct_source;
}
