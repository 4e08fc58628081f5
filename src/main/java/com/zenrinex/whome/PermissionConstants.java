/*
 * Names the permission required to receive this app's push message broadcasts.
 */
package com.zenrinex.whome;

public final class PermissionConstants {

    public static final class MessagePermission {
        // 接收广播的权限
        public static final String messagePermission = "com.zenrinex.whome.permission.JPUSH_MESSAGE";
    }
}
