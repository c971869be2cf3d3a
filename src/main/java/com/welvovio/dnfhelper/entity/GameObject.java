package com.welvovio.dnfhelper.entity;

/**
 * 游戏对象
 */
public class GameObject {

	//标题
	private String label;
	//备注
	private String note;
	//价格
	private double price;

	/**
	 * The no-argument constructor leaves label and note null; only the three-argument constructor
	 * sets price, otherwise it is 0.0.
	 */
	public GameObject() {}

	public GameObject(String label, String note) {
		this.label = label;
		this.note = note;
	}

	public GameObject(String label, String note,double price) {
		this.label = label;
		this.note = note;
		this.price = price;
	}

	public String getName() {
		return label;
	}

	public void setPrice(double price) {
		this.price = price;
	}

	public void setName(String label) {
		this.label = label;
	}

	public double getPrice() {
		return price;
	}

	public void setTime(String note) {
		this.note = note;
	}

	public String getTime() {
		return note;
	}
}
