// Stand-in for the app's backend server: the account routes (captcha image, SMS code, login, register,
// find password, logout, logoff). The SMS gateway is this server's log: "SMS to <phone>: code <code>".
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import javax.imageio.ImageIO;

import static server.State.str;
import static server.StubServer.ok;
import static server.StubServer.reply;

public class AccountRoutes {

    /** Digits 0-9 drawn on a 3x5 grid, row by row. */
    private static final String[] GLYPHS = {"111101101101111", "010110010010111", "111001111100111",
            "111001111001111", "101101111001001", "111100111001111", "111100111101111", "111001001001001",
            "111101111101111", "111101111001111"};

    public static void register(StubServer stub) {
        stub.open("/appapi/Login/verify", AccountRoutes::captcha);
        stub.open("/appapi/Login/login_captcha", AccountRoutes::sendCode);
        stub.open("/appapi/login/login", AccountRoutes::login);
        stub.open("/appapi/login/register", AccountRoutes::register);
        stub.open("/appapi/login/findPassWord", AccountRoutes::findPassword);
        stub.on("/appapi/login/loginOut", AccountRoutes::logout);
        stub.on("/appapi/login/logoff", AccountRoutes::logoff);
    }

    /** VERIFY (GET or POST, param phone): a PNG showing a new 4-digit code that LOGIN_CAPTCHA's "verify" must repeat. */
    static Object captcha(StubServer.Call call) throws IOException {
        String phone = call.param("phone");
        String code = call.state.digits(4);
        call.state.captchas.put(phone, code);
        System.out.println("Captcha for " + phone + ": " + code);
        int scale = 6;
        BufferedImage image = new BufferedImage((code.length() * 4 + 1) * scale, 7 * scale, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < image.getWidth(); x++) {
            for (int y = 0; y < image.getHeight(); y++) {
                image.setRGB(x, y, 0xEEEEEE);
            }
        }
        for (int i = 0; i < code.length(); i++) {
            String glyph = GLYPHS[code.charAt(i) - '0'];
            for (int bit = 0; bit < glyph.length(); bit++) {
                if (glyph.charAt(bit) == '1') {
                    int left = (1 + i * 4 + bit % 3) * scale;
                    int top = (1 + bit / 3) * scale;
                    for (int x = left; x < left + scale; x++) {
                        for (int y = top; y < top + scale; y++) {
                            image.setRGB(x, y, 0x333333);
                        }
                    }
                }
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return png.toByteArray();
    }

    /** LOGIN_CAPTCHA (phone, verify): checks the captcha shown for the phone, then "texts" a 6-digit code. */
    static Object sendCode(StubServer.Call call) {
        String phone = call.param("phone");
        if (!phone.matches("\\d{11}")) {
            return reply(0, "请输入正确的手机号");
        }
        String captcha = call.state.captchas.remove(phone);
        if (captcha == null || !captcha.equals(call.param("verify"))) {
            return reply(0, "图形验证码错误");
        }
        String code = call.state.digits(6);
        call.state.smsCodes.put(phone, code);
        System.out.println("SMS to " + phone + ": code " + code);
        return ok("验证码已发送", null);
    }

    /** LOGIN (phone, password; type=2: password is the SMS code). */
    static Object login(StubServer.Call call) {
        String phone = call.param("phone");
        JsonObject user = call.state.find("users", "phone", phone);
        if (user == null) {
            return reply(0, "该手机号未注册");
        }
        if ("2".equals(call.param("type"))) {
            if (!takeSmsCode(call, phone, call.param("password"))) {
                return reply(0, "验证码错误");
            }
        } else if (!str(user, "password").equals(call.param("password"))) {
            return reply(0, "账号或密码错误");
        }
        return loggedIn(call, user, "登录成功");
    }

    /** REGISTER (phone, password, code): a new user, logged in. */
    static Object register(StubServer.Call call) {
        String phone = call.param("phone");
        String password = call.param("password");
        if (!phone.matches("\\d{11}")) {
            return reply(0, "请输入正确的手机号");
        }
        if (call.state.find("users", "phone", phone) != null) {
            return reply(0, "该手机号已注册");
        }
        if (password.length() < 6 || password.length() > 18) {
            return reply(0, "密码长度为6-18位");
        }
        if (!takeSmsCode(call, phone, call.param("code"))) {
            return reply(0, "验证码错误");
        }
        String id = call.state.nextId("users");
        JsonObject user = new JsonObject();
        user.addProperty("id", id);
        user.addProperty("phone", phone);
        user.addProperty("password", password);
        for (String field : new String[]{"realname", "idcode", "calltoken", "avatar", "tag", "provinceid",
                "provinceName", "cityid", "cityName", "countyid", "countyName", "defaultEstateName", "defaultHourse"}) {
            user.addProperty(field, "");
        }
        for (String field : new String[]{"defaultEstateid", "defaultHourseid", "isvip", "myorder"}) {
            user.addProperty(field, "0");
        }
        user.addProperty("user_type", "1");
        user.addProperty("dealValid", "1");
        user.addProperty("alias", "u" + id);
        user.add("estates", new JsonArray());
        call.state.list("users").add(user);
        return loggedIn(call, user, "注册成功");
    }

    /** FIND_PASSWORD (phone, password, code): sets a new password. */
    static Object findPassword(StubServer.Call call) {
        String phone = call.param("phone");
        String password = call.param("password");
        JsonObject user = call.state.find("users", "phone", phone);
        if (user == null) {
            return reply(0, "该手机号未注册");
        }
        if (password.length() < 6 || password.length() > 18) {
            return reply(0, "密码长度为6-18位");
        }
        if (!takeSmsCode(call, phone, call.param("code"))) {
            return reply(0, "验证码错误");
        }
        user.addProperty("password", password);
        return ok("密码修改成功", null);
    }

    /** LOGOUT: the token stops working. */
    static Object logout(StubServer.Call call) {
        call.state.sessions.remove(call.token);
        return ok("退出成功", null);
    }

    /** LOGOFF: the account and all its tokens are gone. */
    static Object logoff(StubServer.Call call) {
        String id = str(call.user, "id");
        call.state.list("users").remove(call.user);
        call.state.sessions.values().removeIf(id::equals);
        return ok("账号已注销", null);
    }

    /** An SMS code counts once: true when it is the one last sent to the phone. */
    static boolean takeSmsCode(StubServer.Call call, String phone, String code) {
        if (code.isEmpty() || !code.equals(call.state.smsCodes.get(phone))) {
            return false;
        }
        call.state.smsCodes.remove(phone);
        return true;
    }

    /** The LoginInfo reply: a new token and the user info (HouseRoutes.userInfo), login_token a new video token. */
    private static Object loggedIn(StubServer.Call call, JsonObject user, String msg) {
        String token = call.state.newToken();
        call.state.sessions.put(token, str(user, "id"));
        user.addProperty("login_token", call.state.newToken());
        JsonObject info = new JsonObject();
        info.addProperty("token", token);
        info.add("user", HouseRoutes.userInfo(call.state, user));
        return ok(msg, info);
    }
}
