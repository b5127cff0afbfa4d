/*
 * Lists other videos in a RecyclerView with a single row layout. Each bind sets an entrance
 * animation and loads the thumbnail with Glide from a fixed base URL joined to the trimmed
 * thumbnail name, passed through CommonUtility.contentUrl. It then picks the Gujarati or English
 * title from the saved language code and sets a click handler that opens VideoPlayer with the
 * video URL as the "link" extra. The context given at construction is used for the preference read
 * and for starting the player.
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
import com.bribenix.model.videourl.MOtherVideo;
import com.bribenix.utilities.common.CommonUtility;

import java.util.List;

public class VideoOtherAdapter extends RecyclerView.Adapter<VideoOtherAdapter.MyViewHolder> {

    private static final int ITEM = 0;
    private static final int LOADING = 1;
    private List<MOtherVideo> itemList;
    private Context context;

    public VideoOtherAdapter(List<MOtherVideo> itemList, Context context) {
        this.itemList = itemList;
        this.context = context;

        // The list must be non-null; its size is read here and on every getItemCount call.
        Log.e("Adapter SIZE", ":" + itemList.size());

    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.videos_list_item, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Final so the anonymous click listener can capture this row's record.
        final MOtherVideo mOtherVideo = itemList.get(position);

        //Animate
        animate(holder);

        Glide.with(context)
                .load(CommonUtility.contentUrl("https://media.example/thumb/"+ mOtherVideo.getWebthumbnail().trim()))
                .into(holder.ivThambnail);


        SharedPreferences sharedPreferencesLang = context.getApplicationContext().getSharedPreferences("LANGUAGE", Context.MODE_PRIVATE);
        // The default is empty, so neither branch runs until a language is saved, and a recycled
        // row keeps the earlier record's title.
        String LanguageCode = sharedPreferencesLang.getString("LANG", "");
        if (LanguageCode.equals("gu")) {
            holder.tvTitle.setText(mOtherVideo.getGjtitle());
        } else if (LanguageCode.equals("en")) {
            holder.tvTitle.setText(mOtherVideo.getEngtitle());
        }



        // Each bind replaces the card's listener, so the click follows the record bound now rather
        // than one from before recycling.
        holder.cvVideoItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // The finally block launches the player even if the try block throws, and then the
                // intent has no "link" extra.
                Intent intent = new Intent(context, VideoPlayer.class);
                try {
                    Bundle bundle = new Bundle();
                    bundle.putString("link", mOtherVideo.getUrl());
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

        int drawableResourceId = context.getResources().getIdentifier(imageName, "drawable", context.getPackageName());

        return drawableResourceId;
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    /**
     * Finds the row's views once per inflated row, so each bind reuses them.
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
        // Each bind loads a new animation and sets it on the row view, including on rebinds of
        // recycled rows.
        Animation animAnticipateOvershoot = AnimationUtils.loadAnimation(context, R.anim.item_animation_from_right);
        viewHolder.itemView.setAnimation(animAnticipateOvershoot);
    }


}
