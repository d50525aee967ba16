package com.elveza.android.fund.centralis;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elveza.android.fund.bean.FundScreenBean;
import com.elveza.android.fund.util.GlobalConfigManager;
import com.elveza.android.fund.util.UpgradeInfo;
import com.elveza.android.stub.StandIn;
import com.elveza.android.stub.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The README's start command (mvn -q test -Dtest=AppStart): starts the stand-in server, launches
 * the app as Android does, through the manifest's launcher intent, prints what the root screen
 * shows, then selects each of the five tabs as a user does and prints what each shows, and saves a
 * PNG of each screen under target/ where Robolectric's native graphics run. Robolectric only
 * records a startService; after the launch and after each tab this does the host's part and runs
 * the services that the app started since, and prints the requests that reached the stand-in then.
 * Not a test of its own: surefire's default pattern leaves it out of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

	private static final int[] TABS = { CentralisResourceIds.id_tab_bottom_1, CentralisResourceIds.id_tab_bottom_2,
			CentralisResourceIds.id_tab_bottom_3, CentralisResourceIds.id_tab_bottom_4,
			CentralisResourceIds.id_tab_bottom_5 };

	/** The services that runStartedServices created, by class, and the last start id it gave. */
	private final Map<Class<? extends Service>, ServiceController<? extends Service>> services = new HashMap<>();
	private int startId;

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
			runStartedServices(context, server);
			// what the app kept of the global configuration that the splash-ad service fetched
			FundScreenBean splash = GlobalConfigManager.getInstance().getScreenBean(context);
			List<UpgradeInfo> upgrades = GlobalConfigManager.getInstance().getUpgradeList(context);
			System.out.println("  saved: splash ad " + (splash == null ? "none" : splash.getImage()) + ", upgrade list "
					+ (upgrades.isEmpty() ? "empty" : "V" + upgrades.get(0).getVerNumber()));
			print("Started " + launcher.getComponent().getShortClassName(), root);
			save("start", root);
			for (int i = 0; i < TABS.length; i++) {
				root.findViewById(TABS[i]).performClick();
				Thread.sleep(600); // the root screen drops a tab click within 500 ms of the last
				settle();
				runStartedServices(context, server);
				print("Tab " + (i + 1), root);
				save("tab" + (i + 1), root);
			}
		} finally {
			server.stop();
		}
	}

	/**
	 * The host's part for started services: takes Robolectric's record of the services that the app
	 * started, and runs each as Android runs a started service, with the intent the app gave it:
	 * created when it is not running, then onStartCommand (an IntentService hands the intent to
	 * onHandleIntent from there). None is destroyed here: Android destroys a service that stopped
	 * itself in its own time (FundSplashAdService's onDestroy ends its process). Prints a line for
	 * each service it ran and the requests that reached the stand-in server while it ran.
	 */
	private void runStartedServices(Context context, StubServer server) throws Exception {
		ShadowApplication host = Shadows.shadowOf((Application) context);
		for (Intent intent; (intent = host.getNextStartedService()) != null;) {
			ResolveInfo info = context.getPackageManager().resolveService(intent, 0);
			if (info == null) {
				System.out.println("Service not found: " + intent);
				continue;
			}
			Class<? extends Service> type = Class.forName(info.serviceInfo.name).asSubclass(Service.class);
			ServiceController<? extends Service> service = services.get(type);
			if (service == null || Shadows.shadowOf(service.get()).isStoppedBySelf()) {
				service = Robolectric.buildService(type, intent).create();
				services.put(type, service);
			}
			int served = server.served().size();
			service.withIntent(intent).startCommand(0, ++startId);
			System.out.println("Ran service " + type.getSimpleName() + " (start " + startId + ", extras "
					+ (intent.getExtras() == null ? "none" : new ArrayList<>(intent.getExtras().keySet())) + ")");
			settle();
			List<String> paths = server.served();
			System.out.println("  stand-in served meanwhile: " + paths.subList(served, paths.size()));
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

	/** Draws the screen into target/NAME.png; says so where the machine cannot draw. */
	private static void save(String name, FragmentActivity root) {
		View screen = root.getWindow().getDecorView();
		File file = new File("target", "screen-" + name + ".png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
			screen.draw(new Canvas(bitmap));
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			System.out.println("  (saved " + file + ")");
		} catch (Throwable e) {
			System.out.println("  (no PNG of this screen: " + e + ")");
		}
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
