/*
 * Builds school rows within a district report. Each row shows interest, block name, school name,
 * UDISE, aptitude, device total and student total, plus a tick or a cross for the model's login
 * flag. onBindViewHolder reads all values from the model first, converts the numeric ones to
 * strings, then fills the views. clear() empties the shared list in place and reports the matching
 * removed range. Each bound row gets a slide-from-right animation.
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
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bribenix.R;
import com.bribenix.model.adminreport.MDistrictWiseSchoolDetailsResponseModel;

import java.util.List;

public class DistrictWiseSchoolDetailsAdapter extends RecyclerView.Adapter<DistrictWiseSchoolDetailsAdapter.MyViewHolder>{
    private List<MDistrictWiseSchoolDetailsResponseModel> mDistrictWiseSchoolDetailsResponseModelList;
    private Context context;

    /**
     * The list is kept by reference, so clear() empties the caller's list too. A null list makes
     * getItemCount throw, because it calls size() directly.
     */
    public DistrictWiseSchoolDetailsAdapter(List<MDistrictWiseSchoolDetailsResponseModel> mDistrictWiseSchoolDetailsResponseModelList, Context context) {
        this.mDistrictWiseSchoolDetailsResponseModelList = mDistrictWiseSchoolDetailsResponseModelList;
        this.context = context;
    }

    @NonNull
    @Override
    public DistrictWiseSchoolDetailsAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.report_district_wise_school_details, parent, false);
        return new DistrictWiseSchoolDetailsAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DistrictWiseSchoolDetailsAdapter.MyViewHolder holder, final int position) {

        animate(holder);

        // Numeric fields go through String.valueOf so setText shows their digits and does not
        // treat an int as a string resource id. The block name, school name and UDISE are taken as
        // strings directly.
        String mDistrictInterest = String.valueOf(mDistrictWiseSchoolDetailsResponseModelList.get(position).getInterest());
        String mDistrictBlockName = mDistrictWiseSchoolDetailsResponseModelList.get(position).getBlockname();
        String mDistrictSchoolName = mDistrictWiseSchoolDetailsResponseModelList.get(position).getSchoolname();
        String mDistrictUdise = mDistrictWiseSchoolDetailsResponseModelList.get(position).getUdise();
        String mDistrictAptitude = String.valueOf(mDistrictWiseSchoolDetailsResponseModelList.get(position).getAptitude());
        // This login flag selects the row icon further down: true shows ic_right and false shows
        // ic_wrong.
        boolean mDistrictLogin = mDistrictWiseSchoolDetailsResponseModelList.get(position).isLogin();
        String mDistrictTotalDevice = String.valueOf(mDistrictWiseSchoolDetailsResponseModelList.get(position).getTotaldevice());
        String mDistrictTotalStudent = String.valueOf(mDistrictWiseSchoolDetailsResponseModelList.get(position).getTotalstudent());

        // The views are filled only while the list is non-empty; otherwise a long toast reports
        // that no data is available.
        if (mDistrictWiseSchoolDetailsResponseModelList.size() != 0) {
            holder.tvInterest.setText(mDistrictInterest);
            holder.tvBlockName.setText(mDistrictBlockName);
            holder.tvSchoolName.setText(mDistrictSchoolName);
            holder.tvUdise.setText(mDistrictUdise);
            holder.tvAptitude.setText(mDistrictAptitude);
            holder.tvTotalDevice.setText(mDistrictTotalDevice);
            holder.tvTotalStudent.setText(mDistrictTotalStudent);
            // Both branches set an image because holders are recycled. A row that showed ic_right
            // for one school must be reset when it is rebound to a school that has not logged in.
            if (mDistrictLogin) {
                holder.ivLogin.setImageResource(R.drawable.ic_right);
            } else {
                holder.ivLogin.setImageResource(R.drawable.ic_wrong);
            }
        } else {
            Toast.makeText(context, "Data Not Available", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public int getItemCount() {
        return mDistrictWiseSchoolDetailsResponseModelList.size();
    }

    /**
     * Finds the seven text views and the login icon once per row, so binding only assigns values
     * to them.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvInterest, tvBlockName, tvSchoolName, tvUdise, tvAptitude, tvTotalDevice, tvTotalStudent;
        ImageView ivLogin;

        MyViewHolder(View itemView) {
            super(itemView);
            tvInterest = itemView.findViewById(R.id.tvInterest);
            tvBlockName = itemView.findViewById(R.id.tvBlockName);
            tvSchoolName = itemView.findViewById(R.id.tvSchoolName);
            tvUdise = itemView.findViewById(R.id.tvUdise);
            tvAptitude = itemView.findViewById(R.id.tvAptitude);
            tvTotalDevice = itemView.findViewById(R.id.tvTotalDevice);
            tvTotalStudent = itemView.findViewById(R.id.tvTotalStudent);
            ivLogin = itemView.findViewById(R.id.ivLogin);
        }
    }

    /**
     * The size is captured before clear(), because afterwards it is 0. For example, with 12
     * schools this reports positions 0 to 11 as removed, so RecyclerView drops every row.
     */
    public void clear() {
        final int size = mDistrictWiseSchoolDetailsResponseModelList.size();
        mDistrictWiseSchoolDetailsResponseModelList.clear();
        notifyItemRangeRemoved(0, size);
    }


    /**
     * Attaches a new slide-from-right animation to the row, so it replays on every bind, including
     * rows recycled while scrolling.
     */
    private void animate(RecyclerView.ViewHolder viewHolder) {
        Animation animAnticipateOvershoot = AnimationUtils.loadAnimation(context, R.anim.item_animation_from_right);
        viewHolder.itemView.setAnimation(animAnticipateOvershoot);
    }
}
