// Stand-in for the Flutter engine's Dart executor: no Dart runs here; it keeps the handler set for
// each channel name, so whoever plays the Dart side can deliver a call to it.
package io.flutter.embedding.engine.dart;

import java.util.HashMap;
import java.util.Map;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

public class DartExecutor implements BinaryMessenger {
  private final Map<String, MethodChannel.MethodCallHandler> handlers = new HashMap<>();

  public BinaryMessenger getBinaryMessenger() {
    return this;
  }

  @Override
  public void setMessageHandler(String channel, MethodChannel.MethodCallHandler handler) {
    handlers.put(channel, handler);
  }

  @Override
  public boolean send(String channel, MethodCall call, MethodChannel.Result reply) {
    MethodChannel.MethodCallHandler handler = handlers.get(channel);
    if (handler == null) {
      return false;
    }
    handler.onMethodCall(call, reply);
    return true;
  }
}
