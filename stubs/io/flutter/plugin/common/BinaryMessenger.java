// Stand-in for Flutter's messenger between Dart and the platform side; calls pass as they are, not encoded.
package io.flutter.plugin.common;

public interface BinaryMessenger {
  void setMessageHandler(String channel, MethodChannel.MethodCallHandler handler);

  /** Delivers a call from the Dart side; false when no handler is set for the channel. */
  boolean send(String channel, MethodCall call, MethodChannel.Result reply);
}
