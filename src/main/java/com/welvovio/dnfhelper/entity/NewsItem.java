/*
 * Holds one forum entry: an id, its title and its address.
 */
package com.welvovio.dnfhelper.entity;

/**
 * 贴吧入口
 */
public class NewsItem {

	public int id;
	//名称
	public String title;
	//地址
	public String url;

	public NewsItem(int id, String title, String url) {
		this.id = id;
		this.title = title;
		this.url = url;
	}
}
