/*
 * A user record that extends the Bmob SDK's BmobObject and holds a name, a user ID, experience,
 * current and recharged gold coin counts, a last sign-in time stored as an int, and a VIP flag.
 * The fields are public and default to empty strings, zero and false. Each getter and setter only
 * reads or writes its field.
 */
package com.welvovio.dnfhelper.entity;

import cn.bmob.v3.BmobObject;

public class User extends BmobObject {
	
	/**
	 * If BmobObject is Serializable, changing this value makes instances serialized earlier fail
	 * to deserialize.
	 */
	private static final long serialVersionUID = 6906069133266216110L;
	//用户名
	public String name = "";
	//用户ID
	public String userID = "";
	//经验
	public int experience = 0;
	//当前金币
	public int goldCoinsNow = 0;
	//充值的金币
	public int goldCoinsCZ = 0;
	//最后签到时间
	public int lastSignInTime = 0;
	//标记用户是否为VIP
	public boolean isVip = false;
	
	public int getExperience() {
		return experience;
	}
	
	public int getGoldCoinsCZ() {
		return goldCoinsCZ;
	}
	
	public int getGoldCoinsNow() {
		return goldCoinsNow;
	}
	
	public int getLastSignInTime() {
		return lastSignInTime;
	}
	
	public String getName() {
		return name;
	}
	
	public String getUserID() {
		return userID;
	}
	
	/**
	 * The boolean field is named isVip, so its accessors are isVip() and setVip().
	 */
	public boolean isVip() {
		return isVip;
	}
	
	public void setExperience(int experience) {
		this.experience = experience;
	}
	
	public void setGoldCoinsCZ(int goldCoinsCZ) {
		this.goldCoinsCZ = goldCoinsCZ;
	}
	
	public void setGoldCoinsNow(int goldCoinsNow) {
		this.goldCoinsNow = goldCoinsNow;
	}
	
	public void setLastSignInTime(int lastSignInTime) {
		this.lastSignInTime = lastSignInTime;
	}
	
	public void setName(String name) {
		this.name = name;
	}
	
	public void setUserID(String userID) {
		this.userID = userID;
	}
	
	public void setVip(boolean isVip) {
		this.isVip = isVip;
	}
}
