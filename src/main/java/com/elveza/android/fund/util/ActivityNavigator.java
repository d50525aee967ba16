package com.elveza.android.fund.util;

import android.app.Activity;

import com.elveza.android.fund.util.a.ActivityStack;

import java.util.List;

/**
 * The back-stack navigation of backstack.GoBackStack under the name that many screens import:
 * its static methods (goBack, pushBundle, goBackToClass, ...) are reachable here, and so are
 * GoBackStack and GoBackListener themselves.
 */
public class ActivityNavigator extends com.elveza.android.fund.util.backstack.GoBackStack {

	/** backstack.GoBackStack under the name ActivityNavigator.GoBackStack. */
	public static class GoBackStack extends com.elveza.android.fund.util.backstack.GoBackStack {
	}

	/**
	 * Screens that handle going back themselves. backstack.GoBackListener extends this, so every
	 * screen that implements that one is one of these too.
	 */
	public interface GoBackListener {
		void setGoBack();
	}

	/**
	 * Takes the top screen off the live activity list without finishing it, so that the next
	 * goBack does not count it among the screens to close and can return to it.
	 */
	public static void popFrommainStack() {
		List<Activity> activities = ActivityStack.getInstance().getActivities();
		if (activities != null && !activities.isEmpty()) {
			activities.remove(activities.size() - 1);
		}
	}
}
