/*
 * Hosts the app's sections as fragments in R.id.container and switches them from the toolbar menu,
 * starting with HomeFragment. Menu items for notifications and login open their own activities
 * instead of swapping fragments. LocaleHelper wraps the base context before anything else runs, so
 * the screen resolves its resources through that context.
 */
package com.bribenix.activities.mainactivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import com.bribenix.R;
import com.bribenix.activities.login.LoginActivity;
import com.bribenix.activities.notification.NotificationActivity;
import com.bribenix.fragment.home.HomeFragment;
import com.bribenix.fragment.languagesettings.SettingsFragment;
import com.bribenix.fragment.portal.ArticlesFragment;
import com.bribenix.fragment.portal.ImpLinksFragment;
import com.bribenix.fragment.videos.DignitariesVideo;
import com.bribenix.fragment.videos.ExpertVideos;
import com.bribenix.fragment.videos.InterestVideos;
import com.bribenix.fragment.videos.OtherVideos;
import com.bribenix.utilities.common.LocaleHelper;

/**
 * The home screen that every section returns to: a toolbar whose menu opens the app's sections,
 * and a container for the section's fragment.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Each onCreate, including one after a rotation, replaces whatever the container holds
        // with a new HomeFragment, so the screen always reopens on the home section.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, new HomeFragment()).commit();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // Returning true is what makes the inflated menu show.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Stays null for ids that swap no fragment: the two activity items return early, and any
        // unlisted id, such as the up button, falls through to the superclass.
        Fragment fragment = null;
        switch (item.getItemId()) {
            case R.id.nav_home:
                fragment = new HomeFragment();
                break;
            case R.id.nav_interest_videos:
                fragment = new InterestVideos();
                break;
            case R.id.nav_other_videos:
                fragment = new OtherVideos();
                break;
            case R.id.nav_expert_videos:
                fragment = new ExpertVideos();
                break;
            case R.id.nav_dignitaries_videos:
                fragment = new DignitariesVideo();
                break;
            case R.id.nav_articles:
                fragment = new ArticlesFragment();
                break;
            case R.id.nav_imp_links:
                fragment = new ImpLinksFragment();
                break;
            case R.id.nav_language:
                fragment = new SettingsFragment();
                break;
            case R.id.nav_notifications:
                // Notifications and login start as separate activities above this one, so the
                // current section stays in place underneath.
                startActivity(new Intent(this, NotificationActivity.class));
                return true;
            case R.id.nav_login:
                startActivity(new Intent(this, LoginActivity.class));
                return true;
        }
        // Each selection builds a new fragment instance and replaces the current one without
        // adding it to the back stack, so Back leaves the activity rather than returning to the
        // previous section.
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
            return true;
        }
        // Ids not handled here go to the superclass, which reports whether it consumed them.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Installed before the activity loads any resource, so layouts and strings here are looked
        // up through the context LocaleHelper returns.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }
}
