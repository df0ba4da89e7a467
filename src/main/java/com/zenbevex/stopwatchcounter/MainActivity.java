/*
 * Runs a stopwatch that counts hundredths of a second up through hours, next to a tap counter of
 * sets, and keeps both across launches in the private preferences file "data". A java.util.Timer
 * task ticks every 10 ms on the timer thread and posts each step to the UI thread, where the
 * counters and views change. Play, pause and reset go through _play, _pause and the reset
 * listener, which keep timer_on, the play/pause icon swap and the pulse animators in step. Pausing
 * saves the time, and each change to the set count saves or removes it. On start, saved data
 * brings up a dialog to restore or discard it.
 */
package com.zenbevex.stopwatchcounter;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends Activity {
	
	/**
	 * Single timer thread shared by the ticking task and the delayed reset task; once onDestroy
	 * cancels it, the Timer accepts no further tasks.
	 */
	private Timer _timer = new Timer();
	
	private LinearLayout overall_linear;
	private LinearLayout time_linear;
	private LinearLayout divider_linear;
	private LinearLayout set_count_linear;
	private LinearLayout linear1;
	private LinearLayout linear2;
	private LinearLayout linear7;
	private LinearLayout linear3;
	private TextView h_text;
	private TextView m_text;
	private TextView s_text;
	private TextView ms_text;
	private TextView hours_disp;
	private TextView hourmin_colon;
	private TextView mins_disp;
	private TextView minsec_colon;
	private TextView secs_disp;
	private TextView secms_fullstop;
	private TextView ms_disp;
	private LinearLayout linear6;
	private LinearLayout linear5;
	private LinearLayout linear4;
	private ImageView reset_time_image;
	private ImageView play_image;
	private ImageView pause_image;
	private LinearLayout linear9;
	private TextView sets_text;
	private LinearLayout linear8;
	private LinearLayout linear10;
	private ImageView sets_decrease;
	private TextView sets_disp;
	private ImageView sets_increase;
	private ImageView reset_count_image;
	
	private Vibrator vibrator;
	/**
	 * Set count; a double that only ever holds whole numbers, written out as long strings.
	 */
	private double sets = 0;
	/**
	 * Elapsed time split into hundredths (0 to 99), seconds and minutes (0 to 59) and hours (no
	 * upper limit); each one rolls into the next in the tick.
	 */
	private double ms = 0;
	private double s = 0;
	private double m = 0;
	private double h = 0;
	/**
	 * True while a tick task is scheduled; digit taps read it to choose between pause and play.
	 */
	private boolean timer_on = false;
	/**
	 * Current tick task; each _play makes a new one because a cancelled TimerTask cannot be
	 * scheduled again.
	 */
	private TimerTask timer;
	/**
	 * Holds "sets", "ms", "s", "m" and "h" as strings; an absent key means nothing is saved.
	 */
	private SharedPreferences data;
	private AlertDialog.Builder load_dialog;
	
	/**
	 * One animator per time view, in order hours, colon, minutes, colon, seconds, full stop and
	 * hundredths for animate1 to animate7, each set up and started by _pulse_time.
	 */
	private ObjectAnimator animate1 = new ObjectAnimator();
	private ObjectAnimator animate2 = new ObjectAnimator();
	private ObjectAnimator animate3 = new ObjectAnimator();
	private ObjectAnimator animate4 = new ObjectAnimator();
	private ObjectAnimator animate6 = new ObjectAnimator();
	private ObjectAnimator animate7 = new ObjectAnimator();
	private ObjectAnimator animate5 = new ObjectAnimator();
	/**
	 * Delayed task that shows the zeroed time; it is created fresh on every reset.
	 */
	private TimerTask reset_timer;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.main);
		initialize(_savedInstanceState);
		initializeLogic();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Drops the tick and any pending reset; time that no pause has saved is not written.
		_timer.cancel();
	}
	
	private void initialize(Bundle _savedInstanceState) {
		overall_linear = (LinearLayout) findViewById(R.id.overall_linear);
		time_linear = (LinearLayout) findViewById(R.id.time_linear);
		divider_linear = (LinearLayout) findViewById(R.id.divider_linear);
		set_count_linear = (LinearLayout) findViewById(R.id.set_count_linear);
		linear1 = (LinearLayout) findViewById(R.id.linear1);
		linear2 = (LinearLayout) findViewById(R.id.linear2);
		linear7 = (LinearLayout) findViewById(R.id.linear7);
		linear3 = (LinearLayout) findViewById(R.id.linear3);
		h_text = (TextView) findViewById(R.id.h_text);
		m_text = (TextView) findViewById(R.id.m_text);
		s_text = (TextView) findViewById(R.id.s_text);
		ms_text = (TextView) findViewById(R.id.ms_text);
		hours_disp = (TextView) findViewById(R.id.hours_disp);
		hourmin_colon = (TextView) findViewById(R.id.hourmin_colon);
		mins_disp = (TextView) findViewById(R.id.mins_disp);
		minsec_colon = (TextView) findViewById(R.id.minsec_colon);
		secs_disp = (TextView) findViewById(R.id.secs_disp);
		secms_fullstop = (TextView) findViewById(R.id.secms_fullstop);
		ms_disp = (TextView) findViewById(R.id.ms_disp);
		linear6 = (LinearLayout) findViewById(R.id.linear6);
		linear5 = (LinearLayout) findViewById(R.id.linear5);
		linear4 = (LinearLayout) findViewById(R.id.linear4);
		reset_time_image = (ImageView) findViewById(R.id.reset_time_image);
		play_image = (ImageView) findViewById(R.id.play_image);
		pause_image = (ImageView) findViewById(R.id.pause_image);
		linear9 = (LinearLayout) findViewById(R.id.linear9);
		sets_text = (TextView) findViewById(R.id.sets_text);
		linear8 = (LinearLayout) findViewById(R.id.linear8);
		linear10 = (LinearLayout) findViewById(R.id.linear10);
		sets_decrease = (ImageView) findViewById(R.id.sets_decrease);
		sets_disp = (TextView) findViewById(R.id.sets_disp);
		sets_increase = (ImageView) findViewById(R.id.sets_increase);
		reset_count_image = (ImageView) findViewById(R.id.reset_count_image);
		vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
		data = getSharedPreferences("data", Activity.MODE_PRIVATE);
		load_dialog = new AlertDialog.Builder(this);
		
		// Each of the four digit views toggles the stopwatch on tap, the same as the play and
		// pause icons.
		hours_disp.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if (timer_on) {
					_pause();
				}
				else {
					_play();
				}
			}
		});
		
		mins_disp.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if (timer_on) {
					_pause();
				}
				else {
					_play();
				}
			}
		});
		
		secs_disp.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if (timer_on) {
					_pause();
				}
				else {
					_play();
				}
			}
		});
		
		ms_disp.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if (timer_on) {
					_pause();
				}
				else {
					_play();
				}
			}
		});
		
		reset_time_image.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// Only a running stopwatch has a live task to cancel; a paused one was already
				// cancelled in _pause.
				if (timer_on) {
					timer.cancel();
				}
				_vibrate();
				// animate1 runs only between a pause and the next play, and all seven start
				// together, so one check covers them.
				if (animate1.isRunning()) {
					animate1.cancel();
					animate2.cancel();
					animate3.cancel();
					animate4.cancel();
					animate5.cancel();
					animate6.cancel();
					animate7.cancel();
				}
				// Shows play, so the next tap starts counting from zero.
				play_image.setVisibility(View.VISIBLE);
				pause_image.setVisibility(View.GONE);
				// Zeroed at once so the state is right immediately; the display catches up when
				// reset_timer fires.
				ms = 0;
				s = 0;
				m = 0;
				h = 0;
				reset_timer = new TimerTask() {
					@Override
					public void run() {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								ms = 0;
								s = 0;
								m = 0;
								h = 0;
								hours_disp.setText("00");
								mins_disp.setText("00");
								secs_disp.setText("00");
								ms_disp.setText("00");
								hours_disp.setAlpha((float)0.3);
								hourmin_colon.setAlpha((float)0.3);
								mins_disp.setAlpha((float)0.3);
								minsec_colon.setAlpha((float)0.3);
								secs_disp.setAlpha((float)0.3);
								secms_fullstop.setAlpha((float)0.3);
								ms_disp.setAlpha((float)0.3);
							}
						});
					}
				};
				// A tick already posted to the UI thread before the cancel can still run after it.
				// Delaying the "00" text by 50 ms places it behind such a tick.
				// The counters are zeroed again with the text, so such a tick leaves no count behind.
				_timer.schedule(reset_timer, 50);
				// animate1 keeps its target after a reset, so the next _play still goes through
				// its dimming branch.
				timer_on = false;
				// Removing the time keys, rather than saving zeros, lets initializeLogic skip the
				// load dialog if no sets are saved either.
				data.edit().remove("ms").commit();
				data.edit().remove("s").commit();
				data.edit().remove("m").commit();
				data.edit().remove("h").commit();
			}
		});
		
		play_image.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				_play();
			}
		});
		
		pause_image.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				_pause();
			}
		});
		
		sets_decrease.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// The count never goes below zero; a tap at zero does nothing.
				if (sets != 0) {
					sets--;
					sets_disp.setText(String.valueOf((long)(sets)));
					// Zero is stored as an absent key, the same state that reset_count_image
					// leaves.
					if (sets == 0) {
						data.edit().remove("sets").commit();
					}
					else {
						_save_sets();
					}
				}
			}
		});
		
		sets_increase.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// No upper bound; each tap saves at once, e.g. 4 becomes 5 and "5" is committed.
				sets++;
				sets_disp.setText(String.valueOf((long)(sets)));
				_save_sets();
			}
		});
		
		reset_count_image.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// Clears only the set count; the stopwatch and its saved time are left alone.
				_vibrate();
				sets_disp.setText("0");
				sets = 0;
				data.edit().remove("sets").commit();
			}
		});
	}
	
	private void initializeLogic() {
		_set_font();
		// Only "ms" is checked for the time because _save_time writes all four time keys together
		// and each reset removes them together; a saved time or a saved count is enough to bring
		// up the dialog.
		if (data.getString("ms", "").equals("") && data.getString("sets", "").equals("")) {
			ms = 0;
			sets = 0;
		}
		else {
			load_dialog.setTitle("Load Data");
			load_dialog.setMessage("Load last session?");
			// Not cancelable, so the user must pick OK or Cancel, and the saved keys are then
			// either restored or removed.
			load_dialog.setCancelable(false);
			load_dialog.setPositiveButton("OK",
					new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					if (!data.getString("sets", "").equals("")) {
						sets = Double.parseDouble(data.getString("sets", ""));
						sets_disp.setText(String.valueOf((long)(sets)));
					}
					else {
						sets = 0;
					}
					if (!data.getString("ms", "").equals("")) {
						ms = Double.parseDouble(data.getString("ms", ""));
						// s, m and h are read only when ms exists, which relies on the four being
						// saved and removed as a group.
						s = Double.parseDouble(data.getString("s", ""));
						m = Double.parseDouble(data.getString("m", ""));
						h = Double.parseDouble(data.getString("h", ""));
						// Pads single digits: ms 7 shows "07", and 42 shows "42"; hours above 99
						// just grow wider.
						if (ms > 9) {
							ms_disp.setText(String.valueOf((long)(ms)));
						}
						else {
							ms_disp.setText("0".concat(String.valueOf((long)(ms))));
						}
						if (s > 9) {
							secs_disp.setText(String.valueOf((long)(s)));
						}
						else {
							secs_disp.setText("0".concat(String.valueOf((long)(s))));
						}
						if (m > 9) {
							mins_disp.setText(String.valueOf((long)(m)));
						}
						else {
							mins_disp.setText("0".concat(String.valueOf((long)(m))));
						}
						if (h > 9) {
							hours_disp.setText(String.valueOf((long)(h)));
						}
						else {
							hours_disp.setText("0".concat(String.valueOf((long)(h))));
						}
						// Lights the highest nonzero unit and every unit below it, as the tick
						// would have; e.g. h 0 and m 3 lights minutes through hundredths and
						// leaves hours as laid out.
						if (h > 0) {
							hours_disp.setAlpha((float)1.0);
							hourmin_colon.setAlpha((float)1.0);
							mins_disp.setAlpha((float)1.0);
							minsec_colon.setAlpha((float)1.0);
							secs_disp.setAlpha((float)1.0);
							secms_fullstop.setAlpha((float)1.0);
							ms_disp.setAlpha((float)1.0);
						}
						else {
							if (m > 0) {
								mins_disp.setAlpha((float)1.0);
								minsec_colon.setAlpha((float)1.0);
								secs_disp.setAlpha((float)1.0);
								secms_fullstop.setAlpha((float)1.0);
								ms_disp.setAlpha((float)1.0);
							}
							else {
								if (s > 0) {
									secs_disp.setAlpha((float)1.0);
									secms_fullstop.setAlpha((float)1.0);
									ms_disp.setAlpha((float)1.0);
								}
								else {
									if (ms > 0) {
										ms_disp.setAlpha((float)1.0);
									}
								}
							}
						}
					}
					else {
						ms = 0;
					}
				}
			});
			// Cancel discards the session: it zeroes the counters and removes every saved key, so
			// the next launch shows no dialog.
			load_dialog.setNegativeButton("Cancel",
					new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					ms = 0;
					sets = 0;
					data.edit().remove("sets").commit();
					data.edit().remove("ms").commit();
					data.edit().remove("s").commit();
					data.edit().remove("m").commit();
					data.edit().remove("h").commit();
				}
			});
			// show returns at once, so the lines below run before the user answers.
			load_dialog.create().show();
		}
		// The stopwatch always starts paused, whether or not data is restored.
		timer_on = false;
		pause_image.setVisibility(View.GONE);
		// Multiplying by opaque white keeps each icon pixel's color and alpha as drawn.
		reset_time_image.setColorFilter(0xFFFFFFFF, PorterDuff.Mode.MULTIPLY);
		play_image.setColorFilter(0xFFFFFFFF, PorterDuff.Mode.MULTIPLY);
		pause_image.setColorFilter(0xFFFFFFFF, PorterDuff.Mode.MULTIPLY);
		sets_decrease.setColorFilter(0xFFFFFFFF, PorterDuff.Mode.MULTIPLY);
		sets_increase.setColorFilter(0xFFFFFFFF, PorterDuff.Mode.MULTIPLY);
	}
	
	public void _set_font() {
		// Style 0 is Typeface.NORMAL; the font asset is loaded again for each view.
		hours_disp.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/quicksand.ttf"), 0);
		mins_disp.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/quicksand.ttf"), 0);
		secs_disp.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/quicksand.ttf"), 0);
		ms_disp.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/quicksand.ttf"), 0);
		sets_disp.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/quicksand.ttf"), 0);
		hourmin_colon.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/quicksand.ttf"), 0);
		minsec_colon.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/quicksand.ttf"), 0);
		secms_fullstop.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/quicksand.ttf"), 0);
		h_text.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/quicksand.ttf"), 0);
		m_text.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/quicksand.ttf"), 0);
		s_text.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/quicksand.ttf"), 0);
		ms_text.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/quicksand.ttf"), 0);
		sets_text.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/quicksand.ttf"), 0);
	}
	
	
	/**
	 * Starts ticking from the current counters, so it resumes after a pause and starts from zero
	 * after a reset. Callers reach it only while stopped: the play icon is shown only then, and
	 * digit taps check timer_on.
	 */
	public void _play() {
		_vibrate();
		// All seven pulses start and stop together, so animate1 stands for the whole set.
		// Cancelling leaves alpha wherever the pulse left it. All fields are dimmed, and minutes
		// and hours are relit if nonzero; seconds and hundredths are relit by the first tick.
		// animate1 has a target once the time has been paused; a pulse that has run its course
		// ends dimmed and is relit the same way.
		if (animate1.getTarget() != null) {
			animate1.cancel();
			animate2.cancel();
			animate3.cancel();
			animate4.cancel();
			animate5.cancel();
			animate6.cancel();
			animate7.cancel();
			hours_disp.setAlpha((float)0.3);
			hourmin_colon.setAlpha((float)0.3);
			mins_disp.setAlpha((float)0.3);
			minsec_colon.setAlpha((float)0.3);
			secs_disp.setAlpha((float)0.3);
			secms_fullstop.setAlpha((float)0.3);
			ms_disp.setAlpha((float)0.3);
			if (m > 0) {
				mins_disp.setAlpha((float)1.0);
				minsec_colon.setAlpha((float)1.0);
			}
			if (h > 0) {
				hours_disp.setAlpha((float)1.0);
				hourmin_colon.setAlpha((float)1.0);
			}
		}
		// Swaps the icons so only pause is visible while running.
		timer_on = true;
		pause_image.setVisibility(View.VISIBLE);
		play_image.setVisibility(View.GONE);
		timer = new TimerTask() {
			@Override
			public void run() {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// Each tick adds one hundredth; e.g. at 59.99 s a tick takes ms from 100
						// to 0 and s from 60 to 0, raises m by 1, and shows 01:00.00.
						ms++;
						// These three are relit on every tick, which undoes the dimming that _play
						// applied.
						secms_fullstop.setAlpha((float)1.0);
						ms_disp.setAlpha((float)1.0);
						secs_disp.setAlpha((float)1.0);
						if (ms == 100) {
							ms = 0;
							s++;
						}
						if (s == 60) {
							s = 0;
							m++;
							minsec_colon.setAlpha((float)1.0);
							mins_disp.setAlpha((float)1.0);
						}
						if (m == 60) {
							m = 0;
							h++;
							hourmin_colon.setAlpha((float)1.0);
							hours_disp.setAlpha((float)1.0);
						}
						if (ms > 9) {
							ms_disp.setText(String.valueOf((long)(ms)));
						}
						else {
							ms_disp.setText("0".concat(String.valueOf((long)(ms))));
						}
						if (s > 9) {
							secs_disp.setText(String.valueOf((long)(s)));
						}
						else {
							secs_disp.setText("0".concat(String.valueOf((long)(s))));
						}
						if (m > 9) {
							mins_disp.setText(String.valueOf((long)(m)));
						}
						else {
							mins_disp.setText("0".concat(String.valueOf((long)(m))));
						}
						if (h > 9) {
							hours_disp.setText(String.valueOf((long)(h)));
						}
						else {
							hours_disp.setText("0".concat(String.valueOf((long)(h))));
						}
					}
				});
			}
		};
		// First tick after 10 ms, then every 10 ms; at a fixed rate, late runs are made up in
		// quick succession rather than dropped.
		_timer.scheduleAtFixedRate(timer, 10, 10);
	}
	
	
	/**
	 * Cancels first so that no new ticks are scheduled, then starts the pulse and saves the
	 * counters as they stand, so a later launch can restore this paused time.
	 */
	public void _pause() {
		timer.cancel();
		_vibrate();
		timer_on = false;
		play_image.setVisibility(View.VISIBLE);
		pause_image.setVisibility(View.GONE);
		_pulse_time();
		_save_time();
	}
	
	
	public void _vibrate() {
		// A 25 ms buzz on each play, pause and reset.
		vibrator.vibrate(25);
	}
	
	
	/**
	 * Applies the full setup to the same seven animators on every pause, then starts them; because
	 * the values start at 0.3, the digits dim at once.
	 */
	public void _pulse_time() {
		animate1.setTarget(hours_disp);
		animate1.setPropertyName("alpha");
		animate1.setFloatValues((float)0.3, (float)1.0);
		animate1.setDuration((int)1000);
		// REVERSE swings alpha from 0.3 to 1.0 and back, one second each way.
		// 999 repeats keep the digits pulsing for 1000 seconds, about 16.7 minutes.
		animate1.setRepeatMode(ValueAnimator.REVERSE);
		animate1.setRepeatCount(999);
		animate2.setTarget(hourmin_colon);
		animate2.setPropertyName("alpha");
		animate2.setFloatValues((float)0.3, (float)1.0);
		animate2.setDuration((int)1000);
		animate2.setRepeatMode(ValueAnimator.REVERSE);
		animate2.setRepeatCount(999);
		animate3.setTarget(mins_disp);
		animate3.setPropertyName("alpha");
		animate3.setFloatValues((float)0.3, (float)1.0);
		animate3.setDuration((int)1000);
		animate3.setRepeatMode(ValueAnimator.REVERSE);
		animate3.setRepeatCount(999);
		animate4.setTarget(minsec_colon);
		animate4.setPropertyName("alpha");
		animate4.setFloatValues((float)0.3, (float)1.0);
		animate4.setDuration((int)1000);
		animate4.setRepeatMode(ValueAnimator.REVERSE);
		animate4.setRepeatCount(999);
		animate5.setTarget(secs_disp);
		animate5.setPropertyName("alpha");
		animate5.setFloatValues((float)0.3, (float)1.0);
		animate5.setDuration((int)1000);
		animate5.setRepeatMode(ValueAnimator.REVERSE);
		animate5.setRepeatCount(999);
		animate6.setTarget(secms_fullstop);
		animate6.setPropertyName("alpha");
		animate6.setFloatValues((float)0.3, (float)1.0);
		animate6.setDuration((int)1000);
		animate6.setRepeatMode(ValueAnimator.REVERSE);
		animate6.setRepeatCount(999);
		animate7.setTarget(ms_disp);
		animate7.setPropertyName("alpha");
		animate7.setFloatValues((float)0.3, (float)1.0);
		animate7.setDuration((int)1000);
		animate7.setRepeatMode(ValueAnimator.REVERSE);
		animate7.setRepeatCount(999);
		// Started back to back on the UI thread, so the seven views pulse in step.
		animate1.start();
		animate2.start();
		animate3.start();
		animate4.start();
		animate5.start();
		animate6.start();
		animate7.start();
	}
	
	
	public void _save_sets() {
		// Stored as a whole number, e.g. 12.0 becomes "12", which Double.parseDouble reads back on
		// load.
		data.edit().putString("sets", String.valueOf((long)(sets))).commit();
	}
	
	
	public void _save_time() {
		// Each key is committed on its own, and each commit writes to storage before returning.
		data.edit().putString("ms", String.valueOf((long)(ms))).commit();
		data.edit().putString("s", String.valueOf((long)(s))).commit();
		data.edit().putString("m", String.valueOf((long)(m))).commit();
		data.edit().putString("h", String.valueOf((long)(h))).commit();
	}
	
	
	@Deprecated
	public void showMessage(String _s) {
		// Uses the application context, so the toast does not hold onto this activity.
		Toast.makeText(getApplicationContext(), _s, Toast.LENGTH_SHORT).show();
	}
	
	@Deprecated
	public int getLocationX(View _v) {
		// Coordinates are relative to the window, not the screen.
		int _location[] = new int[2];
		_v.getLocationInWindow(_location);
		return _location[0];
	}
	
	@Deprecated
	public int getLocationY(View _v) {
		int _location[] = new int[2];
		_v.getLocationInWindow(_location);
		return _location[1];
	}
	
	@Deprecated
	public int getRandom(int _min, int _max) {
		Random random = new Random();
		// Inclusive range: min 1 and max 6 give nextInt(6) + 1, so 1 to 6; if max is below min the
		// bound is not positive and nextInt throws.
		return random.nextInt(_max - _min + 1) + _min;
	}
	
	@Deprecated
	public ArrayList<Double> getCheckedItemPositionsToArray(ListView _list) {
		ArrayList<Double> _result = new ArrayList<Double>();
		SparseBooleanArray _arr = _list.getCheckedItemPositions();
		// The array can hold positions whose flag is false, so only true entries are kept,
		// returned as doubles.
		for (int _iIdx = 0; _iIdx < _arr.size(); _iIdx++) {
			if (_arr.valueAt(_iIdx))
			_result.add((double)_arr.keyAt(_iIdx));
		}
		return _result;
	}
	
	@Deprecated
	public float getDip(int _input) {
		// Converts dp to pixels by the screen density, e.g. 16 dp at density 2.0 is 32 px.
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, _input, getResources().getDisplayMetrics());
	}
	
	@Deprecated
	public int getDisplayWidthPixels() {
		// Width and height in pixels come from the current display metrics.
		return getResources().getDisplayMetrics().widthPixels;
	}
	
	@Deprecated
	public int getDisplayHeightPixels() {
		return getResources().getDisplayMetrics().heightPixels;
	}
}
