package com.elnenia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.elnenia.base.prefs.PrefKey;
import com.elnenia.base.task.TaskExecutor;
import com.elnenia.db.controller.BaseDataController;
import com.elnenia.base.prefs.PreferenceStore;
import com.elnenia.device.LegacyMediaStore;
import com.elnenia.server.ApiServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.nativeruntime.DefaultNativeRuntimeLoader;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

/**
 * What the job tests share: the API server stand-in with the app pointed at it, and waiting for
 * the replies that come back on the main thread.
 */
public final class AppTestSupport {

	public final ApiServer server = new ApiServer();

	/**
	 * Starts the server stand-in and points the app's server setting at it; the device's media
	 * store answers as Android does for the app's target (LegacyMediaStore). Robolectric's native
	 * runtime is loaded here, on the main thread, before the app's task queue can first load it.
	 */
	public AppTestSupport start() throws Exception {
		DefaultNativeRuntimeLoader.injectAndLoad();
		resetManagers();
		LegacyMediaStore.install();
		String url = server.start(0);
		PreferenceStore.putString(app(), PrefKey.FIXED_SERVER_URL, url);
		return this;
	}

	public void stop() {
		server.stop();
	}

	/**
	 * Drops the app's managers (the singletons of com.elnenia.data.cache) and the database task
	 * queue: the sandbox outlives a test, and they would keep the first test's application, its
	 * settings and session, and the places of tasks whose answers went to that test's main thread.
	 */
	private static void resetManagers() throws Exception {
		BaseDataController.executor = new TaskExecutor(5);
		ClassLoader loader = AppTestSupport.class.getClassLoader();
		File dir = new File(loader.getResource("com/elnenia/data/cache/").toURI());
		for (String name : dir.list()) {
			if (name.endsWith(".class") && !name.contains("$")) {
				Class<?> cls = Class.forName("com.elnenia.data.cache." + name.replace(".class", ""), false, loader);
				for (Field field : cls.getDeclaredFields()) {
					if (Modifier.isStatic(field.getModifiers()) && field.getType() == cls) {
						field.setAccessible(true);
						field.set(null, null);
					}
				}
			}
		}
	}

	/**
	 * The items of the server stand-in's reply to a GET, asked directly (not through the app),
	 * logged in as the given seed account (password 123456) or anonymous when it is null.
	 */
	public JSONArray serverItems(String path, String account) throws Exception {
		return serverCall("GET", path, account, null);
	}

	/** As serverItems, for any method and body. */
	public JSONArray serverCall(String method, String path, String account, String body) throws Exception {
		String token = null;
		if (account != null) {
			token = new JSONObject(http("POST", "user/login", null, "{\"account\":\"" + account
					+ "\",\"password\":\"123456\"}")).getJSONArray("items").getJSONObject(0).getString("accessToken");
		}
		return new JSONObject(http(method, path, token, body)).getJSONArray("items");
	}

	private String http(String method, String path, String token, String body) throws IOException {
		HttpURLConnection c = (HttpURLConnection) new URL(server.getUrl() + "rest/service/" + path).openConnection();
		c.setRequestMethod(method);
		if (token != null) {
			c.setRequestProperty("X-Access-Token", token);
		}
		if (body != null) {
			c.setDoOutput(true);
			c.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
		}
		try (InputStream in = c.getInputStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	public static Application app() {
		return RuntimeEnvironment.getApplication();
	}

	/** Runs main-thread work until the condition holds, for at most ten seconds. */
	public static boolean waitFor(BooleanSupplier condition) {
		return waitFor(condition, 200);
	}

	private static boolean waitFor(BooleanSupplier condition, int rounds) {
		for (int i = 0; i < rounds; i++) {
			ShadowLooper.idleMainLooper();
			if (condition.getAsBoolean()) {
				return true;
			}
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
				return false;
			}
		}
		return false;
	}

	/** Lets pending work finish: a second of main-thread idling. */
	public static void settle() {
		waitFor(() -> false, 20);
	}

	/** Whether a shown TextView of the activity's window contains the text. */
	public static boolean shows(Activity activity, String text) {
		return shows(activity.getWindow().getDecorView(), text);
	}

	public static boolean shows(View view, String text) {
		if (!view.isShown()) {
			return false;
		}
		if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
			return true;
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				if (shows(group.getChildAt(i), text)) {
					return true;
				}
			}
		}
		return false;
	}

	/** Picks the row of a list that shows the text, as a tap on it would. */
	public static void clickRow(Activity activity, String text) {
		View row = find(activity.getWindow().getDecorView(), text);
		while (!(row.getParent() instanceof AdapterView)) {
			row = (View) row.getParent();
		}
		AdapterView<?> list = (AdapterView<?>) row.getParent();
		int position = list.getPositionForView(row);
		list.performItemClick(row, position, list.getItemIdAtPosition(position));
	}

	/** Clicks the shown view with the text, as a tap on it would. */
	public static void click(Activity activity, String text) {
		find(activity.getWindow().getDecorView(), text).performClick();
	}

	private static View find(View view, String text) {
		if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().contains(text)) {
			return view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View found = find(((ViewGroup) view).getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** Clicks each view under the root (a popup's content) that shows exactly the text. */
	public static void clickText(View v, String text) {
		if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
			v.performClick();
		} else if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				clickText(((ViewGroup) v).getChildAt(i), text);
			}
		}
	}

	/** The file of the picture the device's media store lists last, or null. */
	public static String galleryPicture() {
		try (Cursor c = app().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				new String[] { MediaStore.Images.Media.DATA }, null, null, MediaStore.Images.Media._ID + " desc")) {
			return c.moveToFirst() ? c.getString(0) : null;
		}
	}

	/** The activity the given one started last, created and resumed as Android would. */
	public static Activity next(Activity from) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		if (intent == null) {
			intent = shadowOf(app()).getNextStartedActivity();
		}
		if (intent == null || intent.getComponent() == null) {
			return null;
		}
		try {
			@SuppressWarnings("unchecked")
			Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
			return Robolectric.buildActivity(cls, intent).setup().get();
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}
}
