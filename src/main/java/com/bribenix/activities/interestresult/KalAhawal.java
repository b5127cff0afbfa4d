/*
 * Shows one student's subject marks as a bar chart and picks a headline subject for a follow-up
 * report screen. onCreate sets up the toolbar and calls initAll. initAll reads the student details
 * and a subject-to-mark map from the launching intent, orders the map by key to fill seven
 * subject/mark field pairs, and orders it by value to set report. It then calls plotGraph, which
 * draws those fields. The options menu passes report to KalAhawalReport, back navigation returns
 * to MainActivity, and once storage permission is granted the permission callback saves the chart
 * image to the gallery.
 */
package com.bribenix.activities.interestresult;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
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
import com.bribenix.R;
import com.bribenix.activities.mainactivity.MainActivity;
import com.bribenix.utilities.common.LocaleHelper;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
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

public class KalAhawal extends AppCompatActivity {
    Toolbar toolbar;

    BarChart barChart;
    TextView tvInfoOne, tvInfoTwo, tvInfoExtra, tvInfoThree;
    TextView tv_sscno, textView3, tv_student_name, tvDistrict, tvSchoolName, tv1, tv2, tv3, tv4;

    String seatNo = "", studentName = "", district = "", schoolName = "";
    /**
     * Subject code to mark, taken from the launching intent; initAll expects exactly seven
     * entries.
     */
    HashMap<String, Integer> hmap = new HashMap<String, Integer>();

    /**
     * mark7/sub7 hold the alphabetically first subject code and mark1/sub1 the last, because
     * initAll fills them from the key-sorted list starting at mark7.
     */
    int mark1 = 0;
    int mark2 = 0;
    int mark3 = 0;
    int mark4 = 0;
    int mark5 = 0;
    int mark6 = 0;
    int mark7 = 0;

    String sub1 = "";
    String sub2 = "";
    String sub3 = "";
    String sub4 = "";
    String sub5 = "";
    String sub6 = "";
    String sub7 = "";
    /**
     * Stays empty if initAll fails before the top two scores are compared; otherwise it is "other"
     * or the top subject code.
     */
    String report = "";
    /**
     * Request code that onRequestPermissionsResult matches to recognise the storage permission
     * request.
     */
    public static final int MULTIPLE_PERMISSIONS = 10;



    String[] permissions = new String[]{

            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kal_ahawal);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.app_title);
        toolbar.setTitleTextColor(Color.WHITE);
        initAll();
    }

    /**
     * Returns true when every storage permission is already granted; otherwise it asks only for
     * the missing ones and returns false, and the outcome arrives later in
     * onRequestPermissionsResult.
     */
    private boolean checkPermissions() {

        int result;
        List<String> listPermissionsNeeded = new ArrayList<>();
        for (String p : permissions) {
            result = ContextCompat.checkSelfPermission(this, p);
            if (result != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(p);
            }
        }
        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), MULTIPLE_PERMISSIONS);
            return false;
        }
        return true;
    }

    private void initAll() {



        tv_sscno = findViewById(R.id.tv_sscno);
        tv_student_name = findViewById(R.id.tv_student_name);
        tvSchoolName = findViewById(R.id.tvSchoolName);
        tvDistrict = findViewById(R.id.tvDistrict);
        tvInfoExtra = findViewById(R.id.tvInfoExtra);
        textView3 = findViewById(R.id.textView3);
        tvInfoOne = findViewById(R.id.tvInfoOne);
        tvInfoTwo = findViewById(R.id.tvInfoTwo);
        tvInfoThree = findViewById(R.id.tvInfoThree);
        tv1 = findViewById(R.id.tv1);
        tv2 = findViewById(R.id.tv2);
        tv3 = findViewById(R.id.tv3);
        tv4 = findViewById(R.id.tv4);

        tvInfoTwo.setVisibility(View.GONE);

        textView3.setText(getString(R.string.kal_report));
        tvInfoOne.setText(getString(R.string.msgInfoOne));
        tvInfoTwo.setText(getString(R.string.msgInfoTwo));
        tvInfoThree.setText(getString(R.string.msgInfoThree));
        tvInfoExtra.setText(getString(R.string.msgInfoExtra));
        tv1.setText(getString(R.string.ssc_no));
        tv2.setText(getString(R.string.stud_name));
        tv3.setText(getString(R.string.msgSchool));
        tv4.setText(getString(R.string.msgDistricttt));

        barChart = findViewById(R.id.chart);

        Intent intent = getIntent();


        // Any exception in this block, such as missing extras, a map with fewer than seven entries
        // or a non-numeric mark, is swallowed, so the fields not yet set keep their defaults (0
        // and "") and plotGraph still runs.
        try {
            // Get the bundle object from the previous activity
            Bundle bundle = getIntent().getExtras();
            seatNo = bundle.getString("sscno");
            tv_sscno.setText(seatNo);

            studentName = bundle.getString("student_name");
            tv_student_name.setText(studentName);

            district = bundle.getString("district");

            schoolName = bundle.getString("school_name");

            Log.e("dcbdsbjc", "IN BUNDLE" + schoolName);

            tvDistrict.setText(district);
            tvSchoolName.setText(schoolName);

            hmap = (HashMap<String, Integer>) bundle.getParcelable("marks");
            // The map used from here on comes from the "hashMap" serializable extra, since this
            // assignment runs last.
            hmap = (HashMap<String, Integer>) intent.getSerializableExtra("hashMap");

            // Each entry is flattened to "code-mark#", so subject codes and marks must contain
            // neither "-" nor "#" or the splits below break apart.
            StringBuffer keyBuffer = new StringBuffer();
            StringBuffer valueBuffer = new StringBuffer();
            // Key order is natural String order (TreeMap), so for the codes getSubject knows, s
            // runs agri, arts, com, fa, hs, tech, us.
            Map<String, Integer> map = sortByKeys(hmap);
            for (Map.Entry<String, Integer> entry : map.entrySet()) {
                keyBuffer.append(entry.getKey()).append("-").append(entry.getValue());
                keyBuffer.append("#");
            }

            String s[] = keyBuffer.toString().split("#");

            // Ascending by mark, so with seven entries s1[6] is the highest and s1[5] the second
            // highest; equal marks keep the HashMap's iteration order.
            Map<String, Integer> map1 = sortByValues(hmap);
            for (Map.Entry<String, Integer> entry : map1.entrySet()) {

                valueBuffer.append(entry.getKey()).append("-").append(entry.getValue());
                valueBuffer.append("#");
            }
            String ss = valueBuffer.toString();
            String s1[] = ss.split("#");

            System.out.println("resultString2= " + ss);

            // The two highest scores decide the report; a tie gives "other"
            String secondEntry[] = s1[5].split("-");
            // Example: "com-40#arts-55#tech-70#hs-70" gives secondScore = 70 and topScore = 70, so
            // the report is "other".
            int secondScore = Integer.parseInt(secondEntry[1]);
            String topEntry[] = s1[6].split("-");
            int topScore = Integer.parseInt(topEntry[1]);
            String secondSubject, topSubject;
            secondSubject = secondEntry[0];
            topSubject = topEntry[0];
            if (secondScore == topScore) {
                report = "other";
            } else {
                report = topSubject;
            }

            // s[0] goes into mark7/sub7 and s[6] into mark1/sub1, which plotGraph reverses again
            // so the bars appear in key order.
            String r7[] = s[0].split("-");
            mark7 = Integer.parseInt(r7[1]);
            sub7 = r7[0];

            String r6[] = s[1].split("-");
            mark6 = Integer.parseInt(r6[1]);
            sub6 = r6[0];

            String r5[] = s[2].split("-");
            mark5 = Integer.parseInt(r5[1]);
            sub5 = r5[0];

            String r4[] = s[3].split("-");
            mark4 = Integer.parseInt(r4[1]);
            sub4 = r4[0];

            String r3[] = s[4].split("-");
            mark3 = Integer.parseInt(r3[1]);
            sub3 = r3[0];

            String r2[] = s[5].split("-");
            mark2 = Integer.parseInt(r2[1]);
            sub2 = r2[0];

            String r1[] = s[6].split("-");
            mark1 = Integer.parseInt(r1[1]);
            sub1 = r1[0];

        } catch (Exception e) {
        }
        plotGraph();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_activity_kal_ahawal_report, menu);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            // The finally block starts KalAhawalReport even if building the bundle throws, in
            // which case it opens without the "report" extra.
            case R.id.menu_report:
                Intent intent = new Intent(this, KalAhawalReport.class);
                try {
                    Bundle bundle = new Bundle();
                    bundle.putString("report", report);
                    intent.putExtras(bundle);
                } catch (NullPointerException e) {
                    Log.i("Appli Error", "Can't find bundle");
                } finally {
                    startActivity(intent);
                }
                return true;

            // No break here, so after onBackPressed the call still falls through to
            // super.onOptionsItemSelected.
            case android.R.id.home:
                onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[], @NonNull int[] grantResults) {
        switch (requestCode) {
            case MULTIPLE_PERMISSIONS: {

                // Only the first result is checked, which is WRITE_EXTERNAL_STORAGE when both
                // permissions were requested together.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {// permission was granted
                    // Writes the currently drawn chart to the gallery under the name "kalReport"
                    // at quality 50; the log only records whether that worked.
                    boolean saved = barChart.saveToGallery("kalReport", 50);
                    if (saved) {
                        Log.e("vfdksvsnskfv", "Image Generate");
                    } else {
                        Log.e("vfdksvsnskfv", "Image Generate Errrrrrrrr");
                    }
                } else {
                    // permission denied, ask again
                    checkPermissions();
                }
                return;
            }
        }
    }

    /**
     * Writes content, encoded with the given charset name, to a file of that name in the external
     * storage root; every IOException, including an unknown encoding, is swallowed, so callers get
     * no failure signal.
     */
    public void outputToFile(String fileName, String content, String encoding) {
        File file = new File(Environment.getExternalStorageDirectory() + "/" + fileName);
        try {
            file.createNewFile();
            FileOutputStream outputStream = null;
            try {
                outputStream = new FileOutputStream(file);
                outputStream.write(content.getBytes(encoding));
            } catch (FileNotFoundException e) {
            } finally {
                if (outputStream != null) {
                    outputStream.close();
                }
            }
        } catch (IOException e) {
        }
    }

    /**
     * Bar i is placed at x index i, starting with mark7, so with the standard seven codes the bars
     * and labels follow alphabetical code order: agri at 0 through us at 6.
     */
    private void plotGraph() {

        ArrayList<BarEntry> entries = new ArrayList<>();
        entries.add(new BarEntry(mark7, 0));
        entries.add(new BarEntry(mark6, 1));
        entries.add(new BarEntry(mark5, 2));
        entries.add(new BarEntry(mark4, 3));
        entries.add(new BarEntry(mark3, 4));
        entries.add(new BarEntry(mark2, 5));
        entries.add(new BarEntry(mark1, 6));

        BarDataSet barDataSet = new BarDataSet(entries, "");
        // The Context argument lets the chart resolve these colour resource ids; their order
        // matches the alphabetical code order, so each bar gets its subject's colour only when the
        // seven keys are exactly those codes.
        barDataSet.setColors(new int[]{R.color.col_ag, R.color.col_arts, R.color.col_com, R.color.col_fa,
                        R.color.col_hs,
                        R.color.col_tech, R.color.col_us},
                KalAhawal.this);

        ArrayList<String> labels = new ArrayList<>();
        // Unknown codes give an empty label, since getSubject returns "" for them.
        labels.add(getSubject(sub7));
        labels.add(getSubject(sub6));
        labels.add(getSubject(sub5));
        labels.add(getSubject(sub4));
        labels.add(getSubject(sub3));
        labels.add(getSubject(sub2));
        labels.add(getSubject(sub1));

        YAxis yleft = barChart.getAxisLeft();
        // The axis is fixed at 0 to 100 whatever the marks are, so marks above 100 are drawn
        // beyond the top of the axis.
        yleft.setAxisMaxValue(100f);
        yleft.setAxisMinValue(0f);
        barChart.getAxisRight().setEnabled(false);
        XAxis xaxis = barChart.getXAxis();
        xaxis.setTextSize(6f);
        xaxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Zero skipped labels forces all seven subject names to show, which is why the text size
        // above is reduced to 6.
        barChart.getXAxis().setLabelsToSkip(0);
        barChart.getLegend().setWordWrapEnabled(true);
        barChart.getLegend().setEnabled(false);
        barChart.setDescription("");

        BarData bardata = new BarData(labels, barDataSet);
        bardata.setValueFormatter(new MyValueFormatter());
        barChart.setData(bardata);
        barChart.animateY(3000);
        barChart.buildDrawingCache();
        barChart.getDrawingCache();

    }

    /**
     * Shows bar values as whole numbers: 67.6 is drawn as "68" and 67.4 as "67".
     */
    private class MyValueFormatter implements ValueFormatter {

        public MyValueFormatter() {

        }

        @Override
        public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
            return "" + Math.round(value);
        }
    }

    /**
     * Returns the entries ordered by ascending value in a LinkedHashMap; the values must be
     * mutually Comparable, as the Integer marks here are.
     */
    private static HashMap sortByValues(HashMap map) {
        List list = new LinkedList(map.entrySet());
        // Sort the entries by value
        Collections.sort(list, new Comparator() {
            public int compare(Object o1, Object o2) {
                return ((Comparable) ((Map.Entry) (o1)).getValue())
                        .compareTo(((Map.Entry) (o2)).getValue());
            }
        });

        // Copy the sorted list into a LinkedHashMap
        // to preserve the insertion order
        HashMap sortedHashMap = new LinkedHashMap();
        for (Iterator it = list.iterator(); it.hasNext(); ) {
            Map.Entry entry = (Map.Entry) it.next();
            sortedHashMap.put(entry.getKey(), entry.getValue());
        }
        return sortedHashMap;
    }


    /**
     * Returns a TreeMap copy ordered by natural key order; the loop only walks the entries and
     * changes nothing.
     */
    private static Map sortByKeys(HashMap map) {

        Map sortedMap = new TreeMap(map);
        Set set2 = sortedMap.entrySet();
        Iterator iterator2 = set2.iterator();
        while (iterator2.hasNext()) {
            iterator2.next();
        }
        return sortedMap;
    }

    /**
     * Each ternary yields a name only when s matches its code, so the concatenation is that one
     * name, e.g. "hs" gives "Health Science", while an unknown code gives "" and a null s throws.
     */
    private String getSubject(String s) {
        StringBuffer buf = new StringBuffer("Uniformed");
        String finRes;
        String s1, s2, s3, s4, s5, s6, s7;
        s1 = s2 = s3 = s4 = s5 = s6 = s7 = "";
        s1 = (s.equals("agri")) ? "Agriculture" : "";
        s2 = (s.equals("arts")) ? "Arts/Humanities" : "";
        s3 = (s.equals("com")) ? "Commerce" : "";
        s4 = (s.equals("fa")) ? "Fine Arts" : "";
        s5 = (s.equals("hs")) ? "Health Science" : "";
        s6 = (s.equals("tech")) ? "Technical" : "";
        s7 = (s.equals("us")) ? "Uniformed Services" : "";

        finRes = s1 + s2 + s3 + s4 + s5 + s6 + s7;
        return finRes;
    }


    /**
     * Back always starts MainActivity and finishes this activity instead of returning to whichever
     * screen opened it.
     */
    @Override
    public void onBackPressed() {
        Intent mainIntent=new Intent(this, MainActivity.class);
        startActivity(mainIntent);
        finish();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
        Log.e("LOCAL", "Lang");
    }
}
