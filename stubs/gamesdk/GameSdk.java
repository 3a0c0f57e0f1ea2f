package gamesdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import org.json.JSONObject;

import java.util.Arrays;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the channel's game SDK (sign-in, billing, account, pages, sharing, reports), which
 * is not rebuilt here. It signs in one guest of this device, answers every order unpaid, has no
 * live service, and logs each thing it is asked with the values it got.
 */
public class GameSdk {

    private static final int SUCCESS = 0;
    private static final int FAILED = 1;

    private static final String TAG = "GameSdk";
    private static final String CHANNEL_ID = "1001";

    /** Each answer: a code (0 success, 1 failed, 2 cancelled) and its data. */
    public interface Callback {
        void onResult(int code, String data);
    }

    private final SharedPreferences mPrefs;

    public GameSdk(Context context) {
        mPrefs = context.getSharedPreferences("gamesdk", Context.MODE_PRIVATE);
    }

    public void init(Callback callback) {
        Log.i(TAG, "init");
        callback.onResult(SUCCESS, null);
    }

    public void login(String way, Callback callback) {
        Log.i(TAG, "login way=" + way);
        JSONObject account = new JSONObject(Map.of("uid", kept("uid"), "token", UUID.randomUUID().toString(), "way", way));
        callback.onResult(SUCCESS, account.toString());
    }

    public void logout(Callback callback) {
        Log.i(TAG, "logout");
        callback.onResult(SUCCESS, null);
    }

    public void pay(String order, Callback callback) {
        Log.i(TAG, "pay order=" + order + ": unpaid");
        callback.onResult(FAILED, "unpaid");
    }

    public void deleteAccount(String userInfo, Callback callback) {
        Log.i(TAG, "deleteAccount userInfo=" + userInfo);
        mPrefs.edit().remove("uid").apply();
        callback.onResult(SUCCESS, null);
    }

    public void startLive(Callback callback) {
        Log.i(TAG, "startLive: no live service");
        callback.onResult(FAILED, "no live service");
    }

    public void report(String event, Object... values) {
        Log.i(TAG, "report " + event + " " + Arrays.toString(values));
    }

    public void show(String page, String... values) {
        Log.i(TAG, "show " + page + " " + Arrays.toString(values));
    }

    public String getDeviceId() {
        return kept("device_id");
    }

    public String getChannelId() {
        return CHANNEL_ID;
    }

    /** The value kept under key, made once. */
    private String kept(String key) {
        String value = mPrefs.getString(key, null);
        if (value == null) {
            value = UUID.randomUUID().toString();
            mPrefs.edit().putString(key, value).apply();
        }
        return value;
    }
}
