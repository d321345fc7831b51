/*
 * Loads drawable resources into ImageViews through a memory-bounded LRU cache keyed by resource
 * id. display first shows a local placeholder, then sets the cached bitmap at once on a hit. On a
 * miss it starts a SetImageTask, which decodes off the UI thread, stores the bitmap in the cache
 * and sets it in onPostExecute. One cache is shared by all tasks of a loader.
 */
package com.wellerex.randomadventureroguelikepro.android;

import android.app.ActivityManager;
import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.support.v4.util.LruCache;
import android.util.Log;
import android.widget.ImageView;

/**
 * Decode a drawable resource and asynchronously put it into an image view. 
 * If the image was already requested, reuse the information by getting it from a cache.
 *
 */
public class TCImageLoader implements ComponentCallbacks {
	
	private static final String TAG = TCImageLoader.class.getName();
	
	
	private TCLruCache cache;
	private Context context;
	
	public TCImageLoader(Context context){
		this.context = context;
		
		final ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		
		// getMemoryClass is in megabytes and sizeOf counts bytes, so a memory class of 64 gives a
		// limit of 67,108,864 bytes.
		final int cacheSize = 1024 * 1024 * am.getMemoryClass();
		
		cache = new TCLruCache(cacheSize);
	}
	
	public void display(int drawableId, ImageView imageview, int localResourceID) {
		
		// The placeholder stays visible until the decoded bitmap arrives on a cache miss.
		imageview.setImageResource(localResourceID);
		

		final Bitmap bmp = cache.get(drawableId);

		if (bmp != null)
			imageview.setImageBitmap(bmp);
		else
			new SetImageTask(imageview).execute(String.valueOf(drawableId));
	}
		
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		
	}
	@Override
	public void onLowMemory() {
		
	}
	
	/**
	 * Each entry counts its bitmap's size in bytes toward maxSize.
	 */
	private class TCLruCache extends LruCache<Integer, Bitmap> {
		public TCLruCache(int maxSize) {
			super(maxSize);
		}	

		@Override
		protected int sizeOf(Integer key, Bitmap value) {
			// Bytes per row times rows; a 100x100 ARGB_8888 bitmap counts 400 * 100 = 40,000
			// bytes.
			return value.getRowBytes() * value.getHeight();
		}
	}
	
	private class SetImageTask extends AsyncTask<String, Void, Integer> {

		private ImageView imageview;
		private Bitmap bmp;

		public SetImageTask(ImageView imageview) {
			this.imageview = imageview;
		}

		private Bitmap getBitmapFromURL(int drawableId) {
			
			return BitmapFactory.decodeResource(context.getResources(), drawableId);
		}

		@Override
		protected Integer doInBackground(String... params) {
			
			int drawableId = Integer.parseInt(params[0]);

			try { 
				
				bmp = getBitmapFromURL(drawableId);
				
				// A null decode returns 0, so onPostExecute leaves the placeholder and nothing is
				// cached.
				if(bmp == null)
					return 0;

				cache.put(drawableId, bmp);
			} catch (Exception e) {
				Log.e(TAG, "Error putting image on the cache.", e);

				return 0;
			}

			return 1;
		}

		@Override
		protected void onPostExecute(Integer result) {

			// Runs on the UI thread; only a result of 1, a successful decode, touches the view.
			if (result == 1)
				imageview.setImageBitmap(bmp);

			super.onPostExecute(result);
		}
	}

}
