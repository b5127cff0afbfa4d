/*
 * Fills one report row per school with its UDISE code, school name, block name, device total and
 * student total. The rows are display-only, because onBindViewHolder attaches no click handling.
 * The list passed in is kept by reference, so a caller that changes it must notify the adapter
 * before the view updates. Each bind attaches the same slide-from-right animation that the other
 * report adapters in this package use.
 */
package com.bribenix.adapter.adminreport;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bribenix.R;
import com.bribenix.model.MSchoolsData;
import com.bribenix.sqliteroom.AppDatabase;

import java.util.ArrayList;
import java.util.List;

public class CoordinatorAdminReportAdapter extends RecyclerView.Adapter<CoordinatorAdminReportAdapter.MyViewHolder> {

    private Context context;
    private AppDatabase db;
    private List<MSchoolsData> schoolsArrayList = new ArrayList<>();
    SharedPreferences sharedPreferences;

    /**
     * schoolsArrayList must not be null, because getItemCount calls size() on it directly; an
     * empty list shows no rows.
     */
    public CoordinatorAdminReportAdapter(List<MSchoolsData> schoolsArrayList, Context context) {
        this.context = context;
        this.schoolsArrayList = schoolsArrayList;
        db = AppDatabase.getAppDatabase(context);
    }

    @Override
    public CoordinatorAdminReportAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.report_list_item, parent, false);
        return new CoordinatorAdminReportAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final CoordinatorAdminReportAdapter.MyViewHolder holder, final int position) {

        animate(holder);

        // The UDISE value goes into tvSUDICE and the block name into tvAddress, so the view ids do
        // not match the fields one to one.
        holder.tvSUDICE.setText(schoolsArrayList.get(position).getUdise());
        // Device and student totals go through String.valueOf so setText gets text, not a number
        // that it would look up as a string resource id.
        holder.tvDeviceCount.setText(String.valueOf(schoolsArrayList.get(position).getTotaldevice()));
        holder.tvSchoolName.setText(String.valueOf(schoolsArrayList.get(position).getSchoolname()));
        holder.tvStudentCount.setText(String.valueOf(schoolsArrayList.get(position).getTotalstudent()));
        holder.tvAddress.setText(schoolsArrayList.get(position).getBlockname());

    }

    @Override
    public int getItemCount() {
        return schoolsArrayList.size();
    }

    /**
     * Finds each row view once, when the holder is created, so onBindViewHolder only has to set
     * values on views it already holds.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout llRoot;
        private TextView tvSUDICE, tvDeviceCount, tvSchoolName, tvStudentCount, tvAddress;

        MyViewHolder(View itemView) {
            super(itemView);
            llRoot = itemView.findViewById(R.id.llRoot);
            tvSUDICE = itemView.findViewById(R.id.tvSUDICE);
            tvSchoolName = itemView.findViewById(R.id.tvSchoolName);
            tvAddress = itemView.findViewById(R.id.tvAddress);
            tvDeviceCount = itemView.findViewById(R.id.tvDeviceCount);
            tvStudentCount = itemView.findViewById(R.id.tvStudentCount);
        }
    }

    /**
     * Attaches a new slide-from-right animation to the row, so the row animates again each time a
     * recycled view is bound to another school.
     */
    private void animate(RecyclerView.ViewHolder viewHolder) {
        Animation animAnticipateOvershoot = AnimationUtils.loadAnimation(context, R.anim.item_animation_from_right);
        viewHolder.itemView.setAnimation(animAnticipateOvershoot);
    }
}
