/*
 * User profile record parsed from JSON with fastjson. Every field is a string: the numeric ones
 * default to "0", with server "1", serverName "S1" and chapter "1". FromJson returns this
 * all-default instance when parsing throws.
 */
package com.solbelor.clonewar.cn;

import com.alibaba.fastjson.JSON;

public class UserInfoData{
	public String account;
	public String gem;
	public String gold;
	public String vip;
	public String lv;
	public String name;
	public String uid;
	public String guild;
	public String server;
	public String serverName;
	public String chapter;
	
	public UserInfoData(){
		super();
		account = "";
		gem = "0";
		gold = "0";
		vip = "0";
		lv = "0";
		name = "";
		uid = "";
		guild = "";
		server = "1";
		serverName = "S1";
		chapter  = "1";
	}
	
	public static UserInfoData FromJson(String jsonData){
		UserInfoData data;
		try{
			data = JSON.parseObject(jsonData, UserInfoData.class);
		}catch (Exception e) {
			data = new UserInfoData();
		}
		return data;
	}
}
