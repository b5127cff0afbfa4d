/*
 * Lists other videos as cards. Each bind animates the row in and fetches a thumbnail by image name
 * from a fixed base URL with Glide. It shows the English or Gujarati title depending on the "LANG"
 * value in the "LANGUAGE" preferences, hides the duration, and makes the card start VideoPlayer
 * with the item's URL under "link". The adapter keeps the list and context passed to its
 * constructor; the context serves preferences, Glide, the animation and the activity start.
 */
package com.bribenix.adapter.interestresult;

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
import com.bribenix.model.interestresult.videos.Otherlist;

import java.util.List;

public class VideosListAdapterOther extends RecyclerView.Adapter<VideosListAdapterOther.MyViewHolder> {
    private static final int ITEM = 0;
    private static final int LOADING = 1;
    /**
     * Kept by reference and read on each count and bind, so callers must notify the adapter after
     * changing it.
     */
    private List<Otherlist> itemList;
    private Context context;

    class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView tvDesig, tvTitle, tvDuration;
        private CardView cvVideoItem;
        private ImageView ivThambnail;

        public MyViewHolder(View view) {
            super(view);

            ivThambnail = view.findViewById(R.id.ivThambnail);
            tvTitle = view.findViewById(R.id.tvTitle);
            tvDesig = view.findViewById(R.id.tvDesgination);
            tvDuration = view.findViewById(R.id.tvDuration);
            cvVideoItem = view.findViewById(R.id.cvVideoItem);
        }
    }

    public VideosListAdapterOther(List<Otherlist> itemList, Context context) {
        this.itemList = itemList;
        this.context = context;
        // Reads size here, so a null list throws during construction.
        Log.e("Adapter SIZE", ":" + itemList.size());


    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView;
        itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.videos_list_item, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final Otherlist mItemList = itemList.get(position);
        // The entry animation is reattached every time a row is bound, recycled rows included.
        animate(holder);
        // The language is read on every bind, so a change shows up
        // on the next rebind.
        SharedPreferences languagePref = context.getSharedPreferences(
                "LANGUAGE", Context.MODE_PRIVATE);
        String Language = languagePref.getString("LANG", "gu");

        // into() cancels an earlier Glide request on the same ImageView, so a reused card shows
        // only the thumbnail of its current item.
        Glide.with(context)
                .load("https://media.example/thumb/" + mItemList.getImgname())
                .into(holder.ivThambnail);
        // "gu", also the default as in LocaleHelper, shows the Gujarati title; any other value the
        // English one.
        switch (Language) {
            // Because the switch jumps to a matching label, the default listed first does not
            // catch "gu", which goes to its own case.
            case "en":
            default:
                holder.tvTitle.setText(mItemList.getEngname());
                break;
            case "gu":
                holder.tvTitle.setText(mItemList.getGjname());
                break;
        }
        // Duration is hidden for every item, whatever data it carries.
        holder.tvDuration.setVisibility(View.GONE);
        holder.cvVideoItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without FLAG_ACTIVITY_NEW_TASK, startActivity needs this context to be an
                // Activity.
                Intent mIntent = new Intent(context,
                        VideoPlayer.class);
                try {
                    Bundle mBundle = new Bundle();
                    // Passes the URL under "link"; the finally block starts the player even if the
                    // bundle step threw NullPointerException.
                    mBundle.putString("link", mItemList.getUrl());
                    mIntent.putExtras(mBundle);
                } catch (NullPointerException e) {
                    Log.i("Appli Error", "Can't find bundle");
                } finally {
                    context.startActivity(mIntent);
                }
            }
        });
    }

    private int getImage(String imageName) {

        // Yields 0 when the package has no drawable with this name.
        int drawableResourceId = context.getResources().getIdentifier(imageName, "drawable", context.getPackageName());

        return drawableResourceId;
    }

    @Override
    public int getItemCount() {
        // Count mirrors the list size; an empty list gives no cards.
        return itemList.size();
    }

    private void animate(RecyclerView.ViewHolder viewHolder) {
        // A freshly loaded Animation is attached to the row view each time, replacing the one from
        // the previous bind.
        Animation animAnticipateOvershoot = AnimationUtils.loadAnimation(context, R.anim.item_animation_from_right);
        viewHolder.itemView.setAnimation(animAnticipateOvershoot);
    }
}
