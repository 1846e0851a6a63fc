/*
 * Robolectric tests of MainActivity and its application: before each test a fresh activity is
 * built and set up, and call() sends a method name on its channel, collecting replies in a list.
 * The tests check the application class and its multidex install, how the channel answers unknown
 * and named methods, the analytics setup and its stored install event, and intent replacement.
 */
package com.zalderel.woyaoce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import io.flutter.plugin.common.MethodCall;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
  private ActivityController<MainActivity> controller;
  /**
   * Never cleared; JUnit makes a new instance for each test, so each test starts with an empty
   * list.
   */
  private final List<Object> replies = new ArrayList<>();

  @Before
  public void start() {
    controller = Robolectric.buildActivity(MainActivity.class).setup();
  }

  /**
   * Returns false only when no handler is set for the channel; DartExecutor.send runs the handler
   * on this thread, so replies is complete on return.
   */
  private boolean call(String method) {
    return controller.get().getFlutterEngine().getDartExecutor().getBinaryMessenger()
        .send("com.zalderel.woyaoce.method_channel", new MethodCall(method), replies::add);
  }

  @Test
  public void startsApplicationAndRegistersChannel() {
    assertTrue(RuntimeEnvironment.getApplication() instanceof MyFlutterApplication);
    assertTrue(ShadowLog.getLogsForTag("MultiDex").stream()
        .anyMatch(item -> item.msg.equals("Installing application")));
    // An unknown method reaches the handler yet gets no reply at all, not even null.
    assertTrue(call("unknown"));
    assertEquals(List.of(), replies);
  }

  @Test
  public void gotoGpsSettingOpensLocationSettings() {
    assertTrue(call("gotoGpsSetting"));
    assertEquals(List.of("o11k"), replies);
    assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS,
        shadowOf(controller.get()).getNextStartedActivity().getAction());
  }

  @Test
  public void initScStartsAnalyticsAndStoresInstallEvent() throws Exception {
    call("initSc");
    // initSc answers success(null), so the list holds one null rather than being empty.
    assertEquals(Collections.singletonList(null), replies);
    assertEquals("https://events.example/sa?project=YOUR_PROJECT&token=YOUR_SA_TOKEN",
        SensorsDataAPI.sharedInstance().getServerUrl());
    Uri events = Uri.parse("content://com.zalderel.woyaoce.SensorsDataContentProvider/events");
    // the SDK stores events on a thread of its own
    for (int tries = 0; tries < 100; tries++) {
      // Polls up to 100 times, 100 ms apart, about ten seconds in all, idling the main looper each
      // round so that posted work runs.
      shadowOf(Looper.getMainLooper()).idle();
      try (Cursor cursor = controller.get().getContentResolver().query(events, new String[] {"data"},
          "data LIKE ?", new String[] {"%\"event\":\"$AppInstall\"%"}, null)) {
        if (cursor.moveToFirst()) {
          // Anything after the first tab in the stored data is dropped before parsing; without a
          // tab the whole string is parsed.
          JSONObject event = new JSONObject(cursor.getString(0).split("\t")[0]);
          assertEquals("instrument_test",
              event.getJSONObject("properties").getString("DownloadChannel"));
          return;
        }
      }
      Thread.sleep(100);
    }
    throw new AssertionError("no $AppInstall event stored");
  }

  @Test
  public void newIntentReplacesIntent() {
    Intent intent = new Intent("again");
    // Android does not update getIntent on a new intent by itself, so this passes only if
    // MainActivity stores the intent with setIntent when it gets a new one.
    controller.newIntent(intent);
    assertEquals("again", controller.get().getIntent().getAction());
  }
}
