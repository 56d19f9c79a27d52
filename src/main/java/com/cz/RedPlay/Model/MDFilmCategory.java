package com.cz.RedPlay.Model;

/**
 * A film or series category of the playlist server.
 */
public class MDFilmCategory {

    /**
     * category_id links films to this category, and category_name is what hiding matches.
     */
    public String category_id;
    public String category_name;
}
