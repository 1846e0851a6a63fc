/*
 * Robolectric tests of JCoreBridgeImpl, judged only by what it writes to android.util.Log and
 * ShadowLog captures: reporting after registration, a null report, logging per level with the
 * debug filter, and the device id.
 */
package cn.jiguang.jmlinksdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import java.util.List;
import java.util.stream.Collectors;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class JCoreBridgeImplTest {
  private final JCoreBridgeImpl bridge = new JCoreBridgeImpl();

  /**
   * Renders each captured line for a tag as its priority number, a space and the first line of its
   * message, so an appended stack trace is dropped; an ERROR line with a throwable becomes "6
   * error".
   */
  private static List<String> logs(String tag) {
    return ShadowLog.getLogsForTag(tag).stream()
        .map(item -> item.type + " " + item.msg.split("\n")[0])
        .collect(Collectors.toList());
  }

  @Test
  public void registersAndReportsTrackingData() throws Exception {
    JCoreBridgeImpl.register();
    assertTrue(bridge.init(RuntimeEnvironment.getApplication()));
    bridge.reportTrackingData(new JSONObject("{\"link\":\"a\"}"));
    assertEquals(List.of(Log.INFO + " JMLink mlink_sdk_ver=1.2.4 tracking data: {\"link\":\"a\"}"),
        logs("JCore"));
  }

  @Test
  public void nullTrackingDataLogsErrorAndReportsNothing() {
    bridge.reportTrackingData(null);
    assertEquals(List.of(Log.ERROR + " reportTrackingData failed . data is null"),
        logs("JCoreBridgeImpl"));
    assertEquals(List.of(), logs("JCore"));
  }

  @Test
  public void logsAtPriorityAndShowsFilteredOnlyInDebugMode() {
    // With debug mode off the three Filtered calls must leave no line, so seven calls give only
    // the four entries expected below.
    bridge.setDebugMode(false);
    Throwable throwable = new IllegalStateException("boom");
    bridge.logInfo("T", "info", null);
    bridge.logInfoFiltered("T", "info filtered", null);
    bridge.logDebug("T", "debug", null);
    bridge.logDebugFiltered("T", "debug filtered", null);
    bridge.logWarn("T", "warn", null);
    bridge.logError("T", "error", throwable);
    bridge.logErrorFiltered("T", "error filtered", null);
    assertEquals(List.of(Log.INFO + " info", Log.DEBUG + " debug", Log.WARN + " warn",
        Log.ERROR + " error"), logs("T"));
    // Index 3 is the error line; logs() cut its stack trace, so the throwable's message is looked
    // for in the raw entry.
    assertTrue(ShadowLog.getLogsForTag("T").get(3).msg.contains("boom"));

    bridge.setDebugMode(true);
    bridge.logDebugFiltered("T", "shown", null);
    // ShadowLog keeps every line of the test, so the one new line lands at index 4, after the
    // earlier four.
    assertEquals(Log.DEBUG + " shown", logs("T").get(4));
  }

  @Test
  public void udidIsStable() {
    bridge.init(RuntimeEnvironment.getApplication());
    String udid = bridge.getUdid();
    assertFalse(udid.isEmpty());
    // A second call must return the same id as the first.
    assertEquals(udid, bridge.getUdid());
  }
}
