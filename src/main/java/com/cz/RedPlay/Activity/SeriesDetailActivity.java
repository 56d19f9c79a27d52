/*
 * Fetches one series' info from player_api on a background thread, flattens the episode lists of
 * every season into one list, and shows it on the main thread. If the list is empty a no-episodes
 * message shows instead, and any error shows its text. The series id comes from the Intent, and
 * the request also depends on the playlist already stored in Constant.mdPlaylistInfo.
 */
package com.cz.RedPlay.Activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cz.RedPlay.API.APIClient;
import com.cz.RedPlay.Adapter.AdapterEpisode;
import com.cz.RedPlay.Model.MDEpisode;
import com.cz.RedPlay.R;
import com.cz.RedPlay.Utlis.Constant;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Map;

/**
 * The episodes of the series whose id comes as the extra "series_id", season by season.
 */
public class SeriesDetailActivity extends Activity {

    TextView txtMessage;
    RecyclerView rvEpisodes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_series_detail);
        txtMessage = findViewById(R.id.txtMessage);
        rvEpisodes = findViewById(R.id.rvEpisodes);
        rvEpisodes.setLayoutManager(new LinearLayoutManager(this));

        // A missing extra is read as null, and string concatenation then puts the text "null" into
        // the action.
        final String seriesId = getIntent().getStringExtra("series_id");
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Parsed as a plain JsonObject, not a model, because only its "episodes"
                    // member is read.
                    JsonObject info = APIClient.getPlayerApi(Constant.seriesInfo + Constant.seriesId + seriesId, JsonObject.class);
                    // "episodes" maps each season's number to its episodes.
                    Gson gson = new Gson();
                    // The generic list type is captured once and reused for every season.
                    Type seasonType = new TypeToken<ArrayList<MDEpisode>>() {
                    }.getType();
                    final ArrayList<MDEpisode> episodes = new ArrayList<>();
                    // Seasons are appended in the order their entries come in the object, which
                    // Gson keeps as they appear in the answer. A missing "episodes" member gives
                    // null here, and the resulting exception goes to the catch below.
                    for (Map.Entry<String, JsonElement> season : info.getAsJsonObject("episodes").entrySet()) {
                        ArrayList<MDEpisode> seasonEpisodes = gson.fromJson(season.getValue(), seasonType);
                        episodes.addAll(seasonEpisodes);
                    }
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // An answer whose seasons hold no episodes ends up here, with no
                            // adapter set.
                            if (episodes.isEmpty()) {
                                txtMessage.setText(R.string.no_episodes);
                            } else {
                                rvEpisodes.setAdapter(new AdapterEpisode(SeriesDetailActivity.this, episodes));
                            }
                        }
                    });
                } catch (final Exception e) {
                    // A network, HTTP status or parse failure leaves the list unset and shows the
                    // exception's text.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            txtMessage.setText(e.getMessage());
                        }
                    });
                }
            }
        }).start();
    }
}
