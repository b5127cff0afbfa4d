/*
 * Holds institute search results for a RecyclerView that grows page by page, with an optional
 * loading row at the end. The loading row is a placeholder MResponseInstSearch appended by
 * addLoadingFooter. While isLoadingAdded is true, getItemViewType reports the last position as
 * LOADING, so onCreateViewHolder inflates item_progress for it and binding leaves it blank.
 * Because the footer must stay last, removeLoadingFooter has to run before addAll adds the next
 * page. Otherwise the new items land after the placeholder, which then shows as a blank institute
 * row, and the last new item is drawn as the progress row.
 */
package com.bribenix.adapter.interestresult;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bribenix.R;
import com.bribenix.model.interestresult.commoninstitutesearch.MResponseInstSearch;

import java.util.ArrayList;
import java.util.List;

/**
 * Using RecyclerView.ViewHolder for static view and View Holder pattern
 */
public class PaginationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int ITEM = 0;
    private static final int LOADING = 1;
    private List<MResponseInstSearch> institutes;

    /**
     * When true, the last entry of institutes is the placeholder rather than a real result.
     */
    private boolean isLoadingAdded = false;
    private Context context;

    public PaginationAdapter(Context context) {
        this.context = context;
        // Starts with an empty list so add works before setInstitute is ever called.
        institutes = new ArrayList<>();
    }

    public List<MResponseInstSearch> getInstitute() {
        return institutes;
    }

    /**
     * Replaces the list reference without notifying the adapter or resetting isLoadingAdded, so
     * the caller must refresh the view.
     */
    public void setInstitute(List<MResponseInstSearch> institutes) {
        this.institutes = institutes;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // getItemViewType returns only ITEM or LOADING, so one of these two cases always sets the
        // holder.
        switch (viewType) {
            case ITEM:
                viewHolder = getViewHolder(parent, inflater);
                break;
            case LOADING:
                View v2 = inflater.inflate(R.layout.item_progress, parent, false);
                viewHolder = new LoadingVH(v2);
                break;
        }
        return viewHolder;

    }

    @NonNull
    private RecyclerView.ViewHolder getViewHolder(ViewGroup parent, LayoutInflater inflater) {
        RecyclerView.ViewHolder viewHolder;
        View v1 = inflater.inflate(R.layout.institute_row, parent, false);
        viewHolder = new InstituteVH(v1);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Also fetched for the footer, where it is the empty placeholder and is not read.
        MResponseInstSearch result = institutes.get(position);
        switch (getItemViewType(position)) {
            case ITEM:
                InstituteVH vh = ((InstituteVH) holder);
                vh.tv_instname.setText(result.getInstitutename());
                vh.tv_address.setText(result.getAddress());
                break;
            case LOADING:
//                Do nothing
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Only this method tolerates a null list; the other methods read institutes directly.
        return institutes == null ? 0 : institutes.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with 5 entries and the footer added, position 4 is LOADING and positions 0 to 3
        // are ITEM.
        return (position == institutes.size() - 1 && isLoadingAdded) ? LOADING : ITEM;
    }

    /*
   Helpers
   _________________________________________________________________________________________________
    */

    public void add(MResponseInstSearch inst) {
        institutes.add(inst);
        // Notifies at the new last index, which is where the item was appended.
        notifyItemInserted(institutes.size() - 1);
    }

    public void addAll(List<MResponseInstSearch> mResults) {
        // Each item triggers its own insert notification through add.
        for (MResponseInstSearch result : mResults) {
            add(result);
        }
    }

    public void remove(MResponseInstSearch institute) {
        // indexOf matches by equals, so only the first equal entry is removed.
        int position = institutes.indexOf(institute);
        if (position > -1) {
            institutes.remove(position);
            notifyItemRemoved(position);
        }
    }

    public void clear() {
        // Clears the flag first; the loop then removes index 0 until nothing is left, placeholder
        // included, with one remove notification per entry.
        isLoadingAdded = false;
        while (getItemCount() > 0) {
            remove(getItem(0));
        }
    }

    public boolean isEmpty() {
        return getItemCount() == 0;
    }


    public void addLoadingFooter() {
        isLoadingAdded = true;
        // The placeholder has default field values; it only occupies the last position for the
        // progress row.
        add(new MResponseInstSearch());
    }

    public void removeLoadingFooter() {
        isLoadingAdded = false;

        // Removes whatever entry is last, so it must follow addLoadingFooter; on an empty list
        // getItem(-1) throws.
        int position = institutes.size() - 1;
        MResponseInstSearch result = getItem(position);

        // Only a null last entry is kept; any other last entry is removed, whether or not it is
        // the placeholder.
        if (result != null) {
            institutes.remove(position);
            notifyItemRemoved(position);
        }
    }

    public MResponseInstSearch getItem(int position) {
        return institutes.get(position);
    }


    /*
   View Holders
   _________________________________________________________________________________________________
    */
    protected class InstituteVH extends RecyclerView.ViewHolder {
        public TextView tv_instname, tv_address;

        public InstituteVH(View view) {
            super(view);
            tv_instname = view.findViewById(R.id.tv_instname);
            tv_address = view.findViewById(R.id.tv_address);
        }
    }

    /**
     * Has no fields because the progress layout needs no binding.
     */
    protected class LoadingVH extends RecyclerView.ViewHolder {

        public LoadingVH(View itemView) {
            super(itemView);
//            Do nothing
        }
    }
}
