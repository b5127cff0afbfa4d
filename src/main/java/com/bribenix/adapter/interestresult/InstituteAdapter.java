/*
 * Shows each Institute as an institute_row with its name and address. The list passed to the
 * constructor is kept by reference and read on every count and bind.
 */
package com.bribenix.adapter.interestresult;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bribenix.R;
import com.bribenix.model.interestresult.Institute;

import java.util.List;

public class InstituteAdapter extends RecyclerView.Adapter<InstituteAdapter.MyViewHolder> {
    private static final int ITEM = 0;
    private static final int LOADING = 1;


    private List<Institute> instituteList;


    /**
     * Caches the two TextViews once per inflated row, so binding avoids findViewById.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_instname, tv_address;

        public MyViewHolder(View view) {
            super(view);
            tv_instname = view.findViewById(R.id.tv_instname);
            tv_address = view.findViewById(R.id.tv_address);

        }
    }


    public InstituteAdapter(List<Institute> instList) {
        this.instituteList = instList;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.institute_row, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // RecyclerView passes only positions below getItemCount, so this get stays in range while
        // the list is unchanged.
        Institute item = instituteList.get(position);
        holder.tv_instname.setText(item.getInstName());
        holder.tv_address.setText(item.getAddress());
    }

    @Override
    public int getItemCount() {
        // An empty list shows no rows.
        return instituteList.size();
    }


}
