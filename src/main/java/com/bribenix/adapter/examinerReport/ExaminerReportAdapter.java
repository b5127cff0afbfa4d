/*
 * Shows a list of MSStudentTestData records in a RecyclerView through data binding. Each row
 * inflates layout_examiner_report, and binding hands the row's record and the shared click
 * listener to the generated binding, which the layout reads. The adapter keeps the list passed in
 * by reference and reads its size and items on every call, so a caller that changes the list must
 * notify the adapter afterwards.
 */
package com.bribenix.adapter.examinerReport;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bribenix.R;
import com.bribenix.databinding.LayoutExaminerReportBinding;
import com.bribenix.interfaces.callback.OnListItemClickedListener;
import com.bribenix.sqliteroom.sqmodels.MSStudentTestData;

import java.util.List;

public class ExaminerReportAdapter extends RecyclerView.Adapter<ExaminerReportAdapter.ViewHolder> {

    private List<MSStudentTestData> msStudentTestData;
    /**
     * Shared by every row; the same instance is set on each binding when it is bound.
     */
    private OnListItemClickedListener<MSStudentTestData> onListItemClickedListener;

    public ExaminerReportAdapter(List<MSStudentTestData> msStudentTestData, OnListItemClickedListener<MSStudentTestData> onListItemClickedListener) {
        this.msStudentTestData = msStudentTestData;
        this.onListItemClickedListener = onListItemClickedListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the row view to the parent itself.
        LayoutExaminerReportBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.layout_examiner_report, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        LayoutExaminerReportBinding binding = holder.binding;
        // Both variables are set on every bind, so a recycled holder never keeps the previous
        // row's record or listener.
        binding.setModel(msStudentTestData.get(position));
        binding.setListener(onListItemClickedListener);
    }

    @Override
    public int getItemCount() {
        return msStudentTestData.size();
    }

    /**
     * Keeps the binding so onBindViewHolder can set variables without looking up views again.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private LayoutExaminerReportBinding binding;

        public ViewHolder(LayoutExaminerReportBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
