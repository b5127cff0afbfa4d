/*
 * Lists dignitary videos in a RecyclerView, inflating every row from the same video item layout.
 * Binding a row starts its entrance animation and loads a thumbnail found by drawable name. It
 * then reads the saved language to pick the Gujarati or English title, splits that title at "$"
 * into a name and a designation, and attaches a click handler that opens VideoPlayer with the
 * video URL as the "link" extra. The context passed in serves the resource lookups, the preference
 * read and the start of the player.
 */
package com.bribenix.adapter.videourl;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bribenix.R;
import com.bribenix.activities.interestresult.VideoPlayer;
import com.bribenix.model.videourl.MDignitriesVideo;

import java.util.List;
import java.util.regex.Pattern;

public class VideoDignitoriesAdapter extends RecyclerView.Adapter<VideoDignitoriesAdapter.MyViewHolder> {

    private static final int ITEM = 0;
    private static final int LOADING = 1;
    private List<MDignitriesVideo> itemList;
    private Context context;

    public VideoDignitoriesAdapter(List<MDignitriesVideo> itemList, Context context) {
        this.itemList = itemList;
        this.context = context;

        // The list must be non-null, since its size is read here and on every getItemCount call.
        Log.e("Adapter SIZE", ":" + itemList.size());

    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row uses the same layout.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.videos_list_item, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Declared final so the click listener below can capture this row's record.
        final MDignitriesVideo dignitriesVideo = itemList.get(position);

        //Animate
        animate(holder);

        // The thumbnail is the drawable resource id from getImage, which is 0 when no drawable has
        // that name.
        Glide.with(context)
            .load(getImage(dignitriesVideo.getWebthumbnail()))
            .into(holder.ivThambnail);


        // The language code is read on every bind, so a change to it reaches rows as they are
        // rebound. "gu", also the default as in LocaleHelper, shows the Gujarati title; any other
        // value shows the English one.
        SharedPreferences sharedPreferencesLang = context.getApplicationContext().getSharedPreferences("LANGUAGE", Context.MODE_PRIVATE);
        String LanguageCode = sharedPreferencesLang.getString("LANG", "gu");
        if (LanguageCode.equals("gu")) {
            String title = dignitriesVideo.getGjtitle();
            // Pattern.quote is needed because split takes a regex, and a bare "$" would match the
            // end of input instead of the character. E.g. "Name$Designation" gives ["Name",
            // "Designation"]. Without a "$", or with nothing after it, the designation is empty.
            String[] st = title.split(Pattern.quote("$"));
            String mr1 = st[0].toString();
            Log.e("clkndsjvnljskmdf"," mr1 = "+mr1);
            String mr2 = st.length > 1 ? st[1] : "";
            Log.e("clkndsjvnljskmdf"," mr2 = "+mr2);
            holder.tvTitle.setText(mr1);

              // Visibility is set on each bind, so a recycled row always shows the designation
              // view, even when its text is empty.
              holder.tvDesgination.setVisibility(View.VISIBLE);
            holder.tvDesgination.setText(mr2);
        } else {
            // Same split as the Gujarati branch, applied to the English title.
            String title = dignitriesVideo.getEngtitle();
            String[] st = title.split(Pattern.quote("$"));
            String eng1 = st[0].toString();
            Log.e("clkndsjvnljskmdf"," eng1 = "+eng1);
            String eng2 = st.length > 1 ? st[1] : "";
            Log.e("clkndsjvnljskmdf"," eng2 = "+eng2);
            holder.tvTitle.setText(eng1);

            holder.tvDesgination.setVisibility(View.VISIBLE);
            holder.tvDesgination.setText(eng2);
        }



        // A new listener is set on each bind and replaces the one a recycled card held, so a click
        // always opens the record that is bound now.
        holder.cvVideoItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // The finally block starts the player even if building the extras throws a
                // NullPointerException; in that case the intent carries no "link" extra.
                Intent intent = new Intent(context, VideoPlayer.class);
                try {
                    Bundle bundle = new Bundle();
                    bundle.putString("link", dignitriesVideo.getUrl());
                    intent.putExtras(bundle);
                } catch (NullPointerException e) {
                    Log.i("Appli Error", "Can't find bundle");
                } finally {
                    context.startActivity(intent);
                }
            }
        });

    }

    // Get the images in drawable folder
    private int getImage(String imageName) {

        // getIdentifier looks the name up among drawables in this app's package and returns 0 when
        // none matches.
        int drawableResourceId = context.getResources().getIdentifier(imageName, "drawable", context.getPackageName());

        return drawableResourceId;
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    /**
     * Looks up the row's views once when the row is inflated, so later binds reuse them instead of
     * searching again.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView tvTitle, tvDesgination, tvDuration;

        private CardView cvVideoItem;
        private ImageView ivThambnail;

        public MyViewHolder(View view) {
            super(view);

            ivThambnail = view.findViewById(R.id.ivThambnail);

            tvTitle = view.findViewById(R.id.tvTitle);
            tvDuration = view.findViewById(R.id.tvDuration);
            cvVideoItem = view.findViewById(R.id.cvVideoItem);
            tvDesgination=view.findViewById(R.id.tvDesgination);


        }
    }

    /*
    Here is the key method to apply the animation
    */
    private void animate(RecyclerView.ViewHolder viewHolder) {
        // A fresh animation object is loaded and set on the row view on each bind, including when
        // recycled rows are rebound.
        Animation animAnticipateOvershoot = AnimationUtils.loadAnimation(context, R.anim.item_animation_from_right);
        viewHolder.itemView.setAnimation(animAnticipateOvershoot);
    }


}
