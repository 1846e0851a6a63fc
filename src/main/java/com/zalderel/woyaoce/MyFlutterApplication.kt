/*
 * Application class that installs MultiDex as soon as the base context is attached, so classes in
 * secondary dex files can load.
 */
package com.zalderel.woyaoce

import android.content.Context

import androidx.multidex.MultiDex

import io.flutter.app.FlutterApplication

class MyFlutterApplication : FlutterApplication() {

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        MultiDex.install(this);
    }


}
