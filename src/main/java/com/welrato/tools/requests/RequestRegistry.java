package com.welrato.tools.requests;

import java.util.HashMap;
import java.util.Map;

public final class RequestRegistry{

	final static public Map requests = new HashMap();
	
	/**
	 * 
	 * @Title: find 
	 * @Description: 按请求描述 查询请求实例
	 *
	 * @param key 请求描述
	 * @return RequestCallback 正常，返回请求方法实例，否则null
	 */ 
	static synchronized public RequestCallback find(String key) {
		
		if (requests.containsKey(key)) {
			return (RequestCallback)requests.get(key);
		}
		
		return null;
	}
	
	/**
	 * 
	 * @Title: register 
	 * @Description: 注册request
	 *
	 * @param key 请求描述
	 * @param request 请求实例
	 * @return void
	 */ 
	static synchronized public void register(String key, RequestCallback request) {
                requests.put(key, request);
		
	}
	
	/**
	 * 
	 * @Title: unregister 
	 * @Description: 注销request
	 *
	 * @param key 请求描述
	 * @return 正常，返回被注销的请求实例，否则null
	 */ 
	static synchronized public RequestCallback unregister(String key) {
		
		if (requests.containsKey(key)) {
			return (RequestCallback)requests.remove(key);
		}
		
		return null;
	}
}
