/*
 * Plays one stream in a VideoView, choosing its address from the intent's extras and the saved
 * server settings. A usable direct_source wins; otherwise the address is built from the settings
 * and the extras videoType, stream_id and extension, which FilmDetailActivity sets.
 */
package com.cz.POPPlayer.Activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.VideoView;

import com.cz.POPPlayer.R;
import com.cz.POPPlayer.Utlis.Utils;

/**
 * Plays the stream it is handed: direct_source when it is a link, else the server's stream
 * address {server_url}/{videoType}/{username}/{password}/{stream_id}{extension}.
 */
public class VideoPlayActivity extends Activity {
    VideoView videoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_play);
        videoView = findViewById(R.id.videoView);

        Intent intent = getIntent();
        String url = intent.getStringExtra("direct_source");
        // "null" counts as missing because senders build direct_source by concatenation. For
        // example, with videoType movie, stream_id "11" and extension ".mp4", the address becomes
        // {server_url}/movie/{username}/{password}/11.mp4.
        if (TextUtils.isEmpty(url) || url.equals("null")) {
            url = Utils.getSetting(this, "server_url", R.string.server_url)
                    + "/" + intent.getStringExtra("videoType")
                    + "/" + Utils.getSetting(this, "username", R.string.username)
                    + "/" + Utils.getSetting(this, "password", R.string.password)
                    + "/" + intent.getStringExtra("stream_id") + intent.getStringExtra("extension");
        }
        // start can be called right after setting the URI; the VideoView begins playing once the
        // stream is prepared.
        videoView.setVideoURI(Uri.parse(url));
        videoView.start();
    }
}
