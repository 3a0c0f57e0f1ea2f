/*
 * Hosts the game: on create it makes the channel SDK and the Unity agent, then hands every
 * lifecycle event and activity result to that SDK after the framework's own handling. logout and
 * exitGame pass straight to the SDK, so they, like the forwarded callbacks, need onCreate to have
 * run first.
 */
package com.bilibili.snake;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * 游戏主Activity, 持有渠道SDK并把生命周期转发给它
 */
public class BaseMainActivity extends Activity {

    private ISdk mSdk;

    public ISdk getSdk() {
        return mSdk;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mSdk is set before UnityAgent is made, so getSdk already gives the SDK during that
        // construction; the SDK then gets onCreate before initialize.
        mSdk = new ChannelSdk(this);
        new UnityAgent(this);
        mSdk.onCreate(savedInstanceState);
        mSdk.initialize();
    }

    /** 注销 */
    public void logout() {
        mSdk.logout();
    }

    /** 退出 */
    public void exitGame() {
        mSdk.exitGame();
    }

    @Override
    protected void onStart() {
        super.onStart();
        mSdk.onStart();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        mSdk.onNewIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mSdk.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mSdk.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mSdk.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mSdk.onDestroy();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        mSdk.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        mSdk.onRestart();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // super runs first, so the SDK writes into the same bundle after the framework has added
        // its own state.
        mSdk.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mSdk.onActivityResult(requestCode, resultCode, data);
    }
}
