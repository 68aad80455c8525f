// Stand-in for YSDK's anti-addiction instruction, which is not served here: type 1 and 2 are
// dialogs, type 3 a web overlay at url; modal 1 makes closing the overlay exit.
package com.tencent.ysdk.module.antiaddiction.model;

public class AntiAddictRet {
    public int ret;
    public int type;
    public int modal;
    public String title;
    public String content;
    public String url;
}
