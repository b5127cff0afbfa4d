/*
 * Tests for the four video lists reached from MainActivity's navigation: interest, other, expert
 * and dignitaries. Each list reads the JSON stored as VIDEOLIST in the default preferences and
 * picks English or Gujarati titles from LANG. A tap on an item starts VideoPlayer with its link.
 * The open and title helpers switch lists through the menu and read text from one laid-out row.
 */
package com.bribenix.fragment.videos;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.bribenix.R;
import com.bribenix.StandIn;
import com.bribenix.activities.interestresult.VideoPlayer;
import com.bribenix.activities.mainactivity.MainActivity;
import com.bribenix.model.MResult;
import com.bribenix.model.videourl.MRequestVideoUrl;
import com.bribenix.model.videourl.MVideoUrlRoot;
import com.bribenix.utilities.webutils.API;
import com.bribenix.utilities.webutils.retrofitclient.RetrofitClient;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VideosTest {

    @Test
    public void eachListShowsTheCachedVideosAndATapPlaysOne() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        StandIn.server();
        // The cache as HomeFragment (not in this build) writes it: the stand-in's video list,
        // read into MVideoUrlRoot, stored as Gson JSON under VIDEOLIST in the default preferences.
        MRequestVideoUrl request = new MRequestVideoUrl();
        // The request body is the activity "videoUrls" wrapped in an MResult; execute() sends it
        // synchronously, so root is ready on the next line.
        request.setActivity("videoUrls");
        MResult body = new MResult();
        body.setBody(request);
        MVideoUrlRoot root = RetrofitClient.getClient().create(API.class).getVideoList("APP", body).execute().body();
        // Only root.getData() is stored, not the whole reply.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("VIDEOLIST", new Gson().toJson(root.getData())).commit();
        // "en" makes the English titles the expected ones below.
        app.getSharedPreferences("LANGUAGE", Context.MODE_PRIVATE).edit().putString("LANG", "en").commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        RecyclerView interest = open(main, R.id.nav_interest_videos);
        // Two interest videos; position 1 is the arts one, and its link goes into the player
        // intent.
        assertEquals(2, interest.getAdapter().getItemCount());
        assertEquals("Careers in the arts", title(interest, 1, R.id.tvTitle));
        interest.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.cvVideoItem).performClick();
        Intent player = shadowOf(main).getNextStartedActivity();
        assertEquals(VideoPlayer.class.getName(), player.getComponent().getClassName());
        assertEquals("https://media.example/videos/interest-arts.mp4", player.getStringExtra("link"));

        assertEquals("About the interest test", title(open(main, R.id.nav_other_videos), 0, R.id.tvTitle));
        // The expert videos survive the cache.
        assertEquals("A counsellor's message", title(open(main, R.id.nav_expert_videos), 0, R.id.tvTitle));
        RecyclerView dignitaries = open(main, R.id.nav_dignitaries_videos);
        assertEquals("Director of Education", title(dignitaries, 0, R.id.tvTitle));
        // A dignitary row shows the title and the designation in separate views.
        assertEquals("Education Department", title(dignitaries, 0, R.id.tvDesgination));

        // Language changes after the activity is built still apply, because the list is read again
        // each time it is opened.
        app.getSharedPreferences("LANGUAGE", Context.MODE_PRIVATE).edit().putString("LANG", "gu").commit();
        assertEquals("ખેતીમાં કારકિર્દી", title(open(main, R.id.nav_interest_videos), 0, R.id.tvTitle));
    }

    @Test
    public void listsOpenEmptyBeforeAnythingIsCached() {
        // Offline, with the list marked as fetched, the home screen asks for no list to cache.
        Context app = RuntimeEnvironment.getApplication();
        // The flag marks the list as fetched, and with no network the home screen fetches nothing,
        // so VIDEOLIST stays absent.
        app.getSharedPreferences("videoList", Context.MODE_PRIVATE).edit().putBoolean("is_video_list_get", true).commit();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (int entry : new int[]{R.id.nav_interest_videos, R.id.nav_other_videos, R.id.nav_expert_videos, R.id.nav_dignitaries_videos}) {
            // Each of the four lists opens with zero rows, not an error.
            assertEquals(0, open(main, entry).getAdapter().getItemCount());
        }
    }

    @Test
    public void aDignitaryWithNoDesignationShowsTheNameAlone() {
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("videoList", Context.MODE_PRIVATE).edit().putBoolean("is_video_list_get", true).commit();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        app.getSharedPreferences("LANGUAGE", Context.MODE_PRIVATE).edit().putString("LANG", "gu").commit();
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("VIDEOLIST",
                "{\"messages by dignitaries\": [{\"gjtitle\": \"શિક્ષણ નિયામક$\", \"imgname\": \"ic_video_thumb\"}]}").commit();
        RecyclerView dignitaries = open(Robolectric.buildActivity(MainActivity.class).setup().get(), R.id.nav_dignitaries_videos);
        assertEquals("શિક્ષણ નિયામક", title(dignitaries, 0, R.id.tvTitle));
        assertEquals("", title(dignitaries, 0, R.id.tvDesgination));
    }

    private static RecyclerView open(MainActivity main, int entry) {
        // Each call replaces the shown list fragment, and idling finishes the transaction before
        // rvVideosList is read.
        shadowOf(main).clickMenuItem(entry);
        shadowOf(getMainLooper()).idle();
        return main.findViewById(R.id.rvVideosList);
    }

    private static String title(RecyclerView list, int position, int view) {
        // The row must already be laid out, because findViewHolderForAdapterPosition only returns
        // holders for rows on screen.
        TextView text = list.findViewHolderForAdapterPosition(position).itemView.findViewById(view);
        return text.getText().toString();
    }
}
