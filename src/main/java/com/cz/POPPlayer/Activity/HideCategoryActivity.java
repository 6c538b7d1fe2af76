/*
 * Loads the film and live TV categories from the server into two lists, each row with a hide
 * checkbox, and keeps the names of the hidden ones as two string sets in SharedPreferences. The
 * stored names are read into two lists before either load starts. Each list is shared by its
 * adapter, which uses it to show the checks, and by storeHidden, which changes it in place and
 * writes it back whole on every toggle. The two loads run independently, so either list may fill
 * first. MainActivity reads the film set again each time it resumes.
 */
package com.cz.POPPlayer.Activity;

import android.app.Activity;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cz.POPPlayer.Adapter.AdapterHideFilmsCategory;
import com.cz.POPPlayer.Adapter.AdapterHideLiveTvCategory;
import com.cz.POPPlayer.Model.MDFilmCategory;
import com.cz.POPPlayer.Model.MDLiveCategory;
import com.cz.POPPlayer.R;
import com.cz.POPPlayer.Utlis.Utils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * Film and live TV categories, each with a hide checkbox; the choices are kept in the app's
 * SharedPreferences.
 */
public class HideCategoryActivity extends Activity {
    RecyclerView rvHideFilms, rvHideLive;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hide_category);
        rvHideFilms = findViewById(R.id.rvHideFilms);
        rvHideLive = findViewById(R.id.rvHideLive);
        rvHideFilms.setLayoutManager(new LinearLayoutManager(this));
        rvHideLive.setLayoutManager(new LinearLayoutManager(this));
        // The stored sets are copied into new lists, because the set that getStringSet returns
        // must not be modified and because the adapters and storeHidden need a list they can
        // change.
        final ArrayList<String> hiddenFilms = hiddenNames(Utils.HIDDEN_FILMS);
        final ArrayList<String> hiddenLive = hiddenNames(Utils.HIDDEN_LIVE);

        Utils.load(this, "get_vod_categories", new TypeToken<ArrayList<MDFilmCategory>>() {
        }.getType(), new Utils.OnLoaded<ArrayList<MDFilmCategory>>() {
            @Override
            public void onLoaded(ArrayList<MDFilmCategory> categories) {
                AdapterHideFilmsCategory adapter = new AdapterHideFilmsCategory(HideCategoryActivity.this, categories, hiddenFilms);
                adapter.setOnClickListener(new AdapterHideFilmsCategory.OnClickListener() {
                    @Override
                    public void onClick(int pos, MDFilmCategory category, boolean hide) {
                        // Categories are stored by name, not by id; MainActivity matches these
                        // names against category names ignoring case.
                        storeHidden(Utils.HIDDEN_FILMS, hiddenFilms, category.category_name, hide);
                    }
                });
                rvHideFilms.setAdapter(adapter);
            }
        });
        Utils.load(this, "get_live_categories", new TypeToken<ArrayList<MDLiveCategory>>() {
        }.getType(), new Utils.OnLoaded<ArrayList<MDLiveCategory>>() {
            @Override
            public void onLoaded(ArrayList<MDLiveCategory> categories) {
                AdapterHideLiveTvCategory adapter = new AdapterHideLiveTvCategory(HideCategoryActivity.this, categories, hiddenLive);
                adapter.setOnClickListener(new AdapterHideLiveTvCategory.OnClickListener() {
                    @Override
                    public void onClick(int pos, MDLiveCategory category, boolean hide) {
                        storeHidden(Utils.HIDDEN_LIVE, hiddenLive, category.category_name, hide);
                    }
                });
                rvHideLive.setAdapter(adapter);
            }
        });
    }

    /**
     * Gives an empty list when nothing has been stored under key yet, e.g. on the first run.
     */
    ArrayList<String> hiddenNames(String key) {
        return new ArrayList<>(Utils.prefs(this).getStringSet(key, new HashSet<String>()));
    }

    /**
     * Adds name to or removes it from the hidden names, which the adapter also reads, and keeps
     * them under key.
     */
    void storeHidden(String key, ArrayList<String> hidden, String name, boolean hide) {
        // The list is changed in place, so the adapter holding it sees the same state that is then
        // written.
        if (hide) {
            hidden.add(name);
        } else {
            hidden.remove(name);
        }
        // A new HashSet is written on every toggle. apply updates the in-memory preferences at
        // once, so HideCategoryTest can read the new set right after a tap.
        Utils.prefs(this).edit().putStringSet(key, new HashSet<>(hidden)).apply();
    }
}
