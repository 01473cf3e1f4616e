package com.elnenia.start;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.elnenia.base.prefs.PrefKey;
import com.elnenia.base.prefs.PreferenceStore;
import com.elnenia.server.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.util.ArrayDeque;
import java.util.Deque;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app as its user starts it: the API server stand-in on 127.0.0.1, the server URL setting
 * pointed at it, the manifest's launcher activity, then one command a line from standard input:
 * click ID|TEXT, long ID|TEXT, type ID TEXT, row N, back, shot FILE.png, wait, quit.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartSession {

	private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();

	@Test
	public void run() throws Exception {
		ApiServer server = new ApiServer();
		String url = server.start(0);
		try {
			PreferenceStore.putString(RuntimeEnvironment.getApplication(), PrefKey.FIXED_SERVER_URL, url);
			// the app starts as it does with the setting saved: its start-up requests reach the server
			RuntimeEnvironment.getApplication().onCreate();
			Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
					.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
			open(launch);
			BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
			String line;
			while ((line = in.readLine()) != null && !line.trim().equals("quit")) {
				try {
					command(line.trim());
				} catch (Exception e) {
					System.out.println("! " + e);
				}
				settle();
				print();
			}
		} finally {
			server.stop();
		}
	}

	private void open(Intent intent) throws Exception {
		@SuppressWarnings("unchecked")
		Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
		stack.push(Robolectric.buildActivity(cls, intent).setup());
		settle();
		print();
	}

	private Activity top() {
		return stack.peek().get();
	}

	private void command(String line) throws Exception {
		String[] w = line.split("\\s+", 3);
		View root = root();
		switch (w[0]) {
		case "click": find(root, line.substring(6)).performClick(); break;
		case "long": find(root, line.substring(5)).performLongClick(); break;
		case "type": ((EditText) find(root, w[1])).setText(w.length > 2 ? w[2] : ""); break;
		case "row": {
			AdapterView<?> list = first(root, AdapterView.class);
			int n = Integer.parseInt(w[1]);
			View row = list.getChildAt(n - list.getFirstVisiblePosition());
			list.performItemClick(row, n, list.getItemIdAtPosition(n));
			break;
		}
		case "back":
			Dialog d = ShadowDialog.getLatestDialog();
			if (d != null && d.isShowing()) d.dismiss(); else top().onBackPressed();
			break;
		case "shot": {
			Bitmap b = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
			root.draw(new Canvas(b));
			try (FileOutputStream out = new FileOutputStream(w[1])) {
				b.compress(Bitmap.CompressFormat.PNG, 100, out);
			}
			System.out.println("saved " + w[1]);
			break;
		}
		case "wait": Thread.sleep(500); break;
		default: System.out.println("? click ID|TEXT, long ID|TEXT, type ID TEXT, row N, back, shot FILE.png, wait, quit");
		}
	}

	/** Runs pending work, follows started activities and drops finished ones. */
	private void settle() throws Exception {
		for (int i = 0; i < 20; i++) {
			ShadowLooper.idleMainLooper();
			Thread.sleep(50);
			ShadowLooper.idleMainLooper();
			Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
			if (next == null) next = shadowOf(top()).getNextStartedActivity();
			if (next != null && next.getComponent() != null) {
				open(next);
				return;
			}
			if (top().isFinishing() && stack.size() > 1) {
				stack.pop().pause().stop().destroy();
				stack.peek().resume();
				return;
			}
		}
	}

	private View root() {
		Dialog d = ShadowDialog.getLatestDialog();
		if (d != null && d.isShowing()) return d.getWindow().getDecorView();
		return top().getWindow().getDecorView();
	}

	private void print() {
		System.out.println("== " + top().getClass().getName() + (root() != top().getWindow().getDecorView() ? " (dialog)" : ""));
		dump(root());
		System.out.println("--");
	}

	private void dump(View v) {
		if (v.getVisibility() != View.VISIBLE) return;
		String id = v.getId() > 0 && v.getId() >>> 24 == 0x7f ? name(v.getId()) : null;
		if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
			System.out.println((id != null ? "[" + id + "] " : "") + ((TextView) v).getText());
		} else if (id != null && (v.isClickable() || v instanceof AdapterView)) {
			System.out.println("[" + id + "] <" + v.getClass().getSimpleName() + ">");
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i));
		}
	}

	private static String name(int id) {
		try {
			return RuntimeEnvironment.getApplication().getResources().getResourceEntryName(id);
		} catch (RuntimeException e) {
			return null;
		}
	}

	private static View find(View v, String key) {
		View found = search(v, key.trim());
		if (found == null) throw new IllegalArgumentException("no view " + key);
		return found;
	}

	private static View search(View v, String key) {
		if (v.getVisibility() != View.VISIBLE) return null;
		if (v.getId() > 0 && key.equals(name(v.getId()))) return v;
		if (v instanceof TextView && key.contentEquals(((TextView) v).getText())) {
			View c = v;
			while (!c.isClickable() && c.getParent() instanceof View) c = (View) c.getParent();
			return c.isClickable() ? c : v;
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				View f = search(((ViewGroup) v).getChildAt(i), key);
				if (f != null) return f;
			}
		}
		return null;
	}

	private static <T> T first(View v, Class<T> type) {
		if (type.isInstance(v) && v.getVisibility() == View.VISIBLE) return type.cast(v);
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				T f = first(((ViewGroup) v).getChildAt(i), type);
				if (f != null) return f;
			}
		}
		return null;
	}
}
