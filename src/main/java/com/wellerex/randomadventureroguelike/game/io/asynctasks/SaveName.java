/*
 * Serializes the user name string into the app-private file SAVE_USERNAME.txt on a worker thread,
 * overwriting any earlier content; returns 1 when the write succeeds, or 0 after printing the
 * stack trace of any failure.
 */
package com.wellerex.randomadventureroguelike.game.io.asynctasks;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;

import java.io.FileOutputStream;
import java.io.ObjectOutputStream;

public class SaveName extends AsyncTask<String, Void, Integer> {

	Activity main;
	String userName;
	
	public SaveName(final Activity main, final String userName){
		this.main = main;
		this.userName = userName;
	}
	
	@Override
	protected Integer doInBackground(final String... arg0) {
		try{
			final FileOutputStream fo	=
					this.main.openFileOutput("SAVE_USERNAME.txt", Context.MODE_PRIVATE);
			final ObjectOutputStream obj_out = 
					new ObjectOutputStream(fo);
			
			obj_out.writeObject(this.userName);
			
			obj_out.close();
			
		}catch (final Exception e){
			e.printStackTrace();
			return 0;
		}
		return 1;
	}

}
