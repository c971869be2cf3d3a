/*
 * Keeps a running point total in a private SharedPreferences file under one int key, which reads
 * as 0 when nothing has been saved. Each create call builds a new instance with its own editor,
 * but every instance reads and writes the same file, so a total added through one is seen by the
 * others. It also hands out a random quote from a fixed list.
 */
package com.welvovio.dnfhelper.helper;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

/**
 * 积分系统
 */
public class IntegralManager
{
	SharedPreferences preferences = null;
	SharedPreferences.Editor editor = null;
	
	private IntegralManager(Context context)
	{
		initPreferences(context);
	}
	
	public static IntegralManager create(Context context)
	{
		return new IntegralManager(context);
	}
	
	private void initPreferences(Context context)
	{
		// On a fresh instance both fields are null, so both lines run once per instance.
		if(preferences == null)
			preferences = context.getSharedPreferences("USER_IntegralManager", Context.MODE_PRIVATE);
		if(editor == null)
			editor = preferences.edit();
	}
	
	/**
	 * 获取现有积分<br>
	 * 注意：获取的是上次保存的积分
	 * @return 积分
	 */
	public int getIntegral()
	{
		return preferences.getInt("USER_Integral", 0);
	}
	/**
	 * 累加记分
	 * @param add 增加的积分
	 */
	public void addIntegral(int add)
	{
		// This is a read-modify-write: add may be negative, and commit writes to storage before it
		// returns.
		int integral = getIntegral();
		integral += add;
		editor.putInt("USER_Integral", integral);
		editor.commit();
	}
	
	/**
	 * 随机生成一段名言警语
	 * @return 随机返回一段名言警语
	 */
	public String randomQuote()
	{
		List<String> quotes = new ArrayList<String>();
		quotes.add("择善人而交, 择善书而读, 择善言而听, 择善行而从。");
		quotes.add("一个人的快乐，不是因为他拥有的多，而是因为他计较的少。");
		quotes.add("生气，就是拿别人的过错来惩罚自己。原谅别人，就是善待自己。");
		quotes.add("未必钱多乐便多，财多累己招烦恼。清贫乐道真自在，无牵无挂乐逍遥。");
		quotes.add("处事不必求功，无过便是功。为人不必感德，无怨便是德。");
		quotes.add("平安是幸，知足是福，清心是禄，寡欲是寿。");
		quotes.add("人之心胸，多欲则窄，寡欲则宽。 ");
		quotes.add("宁可清贫自乐，不可浊富多忧。 ");
		quotes.add("受思深处宜先退，得意浓时便可休。 ");
		quotes.add("势不可使尽，福不可享尽，便宜不可占尽，聪明不可用尽。");
		quotes.add("滴水穿石,不是力量大,而是功夫深。 ");
		quotes.add("平生不做皱眉事,世上应无切齿人");
		quotes.add("须交有道之人,莫结无义之友。饮清静之茶，莫贪花色之酒。开方便之门，闲是非之口。");
		quotes.add("多门之室生风，多言之人生祸。");
		quotes.add("世事忙忙如水流，休将名利挂心头。粗茶淡饭随缘过，富贵荣华莫强求。");
		quotes.add("人生至恶是善谈人过；人生至愚恶闻己过。");
		quotes.add("心量狭小，则多烦恼，心量广大，智慧丰饶。 ");
		quotes.add("平生无一事可瞒人，此是大快。 ");
		quotes.add("是非天天有，不听自然无。");
		quotes.add("不妄求，则心安，不妄做，则身安。 ");
		quotes.add("征服世界，并不伟大，一个人能征服自己，才是世界上最伟大的人。 ");
		quotes.add("改变别人，不如先改变自己。");
		quotes.add("忍一时，风平浪静，退一步，海阔天空。 ");
		quotes.add("你能把“忍”功夫做到多大，你将来的事业就能成就多大。");
		quotes.add("事不三思总有败，人能百忍自无忧。");
		quotes.add("真正的布施，是把烦恼、忧虑、分别、执着、通通放下。");
		quotes.add("智者知幻即离，愚者以幻为真。");
		quotes.add("世间有为法，如梦幻泡影，如露亦如电，应作如是观。");
		// Math.random stays below 1, so with 28 quotes the index runs from 0 to 27; a draw of 0.5
		// picks index 14.
		int rand = (int) (Math.random()*quotes.size());
		if(rand >= 0 && rand < quotes.size())
			return quotes.get(rand);
		else
			return quotes.get(0);
	}
}
