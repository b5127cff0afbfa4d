/*
 * Exposes the views of the examiner report layout as final fields and holds the bound
 * ExaminerReportActivityViewModel, while a subclass implements setViewModel and pushes the view
 * model's values into the views. The static inflate and bind methods are the entry points. Each
 * one ends in DataBindingUtil.inflate or the base bind with the activity_examiner_report layout,
 * and the result is an instance of the concrete subclass with every view field filled in.
 * Overloads that take no DataBindingComponent pass DataBindingUtil's default component.
 */
package com.bribenix.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bribenix.R;
import com.bribenix.activities.reports.examinerreport.ExaminerReportActivityViewModel;

public abstract class ActivityExaminerReportBinding extends ViewDataBinding {

    @NonNull
    public final Button btnUploadAll;
    @NonNull
    public final EditText etSelectType;
    @NonNull
    public final FrameLayout frStatusFrame;
    @NonNull
    public final LinearLayout llSelectFilter;
    @NonNull
    public final LinearLayout llWarning;
    @NonNull
    public final RecyclerView rvReport;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvMsg;
    @NonNull
    public final TextView tvStudentCount;
    @Bindable
    protected ExaminerReportActivityViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable slots the subclass tracks. The views arrive
     * already cast from the inflated hierarchy and are stored in final fields, so each reference
     * stays fixed for the binding's lifetime.
     */
    protected ActivityExaminerReportBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , Button btnUploadAll
        , EditText etSelectType
        , FrameLayout frStatusFrame
        , LinearLayout llSelectFilter
        , LinearLayout llWarning
        , RecyclerView rvReport
        , Toolbar toolbar
        , TextView tvMsg
        , TextView tvStudentCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnUploadAll = btnUploadAll;
        this.etSelectType = etSelectType;
        this.frStatusFrame = frStatusFrame;
        this.llSelectFilter = llSelectFilter;
        this.llWarning = llWarning;
        this.rvReport = rvReport;
        this.toolbar = toolbar;
        this.tvMsg = tvMsg;
        this.tvStudentCount = tvStudentCount;
    }

    public abstract void setViewModel(@Nullable ExaminerReportActivityViewModel viewModel);

    @Nullable
    public ExaminerReportActivityViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityExaminerReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot false, root only supplies layout parameters and the caller must add the
     * returned root view itself.
     */
    @NonNull
    public static ActivityExaminerReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<ActivityExaminerReportBinding>inflate(inflater, R.layout.activity_examiner_report, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityExaminerReportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityExaminerReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates with no parent, so no container layout parameters are applied and the view is
        // not attached anywhere.
        return DataBindingUtil.<ActivityExaminerReportBinding>inflate(inflater, R.layout.activity_examiner_report, null, false, component);
    }

    public static ActivityExaminerReportBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a view already inflated from activity_examiner_report instead of inflating a new one;
     * the cast relies on the view coming from that layout.
     */
    public static ActivityExaminerReportBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (ActivityExaminerReportBinding)bind(component, view, R.layout.activity_examiner_report);
    }
}
