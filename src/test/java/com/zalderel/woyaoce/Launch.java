package com.zalderel.woyaoce;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the app as Android would and plays the Dart side: each method named in -Dcalls is sent on
 * the app's channel; replies, started activities and log lines are printed.
 * mvn -q test -Dtest=Launch -Dcalls=gotoGpsSetting,initSc
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
  /**
   * Index of the first ShadowLog line not yet printed; ShadowLog's list only grows during the
   * test, so printLog resumes here and prints each line once.
   */
  private int printed;

  @Test
  public void launch() {
    System.out.println("application: " + RuntimeEnvironment.getApplication().getClass().getName());
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    System.out.println("started: " + activity.getClass().getName());
    printLog();
    BinaryMessenger messenger = activity.getFlutterEngine().getDartExecutor().getBinaryMessenger();
    // An unset property gives "", whose split yields one empty name, skipped below; "a,,b"
    // likewise skips the empty middle name.
    for (String method : System.getProperty("calls", "").split(",")) {
      if (method.isEmpty()) {
        continue;
      }
      System.out.println("> " + method);
      List<Object> replies = new ArrayList<>();
      // DartExecutor.send runs the handler on this thread, so replies is filled before the next
      // line, if the handler replies at all.
      if (!messenger.send("com.zalderel.woyaoce.method_channel", new MethodCall(method), replies::add)) {
        System.out.println("no handler on the channel");
      }
      System.out.println(replies.isEmpty() ? "no reply" : "reply: " + replies.get(0));
      // Idling the main looper runs work the handler posted, so activities it starts and lines it
      // logs show up before they are listed.
      shadowOf(Looper.getMainLooper()).idle();
      // getNextStartedActivity removes each intent it returns, so this loop drains them and the
      // next method lists only new ones.
      for (Intent started; (started = shadowOf(activity).getNextStartedActivity()) != null; ) {
        System.out.println("start activity: " + started.getAction());
      }
      printLog();
    }
  }

  private void printLog() {
    List<ShadowLog.LogItem> logs = ShadowLog.getLogs();
    for (; printed < logs.size(); printed++) {
      ShadowLog.LogItem item = logs.get(printed);
      // item.type is the Log priority, 2 to 7 for VERBOSE to ASSERT, used as an index into the
      // string; indices 0 and 1 are padding, so an ERROR line (6) prints as E.
      System.out.println("log " + "--VDIWEA".charAt(item.type) + "/" + item.tag + ": " + item.msg);
    }
  }
}
