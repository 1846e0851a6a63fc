/*
 * Forwards logging, device-id lookup and tracking reports to JCoreManager under the "JMLink"
 * action name, and answers configuration queries with fixed values. register adds the class by
 * name as a dispatch action, and init stores the Context and initialises JCoreManager. Every
 * method that calls onEvent passes that stored Context, so until init has run those calls pass
 * null.
 */
package cn.jiguang.jmlinksdk.bridge;

import android.content.Context;
import android.util.Log;

import cn.jiguang.api.JCoreManager;
import cn.jiguang.api.JDispatchAction;

import java.nio.ByteBuffer;

import org.json.JSONObject;

/**
 * jcore 桥接类
 */
public class JCoreBridgeImpl extends JDispatchAction implements JCoreBridge{

  /**
   * Set only by init and read by every onEvent call below.
   */
  private Context context;
  public  JCoreBridgeImpl(){}

  public static void register(){
    // Registers the class by its fully qualified name under the same "JMLink" key that the onEvent
    // calls use.
    JCoreManager.addDispatchAction("JMLink", JCoreBridgeImpl.class.getName());
  }
  @Override
  public boolean isSupportedCMD(String tag, int cmd) {
    return false;
  }

  @Override
  public boolean init(Context context) {
    this.context = context;
    JCoreManager.init(context);
    return true;
  }

  @Override
  public void setDebugMode(boolean debug) {
    JCoreManager.setDebugMode(debug);
  }

  @Override
  public void dispatchMessage(Context context, String type, int cmd, int version, long firstId, long secondId, ByteBuffer body) {

  }

  // 18: jcore log event
  @Override
  public void logInfo(String tag, String content,Throwable throwable) {
    // The unfiltered variants pass true for the boolean after the log level, and each Filtered
    // variant passes false with the same level.
    JCoreManager.onEvent(context, "JMLink",18, tag, null, Log.INFO,true,content,throwable);
  }

  @Override
  public void logInfoFiltered(String tag, String content,Throwable throwable) {
    JCoreManager.onEvent(context, "JMLink",18, tag, null, Log.INFO,false,content,throwable);
  }

  @Override
  public void logDebug(String tag, String content,Throwable throwable) {
    JCoreManager.onEvent(context, "JMLink",18, tag, null, Log.DEBUG,true,content,throwable);
  }

  @Override
  public void logDebugFiltered(String tag, String content,Throwable throwable) {
    JCoreManager.onEvent(context, "JMLink",18, tag, null, Log.DEBUG,false,content,throwable);
  }

  @Override
  public void logWarn(String tag, String content,Throwable throwable) {
    JCoreManager.onEvent(context, "JMLink",18, tag, null, Log.WARN,true,content,throwable);
  }

  @Override
  public void logError(String tag, String content,Throwable throwable) {
    JCoreManager.onEvent(context, "JMLink",18, tag, null, Log.ERROR,true,content,throwable);
  }

  @Override
  public void logErrorFiltered(String tag, String content,Throwable throwable) {
    JCoreManager.onEvent(context, "JMLink",18, tag, null, Log.ERROR,false,content,throwable);

  }



  @Override
  public String getUdid() {
    // Queries event code 7 with no extra arguments; any result that is not a String, including
    // null, becomes null.
    Object o = JCoreManager.onEvent(context, "JMLink",7, null, null);
    if(o instanceof String){
      return (String) o;
    }
    return null;
  }

  @Override
  public short getLogPriority(String tag) {
    return Log.ERROR;
  }

  @Override
  public short getRegPriority(String tag) {
    return Log.ERROR;
  }

  @Override
  public short getLoginFlag(String tag) {
    return 0x200;
  }


  @Override
  public short getUserCtrlProperty(String tag) {
    return 0x000B;
  }

  @Override
  public short getRegFlag(String tag) {
    return 0x200;
  }
  @Override
  public String getSdkVersion(String tag){
    return "1.2.4";
  }

  @Override
  public void reportTrackingData(JSONObject data) {
    // A null payload is reported through Logger at error level and is not forwarded.
    if(data == null){
      Logger.getInstance().error("JCoreBridgeImpl","reportTrackingData failed . data is null",null);
      return;
    }
    // The payload is logged through logDebug, so it goes down the same onEvent path at DEBUG level
    // before being sent with event code 14.
    logDebug("JCoreBridgeImpl","[reportTrackingData] data to report . " + data , null);
    JCoreManager.onEvent(context, "JMLink",14, null, null, data);
  }

  @Override
  public String getReportVersionKey(String tag) {
    return "mlink_sdk_ver";
  }

}
