/*
 * Lists the names of the server's series and, when one is tapped, loads that series' info and
 * shows all of its episodes in one list. The names are added in the same order as the loaded
 * series, so a tapped position maps straight back to its series. Each tap starts a new load and
 * replaces the episode adapter when that load finishes, so the answers to quick taps may arrive in
 * either order.
 */
package com.cz.POPPlayer.Activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cz.POPPlayer.Adapter.AdapterEpisode;
import com.cz.POPPlayer.Model.MDEpisode;
import com.cz.POPPlayer.Model.MDSeries;
import com.cz.POPPlayer.R;
import com.cz.POPPlayer.Utlis.Utils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Map;

/**
 * The series of the playlist server; tapping one lists its episodes, season by season.
 */
public class SeriesActivity extends Activity {
    ListView lvSeries;
    RecyclerView rvEpisodes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_series);
        lvSeries = findViewById(R.id.lvSeries);
        rvEpisodes = findViewById(R.id.rvEpisodes);
        rvEpisodes.setLayoutManager(new LinearLayoutManager(this));

        Utils.load(this, "get_series", new TypeToken<ArrayList<MDSeries>>() {
        }.getType(), new Utils.OnLoaded<ArrayList<MDSeries>>() {
            @Override
            public void onLoaded(final ArrayList<MDSeries> arrayListSeries) {
                // Only the names go to the ArrayAdapter; arrayListSeries stays captured for the
                // click handler.
                ArrayList<String> names = new ArrayList<>();
                for (MDSeries series : arrayListSeries) {
                    names.add(series.name);
                }
                lvSeries.setAdapter(new ArrayAdapter<>(SeriesActivity.this, android.R.layout.simple_list_item_1, names));
                lvSeries.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        loadEpisodes(arrayListSeries.get(position));
                    }
                });
            }
        });
    }

    void loadEpisodes(MDSeries series) {
        // The series id rides along as an extra query parameter, because load appends the action
        // text last, giving "...&action=get_series_info&series_id=42". The answer is read as a map
        // whose "episodes" entry maps season keys to episode lists.
        Utils.load(this, "get_series_info&series_id=" + series.series_id, new TypeToken<Map<String, Map<String, ArrayList<MDEpisode>>>>() {
        }.getType(), new Utils.OnLoaded<Map<String, Map<String, ArrayList<MDEpisode>>>>() {
            @Override
            public void onLoaded(Map<String, Map<String, ArrayList<MDEpisode>>> info) {
                ArrayList<MDEpisode> episodes = new ArrayList<>();
                // Seasons are joined into one flat list in the order that the map yields them.
                for (ArrayList<MDEpisode> season : info.get("episodes").values()) {
                    episodes.addAll(season);
                }
                rvEpisodes.setAdapter(new AdapterEpisode(SeriesActivity.this, episodes));
            }
        });
    }
}
