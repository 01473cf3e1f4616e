package com.elnenia.base.lookup;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Rating labels are read by the string numbers written in RatingCategories, so each category name
 * must reach its own label, and an unknown one the fallback label.
 */
@RunWith(RobolectricTestRunner.class)
// the plain Application: the app's start-up requests would answer after this short test ended,
// in the next test's set-up, before its application is made
@Config(application = Application.class)
public class RatingCategoriesTest {

	@Test
	public void categoryNamesReachTheirLabels() {
		Resources res = RuntimeEnvironment.getApplication().getResources();
		assertEquals("服务", res.getString(RatingCategories.getCategoryLabelRes(RatingCategories.getCategoryId("service"))));
		assertEquals("安全", res.getString(RatingCategories.getCategoryLabelRes(RatingCategories.getCategoryId("security"))));
		assertEquals("未知", res.getString(RatingCategories.getCategoryLabelRes(RatingCategories.getCategoryId("Service"))));
	}
}
