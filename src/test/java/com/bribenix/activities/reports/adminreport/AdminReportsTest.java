/*
 * Logs in through the login screen as the admin (index 90 and 1) or the coordinator (90 and 2),
 * then builds each report screen directly. Each test checks rows, totals, sort orders and the
 * requests StandIn's server records. Before each test the server is fetched and the tables are
 * cleared. The helpers idle the main looper after each action, so adapter updates and dialogs have
 * been processed before a row is read. The last tests show that a school login's token is refused
 * the reports.
 */
package com.bribenix.activities.reports.adminreport;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.bribenix.R;
import com.bribenix.StandIn;
import com.bribenix.sqliteroom.AppDatabase;
import com.bribenix.standin.StandInServer;
import com.bribenix.utilities.common.ExitActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static android.os.Looper.getMainLooper;
import static com.bribenix.activities.login.LoginActivityTest.alertMessage;
import static com.bribenix.activities.login.LoginActivityTest.logInOnline;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The admin's and the district coordinator's reports, after their login, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AdminReportsTest {

    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Kept so tests can count and read the requests the report screens make.
     */
    private StandInServer server;

    @Before
    public void emptyDatabase() {
        server = StandIn.server();
        AppDatabase.getAppDatabase(app).clearAllTables();
    }

    /** Logs in through the login screen and returns the class name of the screen that it opens. */
    private static String logInAs(String index, String password) {
        // The first index is always 90; only the second index and the password choose the role.
        return StandIn.nextScreen(logInOnline("90", index, password));
    }

    private static <T extends Activity> T start(Class<T> screen) {
        T activity = Robolectric.buildActivity(screen).setup().get();
        // The looper is idled after setup, so the requests and adapter updates posted while
        // starting have run.
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    /** The text of a view in a row of the list. */
    private static String cell(Activity activity, int list, int position, int view) {
        // The looper is idled before the lookup, since a sort or filter changes the adapter
        // through posted work.
        shadowOf(getMainLooper()).idle();
        RecyclerView rows = activity.findViewById(list);
        return ((TextView) rows.findViewHolderForAdapterPosition(position).itemView.findViewById(view)).getText().toString();
    }

    /** Sorts through an open sort dialog: a direction, then a field. */
    private static void sort(int direction, int field) {
        ((RadioGroup) ShadowDialog.getLatestDialog().findViewById(R.id.rgSort)).check(direction);
        ((RadioGroup) ShadowDialog.getLatestDialog().findViewById(R.id.rgBatch)).check(field);
        // The direction is checked before the field, in that order, and the looper is idled before
        // any row is read.
        shadowOf(getMainLooper()).idle();
    }

    /** Picks an entry of the landing screens' sort list. */
    private static void sortBy(Activity activity, int item) {
        activity.findViewById(R.id.ivSort).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The item index is passed as both position and id, with no view, as a tap on that list
        // entry.
        dialog.getListView().performItemClick(null, item, item);
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void adminAndCoordinatorLoginsOpenTheirReports() {
        // Each role opens its own report screen. DISTRICT is then set by the coordinator's login,
        // the later of the two.
        assertEquals(AdminReport.class.getName(), logInAs("1", "admin901"));
        assertEquals(CoordinatorReport.class.getName(), logInAs("2", "coord902"));
        assertEquals("Riverside", app.getSharedPreferences("BRIBENIX", Context.MODE_PRIVATE).getString("DISTRICT", null));
        // Neither role's login stores a school row.
        assertEquals(0, AppDatabase.getAppDatabase(app).schoolLoginDao().getCount());
    }

    @Test
    public void adminSeesAllDistrictsThenOneDistrictsSchoolsSortedRefreshedAndLogsOut() {
        logInAs("1", "admin901");
        AdminReport report = start(AdminReport.class);
        // Four district rows are shown; the third has a student count of 965.
        assertEquals(4, StandIn.adapter(report, R.id.rvAdminReport).getItemCount());
        assertEquals("965", cell(report, R.id.rvAdminReport, 2, R.id.tvStudentCount));
        // The sort bar is hidden while districts, not schools, are listed.
        assertEquals(View.GONE, report.findViewById(R.id.llSort).getVisibility());

        RecyclerView districts = report.findViewById(R.id.rvAdminReport);
        // Marks the calls made so far, so only requests after the tap are counted below.
        int asked = server.calls().size();
        districts.findViewHolderForAdapterPosition(2).itemView.performClick();
        shadowOf(getMainLooper()).idle();
        // Picking the district asks for its schools twice; the block filter waits for both replies.
        StandIn.waitUntil(() -> server.calls().subList(asked, server.calls().size()).stream()
                .filter("POST schooldata/"::equals).count() == 2 && !ShadowDialog.getLatestDialog().isShowing());
        // Tapping the district switches the list to its four schools and selects that district in
        // the district spinner.
        assertEquals("Total schools: 4", StandIn.text(report, R.id.tvSchoolTotal));
        assertEquals("Riverside", ((Spinner) report.findViewById(R.id.spSelectDistrict)).getSelectedItem());
        assertEquals("Riverside Public School", cell(report, R.id.rvAdminReport, 0, R.id.tvSchoolName));

        ((Spinner) report.findViewById(R.id.spSelectBlock)).setSelection(2);
        shadowOf(getMainLooper()).idle();
        assertEquals("Total schools: 2", StandIn.text(report, R.id.tvSchoolTotal));
        // Sort entries 1, 2 and 3 each reorder the two schools. Only the first row is checked, and
        // entries 1 and 3 happen to put the same school first.
        sortBy(report, 1);
        assertEquals("Market Street School", cell(report, R.id.rvAdminReport, 0, R.id.tvSchoolName));
        sortBy(report, 2);
        assertEquals("South Bank Vidyalaya", cell(report, R.id.rvAdminReport, 0, R.id.tvSchoolName));
        sortBy(report, 3);
        assertEquals("Market Street School", cell(report, R.id.rvAdminReport, 0, R.id.tvSchoolName));

        int calls = server.calls().size();
        // Refresh asks for the schools again and shows all four, so the block filter no longer
        // applies.
        shadowOf(report).clickMenuItem(R.id.mnuRefresh);
        StandIn.waitUntil(() -> StandIn.text(report, R.id.tvSchoolTotal).equals("Total schools: 4"));
        assertEquals("POST schooldata/", server.calls().get(calls));

        // Back does not leave the screen; it asks first, and Cancel keeps the report open.
        report.onBackPressed();
        assertFalse(report.isFinishing());
        ShadowDialog.getLatestDialog().findViewById(R.id.btnCancel).performClick();
        shadowOf(report).clickMenuItem(R.id.mnuLogout);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOk).performClick();
        // The next screen starts only after the logout request, so the test holds until one is
        // recorded.
        StandIn.waitUntil(() -> shadowOf(report).peekNextStartedActivity() != null);
        assertEquals(ExitActivity.class.getName(), StandIn.nextScreen(report));
        // The last recorded request is the logout GET.
        assertEquals("GET logout/", server.calls().get(server.calls().size() - 1));
    }

    @Test
    public void coordinatorSeesItsDistrictByBlockSortedAndBackAsksToLogOut() {
        logInAs("2", "coord902");
        CoordinatorReport report = start(CoordinatorReport.class);
        // The coordinator's screen loads its own district's four schools without any choice being
        // made.
        StandIn.waitUntil(() -> StandIn.text(report, R.id.tvSchoolTotal).equals("Total schools: 4"));
        assertEquals("Riverside", StandIn.text(report, R.id.tvDistrictName));

        ((Spinner) report.findViewById(R.id.spSelectBlock)).setSelection(1);
        shadowOf(getMainLooper()).idle();
        assertEquals("Total schools: 2", StandIn.text(report, R.id.tvSchoolTotal));
        assertEquals("Riverside Public School", cell(report, R.id.rvCoordinatorReport, 0, R.id.tvSchoolName));
        sortBy(report, 0);
        assertEquals("North Gate High School", cell(report, R.id.rvCoordinatorReport, 0, R.id.tvSchoolName));
        // After sort entry 0, the top school shows a device count of 5.
        assertEquals("5", cell(report, R.id.rvCoordinatorReport, 0, R.id.tvDeviceCount));

        // For the coordinator, Back asks to log out, and OK goes straight to ExitActivity.
        report.onBackPressed();
        assertFalse(report.isFinishing());
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOk).performClick();
        StandIn.waitUntil(() -> shadowOf(report).peekNextStartedActivity() != null);
        assertEquals(ExitActivity.class.getName(), StandIn.nextScreen(report));
    }

    @Test
    public void aSchoolsTokenIsRefusedTheReports() {
        // The default login is a school's, so the token the report then sends is a school token.
        logInOnline();
        AdminReport report = start(AdminReport.class);
        ((Spinner) report.findViewById(R.id.spSelectDistrict)).setSelection(1);
        // Choosing a district makes a request that is refused with msgInvaliduser.
        assertEquals(app.getString(R.string.msgInvaliduser), alertMessage());
        sortBy(report, 3);
        // Sorting afterwards works on an empty list, and the total stays at 0.
        assertEquals("Total schools: 0", StandIn.text(report, R.id.tvSchoolTotal));
    }

    @Test
    public void loginDevicesHaveOneRowPerDistrictSortable() {
        logInAs("1", "admin901");
        DistrictWIseLoginDetailsActivity report = start(DistrictWIseLoginDetailsActivity.class);
        // The adapter is set only once the reply arrives, so the test holds until it exists.
        StandIn.waitUntil(() -> StandIn.adapter(report, R.id.rvMain) != null);
        assertEquals(4, StandIn.adapter(report, R.id.rvMain).getItemCount());
        assertEquals(View.VISIBLE, report.findViewById(R.id.tvReportLabel).getVisibility());
        // First row before any sort.
        assertEquals("Hillview", cell(report, R.id.rvMain, 0, R.id.tvDistrict));

        shadowOf(report).clickMenuItem(R.id.menu_sort);
        // Sorted by total in descending order, the top district has 45 and covers 3 schools.
        sort(R.id.rdoDescending, R.id.rdoTotal);
        assertEquals("Riverside", cell(report, R.id.rvMain, 0, R.id.tvDistrict));
        assertEquals("45", cell(report, R.id.rvMain, 0, R.id.tvTotal));
        assertEquals("3", cell(report, R.id.rvMain, 0, R.id.tvSchools));
        shadowOf(report).clickMenuItem(R.id.menu_sort);
        // Sorted by school count in ascending order, a different district comes first.
        sort(R.id.rdoAscending, R.id.rdoSchoolCount);
        assertEquals("Seaport", cell(report, R.id.rvMain, 0, R.id.tvDistrict));
    }

    @Test
    public void schoolDetailsOfAChosenDistrictSortable() {
        logInAs("1", "admin901");
        DistrictWiseSchoolDetailsActivity report = start(DistrictWiseSchoolDetailsActivity.class);
        // The district field is enabled only after the districts have loaded, so picking before
        // that would have no list.
        StandIn.waitUntil(() -> report.findViewById(R.id.etSelectDistrict).isEnabled());
        StandIn.touch(report, R.id.etSelectDistrict);
        // Picks the third entry of the list that the touch opened.
        StandIn.pick(2);
        StandIn.waitUntil(() -> StandIn.adapter(report, R.id.rvMain) != null);
        // The field shows the chosen district in capitals.
        assertEquals("RIVERSIDE", StandIn.text(report, R.id.etSelectDistrict));
        assertEquals(4, StandIn.adapter(report, R.id.rvMain).getItemCount());

        shadowOf(report).clickMenuItem(R.id.menu_sort);
        sort(R.id.rdoAscending, R.id.rdoTotalStudent);
        assertEquals("Market Street School", cell(report, R.id.rvMain, 0, R.id.tvSchoolName));
        assertEquals("Riverside South", cell(report, R.id.rvMain, 0, R.id.tvBlockName));

        StandIn.touch(report, R.id.etSelectDistrict);
        StandIn.pick(3);
        // Picking again replaces the rows with the new district's two schools.
        StandIn.waitUntil(() -> StandIn.adapter(report, R.id.rvMain).getItemCount() == 2);
        assertEquals("Seaport Harbour School", cell(report, R.id.rvMain, 0, R.id.tvSchoolName));
    }

    @Test
    public void interestReportOfAStreamAndDistrictSortable() {
        logInAs("1", "admin901");
        SSC_HSC_InterestReport report = start(SSC_HSC_InterestReport.class);
        StandIn.touch(report, R.id.etSelectStream);
        StandIn.pick(0);
        StandIn.touch(report, R.id.etSelectDistrict);
        StandIn.pick(1);
        StandIn.waitUntil(() -> StandIn.adapter(report, R.id.rvMain) != null);
        // Stream 0 in district 1 gives seven course rows.
        assertEquals(7, StandIn.adapter(report, R.id.rvMain).getItemCount());

        shadowOf(report).clickMenuItem(R.id.menu_sort);
        sort(R.id.rdoDescending, R.id.rdoInstituteCount);
        // Sorted by institute count in descending order, the top row is a B.A. course under Arts
        // with 2 institutes.
        assertEquals("B.A.", cell(report, R.id.rvMain, 0, R.id.tvcourseName));
        assertEquals("Arts", cell(report, R.id.rvMain, 0, R.id.tvinterestName));
        assertEquals("2", cell(report, R.id.rvMain, 0, R.id.tvinstituteCount));

        StandIn.touch(report, R.id.etSelectStream);
        StandIn.pick(1);
        StandIn.touch(report, R.id.etSelectDistrict);
        StandIn.pick(1);
        // Stream 1 in the same district gives nine rows, replacing the seven.
        StandIn.waitUntil(() -> StandIn.adapter(report, R.id.rvMain).getItemCount() == 9);
    }

    @Test
    public void theAdminsMenuOpensEachSubReportAndUpReturns() {
        logInAs("1", "admin901");
        AdminReport admin = start(AdminReport.class);
        // Paired arrays: menu item i is expected to open screen i.
        int[] items = {R.id.mnuDistrictWiseLogin, R.id.mnuDistrictWiseSchool, R.id.mnuInterestReport};
        Class<?>[] screens = {DistrictWIseLoginDetailsActivity.class, DistrictWiseSchoolDetailsActivity.class, SSC_HSC_InterestReport.class};
        for (int i = 0; i < items.length; i++) {
            shadowOf(admin).clickMenuItem(items[i]);
            Intent next = shadowOf(admin).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            // asSubclass narrows the Class<?> element so the started intent can build the screen.
            Activity report = Robolectric.buildActivity(screens[i].asSubclass(Activity.class), next).setup().get();
            shadowOf(report).clickMenuItem(android.R.id.home);
            // The home (up) button finishes the sub-report.
            assertTrue(report.isFinishing());
        }
    }
}
