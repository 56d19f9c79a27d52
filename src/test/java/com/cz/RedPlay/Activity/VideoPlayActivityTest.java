/*
 * Checks that VideoPlayActivity plays the direct_source extra when it is a URL, without any server
 * running.
 */
package com.cz.RedPlay.Activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.VideoView;

import com.cz.RedPlay.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayActivityTest {

    @Test
    public void playsTheDirectSourceWhenItIsAUrl() {
        // stream_id, videoType and extension are set as well, so the assertion shows the
        // direct_source value is what gets played.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoPlayActivity.class)
                .putExtra("direct_source", "http://localhost/episodes/arrival.mkv")
                .putExtra("stream_id", "5001").putExtra("videoType", "series").putExtra("extension", ".mkv");

        // No network call is involved, so no looper waiting is needed.
        VideoPlayActivity activity = Robolectric.buildActivity(VideoPlayActivity.class, intent).setup().get();

        VideoView videoView = activity.findViewById(R.id.videoView);
        assertEquals("http://localhost/episodes/arrival.mkv", shadowOf(videoView).getVideoURIString());
    }
}
