package cn.jiguang.jmlink_flutter_plugin;

// dummy class
public final class R {
  private R() {}
}
