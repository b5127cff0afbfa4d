/*
 * Checks how VideoPlayer turns its "link" extra into the address it gives its VideoView. With a
 * link, the address is built from the content_url string and the path part of the extra, and it is
 * then opened over HTTP to see an MP4 answer. With no link, no URI is set on the view and the
 * availability toast shows instead.
 */
package com.bribenix.activities.interestresult;

import android.content.Intent;
import android.widget.VideoView;

import com.bribenix.R;
import com.bribenix.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayerTest {

    @Test
    public void playsTheLinkFromTheContentHost() throws Exception {
        // StandIn.server() is called before the activity is built, because the test ends by
        // opening the played address over HTTP.
        StandIn.server();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoPlayer.class)
                .putExtra("link", "https://media.example/videos/interest-arts.mp4");
        VideoPlayer player = Robolectric.buildActivity(VideoPlayer.class, intent).setup().get();

        String played = shadowOf((VideoView) player.findViewById(R.id.videoView)).getVideoURIString();
        assertEquals(player.getString(R.string.content_url) + "videos/interest-arts.mp4", played);
        HttpURLConnection video = (HttpURLConnection) new URL(played).openConnection();
        assertEquals(200, video.getResponseCode());
        assertEquals("video/mp4", video.getContentType());
    }

    @Test
    public void opensWithoutALink() {
        // No intent is passed, so the activity starts without any "link" extra.
        VideoPlayer player = Robolectric.buildActivity(VideoPlayer.class).setup().get();

        assertNull(shadowOf((VideoView) player.findViewById(R.id.videoView)).getVideoURIString());
        assertEquals(player.getString(R.string.msgVideoAvailability), ShadowToast.getTextOfLatestToast());
    }
}
