/*
 * Derives the push message permission name from AppConfig.PACKAGE_NAME.
 */
package app.config;

/**
 * 权限申请类型
 */
public final class Permissions {

    public static final class PushPermissions {
        public static final String JPUSH_MESSAGE_PERMISSION = AppConfig.PACKAGE_NAME + ".permission.JPUSH_MESSAGE"; //唯一的权限
    }


}
