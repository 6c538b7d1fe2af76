/*
 * Shows one film handed in as a Serializable extra and, when Play is pressed, builds the extras
 * that VideoPlayActivity reads to choose a stream address. onCreate reads the film once, and the
 * click listener captures that same object, so the Play extras always describe the film the screen
 * was opened with.
 */
package com.cz.POPPlayer.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cz.POPPlayer.Model.MDMovies;
import com.cz.POPPlayer.R;

/**
 * Shows the film handed as "data"; Play starts VideoPlayActivity for it.
 */
public class FilmDetailActivity extends Activity {
    TextView txtName;
    ImageView imgFilm;
    Button btnPlay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_film_detail);
        txtName = findViewById(R.id.txtName);
        imgFilm = findViewById(R.id.imgFilm);
        btnPlay = findViewById(R.id.btnPlay);

        // The grid of films puts this extra when a film is tapped; LauncherTest checks that it
        // carries the tapped film, e.g. stream_id 11 for the first Action film.
        final MDMovies film = (MDMovies) getIntent().getSerializableExtra("data");
        txtName.setText(film.name);
        // When the icon can't be loaded Glide shows app_banner instead; LauncherTest detects that
        // fallback by the banner being wider than it is tall.
        Glide.with(this)
                .load(film.stream_icon)
                .error(R.drawable.app_banner)
                .into(imgFilm);

        btnPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(FilmDetailActivity.this, VideoPlayActivity.class);
                // The dot is added here so that VideoPlayActivity can append the extension
                // straight after the stream id, e.g. "mp4" turns into ".../11.mp4".
                intent.putExtra("extension", "." + film.container_extension);
                intent.putExtra("streamId", film.stream_id);
                // The id is sent twice, as an int under streamId and as a String under stream_id;
                // VideoPlayActivity reads only the String one, with getStringExtra.
                intent.putExtra("stream_id", "" + film.stream_id);
                intent.putExtra("videoType", "movie");
                // String concatenation turns a null direct_source into the text "null", which
                // VideoPlayActivity treats the same as an empty value.
                intent.putExtra("direct_source", "" + film.direct_source);
                startActivity(intent);
            }
        });
    }
}
