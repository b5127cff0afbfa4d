/*
 * Shows a student's seat number, name and seven category scores from the starting intent, ranked
 * highest first, and forwards the top category to the institute search. onCreate binds the views
 * and sets placeholder labels, then reads the extras. The score map is sorted ascending by
 * sortByValues, flattened to "key-value#" text and written into the rows from row 7 upward, with
 * getSubject turning each key into a label. The Proceed button compares the first two rows' marks
 * to pick the interest, then starts SearchInstitute with the seat number, interest and district.
 * Back and the toolbar's up arrow both open MainActivity and close this screen.
 */
package com.bribenix.activities.interestresult;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.bribenix.R;
import com.bribenix.activities.mainactivity.MainActivity;
import com.bribenix.utilities.common.LocaleHelper;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class StudentDetails extends AppCompatActivity {

    Toolbar toolbar;
    TextView tv1;
    TextView tv_studentname;
    TextView tvStudentName;

    TextView tvResult;
    TextView tvSubject;
    TextView tv_description;
    Button btn_proceed_search;



    /**
     * Rows 1 to 7 hold category labels; once the extras are read, row 1 has the highest score.
     */
    TextView tv_subject1;
    TextView tv_subject2;
    TextView tv_subject3;
    TextView tv_subject4;
    TextView tv_subject5;
    TextView tv_subject6;
    TextView tv_subject7;

    /**
     * Marks for the matching rows; the button compares rows 1 and 2 as text.
     */
    TextView tv_mark1;
    TextView tv_mark2;
    TextView tv_mark3;
    TextView tv_mark4;
    TextView tv_mark5;
    TextView tv_mark6;
    TextView tv_mark7;
    TextView tv_sscno;

    /**
     * seatNo and district come from the extras and are passed on to SearchInstitute.
     */
    String seatNo = "";
    String studentName = "";
    String district = "";
    /**
     * Maps category key to score and is replaced by the "hashMap" extra; the display code reads
     * seven entries from it.
     */
    HashMap<String, Integer> hmap = new HashMap<String, Integer>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_details);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.app_title);
        toolbar.setTitleTextColor(Color.WHITE);



        tv_sscno = findViewById(R.id.tv_sscno);
        tv_studentname = findViewById(R.id.tv_studentname);
        tv_subject1 = findViewById(R.id.tv_subject1);
        tv_mark1 = findViewById(R.id.tv_mark1);
        tv_subject2 = findViewById(R.id.tv_subject2);
        tv_mark2 = findViewById(R.id.tv_mark2);
        tv_subject3 = findViewById(R.id.tv_subject3);
        tv_mark3 = findViewById(R.id.tv_mark3);
        tv_subject4 = findViewById(R.id.tv_subject4);
        tv_mark4 = findViewById(R.id.tv_mark4);
        tv_subject5 = findViewById(R.id.tv_subject5);
        tv_mark5 = findViewById(R.id.tv_mark5);
        tv_subject6 = findViewById(R.id.tv_subject6);
        tv_mark6 = findViewById(R.id.tv_mark6);
        tv_subject7 = findViewById(R.id.tv_subject7);
        tv_mark7 = findViewById(R.id.tv_mark7);


          tv1 = findViewById(R.id.tv1);
       tvStudentName = findViewById(R.id.tvStudentName);
       tvResult = findViewById(R.id.tvResult);
       tvSubject = findViewById(R.id.tvSubject);
          tv_description = findViewById(R.id.tv_description);
       btn_proceed_search = findViewById(R.id.btn_proceed_search);

        // Placeholder labels; the name and subject rows are overwritten below once the extras
        // parse.
        tv1.setText(getString(R.string.ssc_no));
        tvStudentName.setText(getString(R.string.stud_name));
        tv_studentname.setText(getString(R.string.msgStudentNamee));
        tvResult.setText(getString(R.string.result_as_follows));
        tvSubject.setText(getString(R.string.subject));
        tv_description.setText(getString(R.string.marks));
        tv_subject1.setText(getString(R.string.msgSubject1));
        tv_subject2.setText(getString(R.string.msgSubject2));
        tv_subject3.setText(getString(R.string.msgSubject3));
        tv_subject4.setText(getString(R.string.msgSubject4));
        tv_subject5.setText(getString(R.string.msgSubject5));
        tv_subject6.setText(getString(R.string.msgSubject6));
        tv_subject7.setText(getString(R.string.msgSubject7));
        btn_proceed_search.setText(getString(R.string.msgProceedtoInstituteSearch));

        btn_proceed_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String interest;
                String topMark = tv_mark1.getText().toString();
                String secondMark = tv_mark2.getText().toString();
                // This compares the displayed text, so a tie such as "8" and "8" sends "Select
                // Interest", while "9" and "8" sends row 1's label. That label is the localized
                // text from getSubject, not the key.
                if (topMark.equals(secondMark)) {
                    interest = "Select Interest";
                } else {
                    interest = tv_subject1.getText().toString().trim();
                }

                Intent searchIntent = new Intent(StudentDetails.this, SearchInstitute.class);

                try {
                    Bundle bundle = new Bundle();
                    bundle.putString("sscno", seatNo);
                    bundle.putString("interest", interest);
                    Log.e("lkvfnfdnvj", "INTEREST\t" + interest);
                    bundle.putString("district", district);
                    searchIntent.putExtras(bundle);
                } catch (NullPointerException e) {
                    Log.i("Appli Error", "Can't find bundle");
                } finally {
                    // finally starts the search even if building the bundle throws, and finish
                    // removes this screen.
                    startActivity(searchIntent);
                    finish();
                }


            }
        });

        Intent i = getIntent();

        // Receiving part if present
        try {
            // Any exception in this block is swallowed, such as null extras, a null map or fewer
            // than seven scores. Rows already written keep their new text, and the rest keep their
            // placeholders.
            Bundle extras = this.getIntent().getExtras();
            seatNo = extras.getString("sscno");
            tv_sscno.setText(seatNo);

            studentName = extras.getString("student_name");
            tv_studentname.setText(studentName);
            district = extras.getString("district");

            hmap = (HashMap<String, Integer>) i.getSerializableExtra("hashMap");


            // Flattens the sorted map into "key-value#" pairs; for example, {com=4, arts=9} gives
            // "com-4#arts-9#".
            StringBuffer strBuffer = new StringBuffer();

            Map<String, Integer> hashMap = sortByValues(hmap);
            System.out.println("map= " + hashMap);
            for (Map.Entry<String, Integer> entry : hashMap.entrySet()) {
                strBuffer.append(entry.getKey() + "-" + entry.getValue());
                strBuffer.append("#");
            }

            // Lowest score goes to the last row, highest to the first
            String startArr[] = strBuffer.toString().split("#");
            // split drops the trailing empty string, so seven entries give indexes 0 to 6. Each
            // part then splits at '-' into key and score, so "arts-9" becomes arts and 9.
            String pos1[] = startArr[0].split("-");
            tv_subject7.setText(getSubject(pos1[0]));
            tv_mark7.setText(pos1[1]);

            String pos2[] = startArr[1].split("-");
            tv_subject6.setText(getSubject(pos2[0]));
            tv_mark6.setText(pos2[1]);

            String pos3[] = startArr[2].split("-");
            tv_subject5.setText(getSubject(pos3[0]));
            tv_mark5.setText(pos3[1]);

            String pos4[] = startArr[3].split("-");
            tv_subject4.setText(getSubject(pos4[0]));
            tv_mark4.setText(pos4[1]);

            String pos5[] = startArr[4].split("-");
            tv_subject3.setText(getSubject(pos5[0]));
            tv_mark3.setText(pos5[1]);

            String pos6[] = startArr[5].split("-");
            tv_subject2.setText(getSubject(pos6[0]));
            tv_mark2.setText(pos6[1]);

            String pos7[] = startArr[6].split("-");
            // startArr[6] holds the highest score, so row 1 shows the top category that the button
            // uses.
            tv_subject1.setText(getSubject(pos7[0]));
            tv_mark1.setText(pos7[1]);


        } catch (Exception e) {

        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // handle arrow click here
        if (item.getItemId() == android.R.id.home) {
            // Back opens MainActivity, and the result of super is still returned afterward.
            onBackPressed();

        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Maps a score key to its localized label by exact, case-sensitive match; an unknown key
     * returns an empty string.
     */
    private String getSubject(String key) {
        String value = "";
        if (key.equals("fa")) {
            value = getString(R.string.arti4);
        }
        if (key.equals("arts")) {
            value = getString(R.string.arti2);
        }
        if (key.equals("com")) {
            value = getString(R.string.arti3);
        }

        if (key.equals("us")) {
            value = getString(R.string.arti7);
        }
        if (key.equals("hs")) {
            value = getString(R.string.arti5);
        }

        if (key.equals("agri")) {
            value = getString(R.string.arti1);
        }
        if (key.equals("tech")) {
            value = getString(R.string.arti6);
        }
        return value;
    }


    /**
     * Returns a LinkedHashMap that iterates in ascending order of value, so the values must be
     * mutually Comparable. Ties keep the input's iteration order because Collections.sort is
     * stable. For example, {arts=9, com=4} becomes {com=4, arts=9}.
     */
    private static HashMap sortByValues(HashMap map) {
        List list = new LinkedList(map.entrySet());
        // Defined Custom Comparator here
        Collections.sort(list, new Comparator() {
            public int compare(Object o1, Object o2) {
                return ((Comparable) ((Map.Entry) (o1)).getValue())
                        .compareTo(((Map.Entry) (o2)).getValue());
            }
        });

        // Copying the sorted list into a LinkedHashMap
        // to preserve the insertion order
        HashMap sortedHashMap = new LinkedHashMap();
        for (Iterator it = list.iterator(); it.hasNext(); ) {
            Map.Entry entry = (Map.Entry) it.next();
            // Keys in the source map are unique, so each put adds a new entry in sorted position.
            sortedHashMap.put(entry.getKey(), entry.getValue());
        }
        return sortedHashMap;
    }

    /**
     * Opens SearchInstitute with an empty bundle and closes this screen; the button listener
     * builds its own intent with extras.
     */
    private void launchSearchActivity() {
        Intent searchIntent = new Intent(this, SearchInstitute.class);

        try {
            Bundle bundle = new Bundle();
            searchIntent.putExtras(bundle);
        } catch (NullPointerException e) {
            Log.i("Appli Error", "Can't find bundle");
        } finally {
            startActivity(searchIntent);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Goes to MainActivity instead of the previous screen, and finish drops this one.
        Intent aa = new Intent(this, MainActivity.class);
        startActivity(aa);
        finish();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The base context passes through LocaleHelper.onAttach before the activity uses it.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
        Log.e("LOCAL","Lang");
    }


}
