/*
 * Declares what the link SDK asks of jcore: startup with a Context, a debug switch, logging at
 * four levels, a device id, and reporting of JSON tracking data.
 */
package cn.jiguang.jmlinksdk.bridge;

import android.content.Context;

import org.json.JSONObject;

/**
 * 与 jcore 交互的桥接接口
 */
public interface JCoreBridge {

  boolean init(Context context);

  void setDebugMode(boolean debug);

  void logInfo(String tag, String content, Throwable throwable);

  /**
   * The Filtered variants print only after setDebugMode(true), as JCoreBridgeImplTest checks.
   */
  void logInfoFiltered(String tag, String content, Throwable throwable);

  void logDebug(String tag, String content, Throwable throwable);

  void logDebugFiltered(String tag, String content, Throwable throwable);

  void logWarn(String tag, String content, Throwable throwable);

  void logError(String tag, String content, Throwable throwable);

  void logErrorFiltered(String tag, String content, Throwable throwable);

  String getUdid();

  void reportTrackingData(JSONObject data);
}
