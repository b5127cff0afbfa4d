/*
 * Shows a student's details and a bar chart of seven interest-test marks passed in by the
 * launching screen. initAll copies the text extras into the header views, logs a ViewResult
 * analytics event with the seat number, and reads a map from subject code to mark. That map is
 * sorted by key to fill mark7..mark1 and sub7..sub1 in alphabetical order of the codes, and sorted
 * by value to store the strongest area in report. plotGraphInterestTest then draws those fields as
 * bars labelled through getSubjectInterest, and the report menu opens the PDF viewer screen.
 */
package com.bribenix.activities.studentresult;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.bribenix.R;
import com.bribenix.activities.mainactivity.MainActivity;
import com.bribenix.utilities.common.LocaleHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class StudentResultViewActivity extends AppCompatActivity {
    private FirebaseAnalytics mFirebaseAnalytics;
    String seatNo = "", studentName = "", district = "", schoolName = "";
    TextView tv_sscno, tv_student_name, tvSchoolName, tvDistrictName;
    /**
     * Replaced in initAll by the intent's map from subject code to mark; the chart code relies on
     * it holding seven entries.
     */
    HashMap<String, Integer> hmap = new HashMap<String, Integer>();
    HashMap<String, Integer> hmapApti = new HashMap<String, Integer>();
    /**
     * Filled in reverse order: mark7/sub7 hold the alphabetically first code and mark1/sub1 the
     * last. They stay 0 and empty if parsing fails, and the chart then shows flat bars with blank
     * labels.
     */
    int mark1 = 0, mark2 = 0, mark3 = 0, mark4 = 0, mark5 = 0, mark6 = 0, mark7 = 0, aptiMark1 = 0, aptiMark2 = 0, aptiMark3 = 0, aptiMark4 = 0;
    String sub1 = "", sub2 = "", sub3 = "", sub4 = "", sub5 = "", sub6 = "", sub7 = "", report = "", subApti1 = "", subApti2 = "", subApti3 = "", subApti4 = "";
    String strReportName = "";
    CardView cvAptitudeResult, cvKalChachani;
    Button btViewAptitudeReport, btViewInterestReport;
    /**
     * Matches one letter from A to L other than I, in either case, followed by exactly six digits;
     * for example, B123456 matches and I123456 does not.
     */
    private final String rollNoExp = "^[abcdefghjklABCDEFGHJKL][0-9]{6}$";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_result);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.app_name);
        initAll();
    }

    private void initAll() {
        tv_sscno = findViewById(R.id.tv_sscno);
        tv_student_name = findViewById(R.id.tv_student_name);
        tvSchoolName = findViewById(R.id.tvSchoolName);
        tvDistrictName = findViewById(R.id.tvDistrict);

        cvKalChachani = findViewById(R.id.cvKalChachani);
          Intent intent = getIntent();
        try {
            Bundle extras = getIntent().getExtras();
            seatNo = extras.getString("sscno");
            tv_sscno.setText(seatNo);

            studentName = extras.getString("student_name");
            tv_student_name.setText(studentName);
            district = extras.getString("district");
            tvDistrictName.setText(district);
            schoolName = extras.getString("schoolName");
            tvSchoolName.setText(schoolName);

            // Needs at least seven entries; with fewer, an index lookup below throws, the catch
            // logs it, and the chart is drawn with whatever fields were set by then.
            hmap = (HashMap<String, Integer>) intent.getSerializableExtra("hashMap");
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
            Bundle params = new Bundle();
            params.putString("SeatNo", seatNo);
            mFirebaseAnalytics.logEvent("ViewResult", params);


            StringBuffer result1 = new StringBuffer();
            StringBuffer result2 = new StringBuffer();
            // TreeMap sorts keys alphabetically; for the seven codes known to getSubjectInterest
            // this gives agri, arts, com, fa, hs, tech, us. Each entry becomes "code-mark#" in one
            // string, which is then split again on "#".
            Map<String, Integer> map = sortByKeys(hmap);
            for (Map.Entry entry : map.entrySet()) {
                result1.append(entry.getKey() + "-" + entry.getValue());
                result1.append("#");
            }
            String resultString = result1.toString();
            String[] subjectList = resultString.split("#");
            Log.e("Sort Keys: ", "Keys: " + subjectList);

            // Sorted in ascending order of mark, so with seven entries index 5 is the
            // second-highest and index 6 the highest.
            HashMap<String, Integer> mapVal = sortByValues(hmap);
            for (Map.Entry entry : mapVal.entrySet()) {
                result2.append(entry.getKey() + "-" + entry.getValue());
                result2.append("#");
            }
            String resultString2 = result2.toString();

            String[] subjectList2 = resultString2.split("#");
            System.out.println("resultString2= " + resultString2);
            String[] subjectWiseMarks5 = subjectList2[5].split("-");
            int mark5Arts = Integer.parseInt(subjectWiseMarks5[1]);
            String sub5Arts = subjectWiseMarks5[0];

            String[] subjectWiseMarks6 = subjectList2[6].split("-");
            int mark6Arts = Integer.parseInt(subjectWiseMarks6[1]);
            String sub6Arts = subjectWiseMarks6[0];
            // A tie for the top mark gives "other"; for example, top marks 80 and 80 give other,
            // while 75 and 82 give the code that scored 82.
            if (mark6Arts == mark5Arts) {
                report = "other";
            } else {
                report = sub6Arts;
            }

            // Index 0, the alphabetically first code, goes into mark7 and index 6 into mark1;
            // because the chart lists mark7 first, the bars run in alphabetical order from left to
            // right.
            String[] subjectWiseMarks7 = subjectList[0].split("-");
            mark7 = Integer.parseInt(subjectWiseMarks7[1]);
            sub7 = subjectWiseMarks7[0];
            String[] subjectWiseMarks6s = subjectList[1].split("-");
            mark6 = Integer.parseInt(subjectWiseMarks6s[1]);
            sub6 = subjectWiseMarks6s[0];

            String[] subjectWiseMarks5s = subjectList[2].split("-");
            mark5 = Integer.parseInt(subjectWiseMarks5s[1]);
            sub5 = subjectWiseMarks5s[0];

            String[] subjectWiseMarks4s = subjectList[3].split("-");
            mark4 = Integer.parseInt(subjectWiseMarks4s[1]);
            sub4 = subjectWiseMarks4s[0];

            String[] subjectWiseMarks3 = subjectList[4].split("-");
            mark3 = Integer.parseInt(subjectWiseMarks3[1]);
            sub3 = subjectWiseMarks3[0];
            String[] subjectWiseMarks2 = subjectList[5].split("-");
            mark2 = Integer.parseInt(subjectWiseMarks2[1]);
            sub2 = subjectWiseMarks2[0];

            String[] subjectWiseMarks1 = subjectList[6].split("-");
            mark1 = Integer.parseInt(subjectWiseMarks1[1]);
            sub1 = subjectWiseMarks1[0];

        }catch (Exception e){
            e.printStackTrace();
        }

        plotGraphInterestTest();

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_activity_kal_ahawal_report, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                onBackPressed();
                break;

            case R.id.menu_report:
                try {
                    Intent intent;
                    SharedPreferences mSharedPreferences = getApplicationContext().getSharedPreferences("LANGUAGE",
                            MODE_PRIVATE); // 0 - for private mode

                    String strLang = mSharedPreferences.getString("LANG", "");
                    intent = new Intent(this, StudentEducationOptionViewActivity.class);
                    if(strLang.equals("en")) {
                        // The viewer reads this pdf_url extra to download and show the report.
                        intent.putExtra("pdf_url", "https://files.example/reports/Abhiruchi_Report_2018-2019.pdf");
                    }else{
                        intent.putExtra("pdf_url", "https://files.example/reports/Abhiruchi_Report_2018-2019.pdf");
                    }
                    startActivity(intent);
                }catch (NullPointerException e) {
                    // Reached when the language lookup or the launch throws NullPointerException;
                    // the menu item is still reported as handled.
                    Log.i("Appli Error", "Can't find bundle");
                }
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Draws the seven marks as bars on a fixed 0 to 100 axis. Each entry's x index matches the
     * label at that position, so bar order, label order and the color list all follow the
     * alphabetical order set in initAll, from agri first to us last.
     */
    private void plotGraphInterestTest() {
        try {
            BarChart chart = findViewById(R.id.chart);

            chart.setPinchZoom(false);
            chart.setDoubleTapToZoomEnabled(false);

            ArrayList<BarEntry> entries = new ArrayList<BarEntry>();
            // Each BarEntry takes the mark as its value and the x index as its position.
            entries.add(new BarEntry(mark7, 0));
            entries.add(new BarEntry(mark6, 1));
            entries.add(new BarEntry(mark5, 2));
            entries.add(new BarEntry(mark4, 3));
            entries.add(new BarEntry(mark3, 4));
            entries.add(new BarEntry(mark2, 5));
            entries.add(new BarEntry(mark1, 6));

            BarDataSet dataset = new BarDataSet(entries, "");
            // The color resource ids are resolved through this context, and their order matches
            // the alphabetical code order, so each subject keeps its own color.
            dataset.setColors(new int[]{R.color.col_ag_new, R.color.col_arts_new, R.color.col_com_new, R.color.col_fa_new, R.color.col_hs_new, R.color.col_tech_new, R.color.col_us_new}, this);

            ArrayList<String> labels = new ArrayList<String>();

            labels.add(getSubjectInterest(sub7));
            labels.add(getSubjectInterest(sub6));
            labels.add(getSubjectInterest(sub5));
            labels.add(getSubjectInterest(sub4));
            labels.add(getSubjectInterest(sub3));
            labels.add(getSubjectInterest(sub2));
            labels.add(getSubjectInterest(sub1));

            //Y-axis
            YAxis leftAxis = chart.getAxisLeft();
            // A fixed axis from 0 to 100 keeps bars comparable between students; a mark above 100
            // would go past the top of the axis.
            leftAxis.setAxisMaxValue(100f);
            leftAxis.setAxisMinValue(0f);

            YAxis rightAxis = chart.getAxisRight();
            rightAxis.setEnabled(false);
            XAxis xAxis = chart.getXAxis();

            xAxis.setTextSize(7);
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            // A value of 0 makes every one of the seven x labels show.
            chart.getXAxis().setLabelsToSkip(0);

            chart.getLegend().setWordWrapEnabled(true);
            chart.getLegend().setEnabled(false);

            chart.setDescription("");
            BarData data = new BarData(labels, dataset);

            // Bar values are shown as whole numbers through MyValueFormatter.
            data.setValueFormatter(new MyValueFormatter());

            chart.setData(data);
            chart.animateY(3000);
            chart.buildDrawingCache();
            chart.getDrawingCache();
        } catch (java.lang.NullPointerException e) {
            e.printStackTrace();
        }
    }





    @SuppressWarnings({"unchecked", "rawtypes"})
    private static HashMap sortByValues(HashMap map) {
        List list = new LinkedList(map.entrySet());
        // Defined Custom Comparator here
        Collections.sort(list, new Comparator() {
            public int compare(Object o1, Object o2) {
                return ((Comparable) ((Map.Entry) (o1)).getValue())
                        .compareTo(((Map.Entry) (o2)).getValue());
            }
        });
        // Here I am copying the sorted list in HashMap
        // using LinkedHashMap to preserve the insertion order
        HashMap sortedHashMap = new LinkedHashMap();
        for (Iterator it = list.iterator(); it.hasNext(); ) {
            Map.Entry entry = (Map.Entry) it.next();
            sortedHashMap.put(entry.getKey(), entry.getValue());
        }
        return sortedHashMap;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Map sortByKeys(HashMap hm) {
        Map sortedMap = new TreeMap(hm);
        for (Map.Entry entry : (Set<Map.Entry>) sortedMap.entrySet()) {
        }
        return sortedMap;
    }

    /**
     * Turns a subject code into its localised label and returns an empty string for any other
     * code. Each if is tested even after a match, but the codes are all different, so at most one
     * of them sets the name.
     */
    private String getSubjectInterest(String subject) {
        String interestSubName = "";
        if (subject.equals("agri")) {
            interestSubName = getString(R.string.arti1_result);
        }
        if (subject.equals("arts")) {
            interestSubName = getString(R.string.arti2_result);
        }
        if (subject.equals("com")) {
            interestSubName = getString(R.string.arti3_result);
        }
        if (subject.equals("fa")) {
            interestSubName = getString(R.string.arti4_result);

        }
        if (subject.equals("hs")) {
            interestSubName = getString(R.string.arti5_result);

        }
        if (subject.equals("tech")) {
            interestSubName = getString(R.string.arti6_result);

        }
        if (subject.equals("us")) {
            interestSubName = getString(R.string.arti7_result);

        }
        return interestSubName;
    }



    @Override
    public void onBackPressed() {
        // Back goes to MainActivity explicitly instead of the previous screen, and this screen is
        // then closed.
        Intent main = new Intent(this, MainActivity.class);
        startActivity(main);
        finish();
    }


    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context so that resources load in the language set through LocaleHelper.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
        Log.e("LOCAL", "Lang");
    }

    private class MyValueFormatter implements ValueFormatter {

        @Override
        public String getFormattedValue(float value, Entry entry, int i, ViewPortHandler viewPortHandler) {
            // Rounds to the nearest whole number; for example, 72.6 becomes "73" and 72.4 becomes
            // "72".
            long val = Math.round(value);
            return val + "";
        }
    }
}
