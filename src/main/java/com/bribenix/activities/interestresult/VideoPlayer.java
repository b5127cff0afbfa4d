package com.bribenix.activities.interestresult;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.MediaController;
import android.widget.Toast;
import android.widget.VideoView;

import com.bribenix.R;
import com.bribenix.utilities.common.CommonUtility;
import com.bribenix.utilities.common.LocaleHelper;

/**
 * Plays the video whose address comes in the "link" extra, with the framework's VideoView and its
 * controls. Without a link the player stays empty and says that no video is available.
 */
public class VideoPlayer extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);
        String link = getIntent().getStringExtra("link");
        if (link == null) {
            Toast.makeText(this, R.string.msgVideoAvailability, Toast.LENGTH_SHORT).show();
            return;
        }
        VideoView videoView = findViewById(R.id.videoView);
        videoView.setMediaController(new MediaController(this));
        videoView.setVideoURI(Uri.parse(CommonUtility.contentUrl(link)));
        videoView.start();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }
}
