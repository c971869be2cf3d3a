package com.common.manager;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps every activity that LLBaseActivity creates, in the order they were created, so that one
 * screen, the top one or all of them can be closed from anywhere.
 */
public class ActivityStack {

	/**
	 * Created on first use under the class lock and never replaced, so every caller shares one
	 * list.
	 */
	private static ActivityStack instance = null;

	private final List<Activity> activities = new ArrayList<Activity>();

	private ActivityStack() {
	}

	public static synchronized ActivityStack getInstance() {
		if (instance == null) {
			instance = new ActivityStack();
		}
		return instance;
	}

	public void addActivity(Activity activity) {
		activities.add(activity);
	}

	/**
	 * Removes the activity from the stack and finishes it.
	 */
	public void finishActivity(Activity activity) {
		if (activity != null) {
			activities.remove(activity);
			activity.finish();
		}
	}

	/**
	 * Finishes the top activity that is still alive. Activities that were closed another way, such
	 * as with the system Back key, are dropped on the way down.
	 */
	public void finishTop() {
		while (!activities.isEmpty()) {
			// Each entry is popped before the isFinishing check, so activities already closed by
			// Back leave the list here instead of being finished twice.
			Activity top = activities.remove(activities.size() - 1);
			if (!top.isFinishing()) {
				top.finish();
				return;
			}
		}
	}

	public void finishAll() {
		for (Activity activity : activities) {
			activity.finish();
		}
		// Cleared after the loop rather than removed inside it, because removing during a for-each
		// throws ConcurrentModificationException.
		activities.clear();
	}
}
