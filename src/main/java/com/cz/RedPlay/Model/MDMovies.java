package com.cz.RedPlay.Model;

import java.io.Serializable;

/**
 * A film of the playlist server's get_vod_streams; Serializable, as it travels in an Intent to
 * FilmDetailActivity.
 */
public class MDMovies implements Serializable {

    /**
     * category_id must equal an MDFilmCategory's category_id for the film to list under that
     * category.
     */
    public String name;
    public String stream_icon;
    public String category_id;
}
