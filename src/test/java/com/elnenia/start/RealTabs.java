package com.elnenia.start;

import android.app.Activity;
import android.app.LocalActivityManager;
import android.app.TabActivity;
import android.content.Intent;
import android.view.Window;
import android.widget.TabHost;

import org.robolectric.Robolectric;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityGroup;
import org.robolectric.shadows.ShadowViewGroup;

import java.util.HashMap;
import java.util.Map;

/**
 * The device's own tabs for the start: Robolectric's TabActivity and TabHost shadows hand a
 * TabActivity a detached TabHost whose tabs never show. The first three shadows implement nothing,
 * so the real TabActivity, TabHost and its TabSpecs run. The real LocalActivityManager launches a
 * tab's activity through the framework's ActivityThread, which Robolectric does not set up (it
 * fails on a null system context); {@link TabActivities} starts it as Robolectric starts any
 * activity and hands its window to the TabHost, which shows it in the tab's content.
 */
public final class RealTabs {

	private RealTabs() {
	}

	@Implements(TabActivity.class)
	public static class RealTabActivity extends ShadowActivityGroup {
	}

	@Implements(TabHost.class)
	public static class RealTabHost extends ShadowViewGroup {
	}

	@Implements(TabHost.TabSpec.class)
	public static class RealTabSpec {
	}

	@Implements(LocalActivityManager.class)
	public static class TabActivities {
		private final Map<String, Activity> started = new HashMap<>();
		private Activity current;

		@Implementation
		protected Window startActivity(String id, Intent intent) throws ClassNotFoundException {
			current = started.get(id);
			if (current == null) {
				Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
				// not made visible in a window of its own: its window's views go into the tab's content
				current = Robolectric.buildActivity(type, intent).create().start().postCreate(null).resume().get();
				started.put(id, current);
			}
			return current.getWindow();
		}

		@Implementation
		protected Activity getCurrentActivity() {
			return current;
		}
	}
}
