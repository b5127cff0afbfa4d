/*
 * Checks that messages handed to PushMessagingService are stored and that NotificationActivity,
 * opened from the home menu, lists them newest first. The service is driven directly with a
 * MESSAGING_EVENT intent carrying a body extra. The screen is built twice from the same menu
 * intent, before and after the pushes, so the second build reads the table with both rows in it.
 */
package com.bribenix.activities.notification;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bribenix.R;
import com.bribenix.activities.mainactivity.MainActivity;
import com.bribenix.sqliteroom.AppDatabase;
import com.bribenix.utilities.service.PushMessagingService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NotificationActivityTest {

    @Test
    public void pushedMessagesAreStoredAndListedNewestFirst() throws Exception {
        // The database is a process-wide singleton: start from an empty table.
        AppDatabase.getAppDatabase(RuntimeEnvironment.getApplication()).clearAllTables();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(main).clickMenuItem(R.id.nav_notifications);
        // The intent the menu item started is reused, so both screens open exactly as the menu
        // opens them.
        Intent open = shadowOf(main).getNextStartedActivity();
        NotificationActivity empty = Robolectric.buildActivity(NotificationActivity.class, open).setup().get();
        // With an empty table, the empty-list note is shown.
        assertEquals(View.VISIBLE, empty.findViewById(R.id.tvNoteMsg).getVisibility());

        push("Results are out");
        // The pushes are spaced by more than a second, so their times differ even at whole-second
        // resolution and newest-first has a single answer.
        Thread.sleep(1100);
        push("Test dates announced");
        NotificationActivity list = Robolectric.buildActivity(NotificationActivity.class, open).setup().get();
        shadowOf(getMainLooper()).idle();

        assertEquals(View.GONE, list.findViewById(R.id.tvNoteMsg).getVisibility());
        RecyclerView rows = list.findViewById(R.id.rvNotifictions);
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("Test dates announced", message(rows, 0));
        assertEquals("Results are out", message(rows, 1));
    }

    private static void push(String body) {
        Intent message = new Intent("com.google.firebase.MESSAGING_EVENT").putExtra("body", body);
        // Runs the service's onCreate, then one start command with flags 0 and start id 1, as the
        // system would deliver the message.
        Robolectric.buildService(PushMessagingService.class, message).create().startCommand(0, 1);
    }

    private static String message(RecyclerView rows, int position) {
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, which is why
        // the looper is idled before this is called.
        return ((TextView) rows.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tvMassage)).getText().toString();
    }
}
