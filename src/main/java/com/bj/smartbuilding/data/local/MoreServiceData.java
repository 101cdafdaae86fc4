/*
 * Builds the data for a page of service categories as one flat list of mixed types. For each of
 * eight categories it adds three entries in a fixed order: the title String, a List of
 * MoreServiceGridViewBean pairing an icon resource with its label, and an Integer 0 used as a
 * separator. Icons and labels come from parallel arrays matched by position, and categories are
 * matched to titles by the order the arrays are added in getMoreServiceData. A reader of the list
 * has to tell entries apart by their type.
 */
package com.bj.smartbuilding.data.local;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.bean.MoreServiceGridViewBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 更多服务页面数据
 */
public class MoreServiceData {

    /**
     * Title i goes with the i-th icon array and the i-th label array added in getMoreServiceData,
     * so reordering here without reordering there mislabels a category.
     */
    private String[] titles = {
            "物业服务",
            "缴费服务",
            "便民服务",
            "物联服务",
            "房产服务",
            "智慧出行",
            "小区商城",
            "阅读服务"
    };

    /**
     * Each icon array pairs position by position with the label array of its category, for example
     * iconProperty with propertys: three icons, three labels.
     */
    private int[] iconProperty = {
            R.mipmap.more_baoxiu,
            R.mipmap.more_gonggao,
            R.mipmap.more_yijian
    };

    private int[] iconMoney = {
            R.mipmap.more_jiaofei,
            R.mipmap.more_shuifei,
            R.mipmap.more_dianfei,
            R.mipmap.more_ranqi,
            R.mipmap.more_huafei
    };

    private int[] iconConvenient = {
            R.mipmap.more_yiliao,
            R.mipmap.more_yanglao,
            R.mipmap.more_jinrong,
            R.mipmap.more_zhuangxiu,
            R.mipmap.more_baoxian,
            R.mipmap.more_falv,
            R.mipmap.more_jiazheng,
            R.mipmap.more_linli
    };

    private int[] iconThings = {
            R.mipmap.more_jiankong,
            R.mipmap.more_menjin_icon,
            R.mipmap.more_jingshuiji,
            R.mipmap.more_chongdian,
            R.mipmap.more_jinghuaqi,
            R.mipmap.more_fangke
    };

    private int[] iconHouses = {
            R.mipmap.more_maifan,
            R.mipmap.more_chuzu,
            R.mipmap.more_maifang,
            R.mipmap.more_zufang,
            R.mipmap.more_xinpan
    };

    private int[] iconOut = {
            R.mipmap.more_pinche,
            R.mipmap.more_banche,
            R.mipmap.more_qiche,
            R.mipmap.more_tingche
    };

    private int[] iconMarket = {
            R.mipmap.more_shangcheng
    };

    private int[] iconRead = {
            R.mipmap.more_chucheng,
            R.mipmap.more_redian,
            R.mipmap.more_zhishi
    };

    private String[] propertys = {
            "报修服务",
            "公示公告",
            "意见建议"
    };

    private String[] fees = {
            "物业缴费",
            "水费",
            "电费",
            "燃气费",
            "话费"
    };

    private String[] convenients = {
            "智慧医疗",
            "智慧养老",
            "金融服务",
            "装修装饰",
            "保险服务",
            "法律服务",
            "家政服务",
            "爱心邻里"
    };

    private String[] things = {
            "居家能耗监控",
            "智能门禁",
            "智能净水机",
            "智能充电",
            "智能净化器",
            "访客管理"
    };

    private String[] houses = {
            "我要卖房",
            "我要出租",
            "我要买房",
            "我要租房",
            "新盘热销"
    };

    private String[] out = {
            "同向拼车",
            "定制班车",
            "共享汽车",
            "寻找车位"
    };

    private String[] markets = {
            "小区商城"
    };

    private String[] reads = {
            "书城",
            "周边热点",
            "生活百事通"
    };

    /**
     * Every call builds new lists from the fields, so changes a caller makes to the returned list
     * do not reach later calls.
     */
    public List<Object> getMoreServiceData() {
        List<Object> moreServiceList = new ArrayList<>();

        List<int[]> iconList = new ArrayList<>();
        iconList.add(iconProperty);
        iconList.add(iconMoney);
        iconList.add(iconConvenient);
        iconList.add(iconThings);
        iconList.add(iconHouses);
        iconList.add(iconOut);
        iconList.add(iconMarket);
        iconList.add(iconRead);


        // Added in the same order as iconList, so nameList.get(i) and iconList.get(i) describe the
        // same category.
        List<String[]> nameList = new ArrayList<>();
        nameList.add(propertys);
        nameList.add(fees);
        nameList.add(convenients);
        nameList.add(things);
        nameList.add(houses);
        nameList.add(out);
        nameList.add(markets);
        nameList.add(reads);

        //根据服务分类个数循环
        for (int i = 0; i < 8; i++) {
            //添加标题
            moreServiceList.add(titles[i]);

            List<MoreServiceGridViewBean> beanList = new ArrayList<>();

            // The loop bound is the literal 8 and not titles.length, so all three of titles,
            // iconList and nameList must hold at least eight entries.
            int[] iconArr = iconList.get(i);

            String[] nameArr = nameList.get(i);

            // The icon array sets the count: a label array shorter than its icon array throws
            // ArrayIndexOutOfBoundsException, and extra labels are ignored.
            for (int j = 0; j < iconArr.length; j++) {
                MoreServiceGridViewBean bean = new MoreServiceGridViewBean(iconArr[j], nameArr[j]);
                beanList.add(bean);
            }
            //添加数据
            moreServiceList.add(beanList);

            //添加分隔项
            moreServiceList.add(Integer.valueOf(0));
        }
        // With eight categories the list has 24 entries, e.g. index 0 is "物业服务", index 1 a list of
        // three beans, index 2 the Integer 0 and index 3 "缴费服务".
        return moreServiceList;
    }
}
