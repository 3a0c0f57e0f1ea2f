/*
 * Opens private SharedPreferences by name on a new thread and returns the pending task, whose get
 * blocks until the preferences are open.
 */
package com.base.trackingdata.storage.presistent.config;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

/*
 * 在后台线程打开SharedPreferences
 */

class SharedPreferencesLoader {

    Future<SharedPreferences> loadPreferences(final Context context, final String name) {
        FutureTask<SharedPreferences> task = new FutureTask<>(() -> context.getSharedPreferences(name, Context.MODE_PRIVATE));
        new Thread(task, "SharedPreferencesLoader").start();
        return task;
    }
}
