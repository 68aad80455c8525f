// Stand-in for YSDK's relation result, which is not served here.
package com.tencent.ysdk.module.user;

public class UserRelationRet {
}
