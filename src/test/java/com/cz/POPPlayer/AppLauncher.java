/*
 * Runs the app against a local playlist server that serves a catalog file, and prints what the
 * launcher shows. It saves the server's address and the catalog's credentials in the app
 * preferences before MainActivity starts, because Utils.load reads them on every call. It then
 * waits for category rows or a failure Toast, taps each category row in turn, prints the film
 * names the grid holds once layout has settled, and finally stops the server.
 */
package com.cz.POPPlayer;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cz.POPPlayer.Activity.MainActivity;
import com.cz.POPPlayer.Utlis.Utils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.Callable;

import playlist.PlaylistServer;

/**
 * The start command of the README, left out of the plain test run: the playlist server stand-in on
 * the catalog file -Dcatalog, and MainActivity under Robolectric pointed at it, printing the
 * categories that the screen shows and, tapping each, its films.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void start() throws Exception {
        // The same JSON gives the server its content and the test its username and password; the
        // path defaults to stubs/catalog.json, taken relative to the working directory.
        String catalog = new String(Files.readAllBytes(Paths.get(System.getProperty("catalog", "stubs/catalog.json"))), StandardCharsets.UTF_8);
        JsonObject json = JsonParser.parseString(catalog).getAsJsonObject();
        PlaylistServer server = new PlaylistServer(catalog);
        // The settings go in before the activity is set up, because setupActivity runs onResume,
        // which starts the first load.
        Utils.prefs(RuntimeEnvironment.getApplication()).edit()
                .putString("server_url", server.url())
                .putString("username", json.get("username").getAsString())
                .putString("password", json.get("password").getAsString())
                .commit();

        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        final RecyclerView rvCategory = activity.findViewById(R.id.rvCategory);
        final RecyclerView rvFilms = activity.findViewById(R.id.rvFilms);
        PlaylistTestBase.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Either rows or a Toast ends the wait, so a failed load doesn't keep it waiting
                // for rows that never come; in that case the loop below prints nothing.
                return rvCategory.getChildCount() > 0 || ShadowToast.getTextOfLatestToast() != null;
            }
        });
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println(ShadowToast.getTextOfLatestToast());
        }
        // Only the rows currently attached as children are visited, so with a long category list
        // only the visible categories are printed.
        for (int i = 0; i < rvCategory.getChildCount(); i++) {
            View row = rvCategory.getChildAt(i);
            System.out.println("Category: " + ((TextView) row.findViewById(R.id.txtCategory)).getText());
            row.performClick();
            PlaylistTestBase.waitFor(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    // Each tap sets a new adapter, which requests a layout; once no layout is
                    // pending, the grid's children belong to the category just tapped.
                    return !rvFilms.isLayoutRequested();
                }
            });
            for (int j = 0; j < rvFilms.getChildCount(); j++) {
                System.out.println("  Film: " + ((TextView) rvFilms.getChildAt(j).findViewById(R.id.txtName)).getText());
            }
        }
        server.stop();
    }
}
