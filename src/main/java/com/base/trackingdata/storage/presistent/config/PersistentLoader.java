/*
 * Hands out persistent-value objects that all share one preferences store. initLoader must run
 * first. It builds the single loader, which keeps the application context and gets a Future for
 * the preferences named "com.base.trackingdata". loadPersistent then maps a key string to a
 * LoginId or RemoteSDKConfig that wraps that same Future.
 */
package com.base.trackingdata.storage.presistent.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.base.trackingdata.storage.presistent.LoginId;
import com.base.trackingdata.storage.presistent.RemoteSDKConfig;

import java.util.concurrent.Future;

/*
 * 存储逻辑的分发器
 */

public class PersistentLoader {

    private static Future<SharedPreferences> storedPreferences;
    private static volatile PersistentLoader instance;
    private static Context context;

    private PersistentLoader(Context context){
        PersistentLoader.context = context.getApplicationContext();
        storedPreferences = new SharedPreferencesLoader().loadPreferences(context,"com.base.trackingdata");
    }

    /**
     * Only the first call builds the loader. Later calls return that instance, and their context
     * is not used.
     */
    public static PersistentLoader initLoader(Context context){
        if(instance == null){
            instance = new PersistentLoader(context);
        }
        return instance;
    }

    public static PersistentIdentity loadPersistent(String persistent){

        // Throws until initLoader has run, because storedPreferences is assigned only in the
        // constructor.
        if (instance == null){
            throw new RuntimeException("you should call 'PersistentLoader.initLoader(Context)' first");
        }

        // Null or empty keys, like unknown ones, return null rather than throwing.
        if (TextUtils.isEmpty(persistent)) return null;

        switch (persistent){
            case "LOGINID":
                return new LoginId(storedPreferences);
            case "TRACK_CONFIG":
                return new RemoteSDKConfig(storedPreferences);
            default:
                return null;
        }
    }

}
