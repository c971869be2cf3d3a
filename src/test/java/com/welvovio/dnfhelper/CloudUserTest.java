/*
 * Robolectric tests of the per-device cloud user as the home screens drive it: creating and
 * reloading the profile, the once-a-day sign-in and its coin reward, editing the signature, and
 * the top-twenty ranking. Each test starts with the fixed ANDROID_ID "device-1" and no cached
 * user, so home() has to fetch or create the user from the store. The helpers read the latest
 * shown dialog to check its message.
 */
package com.welvovio.dnfhelper;

import static com.welvovio.dnfhelper.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.welvovio.dnfhelper.entity.User;
import com.welvovio.dnfhelper.helper.IntegralManager;
import com.welvovio.dnfhelper.util.NumberFormatter;
import com.yljt.dnfhelper.R;

import cn.bmob.v3.listener.SaveListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The cloud user, through the app's listeners and the Bmob replacement. */
@RunWith(RobolectricTestRunner.class)
public class CloudUserTest {

	@Before
	public void device() {
		Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
		// Clearing the static cache makes the next home() load the user again, and the reload
		// checks in these tests depend on that.
		BaseActivity.currentUser = null;
	}

	@Test
	public void profileIsCreatedOnceThenLoaded() {
		home();
		User created = BaseActivity.currentUser;
		assertEquals("device-1", created.userID);
		// The generated name is one or more non-digits followed by one or more digits.
		assertTrue(created.name.matches("\\D+\\d+"));
		assertNotNull(created.getObjectId());

		// The cached user is dropped so that the second home() loads the user; a matching objectId
		// shows it found the saved profile instead of creating another.
		BaseActivity.currentUser = null;
		home();
		assertEquals(created.getObjectId(), BaseActivity.currentUser.getObjectId());
		assertEquals(created.name, BaseActivity.currentUser.name);
	}

	@Test
	public void signInOncePerDay() {
		HomePageActivity home = home();
		// One hour before today's 00:00 puts the last sign-in on yesterday, so the button reads 签到
		// and a sign-in is allowed.
		BaseActivity.currentUser.lastSignInTime = NumberFormatter.getTodayStartTime() - 3600;
		tap(home, R.id.home_page_menu_group_more);
		assertEquals("签到", text(home, R.id.user_center_sign_in));
		// Before any signature is set, this view shows the user's name.
		assertEquals(BaseActivity.currentUser.name, text(home, R.id.user_info_intergral));
		int integral = IntegralManager.create(home).getIntegral();

		tap(home, R.id.user_center_sign_in);
		int coins = BaseActivity.currentUser.goldCoinsNow;
		assertTrue(coins >= 1 && coins <= 10);
		// The reward is added to the local integral as well, by exactly the coins granted.
		assertEquals(integral + coins, IntegralManager.create(home).getIntegral());
		assertEquals("已签到", text(home, R.id.user_center_sign_in));
		assertEquals("恭喜你，签到成功，获得" + coins + "个金币!", dialogText());

		BaseActivity.currentUser = null;
		home = home();
		BaseActivity.currentUser.isVip = true;
		tap(home, R.id.home_page_menu_group_more);
		// The reloaded user still has the coins and the signed-in state, so both were saved to the
		// store and not only kept in memory.
		assertEquals("勤劳值:" + coins, text(home, R.id.user_center_gold_coins));
		assertEquals("已签到", text(home, R.id.user_center_sign_in));
		// isVip was set after the reload and before the more tab opened, and the tab then shows
		// the vip_1 icon.
		assertEquals(R.drawable.vip_1, shadowOf(((ImageView) home.findViewById(R.id.user_info_vip_icon)).getDrawable()).getCreatedFromResId());
		tap(home, R.id.user_center_sign_in);
		assertEquals("你已经签过到了!", dialogText());
		// A second sign-in on the same day is refused and adds no coins.
		assertEquals(coins, BaseActivity.currentUser.goldCoinsNow);
	}

	@Test
	public void signature() {
		HomePageActivity home = home();
		tap(home, R.id.home_page_menu_group_more);
		String name = BaseActivity.currentUser.name;
		// A signature of only whitespace is rejected, and the old name stays on screen.
		sign(home, "   ");
		assertEquals(name, text(home, R.id.user_info_intergral));
		sign(home, "大商人");
		assertEquals("大商人", text(home, R.id.user_info_intergral));
		assertEquals("恭喜你，更新个性签名成功!", dialogText());

		BaseActivity.currentUser = null;
		home();
		// The new signature survives a reload, so it was saved as the user's name.
		assertEquals("大商人", BaseActivity.currentUser.name);
	}

	@Test
	@Config(qualifiers = "xhdpi")
	public void rankingShowsTheTopTwenty() {
		// This creates 25 users with 1 to 25 coins, and the richest one has an empty name.
		for (int coins = 1; coins <= 25; coins++) {
			User user = new User();
			user.name = coins == 25 ? "" : "商人" + coins;
			user.goldCoinsNow = coins;
			user.save(RuntimeEnvironment.getApplication(), new SaveListener() {
				public void onSuccess() {
				}

				public void onFailure(int code, String msg) {
					fail(msg);
				}
			});
		}
		MerchantTopListActivity top = open(R.id.home_page_menu_group_more, R.id.user_center_dnf_top_list, MerchantTopListActivity.class);
		ListView list = (ListView) top.findViewById(R.id.merchant_top_listview);
		// Only 20 rows are shown, sorted by coins in descending order, so row i has rank i + 1 and
		// 25 - i coins, and the empty name at the top is shown as 匿名.
		assertEquals(20, list.getAdapter().getCount());
		for (int i = 0; i < 20; i++) {
			View row = list.getAdapter().getView(i, null, list);
			assertEquals("" + (i + 1), ((TextView) row.findViewById(R.id.merchant_number)).getText().toString());
			assertEquals("" + (25 - i), ((TextView) row.findViewById(R.id.merchant_wealth)).getText().toString());
			assertEquals(i == 0 ? "匿名" : "商人" + (25 - i), ((TextView) row.findViewById(R.id.merchant_name)).getText().toString());
		}
		TextView rank1 = (TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.merchant_number);
		// The rank-1 number is 22 dp, which is 44 px at xhdpi density 2, checked to within 1 px.
		assertEquals(22 * top.getResources().getDisplayMetrics().density, rank1.getTextSize(), 1);
	}

	/**
	 * Opens the signature dialog from the account entry, types the text and confirms, then idles
	 * so that posted work finishes before the caller checks.
	 */
	private static void sign(HomePageActivity home, String text) {
		tap(home, R.id.user_center_account);
		((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dailog_input_content)).setText(text);
		ShadowDialog.getLatestDialog().findViewById(R.id.okView).performClick();
		idle();
	}

	/**
	 * Returns the message text of the most recently shown dialog.
	 */
	private static String dialogText() {
		return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dailog_content)).getText().toString();
	}
}
