/*
 * Common activity base that hides the title bar on creation, caches the application context and
 * the Applications instance, and loads the FOREVER_USE preference into foreverUse. It also gives
 * subclasses helpers: an exit confirmation dialog, an alert with cancel and confirm buttons, and
 * starting another activity with an optional string extra. currentUser is static, so every screen
 * shares the single user that HomePageActivity loads or creates.
 */
package com.welvovio.dnfhelper;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;

import com.welvovio.dnfhelper.entity.User;
import com.welvovio.dnfhelper.view.ConfirmDialog;
import com.mirezo.storage.prefs.PrefsStore;
import com.yljt.dnfhelper.R;

public class BaseActivity extends LLBaseActivity{
    public Context appContext;
    public boolean foreverUse = false;
    protected Applications app = null;
    protected PrefsStore prefs = null;

    public static User currentUser = null;

    public void initHook() {
    }

    public void showExitDialog(Activity activity) {
		final ConfirmDialog exitDialog = new ConfirmDialog(activity,R.style.MyDialogStyle);
		exitDialog.show();
		exitDialog.setCancelable(true);
		exitDialog.show();
		Button exit = (Button) exitDialog.findViewById(R.id.exitBtn0);
		Button cancel = (Button) exitDialog.findViewById(R.id.exitBtn1);
		exit.setOnClickListener(new DialogDismissListener(this, exitDialog));
		cancel.setOnClickListener(new DialogCloseListener(this, exitDialog));
    }
    
    /**
     * The extra is stored under the key "temp" and left out when data is null, so receiving
     * activities must handle its absence.
     */
    public void startActivityWithExtra(Class<?> clazz, String data) {
        Intent intent = new Intent(BaseActivity.this, clazz);
        if (data != null) {
            intent.putExtra("temp", data);
        }
        startActivity(intent);
    }

    public void pickRandom() {
        double kd = Math.random() * 10 + 1;
        int pick = (int) kd;
    }

    public void showAlert(String title, String content) {
        AlertDialog alert = new AlertDialog.Builder(this)
                .setTitle(title).setIcon(R.drawable.ic_lanch)
                .setMessage(content).setNegativeButton("取消", null)
                .setNeutralButton("确定",  new BaseFinishListener(this)).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before any setContentView, which subclasses call only
        // after this super.onCreate returns.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // activity is assigned in LLBaseActivity.onCreate, so the super call above must run first.
        this.appContext = activity.getApplicationContext();
        this.app = (Applications) activity.getApplication();
        // Any other code that reads these preferences must use this exact file name.
        prefs = new PrefsStore(activity, "dnfhepler");
        foreverUse = prefs.getBoolean2("FOREVER_USE", false);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
