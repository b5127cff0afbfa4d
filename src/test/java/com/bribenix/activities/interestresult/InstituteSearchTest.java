/*
 * Drives the institute search screens against the server that StandIn starts. SearchInstitute's
 * spinners fill and narrow from the server's replies, its search button passes the picks to
 * InstituteList, the list counts and pages its institutes, and InstituteInfo shows one institute.
 * The tests run the main looper themselves: idle runs work that is already due, idleFor moves the
 * clock past delayed work, and StandIn.waitUntil runs the looper while a reply is on its way.
 */
package com.bribenix.activities.interestresult;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Spinner;

import com.bribenix.R;
import com.bribenix.StandIn;
import com.bribenix.activities.mainactivity.MainActivity;
import com.bribenix.standin.StandInServer;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class InstituteSearchTest {

    /** The English texts below are those of a user who chose English (Gujarati is the default). */
    @Before
    public void chooseEnglish() {
        // Written with commit rather than apply, so the value is on file before the first screen
        // is built.
        RuntimeEnvironment.getApplication().getSharedPreferences("LANGUAGE", 0).edit().putString("LANG", "en").commit();
    }

    @Test
    public void filtersComeFromTheServerAndSearchNeedsACourseOrAName() {
        // The interest extra is the text of R.string.arti6, which the interest spinner must show
        // as its pick.
        SearchInstitute search = startSearch(new Intent().putExtra("interest", string(R.string.arti6)));
        Spinner interest = search.findViewById(R.id.sp_interest), course = search.findViewById(R.id.sp_course),
                trade = search.findViewById(R.id.sp_trade), district = search.findViewById(R.id.sp_district);
        assertEquals("Technical", interest.getSelectedItem());
        // The course and district lists each start with a prompt entry, and the district list
        // holds all four districts before any course is picked.
        assertEquals(Arrays.asList("Select Course", "Diploma in Engineering", "ITI"), items(course));
        assertEquals(Arrays.asList("Select All", "HILLVIEW", "LAKESIDE", "RIVERSIDE", "SEAPORT"), items(district));

        // Index 1 is Diploma in Engineering. The pick asks the server for that course's trades and
        // districts, and the wait holds until both replies have filled their spinners.
        course.setSelection(1);
        StandIn.waitUntil(() -> items(trade).size() == 4 && items(district).size() == 4);
        settle();
        // Compared as a set, since only the trade entries are checked here, not their order.
        assertEquals(new HashSet<>(Arrays.asList("Select All", "Mechanical", "Civil", "Electrical")), new HashSet<>(items(trade)));
        // The course's district list leaves LAKESIDE out.
        assertEquals(Arrays.asList("Select All", "HILLVIEW", "RIVERSIDE", "SEAPORT"), items(district));
        // Picked by name because this test does not fix the order of the trades.
        trade.setSelection(items(trade).indexOf("Electrical"));
        StandIn.waitUntil(() -> items(district).size() == 3);
        settle();
        // Index 2 of the trade's three-entry district list is RIVERSIDE, as the selectedDistrict
        // extra checked below shows.
        district.setSelection(2);
        // Runs what the pick has made due before the search is clicked.
        shadowOf(getMainLooper()).idle();
        search.findViewById(R.id.btn_search).performClick();
        // The search starts InstituteList. Path 1 and the course and trade ids are the values the
        // server gave for the picks.
        Intent list = shadowOf(search).getNextStartedActivity();
        assertEquals(InstituteList.class.getName(), list.getComponent().getClassName());
        assertEquals("1", list.getStringExtra("path"));
        assertEquals("103", list.getStringExtra("selectedCourseId"));
        assertEquals("1033", list.getStringExtra("selectedTradeId"));
        assertEquals("RIVERSIDE", list.getStringExtra("selectedDistrict"));

        // The higher-education path lists that interest's courses of its own.
        search.findViewById(R.id.et_path).performClick();
        // Item 1 of the path dialog is the higher-education path. Its reply replaces the course
        // list with a single course, B.E., after the prompt.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        StandIn.waitUntil(() -> items(course).equals(Arrays.asList("Select Course", "B.E.")));
        // The course spinner is still on its prompt, so the search only shows the course toast and
        // starts no screen.
        search.findViewById(R.id.btn_search).performClick();
        assertEquals(string(R.string.msgPlsSelectCourse), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(search).getNextStartedActivity());
    }

    @Test
    public void offlineOnAWifiOnlyDeviceTheSearchAsksForACourse() {
        ConnectivityManager network = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // With no mobile network and a disconnected Wi-Fi network, the device has no connected
        // network.
        shadowOf(network).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        shadowOf(network).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        // Built without startSearch's waits, so no course list has been loaded when the search is
        // clicked.
        SearchInstitute search = Robolectric.buildActivity(SearchInstitute.class, new Intent().putExtra("interest", string(R.string.arti6))).setup().get();
        search.findViewById(R.id.btn_search).performClick();
        assertEquals(string(R.string.msgPlsSelectCourse), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anIncomingDistrictIsPreselected() {
        // The district extra differs in case from the list's RIVERSIDE, and the preselection is
        // expected to match it anyway.
        SearchInstitute search = startSearch(new Intent().putExtra("interest", string(R.string.arti6))
                .putExtra("district", "Riverside").putExtra("sscno", "A1234567"));
        assertEquals("RIVERSIDE", ((Spinner) search.findViewById(R.id.sp_district)).getSelectedItem());
    }

    @Test
    public void theListCountsItsInstitutesAndLoadsPagesToTheLast() {
        StandInServer server = StandIn.server();
        InstituteList list = startList("1", "104", null, "Select All", "");
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        // 14 institutes match. The first page shows ten of them, and a loading row brings the
        // adapter to eleven items.
        assertEquals("Institutes Found (14)", StandIn.text(list, R.id.tv_message));
        assertEquals(11, rows.getAdapter().getItemCount());
        // Counts the calls made so far, so that the page requests below are counted from here.
        int calls = server.calls().size();

        // Position 10 is the loading row, and bringing it on screen asks for the next page.
        rows.scrollToPosition(10);
        shadowOf(getMainLooper()).idle();
        tap(rows, 10);
        // A tap on the loading row opens no details screen.
        assertNull(shadowOf(list).getNextStartedActivity());
        // Moves the clock one second so that work the list posts with a delay can run; the idle()
        // inside waitUntil runs only work that is already due.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        StandIn.waitUntil(() -> rows.getAdapter().getItemCount() == 14);
        // The second page came with exactly one request and brought the last four institutes: 10 +
        // 4 = 14 rows, with no loading row.
        assertEquals(calls + 1, server.calls().size());

        rows.scrollToPosition(13);
        // On the last page, two seconds spent at its end send no further request.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(calls + 1, server.calls().size());
        assertEquals(14, rows.getAdapter().getItemCount());
    }

    @Test
    public void aPageThatFailsIsAskedForAgainAtTheNextScroll() {
        StandInServer server = StandIn.server();
        InstituteList list = startList("1", "104", null, "Select All", "");
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        // The server's seed data is changed in place, and the finally block puts the original
        // array back even if an assertion fails.
        JsonObject seed = server.data("institutes");
        JsonElement institutes = seed.remove("institutes");
        try {
            // With no institutes left on the server, page two is an invalid page.
            seed.add("institutes", new JsonArray());
            int calls = server.calls().size();
            rows.scrollToPosition(10);
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
            // Waits until the failing request has been made and its wait dialog has closed.
            StandIn.waitUntil(() -> server.calls().size() == calls + 1 && !ShadowDialog.getLatestDialog().isShowing());
            // Put back before the second try, so that the repeated request gets a real page two.
            seed.add("institutes", institutes);
            // Scrolling away and then back to the loading row is what asks for the failed page
            // again.
            rows.scrollToPosition(0);
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
            rows.scrollToPosition(10);
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
            StandIn.waitUntil(() -> rows.getAdapter().getItemCount() == 14);
        } finally {
            // JsonObject.add replaces an existing member of the same name, so putting the array
            // back a second time still leaves one institutes array.
            seed.add("institutes", institutes);
        }
    }

    @Test
    public void eachFilterCombinationAsksForItsOwnSearch() {
        // Select District and Select All both count 14, so either one means no district filter.
        // The last row searches by name alone, with an empty course, trade and district.
        String[][] cases = {
                // path, course, trade, district, name, institutes found
                {"1", "104", null, "Select All", "", "14"},
                {"1", "104", null, "Select District", "", "14"},
                {"1", "104", null, "RIVERSIDE", "", "5"},
                {"1", "104", "1043", "Select All", "", "6"},
                {"1", "104", "1043", "RIVERSIDE", "", "2"},
                {"1", "104", "1043", "RIVERSIDE", "POLYTECHNIC", "3"},
                {"2", "206", null, "Select All", "", "4"},
                {"2", "206", null, "HILLVIEW", "", "2"},
                {"2", "206", "2061", "Select All", "", "3"},
                {"2", "206", "2061", "HILLVIEW", "", "1"},
                {"2", "", "", "", "COLLEGE", "5"},
        };
        for (String[] c : cases) {
            // Each case starts a fresh InstituteList from listIntent's extras.
            InstituteList list = startList(c[0], c[1], c[2], c[3], c[4]);
            int found = Integer.parseInt(c[5]);
            // The case's fields, joined by commas, identify the failing row in the assertion
            // message.
            assertEquals(String.join(",", Arrays.asList(c)), "Institutes Found (" + found + ")", StandIn.text(list, R.id.tv_message));
            // A reply without a next link is the last page: no loading row follows its rows.
            int rows = ((RecyclerView) list.findViewById(R.id.recycler_view)).getAdapter().getItemCount();
            // More than ten found shows ten rows plus a loading row: 14 gives 11, while 5 gives 5.
            assertEquals(found > 10 ? 11 : found, rows);
        }
    }

    @Test
    public void tappingAnInstituteShowsItsCoursesAndTrades() {
        // Path 2 with only a name finds the university whose row is tapped next.
        InstituteList list = startList("2", "", "", "", "LAKESIDE UNIVERSITY");
        // Row 0 is laid out once startList returns, so tap can find its view holder.
        tap(list.findViewById(R.id.recycler_view), 0);
        Intent details = shadowOf(list).getNextStartedActivity();
        assertEquals(InstituteInfo.class.getName(), details.getComponent().getClassName());

        // Built from the intent the tap started, so it carries the list's extras.
        InstituteInfo info = Robolectric.buildActivity(InstituteInfo.class, details).setup().get();
        assertEquals("Lakeside University", StandIn.text(info, R.id.tv_instituteName));
        assertEquals("Campus Road", StandIn.text(info, R.id.tv_address));
        assertEquals("office@university.example", StandIn.text(info, R.id.tv_email));
        // The course data arrives in a later request, so the clock is moved forward before
        // waiting.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        StandIn.waitUntil(() -> !StandIn.text(info, R.id.tv_courseData).isEmpty());
        // interest, course, -trade, duration, each on its own line
        String courses = StandIn.text(info, R.id.tv_courseData).trim().replaceAll("\n+", "|");
        assertTrue(courses, courses.startsWith("Agriculture|B.Sc. Agriculture|-Agronomy|4 years|"
                + "Arts|B.A.|-History|3 years|-Economics|3 years|Commerce|"));
        assertTrue(courses, courses.endsWith("|Technical|B.E.|-Computer|4 years|Uniformed Services|"
                + "B.A. Defence Studies|-Defence Studies|3 years"));
    }

    @Test
    public void detailsWithoutAPathShowTheHigherEducationCourses() {
        // Only makes sure the server runs, since this screen gets no path extra.
        StandIn.server();
        InstituteInfo info = Robolectric.buildActivity(InstituteInfo.class, new Intent().putExtra("instituteId", "27")).setup().get();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        // With no path, the course data is that of the higher-education path, which starts with
        // Agriculture.
        StandIn.waitUntil(() -> StandIn.text(info, R.id.tv_courseData).trim().startsWith("Agriculture"));
    }

    @Test
    public void backGoesWhereEachScreenSays() {
        SearchInstitute search = startSearch(new Intent().putExtra("interest", string(R.string.arti1)));
        // Back on the search screen finishes it and starts MainActivity.
        search.onBackPressed();
        assertTrue(search.isFinishing());
        assertEquals(MainActivity.class.getName(), StandIn.nextScreen(search));

        // Kept as controllers so that both screens can be destroyed below.
        ActivityController<InstituteList> list = Robolectric.buildActivity(InstituteList.class, listIntent("1", "104", null, "Select All", "")).setup();
        list.get().onBackPressed();
        assertTrue(list.get().isFinishing());
        ActivityController<InstituteInfo> info = Robolectric.buildActivity(InstituteInfo.class,
                new Intent().putExtra("path", "1").putExtra("instituteId", "15")).setup();
        info.get().findViewById(R.id.btn_close).performClick();
        assertTrue(info.get().isFinishing());
        // Closing the details screen does not make the list start another screen.
        assertNull(shadowOf(list.get()).getNextStartedActivity());
        // Closed within a second, neither screen asks the server for what it would have shown.
        int calls = StandIn.server().calls().size();
        // Both screens are destroyed before the clock moves past their delayed requests, so the
        // call count below must not grow.
        list.destroy();
        info.destroy();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(calls, StandIn.server().calls().size());
    }

    /** SearchInstitute with its interests, courses and districts loaded. */
    private static SearchInstitute startSearch(Intent extras) {
        // The server must be running before setup, because the screen asks it for its lists as it
        // starts.
        StandIn.server();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchInstitute.class).putExtras(extras);
        SearchInstitute search = Robolectric.buildActivity(SearchInstitute.class, intent).setup().get();
        // More than the prompt entry in both lists means both replies have been applied.
        StandIn.waitUntil(() -> items(search.findViewById(R.id.sp_course)).size() > 1
                && items(search.findViewById(R.id.sp_district)).size() > 1);
        settle();
        return search;
    }

    /**
     * Waits, as a user must, until no "Please Wait..." dialog shows: every request is answered.
     * Robolectric calls a spinner's listener at setSelection and again at the next frame, so a pick
     * sends its requests twice; the frames run here send the second ones at once, so that their
     * late replies (a second trade list unselects the trade) cannot land after the next pick.
     */
    private static void settle() {
        StandIn.waitUntil(() -> {
            // Each pass moves the clock by one frame, so the frame-time listener calls, and the
            // requests they send, run here.
            shadowOf(getMainLooper()).idleFor(ShadowChoreographer.getFrameDelay());
            return ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing);
        });
    }

    /** The extras that SearchInstitute's search button gives InstituteList. */
    private static Intent listIntent(String path, String course, String trade, String district, String name) {
        // The same district value goes under both the district and the selectedDistrict keys.
        return new Intent(RuntimeEnvironment.getApplication(), InstituteList.class).putExtra("path", path)
                .putExtra("district", district).putExtra("selectedDistrict", district).putExtra("selectedCourseId", course)
                .putExtra("selectedTradeId", trade).putExtra("selectedInstituteName", name);
    }

    private static InstituteList startList(String path, String course, String trade, String district, String name) {
        StandIn.server();
        InstituteList list = Robolectric.buildActivity(InstituteList.class, listIntent(path, course, trade, district, name)).setup().get();
        // Moves past the list's delayed first request, then waits for the found-count message to
        // become visible, which shows that the reply has been applied.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        StandIn.waitUntil(() -> list.findViewById(R.id.tv_message).getVisibility() == View.VISIBLE);
        // Runs what the reply made due, so the rows are laid out for the caller.
        shadowOf(getMainLooper()).idle();
        return list;
    }

    private static void tap(RecyclerView rows, int position) {
        // The row must be laid out, or findViewHolderForAdapterPosition returns null and this line
        // throws.
        View row = rows.findViewHolderForAdapterPosition(position).itemView;
        // The touch lands at the row's centre, in RecyclerView coordinates.
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // A DOWN followed 50 ms later by an UP at the same point makes a tap that the row's click
        // handling sees.
        rows.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        rows.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    private static List<String> items(Spinner spinner) {
        List<String> items = new ArrayList<>();
        // A spinner with no adapter yet gives an empty list, which the waits above treat as not
        // loaded.
        for (int i = 0; spinner.getAdapter() != null && i < spinner.getAdapter().getCount(); i++) {
            items.add(spinner.getAdapter().getItem(i).toString());
        }
        return items;
    }


    private static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }
}
