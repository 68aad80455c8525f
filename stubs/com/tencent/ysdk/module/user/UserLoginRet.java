// Stand-in for YSDK's login result, which is not served here: ret 0 is signed in.
package com.tencent.ysdk.module.user;

import com.tencent.ysdk.framework.common.ePlatform;

public class UserLoginRet {
    public int ret;
    public ePlatform platform;

    @Override
    public String toString() {
        return "UserLoginRet{ret=" + ret + ", platform=" + platform + "}";
    }
}
