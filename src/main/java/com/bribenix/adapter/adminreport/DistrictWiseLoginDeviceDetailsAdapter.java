/*
 * Shows one row per district with its aptitude, interest, schools and total figures.
 * onBindViewHolder reads these from the matching response model, converts them to strings and puts
 * them in the row's text views. clear() empties the list in place and reports the removed range to
 * RecyclerView, so the same list instance can be refilled and the adapter notified again. Each
 * bound row gets a slide-from-right animation.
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
import com.bribenix.model.adminreport.MDistrictWiseLoginDetailsResponseModel;

import java.util.List;

public class DistrictWiseLoginDeviceDetailsAdapter extends RecyclerView.Adapter<DistrictWiseLoginDeviceDetailsAdapter.MyViewHolder> {

    private List<MDistrictWiseLoginDetailsResponseModel> mDistrictWiseLoginDetailsResponseModels;
    private Context context;

    /**
     * The list is held by reference, not copied, so clear() also empties the caller's list. The
     * list must not be null, because getItemCount calls size() on it.
     */
    public DistrictWiseLoginDeviceDetailsAdapter(List<MDistrictWiseLoginDetailsResponseModel> mDistrictWiseLoginDetailsResponseModels, Context context) {
        this.mDistrictWiseLoginDetailsResponseModels = mDistrictWiseLoginDetailsResponseModels;
        this.context = context;
    }

    @NonNull
    @Override
    public DistrictWiseLoginDeviceDetailsAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.report_district_wise_login_device_details, parent, false);
        return new DistrictWiseLoginDeviceDetailsAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DistrictWiseLoginDeviceDetailsAdapter.MyViewHolder holder, final int position) {

        animate(holder);

        String mDistrictName = mDistrictWiseLoginDetailsResponseModels.get(position).getDistrictName();
        // Each count is wrapped in String.valueOf. Passing a raw int to setText would make it look
        // the number up as a string resource id.
        String mAptitude = String.valueOf(mDistrictWiseLoginDetailsResponseModels.get(position).getAptitude());
        String mInterest = String.valueOf(mDistrictWiseLoginDetailsResponseModels.get(position).getInterest());
        String mSchools = String.valueOf(mDistrictWiseLoginDetailsResponseModels.get(position).getSchools());
        String mTotal = String.valueOf(mDistrictWiseLoginDetailsResponseModels.get(position).getTotal());

        // The text views are filled only while the list is non-empty; otherwise a long toast
        // reports that no data is available.
        if (mDistrictWiseLoginDetailsResponseModels.size() != 0) {
            holder.tvDistrict.setText(mDistrictName);
            holder.tvAptitude.setText(mAptitude);
            holder.tvInterest.setText(mInterest);
            holder.tvSchools.setText(mSchools);
            holder.tvTotal.setText(mTotal);
        } else {
            Toast.makeText(context, "Data Not Available", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public int getItemCount() {
        return mDistrictWiseLoginDetailsResponseModels.size();
    }

    /**
     * Keeps references to the five text views found once per row, so binding only sets their text.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvDistrict, tvAptitude, tvInterest, tvSchools, tvTotal;

        MyViewHolder(View itemView) {
            super(itemView);
            tvDistrict = itemView.findViewById(R.id.tvDistrict);
            tvAptitude = itemView.findViewById(R.id.tvAptitude);
            tvInterest = itemView.findViewById(R.id.tvInterest);
            tvSchools = itemView.findViewById(R.id.tvSchools);
            tvTotal = itemView.findViewById(R.id.tvTotal);
        }
    }

    /**
     * The size is read before clear(), because afterwards it would be 0 and the notice would
     * report no removals. For example, with 5 rows this reports positions 0 to 4 as removed.
     */
    public void clear() {
        final int size = mDistrictWiseLoginDetailsResponseModels.size();
        mDistrictWiseLoginDetailsResponseModels.clear();
        notifyItemRangeRemoved(0, size);
    }

    /**
     * Attaches a new slide-from-right animation to the row, so it plays again each time a recycled
     * row is bound.
     */
    private void animate(RecyclerView.ViewHolder viewHolder) {
        Animation animAnticipateOvershoot = AnimationUtils.loadAnimation(context, R.anim.item_animation_from_right);
        viewHolder.itemView.setAnimation(animAnticipateOvershoot);
    }
}
