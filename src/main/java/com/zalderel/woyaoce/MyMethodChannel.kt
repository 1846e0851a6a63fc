/*
 * Serves a named Flutter method channel. A Dart call either opens the system location settings
 * screen or starts the Sensors Data analytics SDK and records an app-install event. The handler
 * registers itself when constructed, so creating an instance is enough to wire it up. initScMethod
 * starts the SDK before tracking, because trackAppInstall reads the shared instance that the start
 * call sets up.
 */
package com.zalderel.woyaoce

import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.util.Log

import com.sensorsdata.analytics.android.sdk.SAConfigOptions
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI

import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

import org.json.JSONObject

class MyMethodChannel(var context:Context, messenger:BinaryMessenger): MethodChannel.MethodCallHandler {
    /**
     * Server address passed to SAConfigOptions when the SDK is started.
     */
    val SA_SERVER_URL = "https://events.example/sa?project=YOUR_PROJECT&token=YOUR_SA_TOKEN";
    private val channelName = "com.zalderel.woyaoce.method_channel"
    private val gotoGpsSetting = "gotoGpsSetting"
    private val initSc = "initSc"
    private val channel = MethodChannel(messenger,channelName)

    init {
        channel.setMethodCallHandler(this)
    }

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        if(call.method == gotoGpsSetting){
            val intent = Intent()
            intent.action = Settings.ACTION_LOCATION_SOURCE_SETTINGS
            // The context must be able to start activities, and MainActivity passes itself here.
            context.startActivity(intent)
            // Dart receives this fixed string as the call's result.
            result.success("o11k")
        }else if(call.method == initSc){
            initScMethod()
            result.success(null)
        }

    }

    private fun initScMethod() {
        // The channel value is fixed; it is logged and sent as DownloadChannel on the install
        // event.
        var channel: String = "instrument_test"
        Log.i("woyaoce","渠道=${channel}");
        val configOptions: SAConfigOptions = SAConfigOptions(SA_SERVER_URL)

        // auto-track event type mask
        configOptions.setAutoTrackEventType(15)
                .enableLog(false).enableTrackPageLeave(true, false)
        SensorsDataAPI.startWithConfigOptions(context, configOptions)

        trackAppInstall(channel);
    }


    private fun trackAppInstall(channel:String) {
        try {
            val properties = JSONObject()
            properties.put("DownloadChannel", channel)
            SensorsDataAPI.sharedInstance().trackAppInstall(properties)
            Log.i("MyFlutterApplication","Sccccc=${channel}");
        } catch (e: Exception) {
            e.printStackTrace();
            Log.i("MyFlutterApplication","Error=${channel}");
        }
    }


}
