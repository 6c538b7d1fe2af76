/*
 * Gives each test a fresh local playlist server serving CATALOG, and saves its address and
 * credentials in the app's preferences before any activity is built. stopServer shuts the server
 * down and resets Glide after each test. waitFor polls a condition while running the tasks queued
 * on the main looper, because network replies reach the UI asynchronously. waitForRows, text and
 * tap build on it to wait for RecyclerView rows, then read and click them.
 */
package com.cz.POPPlayer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cz.POPPlayer.Utlis.Utils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import playlist.PlaylistServer;

/**
 * Starts the playlist server stand-in on a catalog of the tests' own and points the app at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class PlaylistTestBase {
    /**
     * The user name and password here must equal those saved in startServer, or the server answers
     * 401 to every request. Films 11 and 12 are in category 1 and film 21 in category 2.
     * get_series_info is keyed by series_id "3", and each season key holds a list of episodes.
     */
    static final String CATALOG = """
            {"username": "tester", "password": "secret", "actions": {
              "get_vod_categories": [{"category_id": "1", "category_name": "Action"},
                                     {"category_id": "2", "category_name": "Comedy"}],
              "get_vod_streams": [
                {"stream_id": 11, "name": "Star Run", "stream_icon": "missing.png", "container_extension": "mp4", "category_id": "1", "direct_source": ""},
                {"stream_id": 21, "name": "Lone Star", "stream_icon": "", "container_extension": "mp4", "category_id": "2", "direct_source": ""},
                {"stream_id": 12, "name": "Night Chase", "stream_icon": "", "container_extension": "mkv", "category_id": "1", "direct_source": ""}],
              "get_live_categories": [{"category_id": "5", "category_name": "News"},
                                      {"category_id": "6", "category_name": "Sports"}],
              "get_series": [{"series_id": 3, "name": "Harbour"}],
              "get_series_info": {"3": {"episodes": {
                "1": [{"id": "301", "title": "Harbour S01E01", "container_extension": "mkv", "direct_source": ""}],
                "2": [{"id": "302", "title": "Harbour S02E01", "container_extension": "mkv", "direct_source": ""}]}}}}}
            """;
    PlaylistServer server;

    @Before
    public void startServer() throws Exception {
        server = new PlaylistServer(CATALOG);
        // commit writes synchronously, so the values are in place before the test builds its first
        // activity.
        Utils.prefs(RuntimeEnvironment.getApplication()).edit()
                .putString("server_url", server.url())
                .putString("username", "tester")
                .putString("password", "secret")
                .commit();
    }

    @After
    public void stopServer() {
        server.stop();
        // Clears Glide's shared instance so no image-loading state carries over to the next test.
        Glide.tearDown();
    }

    /**
     * Runs the main looper until condition holds, failing after five seconds.
     */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        long deadline = System.currentTimeMillis() + 5000;
        while (true) {
            // Runs the tasks queued on the main looper so far, so that replies already received
            // can reach the views before the check.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            // The deadline is checked only after the condition, so a condition that becomes true
            // at the last moment still passes.
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            // A short pause lets the server and loading threads make progress between polls.
            Thread.sleep(20);
        }
    }

    /**
     * Waits until the list id of activity shows count rows, and returns it.
     */
    static RecyclerView waitForRows(Activity activity, int id, final int count) throws Exception {
        final RecyclerView rv = activity.findViewById(id);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Requires the adapter count and the laid-out child count to both reach count.
                // Without the child check, findViewHolderForAdapterPosition in text and tap could
                // return null for rows not yet laid out.
                return rv.getAdapter() != null && rv.getAdapter().getItemCount() == count && rv.getChildCount() == count;
            }
        });
        return rv;
    }

    /**
     * The text of the view id in row pos of rv.
     */
    static String text(RecyclerView rv, int pos, int id) {
        // Assumes row pos is laid out, as after waitForRows; otherwise the view holder lookup
        // returns null.
        return ((TextView) rv.findViewHolderForAdapterPosition(pos).itemView.findViewById(id)).getText().toString();
    }

    static void tap(RecyclerView rv, int pos) {
        // Clicks the whole row view, which fires whatever click listener the adapter set on it.
        rv.findViewHolderForAdapterPosition(pos).itemView.performClick();
    }
}
