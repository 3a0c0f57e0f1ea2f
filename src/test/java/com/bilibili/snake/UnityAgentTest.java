/*
 * Drives BaseMainActivity under Robolectric and checks what reaches Unity by reading the "Unity"
 * log tag, where each message is logged as target and method, then "<- " and its JSON. Each test
 * starts from an activity that has been created, started and resumed, so initialisation has
 * already sent SDK_INITED; calls then go through the agent from UnityAgent.getInstance.
 */
package com.bilibili.snake;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class UnityAgentTest {

	private ActivityController<BaseMainActivity> controller;
	private UnityAgent agent;

	@Before
	public void start() {
		controller = Robolectric.buildActivity(BaseMainActivity.class).create().start().resume();
		agent = UnityAgent.getInstance();
	}

	private ASdk sdk() {
		// ChannelSdk extends ASdk, so the activity's SDK can be read as ASdk to reach its state
		// fields.
		return (ASdk) controller.get().getSdk();
	}

	/** The messages that reached Unity, newest last. */
	private static List<ShadowLog.LogItem> toUnity() {
		return ShadowLog.getLogsForTag("Unity");
	}

	private static String lastMessageToUnity() {
		return toUnity().get(toUnity().size() - 1).msg;
	}

	private static JSONObject lastToUnity() throws Exception {
		String msg = lastMessageToUnity();
		// Skips past the three characters of "<- ": in "A.b <- {...}" indexOf finds the arrow and
		// +3 lands on the opening brace.
		return new JSONObject(msg.substring(msg.indexOf("<- ") + 3));
	}

	private static void assertLastToUnity(String sendType, int sendCode) throws Exception {
		JSONObject last = lastToUnity();
		assertEquals(sendType, last.getString("sendType"));
		assertEquals(sendCode, last.getInt("sendCode"));
	}

	@Test
	public void startInitialisesTheSdkAndAgentServesTheActivity() throws Exception {
		assertLastToUnity(UnityAgent.SDK_INITED, UnityAgent.SUCCESS);
		assertEquals(ASdk.SdkState.INIT_SUC, sdk().mSdkState);
		assertEquals(1001, agent.getChannelID());
		assertFalse(agent.getDeviceId().isEmpty());
	}

	@Test
	public void sendMessageToUnityBuildsOneJsonObject() {
		UnityAgent.SendMessageToUnity(UnityAgent.LOGIN_RESULT, UnityAgent.SUCCESS, "x");
		assertTrue(lastMessageToUnity().endsWith(
				"<- {\"sendType\":\"Login_result\",\"sendCode\":0,\"sendData\":\"x\"}"));
		// With null data the sendData key is left out rather than written as null.
		UnityAgent.SendMessageToUnity(UnityAgent.BACK_TO_TITLE, UnityAgent.SUCCESS, null);
		assertTrue(lastMessageToUnity().endsWith("<- {\"sendType\":\"Back_To_Title\",\"sendCode\":0}"));
	}

	@Test
	public void eachLoginTellsUnityTheAccountSignedInItsWay() throws Exception {
		String[] ways = {"default", "qq", "wechat"};
		Runnable[] logins = {agent::login, agent::loginQQ, agent::loginWeChat};
		// ways and logins are paired by index, so each login's answer must name the way at the
		// same position.
		for (int i = 0; i < ways.length; i++) {
			logins[i].run();
			assertLastToUnity(UnityAgent.LOGIN_RESULT, UnityAgent.SUCCESS);
			// sendData is itself a JSON string, so it is parsed a second time to read the account.
			JSONObject account = new JSONObject(lastToUnity().getString("sendData"));
			assertEquals(ways[i], account.getString("way"));
			assertTrue(account.has("uid") && account.has("token"));
		}
	}

	@Test
	public void actionsTellUnityTheirResults() throws Exception {
		agent.pay("{\"order\":\"o1\"}");
		// Pay is expected to fail, so both the code sent to Unity and mPayState must show failure.
		assertLastToUnity(UnityAgent.PAY_RESULT, UnityAgent.FAILED);
		assertEquals(ASdk.PayState.FAIL, sdk().mPayState);
		agent.logout();
		assertLastToUnity(UnityAgent.BACK_TO_TITLE, UnityAgent.SUCCESS);
		agent.exitGame();
		assertLastToUnity(UnityAgent.SHOW_EXIT_GAME, UnityAgent.SUCCESS);
		agent.closeAccountWithUserInfo("{\"uid\":\"u1\"}");
		assertLastToUnity(UnityAgent.ACCOUNT_DELETE, UnityAgent.SUCCESS);
		agent.startLiveWithFailure();
		assertLastToUnity(UnityAgent.SDK_LIMIT, UnityAgent.FAILED);
	}

	@Test
	public void reportsAndPagesReachTheChannelSdkAndNotUnity() {
		// Counts Unity messages first; the count must not change after the reports and page calls
		// below.
		int sent = toUnity().size();
		agent.createRole("s1", "u1", "Hero");
		agent.notifyZone("s1", "Zone", "{}", 30);
		agent.levelUp(12, "r1");
		agent.showLicense();
		agent.showPrivacy();
		agent.openWebContainer("h5", "https://example.com/game", "{}");
		agent.openBigFun("p1", "t1");
		agent.shareImg("img.png", "wx", "https://example.com/wx", "https://example.com/qq");
		assertEquals(sent, toUnity().size());
		StringBuilder asked = new StringBuilder();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("GameSdk")) asked.append(item.msg).append('\n');
		// Each value is one argument that must appear in some "GameSdk" log line, including the
		// page names ChannelSdk passes to show for the agreements.
		for (String value : new String[] {"Hero", "30", "12", "licence", "privacy", "example.com/game", "t1", "example.com/qq"}) {
			assertTrue(value, asked.toString().contains(value));
		}
	}

	@Test
	public void onlyAResumeAfterStopIsAReturnFromBackground() {
		// A pause then resume without stop must leave mIsFromBackground false; only the path
		// through stop and restart sets it.
		controller.pause().resume();
		assertFalse(sdk().mIsFromBackground);
		controller.pause().stop().restart().start().resume();
		assertTrue(sdk().mIsFromBackground);
	}
}
