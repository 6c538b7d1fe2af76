package com.cz.POPPlayer.Model;

/**
 * A series of the playlist server, read by Gson from get_series.
 */
public class MDSeries {
    public int series_id;
    public String name;
}
