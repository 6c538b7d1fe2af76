/*
 * Follows a series from the main screen to playback. The Series button on MainActivity starts
 * SeriesActivity, which lists get_series by name. Clicking a series loads its episodes from
 * get_series_info into rvEpisodes, and tapping an episode starts VideoPlayActivity.
 * PlayerTest.played then checks the address that intent plays.
 */
package com.cz.POPPlayer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.cz.POPPlayer.Activity.MainActivity;
import com.cz.POPPlayer.Activity.SeriesActivity;
import com.cz.POPPlayer.Activity.VideoPlayActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.concurrent.Callable;

public class SeriesTest extends PlaylistTestBase {

    @Test
    public void aSeriesListsItsEpisodesAndOnePlaysAsASeriesStream() throws Exception {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(R.id.btnSeries).performClick();
        // Robolectric only records the intent the button started, so it is built here into a real
        // activity.
        SeriesActivity activity = Robolectric.buildActivity(SeriesActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        final ListView lvSeries = activity.findViewById(R.id.lvSeries);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return lvSeries.getAdapter() != null && lvSeries.getAdapter().getCount() == 1;
            }
        });
        // The list adapter's items are the series names themselves.
        assertEquals("Harbour", lvSeries.getAdapter().getItem(0));

        // The view argument is null and the id is 0; only position 0, series 3, matters for the
        // request.
        lvSeries.performItemClick(null, 0, 0);
        // Each of the two seasons holds one episode, so two rows are expected, season 1 first.
        RecyclerView rvEpisodes = waitForRows(activity, R.id.rvEpisodes, 2);
        assertEquals("Harbour S01E01", text(rvEpisodes, 0, R.id.txtName));
        assertEquals("Harbour S02E01", text(rvEpisodes, 1, R.id.txtName));

        tap(rvEpisodes, 0);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(".mkv", intent.getStringExtra("extension"));
        // The catalog gives the episode id as the string "301"; it arrives as the int 301.
        assertEquals(301, intent.getIntExtra("streamId", 0));
        assertEquals("series", intent.getStringExtra("videoType"));
        assertEquals("", intent.getStringExtra("direct_source"));
        assertEquals(server.url() + "/series/tester/secret/301.mkv", PlayerTest.played(intent));
    }
}
