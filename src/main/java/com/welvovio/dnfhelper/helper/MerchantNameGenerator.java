/*
 * Builds random merchant names from one of eight fixed titles followed by a number, using a shared
 * instance created on first use.
 */
package com.welvovio.dnfhelper.helper;

import java.util.ArrayList;

/**
 * 商人名生成器<br>
 * GameName = XXX商人
 */
public class MerchantNameGenerator
{
	private ArrayList<String> titles;
	private static MerchantNameGenerator instance = null;
	private MerchantNameGenerator()
	{
		titles = new ArrayList<String>();
		initTitles();
	}
	public static MerchantNameGenerator getInstance()
	{
		if(instance == null)
		{
			instance = new MerchantNameGenerator();
		}
		return instance;
	}
	/**
	 * 资源初始化<br>
	 */
	private void initTitles()
	{
		titles.add("商人");
		titles.add("伤人");
		titles.add("商瞎");
		titles.add("商虾");
		titles.add("商侠");
		titles.add("小商人");
		titles.add("大商人");
		titles.add("奸商");
	}
	/**
	 * 随机生成商人名<br>
	 * 采用商人后面拼接随机数的形式<br>
	 * @return 返回GameName
	 */
	public String randomMerchantName()
	{
		// With eight titles the index runs from 0 to 7.
		int titlePos = (int) (Math.random()*titles.size());
		// The number runs from 0 to 9999999 and is appended without padding, so a draw of
		// 0.0001234 appends 1234 to the title.
		int number = (int) (Math.random()*10000000);
		if(titlePos >= 0 && titlePos < titles.size())
			return titles.get(titlePos)+number;
		else
			return titles.get(0)+number;
	}
}
