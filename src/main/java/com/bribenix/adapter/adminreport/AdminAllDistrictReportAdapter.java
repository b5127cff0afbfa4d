/*
 * Shows one row per district with its student count, and passes the district name back to the
 * hosting screen through ChangeSpinnerItem when a row is tapped. The adapter keeps the list given
 * to the constructor by reference and reads it on every bind. A caller that changes that list must
 * notify the adapter before the screen shows the change. Each bind also attaches a slide-in
 * animation to the row.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bribenix.R;
import com.bribenix.interfaces.webapi.ChangeSpinnerItem;
import com.bribenix.model.MSchoolsData;
import com.bribenix.sqliteroom.AppDatabase;

import java.util.ArrayList;
import java.util.List;

public class AdminAllDistrictReportAdapter extends RecyclerView.Adapter<AdminAllDistrictReportAdapter.MyViewHolder>{
    private Context context;
    private AppDatabase db;
    private List<MSchoolsData> schoolsArrayList = new ArrayList<>();
    SharedPreferences sharedPreferences;

    /**
     * The context has to implement ChangeSpinnerItem, because the row click listener casts it to
     * that interface. With any other context, a tap throws ClassCastException. The list must not
     * be null, since getItemCount calls size() on it directly; an empty list shows no rows.
     */
    public AdminAllDistrictReportAdapter(List<MSchoolsData> schoolsArrayList, Context context) {
        this.context = context;
        this.schoolsArrayList = schoolsArrayList;
        db = AppDatabase.getAppDatabase(context);
    }

    @Override
    public AdminAllDistrictReportAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.all_district_item, parent, false);
        return new AdminAllDistrictReportAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final AdminAllDistrictReportAdapter.MyViewHolder holder, final int position) {

        animate(holder);

        holder.tvDist.setText(schoolsArrayList.get(position).getDistrict());
        // String.valueOf turns the count into text, so setText does not take a number as a string
        // resource id.
        holder.tvStudentCount.setText(String.valueOf(schoolsArrayList.get(position).getStudentcount()));

        holder.rlRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The district is read from the list when the row is tapped, using the position
                // this row had when it was bound. The hosting screen then receives it through
                // setDistrict.
                String district = schoolsArrayList.get(position).getDistrict();
                ((ChangeSpinnerItem) context).setDistrict(district);
            }
        });
    }

    @Override
    public int getItemCount() {
        return schoolsArrayList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout rlRoot;
        private TextView tvDist, tvStudentCount;

        MyViewHolder(View itemView) {
            super(itemView);
            rlRoot = itemView.findViewById(R.id.rlRoot);
            tvDist = itemView.findViewById(R.id.tvDist);
            tvStudentCount = itemView.findViewById(R.id.tvStudentCount);
        }
    }

    /**
     * Loads a new copy of the slide-from-right animation and attaches it to the row. The row
     * animates on every bind, including when a recycled view is reused during scrolling.
     */
    private void animate(RecyclerView.ViewHolder viewHolder) {
        Animation animAnticipateOvershoot = AnimationUtils.loadAnimation(context, R.anim.item_animation_from_right);
        viewHolder.itemView.setAnimation(animAnticipateOvershoot);
    }
}
