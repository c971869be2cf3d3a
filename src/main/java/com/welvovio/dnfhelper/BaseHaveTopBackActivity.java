/*
 * Activity base that wires the shared top bar, made of a back image and a title text.
 */
package com.welvovio.dnfhelper;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.yljt.dnfhelper.R;

public class BaseHaveTopBackActivity extends BaseHaveFragmentActivity {
    protected ImageView leftView = null;
    protected TextView titleView = null;

    /**
     * Call this after setContentView, since both views are looked up in the current layout; the
     * back image gets a TopBackListener.
     */
    protected void initTopBar() {
        leftView = (ImageView) findViewById(R.id.main_left_view);
        titleView = (TextView) findViewById(R.id.main_title_view);
        leftView.setOnClickListener(new TopBackListener(this));
        
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
