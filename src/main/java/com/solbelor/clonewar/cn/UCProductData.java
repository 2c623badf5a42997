/*
 * Pay order fields parsed from JSON with fastjson. UCUtil.Purchase copies each field into the SDK
 * pay request. All fields are strings defaulting to "", and FromJson falls back to that all-empty
 * instance when parsing throws.
 */
package com.solbelor.clonewar.cn;

import com.alibaba.fastjson.JSON;

public class UCProductData {
	public String callbackInfo;
	public String amount;
	public String notifyUrl;
	public String cpOrderId;
	public String accountId;
	public String signType;
	public String sign;
	
	public UCProductData(){
		super();
		callbackInfo = "";
		amount = "";
		notifyUrl = "";
		cpOrderId = "";
		accountId = "";
		signType = "";
		sign = "";
	}
	
	public static UCProductData FromJson(String jsonData){
		UCProductData data;
		try{
			data = JSON.parseObject(jsonData, UCProductData.class);
		}catch (Exception e) {
			data = new UCProductData();
		}
		return data;
	}
}
