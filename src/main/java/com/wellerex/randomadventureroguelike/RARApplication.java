/*
 * Sets up process-wide services when the app starts and hands them out through a static instance:
 * crash reporting, dictionaries, Realm and the RARSystem. Each getter builds its object on first
 * use if it is still null, so a getter returns a built object even when called before onCreate has
 * set that object up.
 */
package com.wellerex.randomadventureroguelike;

import android.app.Application;

import com.wellerex.randomadventureroguelike.game.io.IOManager;
import com.wellerex.randomadventureroguelike.game.randomengine.Dictionaries;
import com.crashlytics.android.Crashlytics;

import io.fabric.sdk.android.Fabric;
import io.realm.Realm;

public class RARApplication extends Application {

    public static Dictionaries dictionaries;
    private static RARApplication instance;
    private IOManager ioManager;
    private RARSystem rar;

    public RARApplication() {}

    public static RARApplication getInstance() {
        return instance;
    }

    private void initFabric() {
        Fabric.with(this, new Crashlytics());
    }

    private void initRARSystem() {
        rar = new RARSystem(this);
    }

    private void initRealm() {
        Realm.init(this);
    }

    private void initTimber() {
    }

    private void loadDictionaries() {
            dictionaries = new Dictionaries(this);
    }

    public Dictionaries getDictionaries() {
        if (dictionaries == null) {
            loadDictionaries();
        }
        return dictionaries;
    }

    public IOManager getIoManager() {
        if (ioManager == null) {
            ioManager = new IOManager(this);
        }
        return ioManager;
    }

    public RARSystem getRARSystem() {
        if (rar == null) {
            rar = new RARSystem(this);
        }
        return rar;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so code reached from the init calls below can use getInstance.
        instance = this;
        initFabric();
        initTimber();
        loadDictionaries();
        initRealm();
        // RARSystem is built last; its constructor casts this object to RARApplication and at once
        // loads monsters, collections and settings through getIoManager.
        initRARSystem();
    }

    public void setRARSystem(RARSystem rar) {
        this.rar = rar;
    }
}
