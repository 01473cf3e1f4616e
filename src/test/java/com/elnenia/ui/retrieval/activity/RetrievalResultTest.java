package com.elnenia.ui.retrieval.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.elnenia.R;
import com.elnenia.base.prefs.PrefKey;
import com.elnenia.base.prefs.PreferenceStore;
import com.elnenia.data.model.PhotoItem;
import com.elnenia.server.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The result screen lists the spaces of its type from the server, a keyword search narrows it,
 * and back returns to the filter list.
 */
@RunWith(RobolectricTestRunner.class)
public class RetrievalResultTest {
	private ApiServer server;
	private RetrievalResultActivity activity;

	@Before
	public void setUp() throws Exception {
		server = new ApiServer();
		PreferenceStore.putString(RuntimeEnvironment.getApplication(), PrefKey.FIXED_SERVER_URL, server.start(0));
	}

	@After
	public void tearDown() {
		server.stop();
	}

	@Test
	public void keywordSearchNarrowsTheListAndBackRestoresIt() throws Exception {
		activity = Robolectric.buildActivity(RetrievalResultActivity.class,
				new Intent().putExtra("mSearchKind", 1).putExtra("typeName", "商家")).setup().get();
		waitForRows(3);

		activity.findViewById(R.id.retrieval_search_open).performClick();
		assertEquals(View.VISIBLE, activity.searchBar.getVisibility());
		activity.searchEdit.setText("book");
		activity.findViewById(R.id.retrieval_search_go).performClick();
		waitForRows(1);
		assertEquals("Book Store", ((PhotoItem) activity.adapter.getItem(0)).getName());
		assertEquals(View.GONE, activity.filterBar.getVisibility());

		activity.findViewById(R.id.retrieval_back).performClick();
		waitForRows(3);
		assertEquals(View.VISIBLE, activity.filterBar.getVisibility());
		assertTrue(!activity.isFinishing());
	}

	private void waitForRows(int rows) throws Exception {
		for (int i = 0; i < 100 && activity.adapter.getCount() != rows; i++) {
			ShadowLooper.idleMainLooper();
			Thread.sleep(50);
			ShadowLooper.idleMainLooper();
		}
		assertEquals(rows, activity.adapter.getCount());
	}
}
