/*
 * The launcher screen lists the film categories the user hasn't hidden and, when one is tapped,
 * shows that category's films in a three-column grid that the search box filters. onResume loads
 * the categories and, inside that callback, all films, so grouping runs only once both answers
 * have arrived. It runs again every time the screen comes back, e.g. from the hide screen.
 * showCategories fills arrayListCombine in the same order as the category list, so one adapter
 * position indexes both. adapterFilms is replaced on each category tap and stays null until the
 * first one.
 */
package com.cz.POPPlayer.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cz.POPPlayer.Adapter.AdapterFilms;
import com.cz.POPPlayer.Adapter.AdapterFilmsCategory;
import com.cz.POPPlayer.Model.M3U.CombineModel_Movies;
import com.cz.POPPlayer.Model.MDFilmCategory;
import com.cz.POPPlayer.Model.MDMovies;
import com.cz.POPPlayer.R;
import com.cz.POPPlayer.Utlis.Utils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * The launcher: the film categories that are not hidden, the films of the chosen one, and a search
 * over them.
 */
public class MainActivity extends Activity {
    EditText etSearch;
    RecyclerView rvCategory, rvFilms;
    Button btnSeries, btnHide;
    /**
     * Starts as an empty list so that it is never null before the first load finishes.
     */
    ArrayList<CombineModel_Movies> arrayListCombine = new ArrayList<>();
    AdapterFilms adapterFilms;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        etSearch = findViewById(R.id.etSearch);
        rvCategory = findViewById(R.id.rvCategory);
        rvFilms = findViewById(R.id.rvFilms);
        btnSeries = findViewById(R.id.btnSeries);
        btnHide = findViewById(R.id.btnHide);
        rvCategory.setLayoutManager(new LinearLayoutManager(this));
        rvFilms.setLayoutManager(new GridLayoutManager(this, 3));

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Text typed before any category is chosen is ignored. It is also not applied
                // again to the grid that a later tap creates.
                if (adapterFilms != null) {
                    adapterFilms.getFilter().filter(s);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        btnSeries.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, SeriesActivity.class));
            }
        });
        btnHide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, HideCategoryActivity.class));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in onCreate is what makes a category hidden in
        // HideCategoryActivity disappear on return. If either load fails, a Toast shows and the
        // lists already shown stay as they were.
        Utils.load(this, "get_vod_categories", new TypeToken<ArrayList<MDFilmCategory>>() {
        }.getType(), new Utils.OnLoaded<ArrayList<MDFilmCategory>>() {
            @Override
            public void onLoaded(final ArrayList<MDFilmCategory> categories) {
                Utils.load(MainActivity.this, "get_vod_streams", new TypeToken<ArrayList<MDMovies>>() {
                }.getType(), new Utils.OnLoaded<ArrayList<MDMovies>>() {
                    @Override
                    public void onLoaded(ArrayList<MDMovies> films) {
                        showCategories(categories, films);
                    }
                });
            }
        });
    }

    /**
     * Groups the films by category, leaving out the hidden categories, and lists those categories.
     */
    void showCategories(ArrayList<MDFilmCategory> categories, ArrayList<MDMovies> films) {
        // The set is read again on every call, so the latest toggles from the hide screen are
        // seen.
        Set<String> hidden = Utils.prefs(this).getStringSet(Utils.HIDDEN_FILMS, new HashSet<String>());
        ArrayList<MDFilmCategory> arrayListCategory = new ArrayList<>();
        arrayListCombine = new ArrayList<>();
        // The labelled continue skips the whole category from inside the loop over hidden names; a
        // plain continue would only move on to the next hidden name.
        nextCategory:
        for (MDFilmCategory category : categories) {
            for (String s : hidden) {
                // Names match ignoring case, so a stored "Action" also hides a category named
                // "ACTION".
                if (category.category_name.equalsIgnoreCase(s)) {
                    continue nextCategory;
                }
            }
            ArrayList<MDMovies> moviesList = new ArrayList<>();
            for (MDMovies film : films) {
                // Each film is checked once for each shown category; for example, 20 categories
                // and 1000 films make 20000 comparisons. A film whose category_id matches no shown
                // category appears in no group, and a category without films is still listed, with
                // an empty group.
                if (category.category_id.equals(film.category_id)) {
                    moviesList.add(film);
                }
            }
            arrayListCombine.add(new CombineModel_Movies(category, moviesList));
            arrayListCategory.add(category);
        }

        AdapterFilmsCategory adapterCategory = new AdapterFilmsCategory(this, arrayListCategory);
        adapterCategory.setOnClickListener(new AdapterFilmsCategory.OnClickListener() {
            @Override
            public void onClick(int pos, MDFilmCategory category) {
                // pos also indexes arrayListCombine, because both lists were filled in the same
                // loop. The films are copied because the adapter's filter changes the list it is
                // given, as LauncherTest shows, and the stored group has to stay whole for the
                // next tap.
                adapterFilms = new AdapterFilms(MainActivity.this, new ArrayList<>(arrayListCombine.get(pos).getMoviesList()),
                        Utils.getSetting(MainActivity.this, "app_logo", R.string.app_logo), false);
                rvFilms.setAdapter(adapterFilms);
            }
        });
        rvCategory.setAdapter(adapterCategory);
    }
}
