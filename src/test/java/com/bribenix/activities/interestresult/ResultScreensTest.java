/*
 * Checks the screens that show a student's interest scores. StudentDetails ranks the scores and
 * opens SearchInstitute for the top interest. KalAhawal charts them and opens KalAhawalReport,
 * whose pdf menu downloads the top interest's report from the server into external storage. Every
 * screen gets launch's fixed marks, so the ranking is the same in each test.
 */
package com.bribenix.activities.interestresult;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.bribenix.R;
import com.bribenix.StandIn;
import com.bribenix.standin.StandInServer;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ResultScreensTest {

    /** The English texts below are those of a user who chose English (Gujarati is the default). */
    @Before
    public void chooseEnglish() {
        RuntimeEnvironment.getApplication().getSharedPreferences("LANGUAGE", 0).edit().putString("LANG", "en").commit();
    }

    /** The extras of HomeFragment's launchers: the marks under "hashMap", the rest in a bundle. */
    private static Intent launch(Class<?> screen) {
        // Ranked, these marks give hs 71, tech 66, arts 62, com 55, fa 48, us 30 and agri 25. The
        // tests assert the first, second and last places of that order.
        HashMap<String, Integer> marks = new HashMap<>();
        String[] keys = {"fa", "arts", "com", "us", "hs", "agri", "tech"};
        int[] values = {48, 62, 55, 30, 71, 25, 66};
        for (int i = 0; i < keys.length; i++) {
            marks.put(keys[i], values[i]);
        }
        Bundle extras = new Bundle();
        extras.putString("sscno", "A1234567");
        extras.putString("student_name", "Asha Patel");
        extras.putString("district", "Ahmedabad");
        extras.putString("school_name", "City High School");
        extras.putSerializable("marks", marks);
        // The bundle carries the marks a second time, under the marks key, as a Serializable.
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("hashMap", marks).putExtras(extras);
    }

    @Test
    public void studentDetailsRanksTheScoresAndSearchesTheTopInterest() {
        StudentDetails details = Robolectric.buildActivity(StudentDetails.class, launch(StudentDetails.class)).setup().get();
        assertEquals("Asha Patel", StandIn.text(details, R.id.tv_studentname));
        // hs, at 71, is the top score and is shown as Health Science.
        assertEquals("Health Science", StandIn.text(details, R.id.tv_subject1));
        assertEquals("71", StandIn.text(details, R.id.tv_mark1));
        assertEquals("Technical", StandIn.text(details, R.id.tv_subject2));
        // agri, at 25, is the lowest score and fills the seventh row.
        assertEquals("Agriculture", StandIn.text(details, R.id.tv_subject7));
        assertEquals("25", StandIn.text(details, R.id.tv_mark7));

        details.findViewById(R.id.btn_proceed_search).performClick();
        Intent search = shadowOf(details).getNextStartedActivity();
        assertEquals(SearchInstitute.class.getName(), search.getComponent().getClassName());
        // The search opens for the top-ranked interest.
        assertEquals("Health Science", search.getStringExtra("interest"));
    }

    @Test
    public void kalAhawalChartsTheScoresAndItsReportDownloadsTheTopInterestsPdf() {
        // Kept to read the calls that the pdf download makes.
        StandInServer server = StandIn.server();
        KalAhawal kal = Robolectric.buildActivity(KalAhawal.class, launch(KalAhawal.class)).setup().get();
        assertEquals("City High School", StandIn.text(kal, R.id.tvSchoolName));
        BarData chart = ((BarChart) kal.findViewById(R.id.chart)).getData();
        // The fifth bar is Health Science at 71, so the chart does not follow the ranking, in
        // which Health Science comes first.
        assertEquals("Health Science", chart.getXVals().get(4));
        assertEquals(71f, chart.getDataSetByIndex(0).getYVals().get(4).getVal(), 0f);

        shadowOf(kal).clickMenuItem(R.id.menu_report);
        Intent report = shadowOf(kal).getNextStartedActivity();
        // The report key is that of the top interest, hs.
        assertEquals("hs", report.getStringExtra("report"));
        KalAhawalReport pages = Robolectric.buildActivity(KalAhawalReport.class, report).setup().get();
        assertEquals(2, ((ViewPager) pages.findViewById(R.id.pager)).getAdapter().getCount());
        shadowOf(pages).clickMenuItem(R.id.menu_pdf);
        // The download ends after a server reply, so the test waits for its success toast.
        StandIn.waitUntil(() -> "Downloaded Successfully".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.calls().contains("GET gjcareermitra/reports/HealthLifeSciencesGJ.pdf"));
        File pdf = new File(Environment.getExternalStorageDirectory(), "GjCareerMitra/HealthLifeSciencesGJ.pdf");
        // The saved file must have the same length as the test resource /standin/placeholder.pdf,
        // so the whole body was written.
        assertEquals(new File(getClass().getResource("/standin/placeholder.pdf").getFile()).length(), pdf.length());

        // Opened again after its second page, the report starts on its first page.
        pages.findViewById(R.id.imgBtnNext).performClick();
        KalAhawalReport again = Robolectric.buildActivity(KalAhawalReport.class, report).setup().get();
        assertEquals(View.VISIBLE, again.findViewById(R.id.imgBtnNext).getVisibility());
    }

    @Test
    public void aReportWithoutATypeSaysItsDownloadFailed() {
        // KalAhawal sends an empty report when it could not read the marks.
        Intent report = new Intent(RuntimeEnvironment.getApplication(), KalAhawalReport.class).putExtra("report", "");
        // An empty report key leads to the try-again toast instead of a download.
        KalAhawalReport pages = Robolectric.buildActivity(KalAhawalReport.class, report).setup().get();
        shadowOf(pages).clickMenuItem(R.id.menu_pdf);
        // Waits for any toast to appear, then checks that it is the try-again message.
        StandIn.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.msgTryagain), ShadowToast.getTextOfLatestToast());
    }

}
