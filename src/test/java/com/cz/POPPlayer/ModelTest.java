/*
 * Tests two model classes. MDUserData is read by Gson and then written to a Parcel and read back
 * through its CREATOR. M3UItem is copied both by its copy constructor and by clone.
 */
package com.cz.POPPlayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Parcel;

import com.cz.POPPlayer.Model.M3U.M3UItem;
import com.cz.POPPlayer.Model.MDUserData;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ModelTest {

    @Test
    public void playlistRecordIsReadByGsonAndCrossesAParcel() {
        // The JSON uses snake_case keys such as mac_id while the fields are camelCase, such as
        // macId, so the test also covers the field mapping.
        MDUserData read = new Gson().fromJson("{\"id\": 7, \"mac_id\": \"00:1a\", \"playlist_name\": \"Home\","
                + " \"playlist_url\": \"http://example.invalid/list\", \"fl_archive\": 1, \"app_name\": \"Player\"}", MDUserData.class);
        Parcel parcel = Parcel.obtain();
        read.writeToParcel(parcel, 0);
        // The Parcel has to be rewound to position 0 before reading; otherwise reading starts
        // after the written data.
        parcel.setDataPosition(0);
        MDUserData copy = MDUserData.CREATOR.createFromParcel(parcel);
        assertEquals(Integer.valueOf(7), copy.id);
        assertEquals("00:1a", copy.macId);
        assertEquals("Home", copy.playlistName);
        assertEquals("http://example.invalid/list", copy.playlistUrl);
        assertEquals(Integer.valueOf(1), copy.flArchive);
        // Although the JSON held app_name, the test expects appName to come back null after the
        // Parcel.
        assertNull(copy.appName);

        // A record built in code has no archive flag: it crosses as 0.
        parcel = Parcel.obtain();
        // Built in code with null for two of its arguments; the archive flag then comes back from
        // the Parcel as 0.
        new MDUserData(8, "Away", "http://example.invalid/away", "00:1b", null, null, "m3u").writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        copy = MDUserData.CREATOR.createFromParcel(parcel);
        assertEquals("Away", copy.playlistName);
        assertEquals(Integer.valueOf(0), copy.flArchive);
    }

    @Test
    public void copiesOfAPlaylistEntryAreIndependent() throws Exception {
        M3UItem item = new M3UItem();
        item.setItemName("Star Run");
        item.setSeriesEpisodeCount(4);
        item.setSeasonName("S1");
        // Both ways of copying are checked in one loop, and changing a copy must leave the
        // original's name and count as they were.
        for (M3UItem copy : new M3UItem[]{new M3UItem(item), (M3UItem) item.clone()}) {
            assertEquals("Star Run", copy.getItemName());
            assertEquals(4, copy.getSeriesEpisodeCount());
            assertEquals("S1", copy.getSeasonName());
            copy.setItemName("Other");
            copy.setSeriesEpisodeCount(9);
            assertEquals("Star Run", item.getItemName());
            assertEquals(4, item.getSeriesEpisodeCount());
        }
    }
}
