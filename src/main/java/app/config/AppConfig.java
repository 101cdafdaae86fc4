/*
 * Build-time constants for app identity, build type and debug mode, plus the two hosts that
 * ApiEndpoints turns into its base URLs.
 */
package app.config;

public final class AppConfig {

    public static final String FLAVOR = "";         // 产品分类
    public static final String BUILD_TYPE = "release"; // 打包类型
    /**
     * Also the prefix of the push permission name in Permissions.
     */
    public static final String PACKAGE_NAME = "com.bj.smartbuilding"; // 包名
    public static final int VERSION_CODE = 68;      // 版本号
    public static final String VERSION_NAME = "2.8.4";   // 版本名
    public static final boolean DEBUG = false;                // Debug模式

    public static final String API_HOST = "api.community.example/appapi"; // API请求主机
    public static final String SERVER_HOST = "api.community.example/appapi";   // 服务器主机
    /**
     * 应用类型
     */
    public static final String APP_TYPE = "1";

}
