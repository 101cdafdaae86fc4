// Stand-in for the app's backend server: the information service — facts about a community and its property company.
package server;

import com.google.gson.JsonObject;

import static server.State.str;
import static server.StubServer.ok;
import static server.StubServer.reply;

public class InfoRoutes {

    private static final String[][] ESTATE_LABELS = {{"estate_name", "小区名称"}, {"estate_address", "小区地址"},
            {"floor_space", "建筑面积"}, {"propertyRight", "产权性质"}, {"finish_time", "交工日期"},
            {"heatingMode", "供暖方式"}, {"builder", "开发商"}, {"greenRatio", "绿化率"}, {"totalHouse", "总户数"},
            {"elevator", "电梯数量"}, {"company_name", "物业公司"}, {"capacity", "容积率"}, {"parkNum", "停车位"}};
    private static final String[][] PROPERTY_LABELS = {{"companyName", "物业公司"}, {"linkman", "联系人"},
            {"phone", "联系电话"}, {"honorGrade", "资质等级"}, {"honorNum", "资质证号"}, {"serveRule", "服务标准"}};

    public static void register(StubServer stub) {
        stub.on("/appapi/estate/estateInfo", InfoRoutes::estateInfo);
        stub.on("/appapi/estate/propertyInfo", InfoRoutes::propertyInfo);
    }

    /** ESTATE_INFO (estateid): the community's facts, each value as "label:value" (the screen splits it there). */
    static Object estateInfo(StubServer.Call call) {
        JsonObject estate = call.state.find("estates", "id", call.param("estateid"));
        if (estate == null) {
            return reply(0, "请先选择小区");
        }
        JsonObject facts = estate.getAsJsonObject("info").deepCopy();
        facts.addProperty("estate_name", str(estate, "name"));
        facts.addProperty("company_name", str(estate.getAsJsonObject("property"), "companyName"));
        return ok("获取成功", labelled(facts, ESTATE_LABELS));
    }

    /** PROPERTY_INFO (estateid): the community's property company, each value as "label:value". */
    static Object propertyInfo(StubServer.Call call) {
        JsonObject estate = call.state.find("estates", "id", call.param("estateid"));
        if (estate == null) {
            return reply(0, "请先选择小区");
        }
        return ok("获取成功", labelled(estate.getAsJsonObject("property"), PROPERTY_LABELS));
    }

    private static JsonObject labelled(JsonObject values, String[][] labels) {
        JsonObject shown = new JsonObject();
        for (String[] label : labels) {
            shown.addProperty(label[0], label[1] + ":" + str(values, label[0]));
        }
        return shown;
    }
}
