/*
 * Binds a list of student test records to RecyclerView rows through data binding. Each inflated
 * row keeps its binding in the holder. On bind, the record and the shared click listener are
 * handed to the layout, the first letter of the student name is shown as an icon, and a tick shows
 * the test state. The list and listener are stored as given, so the row count follows the list's
 * current size.
 */
package com.bribenix.adapter.studentlist;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bribenix.R;
import com.bribenix.databinding.LayoutStudentListBinding;
import com.bribenix.interfaces.callback.OnListItemClickedListener;
import com.bribenix.sqliteroom.sqmodels.MSStudentTestData;

import java.util.List;

public class StudentListAdapter extends RecyclerView.Adapter<StudentListAdapter.ViewHolder> {
    private List<MSStudentTestData> msStudentTestData;
    private OnListItemClickedListener<MSStudentTestData> onListItemClickedListener;

    public StudentListAdapter(List<MSStudentTestData> msStudentTestData, OnListItemClickedListener<MSStudentTestData> onListItemClickedListener) {
        this.msStudentTestData = msStudentTestData;
        this.onListItemClickedListener = onListItemClickedListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        LayoutStudentListBinding layoutStudentListBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.layout_student_list, parent, false);
        return new ViewHolder(layoutStudentListBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        LayoutStudentListBinding binding = holder.binding;
        binding.setModel(msStudentTestData.get(position));
        binding.setListener(onListItemClickedListener);
        // Needs a non-empty name, because the first character is taken and upper-cased; e.g.
        // "ravi" gives "R".
        binding.tvIcon.setText(msStudentTestData.get(position).getStudentName().substring(0, 1).toUpperCase());
        boolean interest = msStudentTestData.get(position).isInterestTestComplete();
        boolean uploaded = msStudentTestData.get(position).isTestUploadStatus();

        // A test that is complete but not uploaded shows a grey tick, and one that is complete and
        // uploaded shows a green tick. Otherwise the icon is set to GONE, which is needed because
        // a recycled row may still show the tick from an earlier record.
        if (interest && !uploaded) {
            binding.ivTestCompleted.setVisibility(View.VISIBLE);
            binding.ivTestCompleted.setImageResource(R.drawable.ic_single_tick_grey);
        } else if (interest && uploaded) {
            binding.ivTestCompleted.setVisibility(View.VISIBLE);
            binding.ivTestCompleted.setImageResource(R.drawable.ic_single_tick_green);
        } else {
            binding.ivTestCompleted.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return msStudentTestData.size();
    }

    /**
     * Holds the binding so each bind reaches the row's views through it without looking them up
     * again.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private LayoutStudentListBinding binding;

        public ViewHolder(LayoutStudentListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
