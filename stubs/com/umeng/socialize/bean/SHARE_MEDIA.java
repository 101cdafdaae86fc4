// Stand-in for Umeng Share (social share SDK): the share platforms the app offers.
package com.umeng.socialize.bean;

/**
 * Only three platforms, unlike the library's enum, which lists many more.
 */
public enum SHARE_MEDIA {
    WEIXIN("wxsession"),
    WEIXIN_CIRCLE("wxtimeline"),
    SMS("sms");

    private final String name;

    SHARE_MEDIA(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
