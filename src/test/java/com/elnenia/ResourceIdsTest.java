package com.elnenia;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.res.Resources;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The app reads resources by the numbers written in its code and in the R$ copies: aapt must give
 * each resource that number.
 */
@RunWith(RobolectricTestRunner.class)
// the plain Application: the app's start-up requests would answer after this short test ended,
// in the next test's set-up, before its application is made
@Config(application = Application.class)
public class ResourceIdsTest {

	@Test
	public void resourcesKeepTheNumbersTheCodeUses() {
		Resources res = RuntimeEnvironment.getApplication().getResources();
		// R$color.black, R$dimen.text_size_8, R$anim.activity_above_in, R$id entry 0
		assertEquals(Color.BLACK, res.getColor(2131230800));
		assertEquals("text_size_8", res.getResourceEntryName(2131296256));
		assertEquals("anim", res.getResourceTypeName(2130968576));
		assertEquals("id", res.getResourceTypeName(2131165184));
		assertEquals(0, res.getInteger(R.integer.default_circle_indicator_orientation));
		// numbers written in the code: the dialogs' cancel text, SpaceInfoActivity's layout
		assertEquals("取消", res.getString(2131361844));
		assertEquals("space_info_activity", res.getResourceEntryName(2130903209));
	}
}
