/*
 * Tests the hide screen against the test catalog, whose films fall into Action and Comedy and
 * whose live TV has two categories. Hiding is checked end to end: a tap is saved to the
 * preferences, the launcher drops the category after a pause and resume, and a hide screen
 * reopened from the launcher shows the saved checks. A last test checks the colour of the focused
 * row in both lists.
 */
package com.cz.POPPlayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.cz.POPPlayer.Activity.HideCategoryActivity;
import com.cz.POPPlayer.Activity.MainActivity;
import com.cz.POPPlayer.Utlis.Utils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;

public class HideCategoryTest extends PlaylistTestBase {

    /**
     * Works only for a row that has been laid out, which is why every call follows waitForRows.
     */
    static boolean checked(RecyclerView rv, int pos) {
        return ((CheckBox) rv.findViewHolderForAdapterPosition(pos).itemView.findViewById(R.id.cbHide)).isChecked();
    }

    /**
     * Opens the hide screen the way a user would, by clicking the launcher's button and building
     * the activity from the Intent that Robolectric recorded.
     */
    HideCategoryActivity openHideScreen(MainActivity main) {
        main.findViewById(R.id.btnHide).performClick();
        return Robolectric.buildActivity(HideCategoryActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    @Test
    public void aHiddenFilmCategoryIsKeptAndLeavesTheLauncherUntilShownAgain() throws Exception {
        ActivityController<MainActivity> launcher = Robolectric.buildActivity(MainActivity.class).setup();
        // Waiting for both categories first makes sure the later count of 1 comes from the hiding,
        // not from a load that is still running.
        waitForRows(launcher.get(), R.id.rvCategory, 2);

        RecyclerView rvHideFilms = waitForRows(openHideScreen(launcher.get()), R.id.rvHideFilms, 2);
        tap(rvHideFilms, 0);
        assertTrue(checked(rvHideFilms, 0));
        // Exactly one entry is stored, and it is the category's name.
        assertEquals(Collections.singleton("Action"), Utils.prefs(RuntimeEnvironment.getApplication()).getStringSet(Utils.HIDDEN_FILMS, null));

        // Pausing and resuming runs onResume's load again, which is how the launcher picks up the
        // change.
        launcher.pause().resume();
        RecyclerView rvCategory = waitForRows(launcher.get(), R.id.rvCategory, 1);
        assertEquals("Comedy", text(rvCategory, 0, R.id.txtCategory));

        // A new hide screen reads the preferences again, so a checked row 0 shows that the choice
        // was saved, not just held by the old adapter.
        rvHideFilms = waitForRows(openHideScreen(launcher.get()), R.id.rvHideFilms, 2);
        assertTrue(checked(rvHideFilms, 0));
        assertFalse(checked(rvHideFilms, 1));
        // Unticking removes the name again, and after the next resume both categories are back.
        tap(rvHideFilms, 0);
        assertFalse(checked(rvHideFilms, 0));

        launcher.pause().resume();
        waitForRows(launcher.get(), R.id.rvCategory, 2);
    }

    @Test
    public void aHiddenLiveCategoryIsKept() throws Exception {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // The second hide screen is a new activity, so the checks it shows come from the stored
        // live set, not from the first screen.
        tap(waitForRows(openHideScreen(main), R.id.rvHideLive, 2), 1);

        RecyclerView rvHideLive = waitForRows(openHideScreen(main), R.id.rvHideLive, 2);
        assertFalse(checked(rvHideLive, 0));
        assertTrue(checked(rvHideLive, 1));
    }

    @Test
    public void theFocusedRowOfEitherListIsColoured() throws Exception {
        // Started directly rather than from the launcher, since only the two lists matter here.
        HideCategoryActivity activity = Robolectric.setupActivity(HideCategoryActivity.class);
        for (int id : new int[]{R.id.rvHideFilms, R.id.rvHideLive}) {
            RecyclerView rv = waitForRows(activity, id, 2);
            rv.findViewHolderForAdapterPosition(0).itemView.requestFocus();
            // The focused row gets a ColorDrawable in the highlight colour, and moving focus to
            // row 1 sets row 0's background back to null.
            assertEquals(Color.parseColor("#e8004d"), ((ColorDrawable) rv.findViewHolderForAdapterPosition(0).itemView.getBackground()).getColor());
            rv.findViewHolderForAdapterPosition(1).itemView.requestFocus();
            assertNull(rv.findViewHolderForAdapterPosition(0).itemView.getBackground());
            assertEquals(Color.parseColor("#e8004d"), ((ColorDrawable) rv.findViewHolderForAdapterPosition(1).itemView.getBackground()).getColor());
        }
    }
}
