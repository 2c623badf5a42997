/*
 * Product record parsed from JSON with fastjson. The constructor sets empty strings and amount 1,
 * and FromJson returns such an all-default instance when parsing throws.
 */
package com.solbelor.clonewar.cn;

import com.alibaba.fastjson.JSON;

public class CommonProductData {
	
	public String orderID;
	public String attach;
	public double amount;
	public String productID;
	public String productName;
	public String url;
	
	public CommonProductData(){
		super();
		orderID = "";
		attach = "";
		amount = 1;
		productID = "";
		productName = "";
		url = "";
	}
	
	public static CommonProductData FromJson(String jsonData){
		CommonProductData data;
		try{
			data = JSON.parseObject(jsonData, CommonProductData.class);
		}catch (Exception e) {
			data = new CommonProductData();
		}
		return data;
	}
}
