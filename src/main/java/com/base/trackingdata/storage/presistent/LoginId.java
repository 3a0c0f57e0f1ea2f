/*
 * Keeps the login ID as one string under the key "login_id", read and written through
 * PersistentIdentity.
 */
package com.base.trackingdata.storage.presistent;

import android.content.SharedPreferences;

import com.base.trackingdata.storage.presistent.config.PersistentIdentity;

import java.util.concurrent.Future;

/*
 * 登录ID
 */

public class LoginId extends PersistentIdentity {

    public LoginId(Future<SharedPreferences> loadStoredPreferences) {
        super(loadStoredPreferences, "login_id");
    }
}
