/*
 * Base class for platform SDK adapters. It implements most ISdk operations as no-ops, and
 * getSdkDeviceId and getChannelId return null, so subclasses override only what their platform
 * needs. shareImg is not implemented here, so each concrete subclass must supply it. The class
 * holds the main activity, which must be non-null at construction and is released in onDestroy,
 * and it offers pay and init state enums for subclasses. onStop and onResume together track
 * whether the activity has come back from the background.
 */
package com.bilibili.snake;

import android.content.Intent;
import android.os.Bundle;

public abstract class ASdk implements ISdk {

    enum PayState {
        NONE, PAYING, SUC, FAIL, ERROR, EXCEPTION, DISCARD
    }

    enum SdkState {
        NONE, INITING, INIT_SUC, INIT_FAIL
    }

    protected static final String TAG = "SNAKESDK";
    protected BaseMainActivity mMainActivity;
    private boolean mInBackground = false;
    /**
     * Set by onResume and cleared by onStop. Subclasses read it to tell a resume from the
     * background apart from a first resume.
     */
    protected boolean mIsFromBackground = false;
    protected PayState mPayState = PayState.NONE;
    protected SdkState mSdkState = SdkState.NONE;
    private boolean mBuglySdkInitFinished = false;

    public ASdk(BaseMainActivity context) {
        if (context == null) {
            throw new NullPointerException("MainActivity MUST BE NOT NULL");
        }

        mMainActivity = context;
    }

    @Override
    public void initialize() {

    }

    @Override
    public void buglyInit() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    @Override
    public void setBuglyUID(String uid) {

    }

    @Override
    public void login() {

    }

    @Override
    public void loginQQ() {

    }

    @Override
    public void loginWeChat() {

    }

    @Override
    public void logout() {

    }

    @Override
    public void onLogout() {

    }

    @Override
    public void exitGame() {

    }

    @Override
    public void sdkExit() {

    }

    @Override
    public void createRole(String serverId, String userId, String roleName) {

    }

    @Override
    public void notifyZone(String serverId, String serverName, String extra, int protectTime) {

    }

    @Override
    public void closeAccountWithUserInfo(String data) {

    }

    @Override
    public void startLiveWithFailure() {

    }

    @Override
    public void pay(String payinfo) {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {
        // mIsFromBackground becomes true only when an onStop came before this resume. It stays
        // true until the next onStop. Example: onStop then onResume gives true, while a first
        // onResume with no prior onStop leaves it false.
        if (mInBackground) {
            mIsFromBackground = true;
        }
        mInBackground = false;
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {
        // Entering the background also clears mIsFromBackground, so the flag covers only the
        // resumed period right after a return.
        mInBackground = true;
        mIsFromBackground = false;

    }

    @Override
    public void onDestroy() {
        // Drops the activity reference. Subclass code that uses mMainActivity after onDestroy sees
        // null.
        mMainActivity = null;
    }

    @Override
    public void onRestoreInstanceState(Bundle instate) {

    }

    @Override
    public void onRestart() {

    }

    @Override
    public void onSaveInstanceState(Bundle outstate) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void showAgreementWithLicence() {

    }

    @Override
    public void showAgreementWithPrivacy() {

    }

    @Override
    public void openWebContainer(String type, String url, String ext) {

    }

    @Override
    public void levelUp(int level, String roleId) {

    }

    @Override
    public void openBigFun(String params, String token) {

    }

    @Override
    public String getSdkDeviceId() {
        // UnityAgent.getDeviceId passes this value straight through, so without an override Unity
        // receives null.
        return null;
    }

    @Override
    public String getChannelId() {
        // A subclass reached through UnityAgent.getChannelID must return a decimal integer string,
        // because that method parses this value with Integer.parseInt.
        return null;
    }
}
