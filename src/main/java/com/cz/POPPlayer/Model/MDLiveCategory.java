package com.cz.POPPlayer.Model;

/**
 * A live TV category of the playlist server, read by Gson from get_live_categories.
 */
public class MDLiveCategory {
    public String category_id;
    public String category_name;
}
