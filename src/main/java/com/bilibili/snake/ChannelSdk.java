/*
 * Passes each game call to the channel's GameSdk and turns its answers into messages to Unity
 * through UnityAgent.SendMessageToUnity. Init and pay also record their state in mSdkState and
 * mPayState, set to in-progress before the call and to success or failure in the callback. Reports
 * and pages go to GameSdk only and send nothing to Unity.
 */
package com.bilibili.snake;

import gamesdk.GameSdk;

/**
 * The SDK of this build's channel: hands each call on to the channel's game SDK and tells Unity
 * its answers.
 */
public class ChannelSdk extends ASdk {

    private final GameSdk mGameSdk;

    public ChannelSdk(BaseMainActivity context) {
        super(context);
        mGameSdk = new GameSdk(context);
    }

    /** Sends each answer of the game SDK to Unity as msgType. */
    private static GameSdk.Callback toUnity(String msgType) {
        // The code and data reach Unity unchanged, so a cancelled answer (code 2) is sent as 2.
        return (code, data) -> UnityAgent.SendMessageToUnity(msgType, code, data);
    }

    @Override
    public void initialize() {
        // Set before init, so the state reads INITING if it is checked while the SDK has not yet
        // answered.
        mSdkState = SdkState.INITING;
        mGameSdk.init((code, data) -> {
            // Any code other than SUCCESS, such as failed or cancelled, counts as INIT_FAIL.
            mSdkState = code == UnityAgent.SUCCESS ? SdkState.INIT_SUC : SdkState.INIT_FAIL;
            UnityAgent.SendMessageToUnity(UnityAgent.SDK_INITED, code, data);
        });
    }

    @Override
    public void login() {
        // The three logins differ only in the way named to GameSdk; each answer goes to Unity as
        // LOGIN_RESULT.
        mGameSdk.login("default", toUnity(UnityAgent.LOGIN_RESULT));
    }

    @Override
    public void loginQQ() {
        mGameSdk.login("qq", toUnity(UnityAgent.LOGIN_RESULT));
    }

    @Override
    public void loginWeChat() {
        mGameSdk.login("wechat", toUnity(UnityAgent.LOGIN_RESULT));
    }

    @Override
    public void logout() {
        // The answer's code and data are dropped: Unity is told BACK_TO_TITLE with SUCCESS
        // whatever GameSdk answers.
        mGameSdk.logout((code, data) -> onLogout());
    }

    @Override
    public void onLogout() {
        UnityAgent.SendMessageToUnity(UnityAgent.BACK_TO_TITLE, UnityAgent.SUCCESS, null);
    }

    @Override
    public void pay(String payinfo) {
        mPayState = PayState.PAYING;
        mGameSdk.pay(payinfo, (code, data) -> {
            // As in initialize, a cancelled payment becomes FAIL, while Unity still gets the exact
            // code.
            mPayState = code == UnityAgent.SUCCESS ? PayState.SUC : PayState.FAIL;
            UnityAgent.SendMessageToUnity(UnityAgent.PAY_RESULT, code, data);
        });
    }

    @Override
    public void exitGame() {
        // The channel has no exit dialog, so the game shows its own.
        UnityAgent.SendMessageToUnity(UnityAgent.SHOW_EXIT_GAME, UnityAgent.SUCCESS, null);
    }

    @Override
    public void createRole(String serverId, String userId, String roleName) {
        // Reports go to GameSdk only; no message reaches Unity.
        mGameSdk.report("createRole", serverId, userId, roleName);
    }

    @Override
    public void notifyZone(String serverId, String serverName, String extra, int protectTime) {
        mGameSdk.report("notifyZone", serverId, serverName, extra, protectTime);
    }

    @Override
    public void levelUp(int level, String roleId) {
        mGameSdk.report("levelUp", level, roleId);
    }

    @Override
    public void closeAccountWithUserInfo(String data) {
        mGameSdk.deleteAccount(data, toUnity(UnityAgent.ACCOUNT_DELETE));
    }

    @Override
    public void startLiveWithFailure() {
        mGameSdk.startLive(toUnity(UnityAgent.SDK_LIMIT));
    }

    @Override
    public void showAgreementWithLicence() {
        mGameSdk.show("licence");
    }

    @Override
    public void showAgreementWithPrivacy() {
        mGameSdk.show("privacy");
    }

    @Override
    public void openWebContainer(String type, String url, String ext) {
        mGameSdk.show("webContainer", type, url, ext);
    }

    @Override
    public void openBigFun(String params, String token) {
        mGameSdk.show("bigFun", params, token);
    }

    @Override
    public void shareImg(String img, String channel, String wxUrl, String qqUrl) {
        mGameSdk.show("shareImg", img, channel, wxUrl, qqUrl);
    }

    @Override
    public String getSdkDeviceId() {
        return mGameSdk.getDeviceId();
    }

    @Override
    public String getChannelId() {
        return mGameSdk.getChannelId();
    }
}
