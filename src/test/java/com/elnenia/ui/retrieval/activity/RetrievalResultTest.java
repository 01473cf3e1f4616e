package com.elnenia.ui.retrieval.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.elnenia.AppTestSupport;
import com.elnenia.R;
import com.elnenia.base.protocol.DictUpdateProtocol;
import com.elnenia.data.cache.CategoryCache;
import com.elnenia.data.cache.DictUpdateCallback;
import com.elnenia.data.model.PhotoItem;
import com.elnenia.ui.space.activity.RetriConponInfoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The result screen lists the spaces of its type from the server, a keyword search narrows it,
 * and back returns to the filter list and its title; a category picked in the filter bar narrows it
 * too. An unlimited coupon says so.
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
		assertEquals("商家", ((TextView) activity.findViewById(R.id.retrieval_title)).getText().toString());
		assertFalse(activity.isFinishing());

		// an empty keyword keeps the filter list; a keyword that finds nothing empties the list
		activity.findViewById(R.id.retrieval_search_open).performClick();
		activity.findViewById(R.id.retrieval_search_go).performClick();
		assertTrue(AppTestSupport.waitFor(() -> !activity.isProgressShowing()));
		assertEquals(View.VISIBLE, activity.filterBar.getVisibility());
		assertEquals(3, activity.adapter.getCount());
		activity.findViewById(R.id.retrieval_search_open).performClick();
		activity.searchEdit.setText("zzz");
		activity.findViewById(R.id.retrieval_search_go).performClick();
		assertTrue(AppTestSupport.waitFor(() -> activity.adapter.getCount() == 0));
	}

	@Test
	public void unlimitedCouponSaysSo() {
		Intent intent = new Intent().putExtra("title", "Cake week").putExtra("remain", -1);
		RetriConponInfoActivity coupon = Robolectric.buildActivity(RetriConponInfoActivity.class, intent).setup().get();
		assertTrue(AppTestSupport.shows(coupon, "不限"));
	}

	@Test
	public void pickedCategoryNarrowsTheList() {
		// the dictionary sync the application starts with, now that the app points at the server
		CategoryCache categories = CategoryCache.getInstance(AppTestSupport.app());
		new DictUpdateProtocol(AppTestSupport.app(), new DictUpdateCallback(AppTestSupport.app())).request();
		assertTrue(AppTestSupport.waitFor(() -> categories.getLevelTwo(1) != null));
		RetrievalMainActivity main = Robolectric.buildActivity(RetrievalMainActivity.class).setup().get();
		((GridView) main.findViewById(R.id.gv_retrieval_main_gridview)).performItemClick(null, 4, 4);
		RetrievalResultActivity activity = (RetrievalResultActivity) AppTestSupport.next(main);
		assertTrue(AppTestSupport.waitFor(() -> activity.adapter.getCount() == 3));

		activity.filterText.performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		assertEquals("food", activity.filterText.getText().toString());
		assertTrue(AppTestSupport.waitFor(() -> activity.adapter.getCount() == 2));
		assertEquals("Green Cafe", ((PhotoItem) activity.adapter.getItem(0)).getName());
		assertEquals("Bakery", ((PhotoItem) activity.adapter.getItem(1)).getName());
	}
}
