package com.bilibili.snake;

import android.content.Intent;
import android.os.Bundle;

/** sdk 接口 */
public interface ISdk {
  /** initialize sdk */
  void initialize();

  /** bugly sdk 初始化 */
  void buglyInit();

  /** sdk lifecycle methods start */
  void onCreate(Bundle savedInstanceState);

  void onStart();

  void onNewIntent(Intent intent);

  /**
   * ASdk's onResume compares against the state left by onStop to detect a return from background.
   * Overrides should call super.
   */
  void onResume();

  void onPause();

  /**
   * ASdk's onStop marks the SDK as backgrounded. Without it, the next onResume cannot detect the
   * return.
   */
  void onStop();

  /**
   * ASdk's onDestroy drops its activity reference. Overrides that still need the activity must use
   * it before calling super.
   */
  void onDestroy();

  void onRestoreInstanceState(Bundle instate);

  void onRestart();

  void onSaveInstanceState(Bundle outstate);

  void onActivityResult(int requestCode, int resultCode, Intent data);

  /** sdk lifecycle methods end */

  /** login actions */
  void login();

  void loginQQ();

  void loginWeChat();

  void logout();

  void onLogout();

  void pay(String payinfo);

  void exitGame();

  void sdkExit();

  void createRole(String serverId, String userId, String roleName);

  void notifyZone(String serverId, String serverName, String extra, int protectTime);

  void closeAccountWithUserInfo(String params);

  void startLiveWithFailure();

  /** 设置BuglyUid */
  void setBuglyUID(String uid);

  /**
   * 显示用户授权页面
   */
  void showAgreementWithLicence();

  /**
   * 显示隐私页面
   */
  void showAgreementWithPrivacy();

  /**
   * open web container for h5 games.
   */
  void openWebContainer(String type, String url, String ext);

  /**
   *  等级提升
   */
  void levelUp(int lvl, String roleId);

  /**
   *  打开大服列表
   */
  void openBigFun(String params, String token);

  /**
   *  获取SDK DeviceId
   */
  String getSdkDeviceId();

  /**
   *  分享图片
   */
  void shareImg(String img, String channel, String wxUrl, String qqUrl);

  /**
   * 接入渠道 ID
   */
  String getChannelId();
}
