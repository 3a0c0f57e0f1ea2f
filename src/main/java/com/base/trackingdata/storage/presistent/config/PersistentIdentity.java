/*
 * Reads and writes one string under a fixed key in SharedPreferences that arrive as a Future, so
 * each get or commit first waits for that load to finish.
 */
package com.base.trackingdata.storage.presistent.config;

import android.content.SharedPreferences;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/*
 * SharedPreferences中以自己的key存储的一个值
 */

public class PersistentIdentity {

    private final Future<SharedPreferences> loadStoredPreferences;
    private final String persistentKey;

    protected PersistentIdentity(Future<SharedPreferences> loadStoredPreferences, String persistentKey) {
        this.loadStoredPreferences = loadStoredPreferences;
        this.persistentKey = persistentKey;
    }

    public String get() {
        // Gives null when nothing has been stored under the key yet.
        return preferences().getString(persistentKey, null);
    }

    public void commit(String value) {
        // apply changes the in-memory value at once and writes to disk later, so a following get
        // already sees the new value.
        preferences().edit().putString(persistentKey, value).apply();
    }

    private SharedPreferences preferences() {
        try {
            return loadStoredPreferences.get();
        } catch (InterruptedException | ExecutionException e) {
            throw new RuntimeException("cannot load the stored preferences", e);
        }
    }
}
