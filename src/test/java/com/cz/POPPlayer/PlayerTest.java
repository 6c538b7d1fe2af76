/*
 * Checks that a film's detail screen shows its name, that pressing Play hands VideoPlayActivity
 * the right extras, and that the player turns those extras into the address its VideoView loads.
 * The tests run under Robolectric against the local playlist server that PlaylistTestBase starts.
 * The played helper builds a player from an intent and reads back the URI it was given; SeriesTest
 * reuses it for episodes.
 */
package com.cz.POPPlayer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;
import android.widget.VideoView;

import com.cz.POPPlayer.Activity.FilmDetailActivity;
import com.cz.POPPlayer.Activity.VideoPlayActivity;
import com.cz.POPPlayer.Model.MDMovies;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class PlayerTest extends PlaylistTestBase {

    /**
     * Builds and sets up the player from the intent, then reads the URI last set on its VideoView
     * through the Robolectric shadow. Nothing is actually played.
     */
    static String played(Intent intent) {
        VideoPlayActivity player = Robolectric.buildActivity(VideoPlayActivity.class, intent).setup().get();
        return shadowOf((VideoView) player.findViewById(R.id.videoView)).getVideoURIString();
    }

    @Test
    public void filmDetailShowsTheFilmAndPlayStartsThePlayerForIt() {
        MDMovies film = new MDMovies();
        film.stream_id = 11;
        film.name = "Star Run";
        film.container_extension = "mp4";
        film.direct_source = "";
        // The film travels whole in the "data" extra. An empty direct_source checks that an empty
        // link is passed on unchanged.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), FilmDetailActivity.class).putExtra("data", film);
        FilmDetailActivity activity = Robolectric.buildActivity(FilmDetailActivity.class, start).setup().get();
        assertEquals("Star Run", ((TextView) activity.findViewById(R.id.txtName)).getText().toString());

        activity.findViewById(R.id.btnPlay).performClick();
        // Robolectric records the intent the click asked to start, without starting it.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), intent.getComponent().getClassName());
        // The catalog's "mp4" gains a leading dot. The id is sent twice: as the int streamId and
        // as the string stream_id.
        assertEquals(".mp4", intent.getStringExtra("extension"));
        assertEquals(11, intent.getIntExtra("streamId", 0));
        assertEquals("11", intent.getStringExtra("stream_id"));
        assertEquals("movie", intent.getStringExtra("videoType"));
        assertEquals("", intent.getStringExtra("direct_source"));
    }

    @Test
    public void playerPlaysALinkAsGivenElseTheServersStreamAddress() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoPlayActivity.class)
                .putExtra("extension", ".mp4")
                .putExtra("stream_id", "11")
                .putExtra("videoType", "movie")
                .putExtra("direct_source", server.url() + "/direct/film.mp4");
        assertEquals(server.url() + "/direct/film.mp4", played(intent));

        // With the literal string "null" as link, the player builds the address itself from
        // server_url, username and password saved in startServer, then the video type, stream_id
        // and extension: .../movie/tester/secret/11.mp4.
        intent.putExtra("direct_source", "null");
        assertEquals(server.url() + "/movie/tester/secret/11.mp4", played(intent));
    }
}
