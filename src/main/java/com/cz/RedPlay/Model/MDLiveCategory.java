package com.cz.RedPlay.Model;

/**
 * A live TV category of the playlist server.
 */
public class MDLiveCategory {

    /**
     * Only the name is read, and hiding live categories matches against it.
     */
    public String category_name;
}
