package com.welvovio.dnfhelper.entity;

/**
 * 游戏对象
 */
public class GameObject {

	//名称
	private String name;
	//时间
	private String time;
	//价格
	private double price;

	/**
	 * The no-argument constructor leaves name and time null; only the three-argument constructor
	 * sets price, otherwise it is 0.0.
	 */
	public GameObject() {}

	public GameObject(String name, String time) {
		this.name = name;
		this.time = time;
	}

	public GameObject(String name, String time,double price) {
		this.name = name;
		this.time = time;
		this.price = price;
	}

	public String getName() {
		return name;
	}

	public void setPrice(double price) {
		this.price = price;
	}

	public void setName(String name) {
		this.name = name;
	}

	public double getPrice() {
		return price;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getTime() {
		return time;
	}
}
