/*
 * Shows drawable resources in ImageViews, keeping decoded bitmaps in an LRU cache keyed by
 * resource id and bounded by total byte count. display puts the fallback image on the view first,
 * then swaps in a cached bitmap at once or starts a background task that decodes the resource,
 * caches it and sets it on the view on the UI thread.
 */
package com.wellerex.randomadventureroguelike.android;

import android.app.ActivityManager;
import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.support.v4.util.LruCache;
import android.widget.ImageView;

import timber.log.Timber;

public class TCImageLoader implements ComponentCallbacks {

    private Context context;
    private TCLruCache cache;

    public TCImageLoader(Context context) {
        this.context = context;

        //available size to storage images
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        int memclass = am.getMemoryClass();
        // Memory class is in megabytes, so a class of 64 gives 67108864. The cache measures each
        // entry by its bitmap's byte count, so this bounds bytes.
        int cacheSize = memclass * 1024 * 1024;

        cache = new TCLruCache(cacheSize);
    }

    public void display(int resId, ImageView imageview, int imageOnError) {
        // Set before the lookup so the view shows the fallback while decoding runs, and keeps it
        // if decoding fails.
        imageview.setImageResource(imageOnError);

        Bitmap bmp = cache.get(resId);
        if (bmp != null) {
            imageview.setImageBitmap(bmp);
        } else {
            SetImageTask task = new SetImageTask(imageview);
            // The id travels as a string and is parsed back in doInBackground.
            task.execute(String.valueOf(resId));
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
    }

    @Override
    public void onLowMemory() {
    }

    private class SetImageTask extends AsyncTask<String, Void, Integer> {

        private ImageView imageview;
        private Bitmap bmp;

        public SetImageTask(ImageView imageview) {
            this.imageview = imageview;
        }

        private Bitmap getBitmapFromURL(int resId) {
            return BitmapFactory.decodeResource(context.getResources(), resId);
        }

        @Override
        protected Integer doInBackground(String... arg0) {
            int resId = Integer.parseInt(arg0[0]);
            try {
                bmp = getBitmapFromURL(resId);
                // Returning 0 on a failed decode or an exception leaves the fallback image in
                // place; only a cached bitmap yields 1.
                if (bmp == null) return 0;
                cache.put(resId, bmp);
                return 1;
            } catch (Exception e) {
                Timber.e(e, "Error putting image on the cache.");
                return 0;
            }
        }

        @Override
        protected void onPostExecute(Integer result) {
            if (result == 1) {
                imageview.setImageBitmap(bmp);
            }

            super.onPostExecute(result);
        }
    }

    private class TCLruCache extends LruCache<Integer, Bitmap> {

        public TCLruCache(int maxSize) {
            super(maxSize);
        }

        @Override
        protected int sizeOf(Integer key, Bitmap value) {
            // Sizes in bytes to match the byte budget, e.g. a 100 by 100 ARGB_8888 bitmap counts
            // 40000.
            return value.getByteCount();
        }

    }

}
