package com.JW99593311.JWQJGamePlaza03.comm;

/**
 * A signed-in user: DWUtil.loginData holds its id, and s_curUserName is the name now shown.
 */
public class DWUserObj {
    /**
     * This is static, so one name is shared by every DWUserObj.
     */
    public static String s_curUserName = "";
    public String user_id = "";
}
