package com.bribenix.activities.interesttest;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.widget.CheckBox;

import com.bribenix.R;
import com.bribenix.activities.searchstudentonline.SearchStudentOnlineActivity;
import com.bribenix.activities.studentlist.StudentListActivity;
import com.bribenix.utilities.base.BaseActivityViewModel;
import com.bribenix.utilities.base.BaseViewModelListener;

/**
 * View model of the interest test's instruction screen. Starting the test records its start time,
 * from which InterestTestViewModel measures the time the student took.
 */
public class InterestTestInstructionViewModel extends BaseActivityViewModel {

    private InterestTestInstructionListener listener;
    private CheckBox chkInstruction;

    public InterestTestInstructionViewModel(AppCompatActivity context, InterestTestInstructionListener listener) {
        super(context);
        this.listener = listener;
        // Looked up on the activity, so its content view must already be set.
        chkInstruction = getContext().findViewById(R.id.chkInstruction);
    }

    public void onStartExamClick() {
        if (!chkInstruction.isChecked()) {
            listener.showToast(getContext().getString(R.string.msgReadInstruction));
        } else {
            getContext().getApplicationContext().getSharedPreferences("BRIBENIX", Context.MODE_PRIVATE).edit()
                    .putLong("exam_start_time", System.currentTimeMillis()).apply();
            getContext().startActivity(new Intent(getContext(), InterestTestActivity.class));
            getContext().finish();
        }
    }

    /**
     * Goes back to the student search (online mode) or the student list, as the test's own cancel
     * does.
     */
    public void onCancelClick() {
        boolean isOnline = getContext().getApplicationContext().getSharedPreferences("examMode", Context.MODE_PRIVATE).getBoolean("isOnline", false);
        Intent intent = new Intent(getContext(), isOnline ? SearchStudentOnlineActivity.class : StudentListActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        getContext().startActivity(intent);
        getContext().finish();
    }

    public interface InterestTestInstructionListener extends BaseViewModelListener {
    }
}
