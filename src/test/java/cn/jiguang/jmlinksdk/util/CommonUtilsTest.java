/*
 * Robolectric tests of CommonUtils: hashing, wildcard matching, first-launch detection, the
 * permission check and the process name. setUp points JMlinkInterfaceImpl.context at the test
 * application before each test, since isFirstLaunch reads preferences through SpHelper, which
 * needs that context.
 */
package cn.jiguang.jmlinksdk.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;

import cn.jiguang.jmlinksdk.core.JMlinkInterfaceImpl;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CommonUtilsTest {
  private Application app;

  @Before
  public void setUp() {
    app = RuntimeEnvironment.getApplication();
    JMlinkInterfaceImpl.context = app;
  }

  @Test
  public void md5KeepsMiddleSixteenPaddedHexDigits() {
    // md5("abc") = 900150983cd24fb0d6963f7d28e17f72: its second byte, 01, needs padding
    assertEquals("3cd24fb0d6963f7d", CommonUtils.md5("abc"));
  }

  @Test
  public void matchWildcard() {
    assertTrue(CommonUtils.matchWildcard("abc", "a?c"));
    assertTrue(CommonUtils.matchWildcard("abc", "a*c"));
    // Here * must take "bx", not "": with * empty, b matches b, ? takes x, and d meets b and
    // fails, so a matcher that fixes * at its first chance would reject this.
    assertTrue(CommonUtils.matchWildcard("abxbyd", "a*b?d"));
    assertFalse(CommonUtils.matchWildcard("abd", "a*c"));
    assertFalse(CommonUtils.matchWildcard("abc", "ab"));
    assertTrue(CommonUtils.matchWildcard("", ""));
    // A run of stars matches empty input, while a lone ? needs exactly one character.
    assertTrue(CommonUtils.matchWildcard("", "**"));
    assertFalse(CommonUtils.matchWildcard("", "?"));
    assertFalse(CommonUtils.matchWildcard("a", ""));
  }

  @Test
  public void isFirstLaunch() {
    assertTrue(CommonUtils.isFirstLaunch());
    // Still true on a second call made right after the first.
    assertTrue(CommonUtils.isFirstLaunch());
    // A launch time stored three seconds in the past is enough to make it false.
    SpHelper.getInstance().put("sp_firstLaunchTime", CommonUtils.currentTimeSeconds() - 3);
    assertFalse(CommonUtils.isFirstLaunch());
    // With the time reset to 0, a stored sp_versionName alone also makes it false; it is written
    // straight into jmlink_sp, the file SpHelper uses.
    SpHelper.getInstance().put("sp_firstLaunchTime", 0L);
    app.getSharedPreferences("jmlink_sp", Context.MODE_PRIVATE).edit()
        .putString("sp_versionName", "1.0").commit();
    assertFalse(CommonUtils.isFirstLaunch());
  }

  @Test
  public void hasPermission() {
    shadowOf(app).grantPermissions(Manifest.permission.INTERNET);
    assertTrue(CommonUtils.hasPermission(app, Manifest.permission.INTERNET));
    assertFalse(CommonUtils.hasPermission(app, Manifest.permission.CAMERA));
    // A null context counts as holding the permission.
    assertTrue(CommonUtils.hasPermission(null, Manifest.permission.INTERNET));
  }

  @Test
  public void getCurProcessName() {
    // Robolectric runs one process, named after the package.
    assertEquals(app.getPackageName(), CommonUtils.getCurProcessName(app));
  }
}
