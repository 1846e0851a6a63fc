// Stand-in for the core SDK (not served by any registry here): it keeps the dispatch actions, writes
// log events to android.util.Log, keeps this device's id, and logs tracking data, there being no
// server to send it to.
package cn.jiguang.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class JCoreManager {
  private static final Map<String, JDispatchAction> actions = new HashMap<>();
  private static Context appContext;
  private static boolean debug;

  private JCoreManager() {}

  public static void addDispatchAction(String tag, String className) {
    try {
      actions.put(tag, (JDispatchAction) Class.forName(className).getDeclaredConstructor().newInstance());
    } catch (ReflectiveOperationException e) {
      Log.e("JCore", "can't create dispatch action " + className, e);
    }
  }

  public static void init(Context context) {
    appContext = context.getApplicationContext();
  }

  public static void setDebugMode(boolean debugMode) {
    debug = debugMode;
  }

  /** 18: a log line; 7: this device's id; 14: tracking data to report. */
  public static Object onEvent(Context context, String tag, int code, String arg1, String arg2,
      Object... extras) {
    switch (code) {
      case 18:
        // extras: priority, whether the line shows outside debug mode, content, throwable
        if ((Boolean) extras[1] || debug) {
          Throwable throwable = (Throwable) extras[3];
          Log.println((Integer) extras[0], arg1,
              extras[2] + (throwable == null ? "" : '\n' + Log.getStackTraceString(throwable)));
        }
        return null;
      case 7:
        SharedPreferences sp = (context != null ? context : appContext)
            .getSharedPreferences("jcore", Context.MODE_PRIVATE);
        String udid = sp.getString("udid", null);
        if (udid == null) {
          udid = UUID.randomUUID().toString();
          sp.edit().putString("udid", udid).apply();
        }
        return udid;
      case 14:
        JDispatchAction action = actions.get(tag);
        Log.i("JCore", tag + (action == null ? "" : " " + action.getReportVersionKey(tag) + "="
            + action.getSdkVersion(tag)) + " tracking data: " + extras[0]);
        return null;
      default:
        return null;
    }
  }
}
