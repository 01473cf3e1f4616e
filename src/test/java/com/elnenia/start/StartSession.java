package com.elnenia.start;

import android.app.Activity;
import android.app.ActivityGroup;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app as its user starts it, on a device that Robolectric and this class play: the manifest's
 * launcher activity in the app's ZhimaApplication ({@link StartApplication}), then one command a
 * line from standard input (README, "Start"). After each command it prints the screen on top (the
 * activity, or the dialog or popup window over it), then what came back: toasts, intents handed to
 * the device or other apps, errors.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = StartApplication.class, shadows = { RealTabs.RealTabActivity.class,
		RealTabs.RealTabHost.class, RealTabs.RealTabSpec.class, RealTabs.TabActivities.class })
public class StartSession {

	private static final String HELP = "? click ID|TEXT, long ID|TEXT, type ID TEXT, enter ID, row [LISTID] N, slide ID N,"
			+ " swipe ID left|right|up|down, back, camera FILE, pick FILE, location LAT LON,"
			+ " open CLASS [KEY=VALUE ...] | open URI, shot FILE.png, wait, quit";

	/** An activity on the stack, and whom it answers when it was started for a result. */
	private static final class Screen {
		final ActivityController<? extends Activity> controller;
		final Screen starter;
		final Intent intent;
		final int requestCode;

		Screen(ActivityController<? extends Activity> controller, Screen starter, Intent intent, int requestCode) {
			this.controller = controller;
			this.starter = starter;
			this.intent = intent;
			this.requestCode = requestCode;
		}

		Activity activity() {
			return controller.get();
		}
	}

	/** A picture the app asked another app for and that the user has still to give (`pick`). */
	private static final class PictureRequest {
		final Screen starter;
		final Intent intent;
		final int requestCode;

		PictureRequest(Screen starter, Intent intent, int requestCode) {
			this.starter = starter;
			this.intent = intent;
			this.requestCode = requestCode;
		}
	}

	private final Deque<Screen> stack = new ArrayDeque<>();
	/** When each window (activity, dialog, popup) was first seen: the newest showing one is on top. */
	private final Map<Object, Integer> seen = new IdentityHashMap<>();
	private final List<String> notes = new ArrayList<>();
	private PictureRequest pending;
	private File cameraFrame;
	private int toasts;
	private boolean ended;

	@Test
	public void run() throws Exception {
		try {
			Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
			start(launch, launch, null, -1);
			settle();
			print();
			BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
			String line;
			while (!ended && (line = in.readLine()) != null && !line.trim().equals("quit")) {
				try {
					command(line.trim());
				} catch (Throwable e) {
					notes.add("! " + e);
				}
				settle();
				print();
			}
		} finally {
			StartApplication.shutdown();
		}
	}

	private static Context app() {
		return RuntimeEnvironment.getApplication();
	}

	/** Creates and shows an activity of the app over the current one, which pauses and stops. */
	private void start(Intent intent, Intent requested, Screen starter, int requestCode) {
		Screen below = stack.peek();
		Screen screen = null;
		try {
			if (below != null) {
				below.controller.pause();
			}
			@SuppressWarnings("unchecked")
			Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
			screen = new Screen(Robolectric.buildActivity(cls, intent), starter, requested, requestCode);
			stack.push(screen);
			seen.put(screen, seen.size());
			screen.controller.setup();
			if (below != null) {
				below.controller.stop();
			}
		} catch (Throwable e) {
			notes.add("! " + e);
			if (screen != null && stack.remove(screen) && below != null) {
				below.controller.resume();
			}
		}
	}

	private Screen top() {
		return stack.peek();
	}

	private void command(String line) throws Exception {
		String[] w = line.split("\\s+", 3);
		String rest = line.indexOf(' ') > 0 ? line.substring(line.indexOf(' ') + 1).trim() : "";
		View root = root();
		switch (w[0]) {
		case "click": click(find(root, rest)); break;
		case "long": longClick(find(root, rest)); break;
		case "type": {
			EditText edit = (EditText) find(root, w[1]);
			edit.requestFocus();
			edit.setText(w.length > 2 ? w[2] : "");
			break;
		}
		case "enter": {
			TextView field = (TextView) find(root, w[1]);
			field.requestFocus();
			int action = field.getImeOptions() & EditorInfo.IME_MASK_ACTION;
			// a single-line field with no action of its own gets Done from the keyboard
			field.onEditorAction(action == EditorInfo.IME_ACTION_UNSPECIFIED ? EditorInfo.IME_ACTION_DONE : action);
			break;
		}
		case "row": {
			boolean named = w.length > 2;
			AdapterView<?> list = named ? (AdapterView<?>) find(root, w[1]) : first(root, AdapterView.class);
			row(list, Integer.parseInt(named ? w[2] : w[1]));
			break;
		}
		case "slide": slide((SeekBar) find(root, w[1]), Integer.parseInt(w[2])); break;
		case "swipe": swipe(root, find(root, w[1]), w[2]); break;
		case "back": {
			root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
			break;
		}
		case "camera": {
			cameraFrame = new File(rest).getAbsoluteFile();
			// the scanner's camera looks at the picture file it finds in the app's files folder
			Files.copy(cameraFrame.toPath(), new File(app().getFilesDir(), "camera_frame.png").toPath(),
					java.nio.file.StandardCopyOption.REPLACE_EXISTING);
			notes.add("camera sees " + cameraFrame);
			break;
		}
		case "pick": pick(new File(rest)); break;
		case "location": {
			StartApplication.locate(app(), Double.parseDouble(w[1]), Double.parseDouble(w[2]));
			notes.add("location " + w[1] + " " + w[2]);
			break;
		}
		case "open": open(rest); break;
		case "shot": {
			Bitmap b = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
			root.draw(new Canvas(b));
			try (FileOutputStream out = new FileOutputStream(rest)) {
				b.compress(Bitmap.CompressFormat.PNG, 100, out);
			}
			notes.add("saved " + rest);
			break;
		}
		case "wait": // time passes, and the device's location providers report their next fix
			Thread.sleep(500);
			StartApplication.locate(app(), StartApplication.latitude, StartApplication.longitude);
			break;
		default: notes.add(HELP);
		}
	}

	/** A tap: on the view's own click, or on the list row it lies in. */
	private void click(View v) {
		if (v instanceof SeekBar) {
			// a finger on a slider lands where it taps: the end away from where it stands now
			SeekBar bar = (SeekBar) v;
			float x = bar.getProgress() > bar.getMax() / 2 ? bar.getPaddingLeft() : bar.getWidth() - bar.getPaddingRight();
			long t = SystemClock.uptimeMillis();
			bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, bar.getHeight() / 2f, 0));
			bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, bar.getHeight() / 2f, 0));
			return;
		}
		View c = v;
		while (!c.isClickable() && c.getParent() instanceof View && !(c.getParent() instanceof AdapterView)) {
			c = (View) c.getParent();
		}
		if (!c.isClickable() && c.getParent() instanceof AdapterView) {
			AdapterView<?> list = (AdapterView<?>) c.getParent();
			int position = list.getPositionForView(c);
			list.performItemClick(c, position, list.getItemIdAtPosition(position));
		} else if (c.isClickable() && c.isEnabled()) {
			c.performClick();
		} else {
			// on a phone a tap on what can't be tapped, or on a disabled button, does nothing
			notes.add("(not tapped: " + (c.isClickable() ? "disabled" : "not clickable") + ")");
		}
	}

	/** A long press: on the view's own long click, or on the list row it lies in. */
	private static void longClick(View v) {
		View c = v;
		while (!c.isLongClickable() && c.getParent() instanceof View && !(c.getParent() instanceof AdapterView)) {
			c = (View) c.getParent();
		}
		if (!c.isLongClickable() && c.getParent() instanceof AdapterView) {
			AdapterView<?> list = (AdapterView<?>) c.getParent();
			int position = list.getPositionForView(c);
			AdapterView.OnItemLongClickListener listener = list.getOnItemLongClickListener();
			if (listener == null || !listener.onItemLongClick(list, c, position, list.getItemIdAtPosition(position))) {
				list.showContextMenuForChild(c);
			}
		} else {
			(c.isLongClickable() ? c : v).performLongClick();
		}
	}

	private static void row(AdapterView<?> list, int n) {
		if (n < list.getFirstVisiblePosition() || n > list.getLastVisiblePosition()) {
			list.setSelection(n);
			ShadowLooper.idleMainLooper();
		}
		View row = list.getChildAt(n - list.getFirstVisiblePosition());
		list.performItemClick(row, n, list.getItemIdAtPosition(n));
	}

	/** A drag of the SeekBar's thumb to the value, its listener hearing it as from the user. */
	private static void slide(SeekBar bar, int value) throws Exception {
		Method start = SeekBar.class.getDeclaredMethod("onStartTrackingTouch");
		Method set = ProgressBar.class.getDeclaredMethod("setProgressInternal", int.class, boolean.class, boolean.class);
		Method stop = SeekBar.class.getDeclaredMethod("onStopTrackingTouch");
		start.setAccessible(true);
		set.setAccessible(true);
		stop.setAccessible(true);
		bar.setPressed(true);
		start.invoke(bar);
		set.invoke(bar, value, true, false);
		stop.invoke(bar);
		bar.setPressed(false);
	}

	/** A fling across the middle of the view, through the window as a finger would give it. */
	private static void swipe(View root, View v, String direction) {
		int[] at = new int[2];
		v.getLocationInWindow(at);
		float cx = at[0] + v.getWidth() / 2f, cy = at[1] + v.getHeight() / 2f;
		float dx = 0, dy = 0;
		switch (direction) {
		case "left": dx = -v.getWidth() * 0.4f; break;
		case "right": dx = v.getWidth() * 0.4f; break;
		case "up": dy = -v.getHeight() * 0.4f; break;
		case "down": dy = v.getHeight() * 0.4f; break;
		default: throw new IllegalArgumentException("swipe left|right|up|down");
		}
		long t = SystemClock.uptimeMillis();
		root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, cx - dx, cy - dy, 0));
		for (int i = 1; i <= 5; i++) {
			float f = -1 + 2 * i / 5f;
			root.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, cx + f * dx, cy + f * dy, 0));
		}
		root.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, cx + dx, cy + dy, 0));
	}

	/** `open CLASS [KEY=VALUE ...]` (KEY:int=, KEY:long=, KEY:bool= for other types), or `open URI`. */
	private void open(String what) {
		String[] w = what.split("\\s+");
		Intent intent;
		if (w[0].contains(":")) {
			intent = new Intent(Intent.ACTION_VIEW, Uri.parse(w[0]));
		} else {
			intent = new Intent().setClassName(app(), w[0]);
			for (int i = 1; i < w.length; i++) {
				String key = w[i].substring(0, w[i].indexOf('=')), value = w[i].substring(w[i].indexOf('=') + 1);
				if (key.endsWith(":int")) intent.putExtra(key.substring(0, key.length() - 4), Integer.parseInt(value));
				else if (key.endsWith(":long")) intent.putExtra(key.substring(0, key.length() - 5), Long.parseLong(value));
				else if (key.endsWith(":bool")) intent.putExtra(key.substring(0, key.length() - 5), Boolean.parseBoolean(value));
				else intent.putExtra(key, value);
			}
		}
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		handOn(intent, null, -1);
	}

	/** An intent the app (or the device's launcher) started: the app's own screen, or another app's. */
	private void handOn(Intent requested, Screen starter, int requestCode) {
		Intent intent = requested;
		if (Intent.ACTION_CHOOSER.equals(intent.getAction()) && intent.getParcelableExtra(Intent.EXTRA_INTENT) != null) {
			intent = intent.getParcelableExtra(Intent.EXTRA_INTENT);
		}
		if (intent.getComponent() == null) {
			ResolveInfo info = app().getPackageManager().resolveActivity(intent, 0);
			if (info != null && app().getPackageName().equals(info.activityInfo.packageName)) {
				intent = new Intent(intent).setClassName(info.activityInfo.packageName, info.activityInfo.name);
			}
		}
		if (intent.getComponent() != null && app().getPackageName().equals(intent.getComponent().getPackageName())) {
			start(intent, requested, starter, requestCode);
			return;
		}
		notes.add("intent: " + describe(intent));
		if (requestCode < 0 || starter == null) {
			return;
		}
		String action = String.valueOf(intent.getAction());
		if (action.equals(MediaStore.ACTION_IMAGE_CAPTURE)) {
			capture(new PictureRequest(starter, requested, requestCode));
		} else if (action.equals("com.android.camera.action.CROP")) {
			crop(new PictureRequest(starter, requested, requestCode));
		} else if (action.equals(Intent.ACTION_PICK) || action.equals(Intent.ACTION_GET_CONTENT)) {
			pending = new PictureRequest(starter, requested, requestCode);
		}
	}

	private static String describe(Intent intent) {
		StringBuilder s = new StringBuilder(String.valueOf(intent.getAction()));
		if (intent.getData() != null) s.append(' ').append(intent.getData());
		if (intent.getType() != null) s.append(" type=").append(intent.getType());
		if (intent.getComponent() != null) s.append(" to=").append(intent.getComponent().getClassName());
		Bundle extras = intent.getExtras();
		if (extras != null) {
			for (String key : extras.keySet()) {
				Object value = extras.get(key);
				s.append(' ').append(key).append('=')
						.append(value instanceof Object[] ? java.util.Arrays.toString((Object[]) value) : value);
			}
		}
		return s.toString();
	}

	/** The device's camera shoots at once what it sees: the last `camera` picture, or a grey frame. */
	private void capture(PictureRequest request) {
		try {
			Bitmap frame = cameraFrame != null ? BitmapFactory.decodeFile(cameraFrame.getPath()) : null;
			if (frame == null) {
				frame = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
				frame.eraseColor(Color.GRAY);
			}
			Uri output = request.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
			Intent data = new Intent();
			if (output != null) {
				try (OutputStream out = app().getContentResolver().openOutputStream(output)) {
					frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
				}
				notes.add("camera wrote " + output);
			} else {
				data.putExtra("data", frame);
			}
			answer(request, Activity.RESULT_OK, data);
		} catch (Exception e) {
			notes.add("! camera: " + e);
			answer(request, Activity.RESULT_CANCELED, null);
		}
	}

	/** The device's crop app hands back the picture it was given, at the size asked for. */
	private void crop(PictureRequest request) {
		try {
			Bitmap picture;
			try (java.io.InputStream in = app().getContentResolver().openInputStream(request.intent.getData())) {
				picture = BitmapFactory.decodeStream(in);
			}
			int x = request.intent.getIntExtra("outputX", picture.getWidth());
			int y = request.intent.getIntExtra("outputY", picture.getHeight());
			answer(request, Activity.RESULT_OK, new Intent().putExtra("data", Bitmap.createScaledBitmap(picture, x, y, true)));
		} catch (Exception e) {
			notes.add("! crop: " + e);
			answer(request, Activity.RESULT_CANCELED, null);
		}
	}

	/** The user picks a picture in the gallery: it joins the device's media store and goes back. */
	private void pick(File file) throws Exception {
		if (pending == null) {
			throw new IllegalStateException("no picture request is waiting");
		}
		PictureRequest request = pending;
		pending = null;
		ContentValues values = new ContentValues();
		values.put(MediaStore.Images.Media.DISPLAY_NAME, file.getName());
		values.put(MediaStore.Images.Media.MIME_TYPE, file.getName().endsWith(".png") ? "image/png" : "image/jpeg");
		Uri uri = app().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
		try (OutputStream out = app().getContentResolver().openOutputStream(uri)) {
			Files.copy(file.toPath(), out);
		}
		notes.add("picked " + uri);
		answer(request, Activity.RESULT_OK, new Intent().setData(uri));
	}

	private void answer(PictureRequest request, int resultCode, Intent data) {
		if (stack.contains(request.starter)) {
			shadowOf(request.starter.activity()).receiveResult(request.intent, resultCode, data);
		}
	}

	/**
	 * Lets ms of the device's time pass, running the main thread's work as it falls due; each task
	 * takes a millisecond, as on a phone, so a task that posts itself again (a wheel's scroll) sees
	 * its scroller move on and ends. Every 16 ms a frame moves on the scrolls that drawing moves (a
	 * ViewPager's page turn).
	 */
	private void pass(long ms) {
		ShadowLooper main = shadowOf(Looper.getMainLooper());
		long end = SystemClock.uptimeMillis() + ms;
		do {
			if (!main.isIdle()) {
				main.runOneTask();
			}
			ShadowSystemClock.advanceBy(Duration.ofMillis(1));
			if (SystemClock.uptimeMillis() % 16 == 0 && !stack.isEmpty()) {
				frame(root());
			}
		} while (SystemClock.uptimeMillis() < end || !main.isIdle() && SystemClock.uptimeMillis() < end + 2000);
	}

	private static void frame(View v) {
		if (v.getVisibility() == View.VISIBLE) {
			v.computeScroll();
			for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
				frame(((ViewGroup) v).getChildAt(i));
			}
		}
	}

	/** Runs pending work, follows started activities, drops finished ones and hands back results. */
	private void settle() {
		for (int i = 0; i < 20 && !ended; i++) {
			try {
				pass(50);
				Thread.sleep(50);
				pass(0);
				if (started() | finished()) {
					i = 0;
				}
			} catch (Throwable e) {
				notes.add("! " + e);
			}
		}
		collectToasts();
		// Robolectric answers Activity.getCurrentFocus() from its shadow: give it the window's focus
		for (Screen screen : stack) {
			shadowOf(screen.activity()).setCurrentFocus(screen.activity().getWindow().getDecorView().findFocus());
		}
	}

	/** Opens what the app started since the last look, in the order it started them. */
	private boolean started() {
		if (stack.isEmpty()) {
			return false;
		}
		// what the top activity started, and what its shown tab's activity started
		Activity tab = top().activity() instanceof ActivityGroup
				? ((ActivityGroup) top().activity()).getLocalActivityManager().getCurrentActivity() : null;
		List<ShadowActivity.IntentForResult> intents = new ArrayList<>();
		for (Activity activity : tab == null ? new Activity[] { top().activity() } : new Activity[] { top().activity(), tab }) {
			ShadowActivity shadow = shadowOf(activity);
			ShadowActivity.IntentForResult next;
			while ((next = shadow.getNextStartedActivityForResult()) != null) {
				shadow.getNextStartedActivity();
				intents.add(0, next);
			}
		}
		Screen starter = top();
		for (ShadowActivity.IntentForResult started : intents) {
			handOn(started.intent, starter, started.requestCode);
		}
		return !intents.isEmpty();
	}

	/** Drops finished activities; the one that started the top for a result hears it first. */
	private boolean finished() {
		boolean any = false;
		for (Iterator<Screen> it = stack.iterator(); it.hasNext();) {
			Screen screen = it.next();
			if (!screen.activity().isFinishing() && !screen.activity().isDestroyed()) {
				continue;
			}
			boolean wasTop = screen == top();
			it.remove();
			any = true;
			try {
				if (!screen.activity().isDestroyed()) {
					screen.controller.pause().stop().destroy();
				}
			} catch (Throwable e) {
				notes.add("! " + e);
			}
			if (screen.requestCode >= 0 && stack.contains(screen.starter)) {
				ShadowActivity shadow = shadowOf(screen.activity());
				shadowOf(screen.starter.activity()).receiveResult(screen.intent, shadow.getResultCode(), shadow.getResultIntent());
			}
			if (wasTop && !stack.isEmpty()) {
				try {
					top().controller.restart().resume();
				} catch (Throwable e) {
					notes.add("! " + e);
				}
			}
		}
		if (stack.isEmpty()) {
			ended = true;
		}
		return any;
	}

	private void collectToasts() {
		List<Toast> shown = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
		for (; toasts < shown.size(); toasts++) {
			Toast toast = shown.get(toasts);
			String text = null;
			try {
				Field field = ShadowToast.class.getDeclaredField("text");
				field.setAccessible(true);
				text = (String) field.get(shadowOf(toast));
			} catch (ReflectiveOperationException e) {
				// the text is in its view
			}
			if (text == null && toast.getView() != null) {
				StringBuilder s = new StringBuilder();
				texts(toast.getView(), s);
				text = s.toString().trim();
			}
			notes.add("toast: " + text);
		}
	}

	private static void texts(View v, StringBuilder s) {
		if (v instanceof TextView) s.append(((TextView) v).getText()).append(' ');
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), s);
		}
	}

	/** The activity a window belongs to. */
	private static Activity owner(Context context) {
		while (context instanceof ContextWrapper && !(context instanceof Activity)) {
			context = ((ContextWrapper) context).getBaseContext();
		}
		return context instanceof Activity ? (Activity) context : null;
	}

	private boolean live(Context context) {
		Activity activity = owner(context);
		for (Screen screen : stack) {
			if (screen.activity() == activity) return true;
		}
		return false;
	}

	/** The window on top: the newest showing dialog or popup of a live activity, else the activity. */
	private Object layer() {
		Object topLayer = top();
		Dialog d = ShadowDialog.getLatestDialog();
		if (d != null && d.isShowing() && live(d.getContext())) {
			seen.putIfAbsent(d, seen.size());
			if (seen.get(d) > seen.get(topLayer)) topLayer = d;
		}
		PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		if (p != null && p.isShowing() && p.getContentView() != null && live(p.getContentView().getContext())) {
			seen.putIfAbsent(p, seen.size());
			if (seen.get(p) > seen.get(topLayer)) topLayer = p;
		}
		return topLayer;
	}

	private View root() {
		Object layer = layer();
		if (layer instanceof Dialog) return ((Dialog) layer).getWindow().getDecorView();
		if (layer instanceof PopupWindow) return ((PopupWindow) layer).getContentView().getRootView();
		return ((Screen) layer).activity().getWindow().getDecorView();
	}

	private void print() {
		if (stack.isEmpty()) {
			System.out.println("== (no activity: the app has ended)");
		} else {
			Object layer = layer();
			System.out.println("== " + top().activity().getClass().getName()
					+ (layer instanceof Dialog ? " (dialog)" : layer instanceof PopupWindow ? " (popup)" : ""));
			dump(root());
		}
		for (String note : notes) {
			System.out.println(note);
		}
		notes.clear();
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
		if (v instanceof TextView && key.contentEquals(((TextView) v).getText())) return v;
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
