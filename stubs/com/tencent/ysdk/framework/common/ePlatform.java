// Stand-in for YSDK's login platforms, which are not served here.
package com.tencent.ysdk.framework.common;

public enum ePlatform {
    Guest
}
