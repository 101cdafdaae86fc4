// Stand-in for the app's backend server: the settings routes — change the password and change the phone number
// (log out and delete the account are AccountRoutes' LOGOUT and LOGOFF).
package server;

import static server.State.str;
import static server.StubServer.ok;
import static server.StubServer.reply;

public class SettingsRoutes {

    public static void register(StubServer stub) {
        stub.on("/appapi/login/changePassword", SettingsRoutes::changePassword);
        stub.on("/appapi/login/changePhone", SettingsRoutes::changePhone);
    }

    /** CHANGE_PASSWORD (oldpassword, newpassword, renewpassword): the new password is the one the next login needs. */
    static Object changePassword(StubServer.Call call) {
        String password = call.param("newpassword");
        if (!str(call.user, "password").equals(call.param("oldpassword"))) {
            return reply(0, "原密码错误");
        }
        if (password.length() < 6 || password.length() > 20) {
            return reply(0, "密码长度为6-20位");
        }
        if (!password.equals(call.param("renewpassword"))) {
            return reply(0, "两次输入的密码不一致");
        }
        call.user.addProperty("password", password);
        return ok("密码修改成功", null);
    }

    /** CHANGE_PHONE (phone, code): the SMS code LOGIN_CAPTCHA sent to the new number; the login then uses that number. */
    static Object changePhone(StubServer.Call call) {
        String phone = call.param("phone");
        if (!phone.matches("\\d{11}")) {
            return reply(0, "请输入正确的手机号");
        }
        if (call.state.find("users", "phone", phone) != null) {
            return reply(0, "该手机号已注册");
        }
        if (!AccountRoutes.takeSmsCode(call, phone, call.param("code"))) {
            return reply(0, "验证码错误");
        }
        call.user.addProperty("phone", phone);
        return ok("手机号修改成功", null);
    }
}
