/*
 * Singleton that passes warn and error lines to the one JCoreBridgeImpl its single instance
 * creates, so callers need no bridge of their own.
 */
package cn.jiguang.jmlinksdk.bridge;

/**
 * 日志，经 jcore 桥接输出
 */
public class Logger {

  private static final Logger INSTANCE = new Logger();

  private final JCoreBridge bridge = new JCoreBridgeImpl();

  private Logger() {}

  public static Logger getInstance() {
    return INSTANCE;
  }

  public void warn(String tag, String content, Throwable throwable) {
    bridge.logWarn(tag, content, throwable);
  }

  public void error(String tag, String content, Throwable throwable) {
    bridge.logError(tag, content, throwable);
  }
}
