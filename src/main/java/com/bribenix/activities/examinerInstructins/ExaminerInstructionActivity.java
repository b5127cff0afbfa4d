/*
 * Shows the examiner instructions as HTML and moves on to the exam mode choice only through the
 * Proceed button, which this code enables ten seconds after creation. Back presses are ignored.
 * The base context is wrapped by LocaleHelper so the layout and strings load in the stored locale.
 */
package com.bribenix.activities.examinerInstructins;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.bribenix.R;
import com.bribenix.activities.chooseexammode.ChooseExamModeActivity;
import com.bribenix.utilities.common.LocaleHelper;

public class ExaminerInstructionActivity extends AppCompatActivity {


    TextView tvInstructions;
    Button btnProceed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_examiner_instruction);

        tvInstructions = findViewById(R.id.tvInstructions);
        tvInstructions.setText(Html.fromHtml(getResources().getString(R.string.examinerInstruction)));
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(R.string.app_name);
        btnProceed = findViewById(R.id.btnProceed);

        final Handler handler = new Handler();
        // Runs after 10000 ms and only enables the button, so the button's state before then comes
        // from the layout.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                btnProceed.setEnabled(true);

            }
        }, 10000);

        btnProceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent i = new Intent(ExaminerInstructionActivity.this,ChooseExamModeActivity.class);
                startActivity(i);

                // Finishing keeps the instructions screen out of the back stack.
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        return;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(LocaleHelper.onAttach(base));
    }
}
