/*
 * Holds the static Context through which SpHelper reaches preferences; set it before any SpHelper
 * call.
 */
package cn.jiguang.jmlinksdk.core;

import android.content.Context;

public class JMlinkInterfaceImpl {

  /** 应用上下文，由 SDK 的调用方设置 */
  public static Context context;
}
