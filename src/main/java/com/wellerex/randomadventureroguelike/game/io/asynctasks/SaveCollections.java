/*
 * Writes the RARSystem's game collections to the private file COLLECTIONS_NEW.txt using Java
 * serialization on a background thread. It returns 1 on success and 0 after logging any failure.
 */
package com.wellerex.randomadventureroguelike.game.io.asynctasks;

import android.content.Context;
import android.os.AsyncTask;

import com.wellerex.randomadventureroguelike.RARSystem;

import java.io.FileOutputStream;
import java.io.ObjectOutputStream;

import timber.log.Timber;

public class SaveCollections extends AsyncTask<String, Void, Integer> {

    Context mContext;
    RARSystem rar;

    public SaveCollections(Context context, RARSystem rar) {
        mContext = context;
        this.rar = rar;
    }

    @Override
    protected Integer doInBackground(String... args) {
        Timber.v("SAVING COLLECTIONS...");

        try {
            FileOutputStream fileOutputStream =
                    mContext.openFileOutput("COLLECTIONS_NEW.txt",
                            Context.MODE_PRIVATE);
            // Java serialization needs the collections object, and everything it reaches, to be
            // Serializable; otherwise writeObject throws and the task returns 0.
            ObjectOutputStream objectOutputStream =
                    new ObjectOutputStream(fileOutputStream);
            objectOutputStream.writeObject(rar.getGameCollections());
            objectOutputStream.close();
            Timber.v("...SAVED!");
        } catch (Exception e) {
            Timber.e(e, "Exception saving collections!");
            return 0;
        }

        return 1;
    }

    @Override
    protected void onPostExecute(Integer result) {
        // The result code is not used after saving.
        super.onPostExecute(result);
    }
}
