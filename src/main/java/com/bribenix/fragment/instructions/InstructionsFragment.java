/*
 * Shows the examiner instructions as a bottom sheet and, once the close button appears, moves the
 * user on to choosing an exam mode. onCreateView inflates the data-bound layout, fills the text
 * view from an HTML string resource and schedules a delayed reveal of the close button. A tap on
 * that button starts ChooseExamModeActivity, dismisses the sheet and finishes the host activity.
 */
package com.bribenix.fragment.instructions;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.bribenix.R;
import com.bribenix.activities.chooseexammode.ChooseExamModeActivity;
import com.bribenix.databinding.FragmentExaminerInstructionsBinding;

public class InstructionsFragment extends BottomSheetDialogFragment {

    /**
     * Binding for the sheet's layout; it is set in onCreateView and is the source of the returned
     * root view.
     */
    FragmentExaminerInstructionsBinding instructionsBinding;
    ImageButton ibClose;

    public InstructionsFragment() {
        // Required empty public constructor
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        instructionsBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_examiner_instructions, container, false);

        // Cached so the delayed Runnable and the click listener share the same button reference.
        ibClose = instructionsBinding.btnCancel;
        // Html.fromHtml turns the markup in the string resource into styled text before it is
        // shown.
        instructionsBinding.tvInstructions.setText(Html.fromHtml(getResources().getString(R.string.examinerInstruction)));

        // The close button only appears after the instructions have been shown for 10 seconds
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The Handler was created on the thread running onCreateView, so this runs there
                // after 10000 ms, the delay passed to postDelayed.
                ibClose.setVisibility(View.VISIBLE);
            }
        }, 10000);

        ibClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The next screen starts before the sheet is dismissed and the host is finished,
                // so the back stack no longer holds the instructions screen.
                Intent toChooseExamModeActivity = new Intent(getActivity(), ChooseExamModeActivity.class);
                startActivity(toChooseExamModeActivity);
                dismiss();
                getActivity().finish();
            }
        });

        return instructionsBinding.getRoot();
    }
}
