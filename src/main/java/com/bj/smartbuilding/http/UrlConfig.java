/*
 * Collects endpoint addresses and upload settings as constants; other classes can reach only the
 * public ones, while the private NET_ entries stay inside this class. Several endpoints share a
 * host, so moving a service means editing every constant that names it.
 */
package com.bj.smartbuilding.http;

public class UrlConfig {

    private static final String NET_HOUSE = "";//房源

    private static final String NET_USER = "";//用户

    private static final String NET_LIFEPAY = "";//生活缴费

    private static final String NET_PROPERTY = "";//物业

    private static final String NET_PAY = "";//支付

    private static final String NET_XIAOAI="";//小艾
    
    private static final String NET_MARKET = "";//市场

    public static final String uploadImage = "";//文件上传
    public static final String PROTOCOL_REGISTER = "http://user.svc.example/registration.html";//注册协议
    public static final String PROTOCOL_PAY = "";//支付协议

    /**
     * Width and height are String values, so a caller that needs arithmetic must parse them first.
     */
    public static final String cropWidth = "800";//上传图片的宽

    public static final String cropHeight = "800";//上传图片的高

    public static final String COMPANY = "http://www.company.example";//公司

    /**
     * This, urlCheckPayPwd and urlShops all point at tb.svc.example on port 80 and differ only in
     * the service path.
     */
    public static final String urlBuyAgain = "http://tb.svc.example:80/GoodService/handleTrans.frm";//商城购买

    public static final String urlSmartRepository = "https://SHOP_ID.youzan.com/v2/showcase/homepage?kdt_id=KDT_ID&scan=3&from=kdt&redirect_count=1&sf=wx_sm";//云仓

    public static final String urlXiaoAi = "http://mmm.assistant.example";//小艾

    public static final String urlShareCar = "https://app.feezu.cn/channel/userRegister?channelCode=CHANNEL_CODE&webUrl=https://app.feezu.cn&companyCode=COMPANY_CODE&companyId=COMPANY_ID&channelId=CHANNEL_ID";//共享汽车

    /**
     * urlParking and urlCharge use bare IP addresses, not host names, so a server move needs them
     * updated directly.
     */
    public static final String urlParking = "http://203.0.113.10/spmsapp_web/map.html";//停车

    public static final String urlCharge = "http://203.0.113.20/charging_station/index.html";//充电

    public static final String urlWebCommon = "http://pmc.svc.example/propertyManage.action";

    /**
     * Shares the user.svc.example host with urlChenSmsCode and PROTOCOL_REGISTER.
     */
    public static final String urlChen = "http://user.svc.example/user/handleTrans.frm"; //账号和登陆

    public static final String urlChenSmsCode = "http://user.svc.example/service/shortmessage";//验证码

    public static final String urlCheckPayPwd = "http://tb.svc.example:80/CommerUserService/handleTrans.frm"; //商城支付密码检查

    public static final String urlLong = "";//小区

    /**
     * urlHouse and urlLifePay end in the same /user/freedom.frm path on different hosts, so the
     * host alone tells the two services apart.
     */
    public static final String urlHouse = "http://house.svc.example/user/freedom.frm";

    public static final String urlLifePay = "http://lifepay.svc.example/user/freedom.frm"; //缴费

    public static final String urlPay = "http://pay.svc.example/handleTrans.frm";//支付

    public static final String urlShops = "http://tb.svc.example:80/ShopService/handleTrans.frm";

    public static final String urlShop = "";//商家

    public static final String urlOther = "";

    public static final String urlXiaoAiService = "";//小艾
    
}
