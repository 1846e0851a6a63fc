// Stand-in for the core SDK's dispatch action: what a module registered with JCoreManager answers.
package cn.jiguang.api;

import android.content.Context;

import java.nio.ByteBuffer;

public abstract class JDispatchAction {
  public abstract boolean isSupportedCMD(String tag, int cmd);

  public abstract void dispatchMessage(Context context, String type, int cmd, int version,
      long firstId, long secondId, ByteBuffer body);

  public abstract short getLogPriority(String tag);

  public abstract short getRegPriority(String tag);

  public abstract short getLoginFlag(String tag);

  public abstract short getUserCtrlProperty(String tag);

  public abstract short getRegFlag(String tag);

  public abstract String getSdkVersion(String tag);

  public abstract String getReportVersionKey(String tag);
}
