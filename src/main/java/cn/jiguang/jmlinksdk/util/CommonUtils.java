/*
 * Static helpers: a seconds clock, a truncated MD5 hex digest, a permission check that falls back
 * to a shared Context, first-launch detection stored through SpHelper, a cached lookup of the
 * current process name, and '?'/'*' wildcard matching. isFirstLaunch measures elapsed time with
 * currentTimeSeconds. getCurProcessName keeps its result in a static field that every caller
 * shares.
 */
package cn.jiguang.jmlinksdk.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import cn.jiguang.jmlinksdk.bridge.Logger;
import cn.jiguang.jmlinksdk.core.JMlinkInterfaceImpl;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class CommonUtils {

    /**
     * Stays null until a lookup finds the current pid; after that it is returned without asking
     * ActivityManager again.
     */
    private static String curProcessName;


    /**
     * 获取时间戳（秒）
     */
    public static long currentTimeSeconds() {
        return System.currentTimeMillis() / 1000;
    }

    /**
     * md5 摘要，取 16 位小写十六进制字符串
     */
    public static String md5(String data) {
        MessageDigest digest;
        try {
            digest = MessageDigest.getInstance("MD5");
            digest.update(data.getBytes(Charset.defaultCharset()));
            byte[] hash = digest.digest();
            StringBuilder builder = new StringBuilder();

            for (byte value : hash) {
                // Masking with 255 makes the byte unsigned, and the zero pad keeps two digits per
                // byte, so 10 becomes "0a" and -1 becomes "ff", giving 32 characters in all.
                int unsigned = value & 255;
                if (unsigned < 16) {
                    builder.append("0");
                }

                builder.append(Integer.toHexString(unsigned));
            }

            // Keeps characters 8 through 23 of the 32, the middle 16.
            return builder.toString().toLowerCase().substring(8, 24);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 判断是否存在需要的权限
     */
    public static boolean hasPermission(Context context, String permission) {
        if (context == null) {
            // A null context falls back to the static context on JMlinkInterfaceImpl, which must
            // already be set.
            context = JMlinkInterfaceImpl.context;
        }

        return context.checkSelfPermission(permission) ==
                PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 判断应用是否是第一次启动
     *
     * @return 已记录版本名时返回 false；
     * 否则若已记录首次启动时间，距离当前时间小于或等于两秒则返回 true；
     * 若未记录首次启动时间，则记录当前时间并返回 true。
     */
    public static boolean isFirstLaunch() {
        String versionName = SpHelper.getInstance().getString("sp_versionName");
        if (versionName == null || versionName.isEmpty()) {
            long firstLaunchTime = SpHelper.getInstance().getLong("sp_firstLaunchTime", 0L);
            if (firstLaunchTime != 0L) {
                // A recorded time keeps returning true for two seconds: if it was recorded at
                // 1000, a call at 1002 gives true and one at 1003 gives false.
                return currentTimeSeconds() - firstLaunchTime <= 2L;
            } else {
                SpHelper.getInstance().put("sp_firstLaunchTime", currentTimeSeconds());
                return true;
            }
        } else {
            return false;
        }
    }

    public static String getCurProcessName(Context context) {
        // Only a non-empty cached name is reused; a null context or no matching pid leaves the
        // cache unset.
        if (!TextUtils.isEmpty(curProcessName)) {
            return curProcessName;
        }
        try {
            ActivityManager actManager = null;
            if (context != null) {
                actManager = (ActivityManager) (context.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE));
            }
            if (actManager != null) {
                int pid = android.os.Process.myPid();
                for (ActivityManager.RunningAppProcessInfo appProcess : actManager.getRunningAppProcesses()) {
                    if (appProcess.pid == pid) {
                        curProcessName = appProcess.processName;
                        break;
                    }
                }
            }
        } catch (Throwable e) {
            // A failed lookup is logged as a warning, and the cached value, possibly null, is
            // returned.
            Logger.getInstance().warn("CommonUtils", "#unexcepted - getCurProcessName failed:" + e.getMessage(), null);
        }
        return curProcessName;
    }

    /**
     * 验证给定字符串是否匹配给定通配符模式
     *
     * @param str      待匹配的字符串
     * @param wildcard 通配符模式
     * @return 如果字符串匹配通配符模式返回 true，否则返回 false
     */
    public static boolean matchWildcard(String str, String wildcard) {
        int strLen = str.length();
        int wildcardLen = wildcard.length();
        int strIndex = 0;
        int wildcardIndex = 0;
        int lastWildcardIndex = -1;
        int lastStrIndex = -1;

        while (strIndex < strLen) {
            if (wildcardIndex < wildcardLen &&
                    (wildcard.charAt(wildcardIndex) == '?' ||
                            wildcard.charAt(wildcardIndex) == str.charAt(strIndex))) {
                strIndex++;
                wildcardIndex++;
            } else if (wildcardIndex < wildcardLen && wildcard.charAt(wildcardIndex) == '*') {
                // A '*' first matches zero characters, and its position and the string index are
                // remembered so that a later mismatch can retry.
                lastWildcardIndex = wildcardIndex;
                wildcardIndex++;
                lastStrIndex = strIndex;
            } else if (lastWildcardIndex != -1) {
                // On a mismatch the last '*' absorbs one more character: for "abc" against "a*c",
                // 'c' fails on 'b', the star takes 'b', and then 'c' matches.
                wildcardIndex = lastWildcardIndex + 1;
                lastStrIndex++;
                strIndex = lastStrIndex;
            } else {
                return false;
            }
        }

        // Trailing stars match the empty remainder, so "ab" matches "ab**" and an empty string
        // matches only an empty pattern or one made only of stars.
        while (wildcardIndex < wildcardLen && wildcard.charAt(wildcardIndex) == '*') {
            wildcardIndex++;
        }

        return wildcardIndex == wildcardLen;
    }
}
