package com.cz.RedPlay.Activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.URLUtil;
import android.widget.MediaController;
import android.widget.VideoView;

import com.cz.RedPlay.Model.MDPlaylistInfo;
import com.cz.RedPlay.R;
import com.cz.RedPlay.Utlis.Constant;

/**
 * Plays the extra "direct_source" when it is a URL, else the stream on the current playlist's
 * server: host/videoType/username/password/stream_id + extension.
 */
public class VideoPlayActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_play);

        Intent intent = getIntent();
        // AdapterEpisode sends "" or "null" for an episode without a source of its own.
        String url = intent.getStringExtra("direct_source");
        // Only http and https URLs play directly. Anything else, a missing extra included, is
        // rebuilt from the playlist.
        if (!URLUtil.isNetworkUrl(url)) {
            MDPlaylistInfo playlist = Constant.mdPlaylistInfo;
            // No dot is added before the extension. For example, stream_id "42" with extension
            // ".mp4" ends the URL in "/42.mp4".
            url = playlist.host + "/" + intent.getStringExtra("videoType") + "/" + playlist.username + "/"
                    + playlist.password + "/" + intent.getStringExtra("stream_id") + intent.getStringExtra("extension");
        }

        VideoView videoView = findViewById(R.id.videoView);
        videoView.setMediaController(new MediaController(this));
        videoView.setVideoURI(Uri.parse(url));
        videoView.start();
    }
}
