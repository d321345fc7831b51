/*
 * Application subclass that runs SavesRestoringPortable.DoSmth before the framework's onCreate and
 * then publishes itself as a static singleton.
 */
package com.wellerex.randomadventureroguelikepro;

import android.app.Application;
import android.util.Log;

import com.savegame.SavesRestoringPortable;

public class RARApplication extends Application {
	
	private static final String TAG = RARApplication.class.getSimpleName();

    private static RARApplication singleton;
	public static RARApplication getInstance(){
		return singleton;
	}
	
	@Override
    public void onCreate() {
		SavesRestoringPortable.DoSmth(this);
		super.onCreate();
		
		Log.i(TAG, ">> RARApplication onCreate <<");
        // The singleton is set last, so getInstance returns null during DoSmth and during the base
        // onCreate.
        singleton = this;
    }
    
}
