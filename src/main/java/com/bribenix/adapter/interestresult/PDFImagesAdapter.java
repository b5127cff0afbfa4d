/*
 * Pages through image names with a PagerAdapter. Each page inflates the slide layout, loads the
 * image from the URL built by CommonUtility.contentUrl into a PhotoView with Glide, and adds
 * itself to the container. The page view is also the key object returned to the pager, so
 * isViewFromObject compares the view with the key and destroyItem removes that same view.
 */
package com.bribenix.adapter.interestresult;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bribenix.R;
import com.bribenix.utilities.common.CommonUtility;
import com.bribenix.widget.photoviewer.PhotoView;

import java.util.ArrayList;

public class PDFImagesAdapter extends PagerAdapter {
    private Context context;
    private ArrayList<String> images;
    private LayoutInflater inflater;

    public PDFImagesAdapter(Context context, ArrayList<String> images) {
        this.context = context;
        this.images = images;
        inflater = LayoutInflater.from(context);

    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // object is the page view returned by instantiateItem, so removing it undoes that page's
        // addView.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }

    @Override
    public Object instantiateItem(ViewGroup view, int position) {
        View imageLayout = inflater.inflate(R.layout.slide, view, false);

        final PhotoView imageView = imageLayout.findViewById(R.id.image);
        Log.e("SIXE", String.valueOf(images.get(position)));

        // Glide loads the image asynchronously; the page is added and returned before the image
        // arrives.
        Glide.with(context)
                .load(CommonUtility.contentUrl(images.get(position)))
                .into(imageView);
        view.addView(imageLayout, 0);
        // Returning the view itself as the key is what makes view.equals(object) in
        // isViewFromObject match.
        return imageLayout;
    }

}
