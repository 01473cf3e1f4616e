package com.elnenia.ui.retrieval.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.elnenia.AppTestSupport;
import com.elnenia.R;
import com.elnenia.data.model.PhotoItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The result screen lists the spaces of its type from the server, a keyword search narrows it,
 * and back returns to the filter list.
 */
@RunWith(RobolectricTestRunner.class)
public class RetrievalResultTest {
	private final AppTestSupport support = new AppTestSupport();

	@Before
	public void setUp() throws Exception {
		support.start();
	}

	@After
	public void tearDown() {
		support.stop();
	}

	@Test
	public void keywordSearchNarrowsTheListAndBackRestoresIt() {
		RetrievalResultActivity activity = Robolectric.buildActivity(RetrievalResultActivity.class,
				new Intent().putExtra("mSearchKind", 1).putExtra("typeName", "商家")).setup().get();
		assertTrue(AppTestSupport.waitFor(() -> activity.adapter.getCount() == 3));

		activity.findViewById(R.id.retrieval_search_open).performClick();
		assertEquals(View.VISIBLE, activity.searchBar.getVisibility());
		activity.searchEdit.setText("book");
		activity.findViewById(R.id.retrieval_search_go).performClick();
		assertTrue(AppTestSupport.waitFor(() -> activity.adapter.getCount() == 1));
		assertEquals("Book Store", ((PhotoItem) activity.adapter.getItem(0)).getName());
		assertEquals(View.GONE, activity.filterBar.getVisibility());

		activity.findViewById(R.id.retrieval_back).performClick();
		assertTrue(AppTestSupport.waitFor(() -> activity.adapter.getCount() == 3));
		assertEquals(View.VISIBLE, activity.filterBar.getVisibility());
		assertFalse(activity.isFinishing());
	}
}
