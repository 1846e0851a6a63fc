/*
 * Hosts the Flutter UI, wiring each configured engine to the generated plugins and to the app's
 * own method channel.
 */
package com.zalderel.woyaoce

import android.content.Intent

import io.flutter.embedding.android.FlutterActivity
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugins.GeneratedPluginRegistrant

class MainActivity: FlutterActivity() {

    override fun configureFlutterEngine(flutterEngine: FlutterEngine) {
        GeneratedPluginRegistrant.registerWith(flutterEngine)
        MyMethodChannel(this, flutterEngine.dartExecutor.binaryMessenger)
    }

    override fun onNewIntent(intent: Intent) {
        // This makes later getIntent calls return the newest intent rather than the one that first
        // launched the activity.
        setIntent(intent)
        super.onNewIntent(intent);
    }

}
