// Stand-in for the registrant that Flutter's tool generates from the Dart side's plugin list; no
// plugin's Android code is in this build, so it registers none.
package io.flutter.plugins;

import io.flutter.embedding.engine.FlutterEngine;

public final class GeneratedPluginRegistrant {
  public static void registerWith(FlutterEngine flutterEngine) {
  }
}
