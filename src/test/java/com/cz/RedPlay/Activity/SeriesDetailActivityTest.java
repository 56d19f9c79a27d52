/*
 * Robolectric tests for SeriesDetailActivity, opened by series_id with Constant.mdPlaylistInfo
 * filled in setUp as MainActivity's start would leave it. The activity loads episodes over HTTP,
 * so each test waits on the main looper for either the episode adapter or the message text.
 */
package com.cz.RedPlay.Activity;

import static com.cz.RedPlay.TestSupport.idleUntil;
import static com.cz.RedPlay.TestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.cz.RedPlay.R;
import com.cz.RedPlay.TestSupport;
import com.cz.RedPlay.Utlis.Constant;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class SeriesDetailActivityTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startStandIn(RuntimeEnvironment.getApplication(), TestSupport.DEVICE_ID);
        // The current playlist, as the start leaves it.
        Constant.mdPlaylistInfo.host = server.address();
        Constant.mdPlaylistInfo.username = "viewer";
        Constant.mdPlaylistInfo.password = "secret";
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Builds through onResume but does not wait; callers wait for the loaded result.
     */
    private SeriesDetailActivity open(String seriesId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SeriesDetailActivity.class).putExtra("series_id", seriesId);
        return Robolectric.buildActivity(SeriesDetailActivity.class, intent).setup().get();
    }

    @Test
    public void listsTheEpisodesAndATapPlaysTheStream() throws Exception {
        SeriesDetailActivity activity = open("100");
        final RecyclerView episodes = activity.findViewById(R.id.rvEpisodes);
        // Episodes arrive from player_api.php, so the adapter is set only after the looper runs.
        idleUntil(() -> episodes.getAdapter() != null);
        // StandInServer groups episodes by season in a LinkedHashMap, so seasons keep their order
        // from the data file.
        assertEquals(java.util.Arrays.asList("Arrival", "Second Light", "Homecoming"), texts(episodes));

        // The first episode's tap starts VideoPlayActivity, and its intent is taken from the
        // shadow to build the player.
        episodes.getChildAt(0).performClick();
        Intent play = shadowOf(activity).getNextStartedActivity();
        VideoPlayActivity player = Robolectric.buildActivity(VideoPlayActivity.class, play).setup().get();

        VideoView videoView = player.findViewById(R.id.videoView);
        // Expected URI is host, "/series/", username, password and the episode's id with its
        // extension: address + "/series/viewer/secret/5001.mkv".
        assertEquals(server.address() + "/series/viewer/secret/5001.mkv", shadowOf(videoView).getVideoURIString());
    }

    @Test
    public void aSeriesWithoutEpisodesSaysSo() throws Exception {
        // No episode matches series 999, so the episodes map in the reply is empty and the
        // activity shows its message.
        final TextView message = open("999").findViewById(R.id.txtMessage);
        idleUntil(() -> message.length() > 0);
        assertEquals("This series has no episodes.", message.getText().toString());
    }
}
