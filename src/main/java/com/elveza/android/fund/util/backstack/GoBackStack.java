/*
 * Navigates back by pairing a static stack of Bundles, each naming in "back2" the activity class
 * to return to, with ActivityStack's list of live activities. Going back pops a bundle, finds the
 * current activity and the target by class name, and finishes the activities between them
 * according to where FundRootActivity sits. An empty stack instead finishes every activity and
 * restarts FundRootActivity. The goBackTo methods first cut the stack down to a stacked target and
 * go back; otherwise they shrink the stack and start the target directly. setSize pads with null
 * entries, which later pop as null.
 */
package com.elveza.android.fund.util.backstack;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.elveza.android.fund.util.AppDataCache;
import com.elveza.android.fund.util.a.ActivityStack;
import com.elveza.android.fund.util.log.DebugLogger;

import java.util.List;
import java.util.Stack;

public class GoBackStack {

	public static Stack<Bundle> backStack;
	private static final String TAG = "GoBackStack";

	public static void pushBundle(Bundle bundle) {
		if (backStack == null) {
			backStack = new Stack<Bundle>();
		}
		// The bundle must carry a non-null "back2". An entry naming FundRootActivity is pushed
		// only if no stacked entry already contains that name, so this method never stacks a
		// second one.
		if (!bundle.getString("back2").contains("FundRootActivity")){
			backStack.push(bundle);
		}else{
			boolean isExist=false;
			for(int i=0;i<backStack.size();i++){
				Bundle bundl = backStack.get(i);
				String bundString = "";
				if(bundl != null && bundl.getString("back2") != null){
					bundString = bundl.getString("back2");
				}
				if(bundString.contains("FundRootActivity")){
					isExist=true;
				}
			}
			if(!isExist){
				backStack.push(bundle);
			}
		}
		
	}

	/**
	 * Removes size entries from the top, not down to size, and only when more than size are
	 * stacked: 5 entries with size 2 leave 3. A missing stack is created padded with size null
	 * entries.
	 */
	public static void trimStack(int size) {
		if (backStack == null) {
			backStack = new Stack<Bundle>();
			backStack.setSize(size);
		} else if (backStack.size() > size) {
			int oldSize = backStack.size();
			for (int i = oldSize - 1; i >= oldSize - size; i--) {
				backStack.get(i).getString("back2");
				backStack.remove(i);
			}
		}
	}

	public static void resizeStack(int size) {
		if (backStack == null) {
			backStack = new Stack<Bundle>();
		}
		backStack.setSize(size);
	}

	public static int stackSize() {
		return backStack.size();
	}

	public static void clearStack() {
		if (backStack == null) {
			backStack = new Stack<Bundle>();
		} else {
			backStack.clear();
		}
	}
	
	/**
	 * Also returns null when the top entry is padding, which goBackWithFinish then treats like an
	 * empty stack.
	 */
	public static Bundle popBundle() {
		if (backStack == null || backStack.isEmpty())
			return null;
		return backStack.pop();
	}

	public static void goBack(Activity context) {
		goBackWithFinish(context, true);
	}

	/**
	 * @param context
	 * @param finish
	 *            是否要finish掉本身
	 * ***/
	public static void goBackWithFinish(Activity context, boolean finish) {
		Bundle bundle = popBundle();
		if (bundle != null) {
			String backTo = bundle.getString("back2");
			DebugLogger.verbose(TAG, "BackTo:" + backTo);
			if (backTo != null) {
				AppDataCache.getInstance().getCache().put("isFirstRun", false);
			} else {
				AppDataCache.getInstance().getCache().put("isFirstRun", true);
			}
			int currentIndex = findActivityIndex(context.getClass().getName());
			DebugLogger.verbose(TAG, "currentIndex:" + currentIndex);
			// A null backTo or an unlisted current class gives an index of -1, so no activities
			// are finished and only the finish step below applies.
			finishActivitiesFrom(backTo, currentIndex);
			if (finish) {
				// When this is the last live activity, FundRootActivity is started so the app is
				// not left empty.
				if (ActivityStack.getInstance().getActivities() != null
						&& ActivityStack.getInstance().getActivities().size() <= 1) {
					Intent intent = new Intent();
					intent.setClassName(context,
							"com.elveza.android.fund.centralis.activity.FundRootActivity");
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					context.startActivity(intent);
					context.finish();
				} else {
					context.finish();
				}
			}
			bundle.getBoolean("needClean", true);
		} else {
			// Covers both an empty stack and a null top entry; when an activity list exists, all
			// tracked activities are finished before FundRootActivity is started with CLEAR_TOP.
			if (ActivityStack.getInstance().getActivities() != null) {
				clearActivityStack();
				Intent intent = new Intent();
				intent.setClassName(context,
						"com.elveza.android.fund.centralis.activity.FundRootActivity");
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				context.startActivity(intent);
				context.finish();
			} else {
				context.finish();
			}
		}
	}

	/**
	 * 界面跳转
	 * ***/
	public static void goBackToClass(Activity activity, Class<?> clazz) {
		// Matches "back2" exactly; popToBundle leaves the matching bundle on top, so goBack pops
		// it and returns to that class.
		if (containsBundle(clazz.getName())) {
			popToBundle(clazz.getName());
			goBack(activity);
		} else {
			resizeStack(1);
			activity.startActivity(new Intent(activity, clazz));
			activity.finish();
		}
	}

	/**
	 * 界面跳转
	 * ***/
	public static void goBackToClassNameWithIntent(Activity activity,
			String classname, Intent intent, int steps) {

		if (containsBundle(classname)) {
			popToBundle(classname);
			goBack(activity);
		} else {
			if (steps == 0) {
				resizeStack(1);
			} else {
				trimStack(steps);
			}

			// Finishes the activities between this one and the class named by the new top bundle.
			// An empty stack or a null top throws here and is ignored, leaving only the start and
			// finish below.
			try {
				String tmpBackTo = backStack.get(backStack.size() - 1)
						.getString("back2");
				int currentIndex = findActivityIndex(activity.getClass()
						.getName());
				finishActivitiesFrom(tmpBackTo, currentIndex);
			} catch (Exception ex) {

			}

			intent.setClassName(activity, classname);
			activity.startActivity(intent);
			activity.finish();

		}
	}

	/**
	 * 界面跳转
	 * ***/
	public static void goBackToClassName(Activity activity, String className) {
		if (containsBundle(className)) {
			popToBundle(className);
			goBack(activity);
		} else {
			resizeStack(1);
			Intent intent = new Intent();
			intent.setClassName(activity, className);
			activity.startActivity(intent);
			activity.finish();
		}
	}

	/**
	 * 界面跳转
	 * ***/
	public static void goBackToIndex(Activity activity, int index) {
		// Example: 5 bundles with index 2 leave 4, via setSize(5 - 2 + 1). With 6 live activities
		// the range runs from index 5 down to 3, so activities 4 and 5 are finished when
		// FundRootActivity sits at or below 3.
		if (stackHasMoreThan(index)) {
			trimStackBy(index);
			finishActivitiesBetween(topActivityIndex(),
					getActivityIndex(index));
		} else {
			resizeStack(1);
			goBack(activity);
		}

	}

	private static int getActivityIndex(int index) {
		List<Activity> activities = ActivityStack.getInstance().getActivities();
		int stackSize = (activities == null ? 0 : activities.size());
		if (stackSize > index) {
			return stackSize - index - 1;
		} else {
			return 0;
		}

	}

	private static int topActivityIndex() {
		List<Activity> activities = ActivityStack.getInstance().getActivities();
		return (activities == null ? 0 : activities.size()) - 1;
	}

	/***
	 * 栈中数据有超过参数的界面
	 * ***/
	private static boolean stackHasMoreThan(int index) {
		return (backStack != null && backStack.size() > index);
	}

	private static void trimStackBy(int index) {
		if (backStack != null) {
			int size = backStack.size();
			if (size >= index) {
				backStack.setSize(size - index + 1);
			}
		}
	}

	public static void clearActivityStack() {
		ActivityStack.getInstance().finishAll();
	}

	private static void finishActivitiesFrom(String backTo, int fromIndex) {
		DebugLogger.verbose(TAG, "fromIndex:" + fromIndex);
		int endIndex = findActivityIndex(backTo);
		finishActivitiesBetween(fromIndex, endIndex);
	}

	/**
	 * Positions are judged against mainIndex, the topmost FundRootActivity; nothing happens when
	 * the list is empty, from or to is negative, or the root is absent. If from is above to and
	 * both are at or above the root, from and everything between them are finished, keeping to:
	 * from 5, to 2, root 0 finishes 4, 3 and 5. If both are below the root with from under to,
	 * from up to to - 1 are finished. If from is below the root and to is at or above it,
	 * everything above to and everything from from up to just below the root are finished. Any
	 * other arrangement finishes nothing.
	 */
	private static void finishActivitiesBetween(int from, int to) {
		List<Activity> activities = ActivityStack.getInstance().getActivities();
		int stackSize = (activities == null ? 0 : activities.size());
		if (stackSize < 1)
			return;
		if (from == -1)
			return;

		int topIndex = to;
		DebugLogger.verbose(TAG, "toIndex:" + topIndex);
		if (topIndex >= 0) {
			int mainIndex = findActivityIndex("com.elveza.android.fund.centralis.activity.FundRootActivity");
			DebugLogger.verbose(TAG, "mainIndex:" + mainIndex);
			if (mainIndex >= 0) {
				if (from > to && to >= mainIndex) {
					for (int i = from - 1; i > topIndex; i--) {
						Activity activity = activities.get(i);
						activity.finish();
					}
					// 同时finish掉起始位置的activity
					if (from < activities.size()) {
						activities.get(from).finish();
					}
				} else if (from < to && to < mainIndex) {
					for (int i = to - 1; i >= from; i--) {
						Activity activity = activities.get(i);
						activity.finish();
					}
				} else if (from < mainIndex && to >= mainIndex) {
					for (int i = activities.size() - 1; i > topIndex; i--) {
						Activity activity = activities.get(i);
						activity.finish();
					}
					for (int i = mainIndex - 1; i >= from; i--) {
						Activity activity = activities.get(i);
						activity.finish();
					}

				}
			}

		}

	}

	private static int findActivityIndex(String classname) {
		List<Activity> activities = ActivityStack.getInstance().getActivities();
		int stackSize = (activities == null ? 0 : activities.size());
		if (stackSize < 1)
			return -1;
		for (int i = stackSize - 1; i >= 0; i--) {
			Activity activity = activities.get(i);
			if (activity.getClass().getName().equals(classname)) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * Searches only the top maxLevel bundles, newest first, by exact equality. A null bundle or a
	 * null "back2" met during the scan throws, and the catch returns -1 even if a match lies
	 * lower.
	 */
	private static int findBundleIndex(String classname, int maxLevel) {
		if (backStack == null || backStack.isEmpty())
			return -1;
		int size;
		try {
			size = backStack.size();
			if (maxLevel > size) {
				maxLevel = size;
			}
			for (int index = size - 1; index >= size - maxLevel; index--) {
				Bundle bundle = backStack.elementAt(index);
				DebugLogger.verbose("sss", bundle.getString("back2"));
				if (bundle.getString("back2").equals(classname)) {
					return index;
				}
			}
		} catch (Exception e) {
		}

		return -1;
	}

	private static int findStackIndex(String classname) {
		return findBundleIndex(classname, backStack.size());
	}

	/**
	 * Truncates the stack so that the found bundle becomes its top. Returns -1 when not found,
	 * leaving the stack unchanged, and 0 when there is no stack.
	 */
	private static int popToBundle(String classname) {
		int location = 0;
		DebugLogger.info("sss", classname);
		if (backStack != null) {
			location = findStackIndex(classname);
			DebugLogger.info("sss", "location:" + location);
			if (location >= 0) {
				backStack.setSize(location + 1);
			}
			try {
				for (int i = 0; i < backStack.size(); i++) {
					DebugLogger.info("sss", backStack.get(i).getString("back2"));
				}
			} catch (Exception ex) {
			}
		}
		return location;
	}

	public static boolean containsBundle(String classname) {
		return backStack != null && findStackIndex(classname) >= 0;
	}


}
