package com.elnenia.start;

import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;

/**
 * The start: runs {@link StartSession} (the app under Robolectric, against the API server
 * stand-in), which reads commands from standard input. See README, "Start".
 */
public final class Start {

	public static void main(String[] args) {
		Result result = new JUnitCore().run(Request.method(StartSession.class, "run"));
		if (!result.wasSuccessful()) {
			result.getFailures().forEach(f -> System.err.println(f.getTrace()));
		}
		System.exit(result.wasSuccessful() ? 0 : 1);
	}
}
