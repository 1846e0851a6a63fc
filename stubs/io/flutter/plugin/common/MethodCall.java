// Stand-in for Flutter's method call: the method name that Dart invoked.
package io.flutter.plugin.common;

public final class MethodCall {
  public final String method;

  public MethodCall(String method) {
    this.method = method;
  }
}
