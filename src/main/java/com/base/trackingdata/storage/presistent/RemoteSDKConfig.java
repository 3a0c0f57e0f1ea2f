/*
 * Keeps the remote SDK configuration as one string under the key "remote_sdk_config", read and
 * written through PersistentIdentity.
 */
package com.base.trackingdata.storage.presistent;

import android.content.SharedPreferences;

import com.base.trackingdata.storage.presistent.config.PersistentIdentity;

import java.util.concurrent.Future;

/*
 * 远程SDK配置
 */

public class RemoteSDKConfig extends PersistentIdentity {

    public RemoteSDKConfig(Future<SharedPreferences> loadStoredPreferences) {
        super(loadStoredPreferences, "remote_sdk_config");
    }
}
