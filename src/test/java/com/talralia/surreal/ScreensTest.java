/*
 * Robolectric tests for the settings, shortcut and promo screens. Each test starts the wallpaper
 * service first so its tracker runs, then drives a screen through its views and preference click
 * listeners. It checks the intents started, the toasts and dialogs shown, the events read back
 * from the FlurryAgent log tag, and what lands in the wallpaper's preferences. Where a screen
 * posts delayed work, the main looper is idled for that time before checking.
 */
package com.talralia.surreal;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.Preference;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import com.talralia.surreal.activities.PromoActivity;
import com.talralia.surreal.activities.SettingsActivity;
import com.talralia.surreal.activities.ShortcutActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

	/**
	 * These are parallel arrays with BANNERS: the drawable at index i must open a link ending in
	 * the name at index i. For example, bannerjack at index 2 pairs with "jackpaid".
	 */
	private static final String[] BANNER_LINKS = {"sweetspot", "stars", "jackpaid", "whaleisland"};
	private static final int[] BANNERS = {R.drawable.bannersweet, R.drawable.bannerspacefun, R.drawable.bannerjack, R.drawable.bannerwhale};

	private Application mApp;
	private SharedPreferences mPrefs;

	@Before
	public void setUp() {
		mApp = RuntimeEnvironment.getApplication();
		// This is the same preferences file the service and the screens read, so tests seed and
		// check it directly.
		mPrefs = mApp.getSharedPreferences(SurrealLWService.SHARED_PREFS_NAME, Context.MODE_PRIVATE);
		// The wallpaper service starts tracking in this process.
		Robolectric.buildService(SurrealLWService.class).create();
	}

	/**
	 * Each entry is an event as logged, such as "settings_opened {}" for an event with no
	 * parameters, in logging order.
	 */
	private static List<String> tracked() {
		return ShadowLog.getLogsForTag("FlurryAgent").stream().map(l -> l.msg).collect(Collectors.toList());
	}

	/**
	 * Pops the next activity start recorded by the shadow application, or null when none is left.
	 */
	private Intent nextStarted() {
		return shadowOf(mApp).getNextStartedActivity();
	}

	/**
	 * Runs the preference's click listener directly, as a tap would. A missing preference or
	 * listener throws here.
	 */
	private static void click(SettingsActivity settings, int key) {
		Preference preference = settings.findPreference(settings.getString(key));
		preference.getOnPreferenceClickListener().onPreferenceClick(preference);
	}

	/**
	 * With empty preferences, the first opening shows the bannerjack banner.
	 */
	@Test
	public void settingsScreenLinksToTheStoreAndTracks() {
		SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
		assertEquals(R.drawable.bannerjack, shadowOf(((ImageView) settings.findViewById(R.id.imageViewSweetBanner)).getDrawable()).getCreatedFromResId());
		settings.findViewById(R.id.imageViewSweetBanner).performClick();
		assertEquals("market://details?id=com.talralia.jackpaid", nextStarted().getDataString());

		click(settings, R.string.settings_rate_us_key);
		assertEquals("market://details?id=com.talralia.surreal", nextStarted().getDataString());
		assertEquals(settings.getString(R.string.settings_rate_toast), ShadowToast.getTextOfLatestToast());
		click(settings, R.string.settings_share_key);
		Intent chooser = nextStarted();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(settings.getString(R.string.settings_share_text), share.getStringExtra(Intent.EXTRA_TEXT));
		click(settings, R.string.settings_bobbit_key);
		assertEquals("market://details?id=com.talralia.bobbit", nextStarted().getDataString());

		// containsAll rather than equals, because the list can hold other events besides these
		// four.
		assertTrue(tracked().containsAll(List.of("settings_opened {}", "app_rated {}", "share {}", "bobbit {}")));
		assertFalse(mPrefs.contains("statusheight"));
		// The status bar height is absent right after opening and stored only after a second of
		// looper time, so the screen stores it from delayed work.
		shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertTrue(mPrefs.contains("statusheight"));
	}

	@Test
	public void laterOpeningsShowAnyBannerWithItsOwnLink() {
		// settingsFirst false marks a later opening, and a status bar height is already stored.
		mPrefs.edit().putBoolean("settingsFirst", false).putInt("statusheight", 48).commit();
		for (int i = 0; i < 12; i++) {
			SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
			ImageView banner = settings.findViewById(R.id.imageViewSweetBanner);
			// If the drawable is not in BANNERS, indexOf gives -1 and the BANNER_LINKS lookup
			// throws, which fails the test.
			int shown = Arrays.stream(BANNERS).boxed().collect(Collectors.toList()).indexOf(shadowOf(banner.getDrawable()).getCreatedFromResId());
			banner.performClick();
			// Over twelve openings, whichever banner shows, its click must open its own link.
			assertTrue(nextStarted().getDataString().endsWith(BANNER_LINKS[shown]));
		}
		shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
		// An already stored height is left at 48 after the delayed work runs.
		assertEquals(48, mPrefs.getInt("statusheight", 0));
	}

	@Test
	public void noStoreAppShowsAToast() {
		SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
		// With activity checking on, a start that no activity resolves fails, so neither store
		// link can open.
		shadowOf(mApp).checkActivities(true);
		click(settings, R.string.settings_rate_us_key);
		settings.findViewById(R.id.imageViewSweetBanner).performClick();
		assertEquals(settings.getString(R.string.could_not_launch_google_play), ShadowToast.getTextOfLatestToast());
		// Three toasts are shown in all for the two taps, the last being the could-not-launch
		// text.
		assertEquals(3, ShadowToast.shownToastCount());
	}

	/**
	 * With no wallpaper of this app set, the shortcut opens the live wallpaper chooser, shows a
	 * hint toast and finishes.
	 */
	@Test
	public void shortcutOpensTheChooserWithAHint() {
		ShortcutActivity shortcut = Robolectric.buildActivity(ShortcutActivity.class).create().get();
		assertEquals(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER, nextStarted().getAction());
		assertEquals(mApp.getString(R.string.shortcut_text), ShadowToast.getTextOfLatestToast());
		assertTrue(shortcut.isFinishing());
	}

	@Test
	public void shortcutOpensSettingsWhenThisWallpaperIsSet() throws Exception {
		// The permission lets the shadow WallpaperManager record this service as the live
		// wallpaper, so the current wallpaper's info names this package.
		shadowOf(mApp).grantPermissions(Manifest.permission.SET_WALLPAPER_COMPONENT);
		WallpaperManager.getInstance(mApp).setWallpaperComponent(new ComponentName(mApp, SurrealLWService.class));
		ShortcutActivity shortcut = Robolectric.buildActivity(ShortcutActivity.class).create().get();
		assertEquals(SettingsActivity.class.getName(), nextStarted().getComponent().getClassName());
		assertTrue(shortcut.isFinishing());
	}

	@Test
	public void shortcutWithoutAChooserExplainsInADialog() {
		// With activity checking on, the chooser cannot start, so a non-cancelable dialog explains
		// the steps instead.
		shadowOf(mApp).checkActivities(true);
		ShortcutActivity shortcut = Robolectric.buildActivity(ShortcutActivity.class).create().get();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(mApp.getString(R.string.shortcut_long), shadowOf(dialog).getMessage());
		assertFalse(shadowOf(dialog).isCancelable());
		assertFalse(shortcut.isFinishing());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Idling runs the work the button posts, after which the dialog is closed and the activity
		// finishing.
		shadowOf(getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertTrue(shortcut.isFinishing());
	}

	@Test
	public void promoYesOpensTheOfferAndNoJustCloses() {
		PromoActivity promo = Robolectric.buildActivity(PromoActivity.class).setup().get();
		// The bottom layout is animated in by a TranslateAnimation when the screen opens.
		assertTrue(promo.findViewById(R.id.linearLayoutBottom).getAnimation() instanceof TranslateAnimation);
		promo.findViewById(R.id.buttonYes).performClick();
		assertEquals(promo.getString(R.string.promo_url), nextStarted().getDataString());
		assertTrue(promo.isFinishing());

		promo = Robolectric.buildActivity(PromoActivity.class).setup().get();
		promo.findViewById(R.id.buttonNo).performClick();
		// No only closes the screen: no activity is started.
		assertNull(nextStarted());
		assertTrue(promo.isFinishing());
		// Both answers are tracked in order under one event name, with PROMO_RESULT true for Yes
		// and false for No.
		assertEquals(List.of("promo_surreal_to_sweet {PROMO_RESULT=true}", "promo_surreal_to_sweet {PROMO_RESULT=false}"),
				tracked().stream().filter(e -> e.startsWith("promo")).collect(Collectors.toList()));
	}
}
