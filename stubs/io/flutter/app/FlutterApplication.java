// Stand-in for the Flutter engine's application class (the engine is not in this build).
package io.flutter.app;

import android.app.Application;

/**
 * Empty here, unlike Flutter, whose onCreate starts the engine loader.
 */
public class FlutterApplication extends Application {
}
