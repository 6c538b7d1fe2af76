/*
 * Tests the launcher against the test catalog, in which Action holds Star Run and Night Chase and
 * Comedy holds Lone Star. The tests cover listing and selecting categories, a film tap opening its
 * detail with the right film, a missing icon falling back to the banner, a search that ignores
 * case and copes with a nameless film, and a refused load. Loads and filtering run off the main
 * thread, so each step waits with waitFor or waitForRows instead of asserting straight away.
 */
package com.cz.POPPlayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cz.POPPlayer.Activity.FilmDetailActivity;
import com.cz.POPPlayer.Activity.MainActivity;
import com.cz.POPPlayer.Adapter.AdapterFilms;
import com.cz.POPPlayer.Model.MDMovies;
import com.cz.POPPlayer.Utlis.Utils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public class LauncherTest extends PlaylistTestBase {

    @Test
    public void listsCategoriesAndTappingOneShowsItsFilms() throws Exception {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // Categories appear in the order the server sends them.
        RecyclerView rvCategory = waitForRows(activity, R.id.rvCategory, 2);
        assertEquals("Action", text(rvCategory, 0, R.id.txtCategory));
        assertEquals("Comedy", text(rvCategory, 1, R.id.txtCategory));

        // Comedy is tapped first, so that the later tap on Action shows that each tap replaces the
        // grid; the row counts, 1 and then 2, tell the two grids apart.
        tap(rvCategory, 1);
        RecyclerView rvFilms = waitForRows(activity, R.id.rvFilms, 1);
        assertEquals("Lone Star", text(rvFilms, 0, R.id.txtName));
        // The selection is drawn after the tap, so it is polled rather than asserted at once.
        waitFor(selected(rvCategory, 1));

        tap(rvCategory, 0);
        rvFilms = waitForRows(activity, R.id.rvFilms, 2);
        assertEquals("Star Run", text(rvFilms, 0, R.id.txtName));
        assertEquals("Night Chase", text(rvFilms, 1, R.id.txtName));
        waitFor(selected(rvCategory, 0));
        // Only one category row stays selected at a time.
        assertFalse(rvCategory.findViewHolderForAdapterPosition(1).itemView.isSelected());
    }

    /**
     * Builds a condition for waitFor; it is evaluated on every poll, so it sees the row's latest
     * state.
     */
    static Callable<Boolean> selected(final RecyclerView rv, final int pos) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return rv.findViewHolderForAdapterPosition(pos).itemView.isSelected();
            }
        };
    }

    @Test
    public void tappingAFilmOpensItsDetailAndAFailedIconShowsTheBanner() throws Exception {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        tap(waitForRows(activity, R.id.rvCategory, 2), 0);
        final RecyclerView rvFilms = waitForRows(activity, R.id.rvFilms, 2);

        // The icon of the first film can't be loaded. Of the pictures, only the banner is wider
        // than it is tall (the loading placeholder is square, and no logo is set).
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Row 0 is Star Run, whose icon in the catalog can't be loaded.
                ImageView image = rvFilms.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imgItemImage);
                Drawable drawable = image.getDrawable();
                return drawable != null && drawable.getIntrinsicWidth() > drawable.getIntrinsicHeight();
            }
        });

        // Robolectric records the Intent instead of starting the detail screen, so its extras can
        // be read from getNextStartedActivity.
        tap(rvFilms, 0);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(FilmDetailActivity.class.getName(), intent.getComponent().getClassName());
        // 11 is Star Run's stream id in the test catalog.
        assertEquals(11, ((MDMovies) intent.getSerializableExtra("data")).stream_id);
    }

    @Test
    public void searchNarrowsTheGridIgnoringCaseAndAnEmptyBoxShowsAll() throws Exception {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        tap(waitForRows(activity, R.id.rvCategory, 2), 0);
        waitForRows(activity, R.id.rvFilms, 2);

        EditText etSearch = activity.findViewById(R.id.etSearch);
        // "sTAR" matches Star Run but not Night Chase, so the match is on the name and ignores
        // case.
        etSearch.setText("sTAR");
        assertEquals("Star Run", text(waitForRows(activity, R.id.rvFilms, 1), 0, R.id.txtName));
        // An empty box brings both films back, because the adapter keeps the full list apart from
        // the list it shows.
        etSearch.setText("");
        waitForRows(activity, R.id.rvFilms, 2);

        // A film without a name is left out of a search, not a failure of it.
        final ArrayList<MDMovies> films = new ArrayList<>();
        // The first film's name is null; filtering must skip it without throwing.
        films.add(new MDMovies());
        films.add(new MDMovies());
        films.get(1).name = "Star Run";
        // The adapter is built directly on the test's own list, so the test can watch that list
        // shrink and grow. A Filter runs its work on a worker thread, hence the waitFor.
        final AdapterFilms adapter = new AdapterFilms(activity, films, "", false);
        adapter.getFilter().filter("star");
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return films.size() == 1 && "Star Run".equals(films.get(0).name);
            }
        });
        // Its row, shown again by an empty box, holds no other film's name.
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder((RecyclerView) activity.findViewById(R.id.rvFilms), 0);
        adapter.onBindViewHolder(holder, 0);
        adapter.getFilter().filter("");
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return films.size() == 2;
            }
        });
        adapter.onBindViewHolder(holder, 0);
        assertEquals("", ((TextView) holder.itemView.findViewById(R.id.txtName)).getText().toString());
    }

    @Test
    public void aRefusedLoadLeavesTheScreenEmptyAndSaysSo() throws Exception {
        // Only the password is changed before the activity starts; the test expects every load to
        // fail with it.
        Utils.prefs(RuntimeEnvironment.getApplication()).edit().putString("password", "wrong").commit();
        final MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.getString(R.string.load_failed).equals(ShadowToast.getTextOfLatestToast());
            }
        });
        RecyclerView rvCategory = activity.findViewById(R.id.rvCategory);
        // No adapter is set, because on failure load shows the Toast and never calls onLoaded.
        assertTrue(rvCategory.getAdapter() == null);
    }
}
