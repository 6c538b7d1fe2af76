package com.cz.POPPlayer.Model;

/**
 * A film category of the playlist server, read by Gson from get_vod_categories.
 */
public class MDFilmCategory {
    public String category_id;
    public String category_name;
}
