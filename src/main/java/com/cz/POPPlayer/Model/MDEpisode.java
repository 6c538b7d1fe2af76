package com.cz.POPPlayer.Model;

/**
 * An episode of a series, read by Gson from get_series_info.
 */
public class MDEpisode {
    public int id;
    public String title;
    public String container_extension;
    public String direct_source;
}
