/*
 * Lists article titles with an icon each, and opens ArticleViewPdfViewActivity for a tapped row,
 * passing the title under the key "article". The adapter reads two parallel lists: articalList
 * gives the titles and the item count, and imgList gives the icon at the same index. imgList must
 * therefore be at least as long as articalList, or binding throws IndexOutOfBoundsException. The
 * context also starts the activity and is cast to Activity when the Intent is built.
 */
package com.bribenix.adapter.interestresult;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bribenix.R;
import com.bribenix.activities.interestresult.ArticleViewPdfViewActivity;

import java.util.List;

public class ArticalAdapter extends RecyclerView.Adapter<ArticalAdapter.MyViewHolder> {
    Context context;
    private static final int ITEM = 0;
    private static final int LOADING = 1;


    private List<String> articalList;
    /**
     * Read by index in step with articalList, so entry i is the icon for title i.
     */
    private List<Drawable> imgList;


    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tvArticalTitle;
        public LinearLayout llRoot;
        public ImageView ivArticalIcon;


        public MyViewHolder(View view) {
            super(view);
            tvArticalTitle = view.findViewById(R.id.tvArticalTitle);
            llRoot = view.findViewById(R.id.llRoot);
            ivArticalIcon = view.findViewById(R.id.ivArticalIcon);

        }
    }


    public ArticalAdapter(List<String> articalList, Context context, List<Drawable> imgList) {
        this.articalList = articalList;
        this.context = context;
        this.imgList = imgList;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.artical_list, parent, false);


        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        final String articalName = articalList.get(position);


        // Icon and title come from the same position, which keeps each row's icon matched to its
        // title.
        holder.ivArticalIcon.setImageDrawable(imgList.get(position));
        holder.tvArticalTitle.setText(articalName);
        holder.llRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Logs the title the holder is showing at the moment of the tap.
                Log.i("positionposition", "position" + "\t\t" + holder.tvArticalTitle.getText().toString());
                // The context must be an Activity, or this cast throws ClassCastException before
                // any extra is added.
                Intent mIntent = new Intent((Activity) context,
                        ArticleViewPdfViewActivity.class);
                try {
                    Bundle mBundle = new Bundle();
                    // Uses the position captured when the row was bound, which still matches the
                    // row as long as the row was rebound after any change to the list.
                    mBundle.putString("article", articalList.get(position));
                    mIntent.putExtras(mBundle);
                } catch (NullPointerException e) {
                    Log.i("Appli Error", "Can't find bundle");
                } finally {
                    // Runs even when building the bundle threw NullPointerException, in which case
                    // the activity starts without the "article" extra.
                    context.startActivity(mIntent);
                }
            }
        });

    }


    @Override
    public int getItemCount() {
        // The count comes from the titles alone; imgList has no effect on how many rows are shown.
        return articalList.size();
    }


}
