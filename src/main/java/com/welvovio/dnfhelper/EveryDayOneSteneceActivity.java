/*
 * Screen that shows one random quote under the shared top bar, taken from
 * IntegralManager.randomQuote and formatted by NumberFormatter.formatQuote.
 */
package com.welvovio.dnfhelper;

import android.os.Bundle;
import android.widget.TextView;

import com.welvovio.dnfhelper.helper.IntegralManager;
import com.welvovio.dnfhelper.util.NumberFormatter;
import com.yljt.dnfhelper.R;

public class EveryDayOneSteneceActivity extends BaseHaveTopBackActivity {
	private TextView sentenceView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.every_day_sentence_view);
		initTopBar();
		sentenceView = (TextView) findViewById(R.id.every_day_dictum_content);
		// appContext is set in BaseActivity.onCreate, so this line must follow the super call.
		IntegralManager integralManager=IntegralManager.create(appContext);
		sentenceView.setText(NumberFormatter.formatQuote(integralManager.randomQuote()));
		// The title reuses the about-us string resource.
		titleView.setText(""+resources.getString(R.string.user_center_dnf_about_us));
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
