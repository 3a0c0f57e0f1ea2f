/*
 * Bridges Unity game code and the platform SDK in both directions. Incoming calls forward to the
 * ISdk that the activity's getSdk returns, and most of them are skipped silently when the activity
 * or SDK is null. Outgoing results are packed by SendMessageToUnity into a JSON object with
 * sendType, sendCode and sendData. That object goes through UnityPlayer.UnitySendMessage to one
 * fixed scene object and method. The static m_mainAgent holds the most recently constructed agent,
 * so getInstance can reach it.
 */
package com.bilibili.snake;

import android.util.Log;

import com.unity3d.player.UnityPlayer;

import org.json.JSONObject;

/**
 * 负责游戏引擎通信的代理类
 */
public class UnityAgent {

	private static UnityAgent m_mainAgent; /* 最近创建的实例 */
	private BaseMainActivity m_activity; /* 主Activity的引用 */

	private static final String TAG = "UnityAgent"; /* logcat的TAG标签 */
	private static final String UNITY_TARGET_OBJ = "UnityPlayerAgent"; /* unity中发消息的接收对象 */
	private static final String UNITY_METHOD_NAME = "OnRecieveMessage"; /* unity中发消息执行的接口名称 */

	public static final int SUCCESS = 0; /* 成功 */
	public static final int FAILED = 1; /* 失败 */
	public static final int CANCLE = 2; /* 取消 */

	public static final String LOGIN_RESULT = "Login_result"; /* 登录操作结果 */
	public static final String PAY_RESULT = "Pay_result"; /* 支付操作结果 */
	public static final String ACCOUNT_INVALID = "Account_invalid"; /* 账号失效 */
	public static final String ACCOUNT_DELETE = "Account_Delete"; /* 删除账号 */
	public static final String BACK_TO_TITLE = "Back_To_Title"; /* 回到主界面 */
	public static final String SDK_INITED = "Sdk_Inited"; /* SDK初始化信息 */
	public static final String SDK_LIMIT = "Sdk_Limit"; /* SDK限制功能 */
	public static final String SHOW_EXIT_GAME = "Show_Exit_Game"; /* 显示退出游戏 */

	/** 返回unity引擎对象单例 */
	public static UnityAgent getInstance() {
		// Returns null until an agent has been constructed. If several are constructed, the latest
		// one is returned.
		return m_mainAgent;
	}

	/** 构造成员变量 */
	public UnityAgent(BaseMainActivity activity) {
		m_mainAgent = this;

		if (activity == null) {
			throw new NullPointerException("MainActivity MUST BE NOT NULL");
		}

		m_activity = activity;
	}

	/** 登录 */
	public void login() {
		// The guard drops the call without an error when either the activity or its SDK is
		// missing. The forwarders below use the same check.
		if (m_activity != null && m_activity.getSdk() != null)
			m_activity.getSdk().login();
	}

	/** login QQ */
	public void loginQQ() {
		if (m_activity != null && m_activity.getSdk() != null)
			m_activity.getSdk().loginQQ();
	}

	/** login Wechat */
	public void loginWeChat() {
		if (m_activity != null && m_activity.getSdk() != null)
			m_activity.getSdk().loginWeChat();
	}

	/** 注销 */
	public void logout() {
		// Unlike the other forwarders, logout and exitGame call the activity's own methods with no
		// null check, so they need the activity to be set.
		m_activity.logout();
	}

	/** 退出 */
	public void exitGame() {
		m_activity.exitGame();
	}

	public void createRole(String serverId, String userId, String roleName) {
		if (m_activity != null && m_activity.getSdk() != null)
			m_activity.getSdk().createRole(serverId, userId, roleName);
	}

	public void notifyZone(String serverId, String serverName, String extra, int protectTime) {
		if (m_activity != null && m_activity.getSdk() != null)
			m_activity.getSdk().notifyZone(serverId, serverName, extra, protectTime);
	}

	public void closeAccountWithUserInfo(String data) {
		if (m_activity != null && m_activity.getSdk() != null)
			m_activity.getSdk().closeAccountWithUserInfo(data);
	}

	public void startLiveWithFailure() {
		if (m_activity != null && m_activity.getSdk() != null)
			m_activity.getSdk().startLiveWithFailure();
	}

	/**
	 * 提供给h5游戏打开h5页面
	 */
	public void openWebContainer(String type, String url, String ext) {
		if (m_activity != null && m_activity.getSdk() != null)
			m_activity.getSdk().openWebContainer(type, url, ext);
	}

	/**
	 * 等级提升
	 */
	public void levelUp(int lvl, String roleId) {
		if (m_activity != null && m_activity.getSdk() != null)
			m_activity.getSdk().levelUp(lvl, roleId);
	}

	/** 支付 */
	public void pay(String payInfo) {
		if (m_activity != null && m_activity.getSdk() != null)
			m_activity.getSdk().pay(payInfo);
	}

	/** 打开大服列表 */
	public void openBigFun(String params, String token) {
		if (m_activity != null && m_activity.getSdk() != null)
			m_activity.getSdk().openBigFun(params, token);
	}

	/** 发送消息给游戏引擎 */
	public static void SendMessageToUnity(String msgType, int errorCode, String message) {
		// Any failure while building or sending the message is logged and swallowed here, so
		// callers never receive an exception.
		try {
			JSONObject info = new JSONObject();
			info.put("sendType", msgType); /* 消息类型 */
			info.put("sendCode", errorCode); /* 类型结果 */
			// Example: msgType PAY_RESULT, errorCode SUCCESS and message "x" produce an object
			// with sendType "Pay_result", sendCode 0 and sendData "x". A null message leaves
			// sendData out, because org.json's put removes the key for null.
			info.put("sendData", message); /* 附加信息, 也可以是json数据 */
			Log.i(TAG, "SendMessageToUnity=" + info.toString());
			unity3dSendMessage(info.toString());
		} catch (Throwable ex) {
			ex.printStackTrace();
			Log.e(TAG, ex.getMessage(), ex);
		}
	}

	/** 获取渠道ID */
	public int getChannelID() {
		if (m_activity != null && m_activity.getSdk() != null) {
			// A null or non-numeric channel id makes parseInt throw NumberFormatException to the
			// caller. Without an activity or SDK the result defaults to 1.
			return Integer.parseInt(m_activity.getSdk().getChannelId());
		}
		return 1;
	}

	/**
	 * 获取设备ID
	 */
	public String getDeviceId() {
		if (m_activity != null && m_activity.getSdk() != null) {
			return m_activity.getSdk().getSdkDeviceId();
		}
		// Returns an empty string when there is no SDK. An SDK that keeps ASdk's default instead
		// yields null.
		return "";
	}

	/**
	 * 显示user agreement
	 */
	public void showLicense() {
		if (m_activity != null && m_activity.getSdk() != null) {
			m_activity.getSdk().showAgreementWithLicence();
		}
	}

	/**
	 * 显示privacy
	 */
	public void showPrivacy() {
		if (m_activity != null && m_activity.getSdk() != null) {
			m_activity.getSdk().showAgreementWithPrivacy();
		}
	}

	/**
	 * 分享图片
	 */
	public void shareImg(String imgUrl, String channel, String wxUrl, String qqUrl){
		if (m_activity != null && m_activity.getSdk() != null) {
			// ASdk has no default shareImg, so this always runs the concrete SDK's own
			// implementation.
			m_activity.getSdk().shareImg(imgUrl, channel, wxUrl, qqUrl);
		}
	}

	/** 发送消息给Unity3D游戏引擎 */
	private static void unity3dSendMessage(String message) {
		Log.i(TAG, "send message to Unity3D, message data =" + message);
		// Unity finds the scene object named UNITY_TARGET_OBJ and calls its UNITY_METHOD_NAME
		// method with the JSON text as the single string argument.
		UnityPlayer.UnitySendMessage(UNITY_TARGET_OBJ, UNITY_METHOD_NAME, message);
	}
}
