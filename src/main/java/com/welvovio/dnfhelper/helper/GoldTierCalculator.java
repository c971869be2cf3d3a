/*
 * Computes three fee schedules from an amount. Each rounds the amount up to whole hundreds, and an
 * amount of 1 or less costs 0.
 */
package com.welvovio.dnfhelper.helper;

/**
 * 游戏币一级转二级转换工具<br>
 * 常用的参数都已经封装，直接使用，不用再每次去计算<br>
 * 金额按每100向上取整计算
 */
public final class GoldTierCalculator
{
	/**
	 * Above 30, an amount of 250 rounds up to 3 hundreds, giving a fee of 5 + 15 = 20.
	 */
	public static int calcTierOneFactorage(int money){
		if(money > 1 && money <=30)
		{
			return 5;
		}else if(money>30)
		{
			int factor = 0;
			if(money % 100 == 0)
				factor = money / 100;
			else
				factor =money / 100 + 1;
			return 5 + 5*factor;
		}
		
		return 0; 
	}
	
	/**
	 * From 31 to 10000 the fee is 5 plus 10 per hundred, so 10000 costs 1005; above 10000 the fee
	 * is a flat 1010.
	 */
	public static int calcTierTwoFactorage(int money){
		if(money > 1 && money <=30)
		{
			return 8;
		}else if(money>30 && money<=10000)
		{
			int factor = 0;
			if(money % 100 == 0)
				factor = money / 100;
			else
				factor =money / 100 + 1;
			return 5 + 10*factor;
		}
		else if(money > 10000)
		{
			return 1010;
		}
		
		return 0; 
	}
	
	public static int calcTierThreeFactorage(int money){
		if(money > 1 && money <=100)
		{
			return 2;
		}else if(money>100)
		{
			int factor = 0;
			if(money % 100 == 0)
				factor = money / 100;
			else
				factor =money / 100 + 1;
			return 2*factor;
		}
		
		return 0; 
	}
}
