/*
 * Checks how Settings reads stored preferences. Speed choices are stored as strings holding an
 * index into a table of values, defaults apply when nothing is stored, and bad strings surface as
 * exceptions at read time. Also checks that SMLog writes only while Settings.DEBUG is on.
 */
package com.talralia.surreal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.talralia.baselw.settings.ScreenSettings;
import com.talralia.surreal.settings.Settings;
import com.talralia.surreal.utils.SMLog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	private final Application mApp = RuntimeEnvironment.getApplication();
	private final SharedPreferences mPrefs = mApp.getSharedPreferences(SurrealLWService.SHARED_PREFS_NAME, Context.MODE_PRIVATE);
	private final Settings mSettings = new Settings(mApp, new ScreenSettings(mApp), mPrefs);

	/**
	 * Both speeds are stored as strings, even though they hold numeric indexes.
	 */
	private void store(String cloudSpeed, String swingSpeed) {
		mPrefs.edit().putString("settings_cloud_speed", cloudSpeed).putString("settings_swing_speed", swingSpeed).commit();
	}

	@Test
	public void speedsFollowTheStoredIndex() {
		// With nothing stored, cloud speed is 1.0, swing speed is 95 and status bar height is 0.
		assertEquals(1.0f, mSettings.getCloudSpeed(), 0);
		assertEquals(95, mSettings.getSwingSpeed());
		assertEquals(0, mSettings.getStatusBarHeight());
		// Index "0" gives a cloud factor of 1.5, and swing index "2" gives 70.
		store("0", "2");
		assertEquals(1.5f, mSettings.getCloudSpeed(), 0);
		assertEquals(70, mSettings.getSwingSpeed());
	}

	@Test
	public void badStoredSpeedsThrow() {
		// "fast" does not parse as a number, and "3" is past the end of the swing table, so that
		// table holds at most three entries.
		store("fast", "3");
		assertThrows(NumberFormatException.class, mSettings::getCloudSpeed);
		assertThrows(ArrayIndexOutOfBoundsException.class, mSettings::getSwingSpeed);
	}

	@Test
	public void smLogWritesOnlyInDebug() {
		SMLog.log("hidden");
		assertEquals(0, ShadowLog.getLogsForTag("Surreal").size());
		// DEBUG is static and shared by all tests, so the finally block resets it even if a call
		// throws.
		Settings.DEBUG = true;
		try {
			SMLog.log("shown");
			SMLog.logError("shown too");
		} finally {
			Settings.DEBUG = false;
		}
		// log and logError both write under the "Surreal" tag, one line each.
		assertEquals(2, ShadowLog.getLogsForTag("Surreal").size());
	}
}
