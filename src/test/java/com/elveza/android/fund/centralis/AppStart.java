package com.elveza.android.fund.centralis;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elveza.android.stub.StandIn;
import com.elveza.android.stub.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/**
 * The README's start command (mvn -q test -Dtest=AppStart): starts the stand-in server, launches
 * the app as Android does, through the manifest's launcher intent, prints what the root screen
 * shows, then selects each of the five tabs as a user does and prints what each shows. Not a test
 * of its own: surefire's default pattern leaves it out of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

	private static final int[] TABS = { CentralisResourceIds.id_tab_bottom_1, CentralisResourceIds.id_tab_bottom_2,
			CentralisResourceIds.id_tab_bottom_3, CentralisResourceIds.id_tab_bottom_4,
			CentralisResourceIds.id_tab_bottom_5 };

	@Test
	public void start() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		StubServer server = StandIn.start(context);
		try {
			Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
			Class<? extends Activity> screen = Class.forName(launcher.getComponent().getClassName())
					.asSubclass(Activity.class);
			FragmentActivity root = (FragmentActivity) Robolectric.buildActivity(screen, launcher).setup().get();
			settle();
			print("Started " + launcher.getComponent().getShortClassName(), root);
			for (int i = 0; i < TABS.length; i++) {
				root.findViewById(TABS[i]).performClick();
				Thread.sleep(600); // the root screen drops a tab click within 500 ms of the last
				settle();
				print("Tab " + (i + 1), root);
			}
		} finally {
			server.stop();
		}
	}

	/** Lets the app's requests reach the stand-in server and their answers reach the screen. */
	private static void settle() throws InterruptedException {
		for (int i = 0; i < 20; i++) {
			// the clock moves on with the answers, so delayed steps (the startup chain's 600 ms) run
			ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
			Thread.sleep(100);
		}
		ShadowLooper.idleMainLooper();
	}

	private static void print(String title, FragmentActivity root) {
		StringBuilder out = new StringBuilder("==== " + title + " ====\n");
		for (Fragment f : root.getSupportFragmentManager().getFragments()) {
			if (f.isVisible()) {
				out.append("[").append(f.getClass().getSimpleName()).append("]\n");
			}
		}
		List<String> texts = new ArrayList<>();
		collect(root.getWindow().getDecorView(), texts);
		for (String t : texts) {
			out.append("  ").append(t).append('\n');
		}
		System.out.print(out);
	}

	private static void collect(View v, List<String> texts) {
		if (v.getVisibility() != View.VISIBLE) {
			return;
		}
		if (v instanceof TextView) {
			CharSequence t = ((TextView) v).getText();
			if (t != null && t.toString().trim().length() > 0) {
				texts.add(t.toString().trim().replace('\n', ' '));
			}
		}
		if (v instanceof ViewGroup) {
			ViewGroup g = (ViewGroup) v;
			for (int i = 0; i < g.getChildCount(); i++) {
				collect(g.getChildAt(i), texts);
			}
		}
	}
}
