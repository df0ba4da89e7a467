/*
 * Drives MainActivity through Robolectric by launching it, tapping views by id and reading back
 * the shown digits, view alpha, icon visibility and the "data" SharedPreferences the activity
 * writes. Checks that depend on time mix real sleeping with main-looper idling that runs what the
 * stopwatch posted. Saved-session tests seed preferences before launch so that the restore dialog
 * appears, then press one of its buttons. The last test calls getRandom,
 * getCheckedItemPositionsToArray and showMessage directly.
 */
package com.zenbevex.stopwatchcounter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * These are all the parts of the time display, including the separators, so assertDimmedZero
	 * can check that every one of them sits at 0.3 alpha.
	 */
	private static final int[] DIGITS = {R.id.hours_disp, R.id.hourmin_colon, R.id.mins_disp,
			R.id.minsec_colon, R.id.secs_disp, R.id.secms_fullstop, R.id.ms_disp};

	private ActivityController<MainActivity> controller;
	private MainActivity activity;

	private void launch() {
		// setup() runs create, start, resume and visible; calling launch again replaces both
		// fields with a fresh activity that reads the same preferences.
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
	}

	private SharedPreferences data() {
		// This is the same file the activity saves to, so tests can seed it before launch and
		// inspect it after taps.
		return RuntimeEnvironment.getApplication().getSharedPreferences("data", Context.MODE_PRIVATE);
	}

	private View view(int id) {
		return activity.findViewById(id);
	}

	private String text(int id) {
		return ((TextView) view(id)).getText().toString();
	}

	private void click(int id) {
		view(id).performClick();
	}

	/** The stopwatch ticks on a real Timer: let real time pass, then run what it posted. */
	private void letTimePass(int millis) throws InterruptedException {
		Thread.sleep(millis);
		shadowOf(Looper.getMainLooper()).idle();
	}

	private String time() {
		return text(R.id.hours_disp) + ":" + text(R.id.mins_disp) + ":" + text(R.id.secs_disp) + "."
				+ text(R.id.ms_disp);
	}

	private String saved() {
		SharedPreferences data = data();
		// Each stored string is parsed and padded to two digits so it compares directly with
		// time(), e.g. a stored "5" becomes "05"; a missing key makes the parse throw and fails
		// the test.
		return String.format("%02d:%02d:%02d.%02d", Long.parseLong(data.getString("h", "")),
				Long.parseLong(data.getString("m", "")), Long.parseLong(data.getString("s", "")),
				Long.parseLong(data.getString("ms", "")));
	}

	private void assertStopped() throws InterruptedException {
		// Idling first flushes pending updates, so the baseline is the latest shown value; an
		// unchanged display after another 100 ms means no ticks are still arriving.
		letTimePass(0);
		String stopped = time();
		letTimePass(100);
		assertEquals(stopped, time());
	}

	private void assertDimmedZero() {
		assertEquals("00:00:00.00", time());
		for (int id : DIGITS) {
			assertEquals(0.3f, view(id).getAlpha(), 0.001f);
		}
	}

	@Test
	public void launchShowsDimmedZeroTimeAndNoDialog() {
		launch();
		assertDimmedZero();
		assertEquals("0", text(R.id.sets_disp));
		assertEquals(View.VISIBLE, view(R.id.play_image).getVisibility());
		assertEquals(View.GONE, view(R.id.pause_image).getVisibility());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void playIconAndDigitTapStartTheTime() throws InterruptedException {
		launch();
		click(R.id.play_image);
		Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
		// The shadow records the duration of the last vibration, here the 25 ms feedback on a tap.
		assertEquals(25, shadowOf(vibrator).getMilliseconds());
		assertEquals(View.VISIBLE, view(R.id.pause_image).getVisibility());
		assertEquals(View.GONE, view(R.id.play_image).getVisibility());
		letTimePass(150);
		assertNotEquals("00:00:00.00", time());
		assertEquals(1f, view(R.id.ms_disp).getAlpha(), 0.001f);

		click(R.id.pause_image);
		letTimePass(0);
		String paused = time();
		// Tapping a digit while paused resumes the time; the zero-padded strings share one layout,
		// so compareTo orders them as times, e.g. "00:00:00.15" > "00:00:00.10".
		click(R.id.secs_disp);
		assertEquals(View.VISIBLE, view(R.id.pause_image).getVisibility());
		letTimePass(150);
		assertTrue(time().compareTo(paused) > 0);
	}

	@Test
	public void destroyStopsTheTicks() throws InterruptedException {
		launch();
		click(R.id.play_image);
		letTimePass(50);
		// Destroying the activity must end the ticks, otherwise assertStopped would see the time
		// move.
		controller.destroy();
		assertStopped();
	}

	@Test
	public void pauseIconAndDigitTapStopAndSaveTheTime() throws InterruptedException {
		// Frames come only as the clock moves, so the pulse can be seen mid-way.
		ShadowChoreographer.setPaused(true);
		launch();
		click(R.id.hours_disp);
		letTimePass(150);
		String atClick = time();
		// The time is read before the tap, so equality with saved() shows the pause stores exactly
		// the value on screen, with no extra tick added.
		click(R.id.ms_disp);
		assertEquals(atClick, saved());
		assertEquals(View.VISIBLE, view(R.id.play_image).getVisibility());
		assertEquals(View.GONE, view(R.id.pause_image).getVisibility());
		assertStopped();
		// The digits pulse between 0.3 and 1.0 while paused.
		for (int i = 0; i < 10; i++) {
			// Ten 50 ms steps move the paused choreographer's clock 500 ms, producing the
			// animation frames; an alpha strictly between 0.3 and 1 proves the pulse is mid-way.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
		}
		float alpha = view(R.id.hours_disp).getAlpha();
		assertTrue(alpha > 0.3f && alpha < 1f);

		click(R.id.play_image);
		letTimePass(150);
		atClick = time();
		click(R.id.pause_image);
		assertEquals(atClick, saved());
		assertStopped();
	}

	@Test
	public void resetTimeShowsDimmedZeroAndRemovesSavedTime() throws InterruptedException {
		launch();
		click(R.id.play_image);
		letTimePass(150);
		click(R.id.pause_image);
		click(R.id.play_image);
		letTimePass(50);
		click(R.id.reset_time_image);
		assertEquals(View.VISIBLE, view(R.id.play_image).getVisibility());
		assertEquals(View.GONE, view(R.id.pause_image).getVisibility());
		// Reset removes all four time keys instead of storing zeros.
		assertFalse(data().contains("ms") || data().contains("s") || data().contains("m") || data().contains("h"));
		// Waiting after reset confirms the time stays at zero rather than continuing to run.
		letTimePass(100);
		assertDimmedZero();
		assertStopped();
	}

	@Test
	public void plusAndMinusChangeAndSaveTheCount() {
		launch();
		click(R.id.sets_increase);
		click(R.id.sets_increase);
		assertEquals("2", text(R.id.sets_disp));
		// The count is stored as a string and updated on every tap.
		assertEquals("2", data().getString("sets", ""));
		click(R.id.sets_decrease);
		assertEquals("1", text(R.id.sets_disp));
		assertEquals("1", data().getString("sets", ""));
		click(R.id.sets_decrease);
		// Two decreases from 1 leave 0, so the count does not go below zero, and at zero the key
		// is removed rather than saved as "0".
		click(R.id.sets_decrease);
		assertEquals("0", text(R.id.sets_disp));
		assertFalse(data().contains("sets"));
	}

	@Test
	public void resetCountLeavesNothingToRestore() {
		launch();
		click(R.id.sets_increase);
		click(R.id.sets_increase);
		click(R.id.reset_count_image);
		assertEquals("0", text(R.id.sets_disp));
		assertFalse(data().contains("sets"));
		// Relaunching shows no dialog because the time never ran and the count key is gone, so
		// nothing is left to restore.
		launch();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void okRestoresPaddedTimeAndCountAndTheNextTickCarriesToTheHour() throws InterruptedException {
		// Seeding 00:59:59.99 makes the first tick after play carry through ms, seconds and
		// minutes into the hour.
		data().edit().putString("ms", "99").putString("s", "59").putString("m", "59").putString("h", "0")
				.putString("sets", "4").commit();
		launch();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Load last session?", shadowOf(dialog).getMessage().toString());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Idling runs the work posted by the dialog button before the display is checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("4", text(R.id.sets_disp));
		assertEquals("00:59:59.99", time());
		// At zero hours the hour digits and their colon stay dimmed, while the nonzero minutes and
		// ms show at full alpha.
		assertEquals(0.3f, view(R.id.hours_disp).getAlpha(), 0.001f);
		assertEquals(0.3f, view(R.id.hourmin_colon).getAlpha(), 0.001f);
		assertEquals(1f, view(R.id.mins_disp).getAlpha(), 0.001f);
		assertEquals(1f, view(R.id.ms_disp).getAlpha(), 0.001f);

		click(R.id.play_image);
		letTimePass(150);
		// Only the prefix is checked because the ms reached after 150 ms of real time varies
		// between runs.
		assertTrue(time().startsWith("01:00:00."));
		assertEquals(1f, view(R.id.hours_disp).getAlpha(), 0.001f);
		assertEquals(1f, view(R.id.hourmin_colon).getAlpha(), 0.001f);
	}

	@Test
	public void cancelRemovesEverySavedKey() {
		data().edit().putString("ms", "5").putString("s", "0").putString("m", "0").putString("h", "0")
				.putString("sets", "3").commit();
		launch();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// Cancel clears the count as well as the time keys, leaving the file empty.
		assertTrue(data().getAll().isEmpty());
		assertEquals("00:00:00.00", time());
	}

	@Test
	public void helperCalls() {
		launch();
		boolean[] seen = new boolean[3];
		// 300 draws from three values make missing an end vanishingly unlikely, so seeing both 4
		// and 6 shows that both bounds are inclusive.
		for (int i = 0; i < 300; i++) {
			int value = activity.getRandom(4, 6);
			assertTrue(value >= 4 && value <= 6);
			seen[value - 4] = true;
		}
		assertTrue(seen[0] && seen[2]);

		ListView list = new ListView(activity);
		list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1,
				Arrays.asList("a", "b", "c", "d")));
		list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
		list.setItemChecked(0, true);
		list.setItemChecked(1, true);
		list.setItemChecked(1, false);
		list.setItemChecked(3, true);
		// Position 1 was unchecked again, so only 0 and 3 remain, returned in ascending order as
		// doubles.
		assertEquals(Arrays.asList(0.0, 3.0), activity.getCheckedItemPositionsToArray(list));

		activity.showMessage("Saved");
		// showMessage displays its text as a Toast.
		assertEquals("Saved", ShadowToast.getTextOfLatestToast());
	}
}
