/*
 * Converts between JSON text and beans, lists or maps with Gson, building a new Gson on each call
 * so no converter state is shared. The exception is json2ResponseBean, which pulls out the
 * "Response" field of a wrapper object, stores that text in the static responseData and parses the
 * bean from it.
 */
package com.bj.smartbuilding.ui.util;

import com.bj.smartbuilding.bean.OpenDoorRecord;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class GsonUtil {

  /**
   *  Bean转JSON
   * @param obj 要转换的Bean类型对象
   * @return JSON
   */
  public static String bean2Json(Object obj) {
    return new Gson().toJson(obj);
  }

  /**
   * JSON转Bean
   * @param obj JSON
   * @param beanClass 要转换的Bean
   */

  public static <T> T json2Bean(String obj, Class<T> beanClass) {
    return new Gson().fromJson(obj, beanClass);
  }

  /**
   * list转json
   * @param json 要转换的list
   */
  public static String list2Json(List<OpenDoorRecord> json){
    Gson gson = new Gson();
    String objectJson = gson.toJson(json);
    return objectJson;
  }
  /**
   * 反序列化 序列化：是将类对象变成字符串进行传输，在存储或传送的时候要把类对象序列化为字节序列
   * 返序列化：是将这些字节序列恢复成相应的类对象
   * 这里将Json`对象反序列化为可用的map对象
   */
  public static Map<String, Object> json2Map(String objstr) {
    Gson gson = new GsonBuilder().create();
    Type type = new TypeToken<Map<String, Object>>() {
    }.getType();
    // Gson turns JSON numbers in an Object-valued map into Double, so {"id":1} yields 1.0.
    Map<String, Object> map = gson.fromJson(objstr, type);
    return map;
  }

  /**
   * 序列化，这里将map对象序列化为Json
   */
  public static String map2Json(Map<String, ?> map) {
    Gson gson = new Gson();
    String objectJson = gson.toJson(map);
    return objectJson;
  }

  /**
   * GSON 构建Map
   */
   public static Map<String,String> changeJsonToMap(String str){
     Gson gson = new Gson();
     Type type = new TypeToken<HashMap<String,String>>(){}.getType();
     // A nested object or array as a value cannot be read as a String, so fromJson throws
     // JsonSyntaxException.
     Map<String,String> map = gson.fromJson(str, type);
   return map;
  }

  //取内容部分的json
  public static String responseData;
  /**
   * Writes the shared static responseData; the returned bean is parsed from a local copy.
   */
  public static <T> T json2ResponseBean(String json, Class<T> clsss) {
    String data = null;
    try {
      JSONObject jsonObject = new JSONObject(json);
      // optString returns a nested object's JSON text, so {"Response":{"a":1}} leaves data as
      // {"a":1}. A missing key gives an empty string and a parse failure leaves data null; in both
      // cases fromJson returns null.
      data = jsonObject.optString("Response", "");
    } catch (Exception e) {
      e.printStackTrace();
    }
    // Each call overwrites this, so it holds only the latest call's data.
    responseData = data;
    return new Gson().fromJson(data, clsss);
  }

  public static String listToJson(List<Integer> lis){

    Gson gson = new Gson();
    String objectJson = gson.toJson(lis);
    return objectJson;

  }


}
