package com.cz.POPPlayer.Model;

import java.io.Serializable;

/**
 * A film of the playlist server, read by Gson from get_vod_streams. Serializable, so that it can
 * be handed to FilmDetailActivity in an Intent.
 */
public class MDMovies implements Serializable {
    public int stream_id;
    public String name;
    public String stream_icon;
    public String container_extension;
    public String category_id;
    public String direct_source;
}
