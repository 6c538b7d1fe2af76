package com.cz.POPPlayer.Utlis;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import com.cz.POPPlayer.R;
import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Type;
import java.net.URL;
import java.net.URLEncoder;

public class Utils {
    /**
     * String sets of the category names that the user hid.
     */
    public static final String HIDDEN_FILMS = "hiddenFilmCategories";
    public static final String HIDDEN_LIVE = "hiddenLiveCategories";

    public Object nullChecker(Object value) {
        return value == null ? "" : value;
    }

    public static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("POPPlayer", Context.MODE_PRIVATE);
    }

    /**
     * A setting: the SharedPreferences value under key, else the string resource defaultId.
     */
    public static String getSetting(Context context, String key, int defaultId) {
        return prefs(context).getString(key, context.getString(defaultId));
    }

    public interface OnLoaded<T> {
        void onLoaded(T result);
    }

    /**
     * Calls an action of the playlist server on a background thread and hands its answer, read by
     * Gson as type, to the UI thread. When the call fails a Toast says so and listener is not
     * called.
     */
    public static <T> void load(final Activity activity, final String action, final Type type, final OnLoaded<T> listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                T result = null;
                try {
                    URL url = new URL(getSetting(activity, "server_url", R.string.server_url)
                            + "/player_api.php?username=" + URLEncoder.encode(getSetting(activity, "username", R.string.username), "UTF-8")
                            + "&password=" + URLEncoder.encode(getSetting(activity, "password", R.string.password), "UTF-8")
                            + "&action=" + action);
                    try (Reader reader = new InputStreamReader(url.openStream(), "UTF-8")) {
                        result = new Gson().fromJson(reader, type);
                    }
                } catch (Exception e) {
                    Log.d("TAG", "load " + action + ": " + e);
                }
                final T loaded = result;
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (loaded == null) {
                            Toast.makeText(activity, R.string.load_failed, Toast.LENGTH_SHORT).show();
                        } else {
                            listener.onLoaded(loaded);
                        }
                    }
                });
            }
        }).start();
    }
}
