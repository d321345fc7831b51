/*
 * Serializes the collections object returned by rar.getGameCollections() into the app-private file
 * COLLECTIONS_NEW.txt on a worker thread, replacing the previous file. The result is 1 on success,
 * or 0 after the stack trace is printed. onPostExecute adds nothing beyond the base class.
 */
package com.wellerex.randomadventureroguelikepro.io.asynctasks;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;

import com.wellerex.randomadventureroguelikepro.RAR;
import com.wellerex.randomadventureroguelikepro.android.activity.RARActivity;

import java.io.FileOutputStream;
import java.io.ObjectOutputStream;

public class SaveCollections extends AsyncTask<String, Void, Integer> {

	Activity main;
	RAR rar;
	
	public SaveCollections(RARActivity main, RAR rar){
		this.main = main;
		this.rar = rar;
	}
	
	@Override
	protected Integer doInBackground(final String... arg0) {
		try{
			final FileOutputStream fo =
					this.main.openFileOutput("COLLECTIONS_NEW.txt", Context.MODE_PRIVATE);
			final ObjectOutputStream obj_out =
					new ObjectOutputStream(fo);
			
			obj_out.writeObject(this.rar.getGameCollections());
			
			obj_out.close();
			
		}catch (final Exception e){
			e.printStackTrace();
			return 0;
		}
		return 1;
	}

	@Override
	protected void onPostExecute(final Integer result) {

		super.onPostExecute(result);
	}

}
