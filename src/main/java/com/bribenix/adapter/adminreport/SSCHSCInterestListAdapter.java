/*
 * Shows one row for each MSSCHSCDataResponseModel item, with its interest name, course name and
 * institute count. The list given to the constructor is held by reference, so clear() empties the
 * caller's list and reports the removed range to RecyclerView. Each bound row gets a
 * slide-from-right animation.
 */
package com.bribenix.adapter.adminreport;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.Toast;

import com.bribenix.R;
import com.bribenix.model.adminreport.MSSCHSCDataResponseModel;

import java.util.List;

public class SSCHSCInterestListAdapter extends RecyclerView.Adapter<SSCHSCInterestListAdapter.MyViewHolder> {

    private List<MSSCHSCDataResponseModel> msschscDataResponseModelList;
    private Context context;


    /**
     * The list must not be null, since getItemCount calls size() on it; an empty list shows no
     * rows.
     */
    public SSCHSCInterestListAdapter(List<MSSCHSCDataResponseModel> msschscDataResponseModelList, Context context) {
        this.msschscDataResponseModelList = msschscDataResponseModelList;
        this.context = context;
    }

    @NonNull
    @Override
    public SSCHSCInterestListAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.report_ssc_hsc_interest_report, parent, false);
        return new SSCHSCInterestListAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SSCHSCInterestListAdapter.MyViewHolder holder, final int position) {

        animate(holder);

        String mInterestName = msschscDataResponseModelList.get(position).getInterestname();
        String mCourseName = msschscDataResponseModelList.get(position).getCoursename();
        // The institute count is kept as an Integer and printed with toString(), so it must not be
        // null. A null count throws NullPointerException during bind. The two names are passed
        // straight to setText.
        Integer mInstitute = msschscDataResponseModelList.get(position).getInstitutecount();

        // The three text views are filled only while the list is non-empty; otherwise a long toast
        // reports that no data is available.
        if (msschscDataResponseModelList.size() != 0) {
            holder.tvinterestName.setText(mInterestName);
            holder.tvcourseName.setText(mCourseName);
            holder.tvinstituteCount.setText(mInstitute.toString());
        } else {
            Toast.makeText(context, "Data Not Available", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public int getItemCount() {
        return msschscDataResponseModelList.size();
    }

    /**
     * Finds the row's three text views once, so each bind only sets their text.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvinterestName, tvcourseName, tvinstituteCount;

        MyViewHolder(View itemView) {
            super(itemView);
            tvinterestName = itemView.findViewById(R.id.tvinterestName);
            tvcourseName = itemView.findViewById(R.id.tvcourseName);
            tvinstituteCount = itemView.findViewById(R.id.tvinstituteCount);
        }
    }

    /**
     * The size is taken before clear(), so notifyItemRangeRemoved gets the real count. For
     * example, 3 rows become a removal of positions 0 to 2, not an empty range.
     */
    public void clear() {
        final int size = msschscDataResponseModelList.size();
        msschscDataResponseModelList.clear();
        notifyItemRangeRemoved(0, size);
    }

    /**
     * Attaches a new slide-from-right animation to the row, so the row animates on every bind,
     * including recycled rows.
     */
    private void animate(RecyclerView.ViewHolder viewHolder) {
        Animation animAnticipateOvershoot = AnimationUtils.loadAnimation(context, R.anim.item_animation_from_right);
        viewHolder.itemView.setAnimation(animAnticipateOvershoot);
    }
}
