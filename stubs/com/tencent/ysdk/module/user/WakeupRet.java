// Stand-in for YSDK's wake-up result, which is not served here.
package com.tencent.ysdk.module.user;

public class WakeupRet {
}
