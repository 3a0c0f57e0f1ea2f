package com.bilibili.snake;

import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: plays Unity's part. Starts BaseMainActivity, then makes each call of the calls file
 * (-Dcalls, calls.tsv by default) on UnityAgent by name, as Unity's C# does. One call a line: the
 * method's name, then its arguments, separated by tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHost {

	@Test
	public void run() throws Exception {
		ShadowLog.stream = System.out;
		Robolectric.buildActivity(BaseMainActivity.class).create().start().resume();
		for (String line : Files.readAllLines(Paths.get(System.getProperty("calls", "calls.tsv")))) {
			if (line.isBlank()) continue;
			String[] words = line.split("\t", -1);
			Method method = find(words[0], words.length - 1);
			Object[] args = new Object[words.length - 1];
			for (int i = 0; i < args.length; i++) {
				args[i] = method.getParameterTypes()[i] == int.class ? Integer.parseInt(words[i + 1]) : words[i + 1];
			}
			System.out.println("> " + line.replace('\t', ' '));
			Object result = method.invoke(UnityAgent.getInstance(), args);
			if (method.getReturnType() != void.class) System.out.println("= " + result);
		}
	}

	private static Method find(String name, int arity) throws NoSuchMethodException {
		for (Method method : UnityAgent.class.getMethods()) {
			if (method.getName().equals(name) && method.getParameterCount() == arity) return method;
		}
		throw new NoSuchMethodException(name + " with " + arity + " arguments");
	}
}
