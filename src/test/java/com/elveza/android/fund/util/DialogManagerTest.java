/*
 * Builds a DialogManager on a bare activity and checks its two ways of making a dialog. The
 * two-button dialog comes back unshown and appears only once it is passed to setDialog. The
 * progress dialog is shown at once with its label. dismissDialog closes whichever dialog the
 * manager holds.
 */
package com.elveza.android.fund.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.widget.TextView;

import com.elveza.android.fund.base.ViewIds;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The dialogs the screens ask DialogManager for, under the names they use. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DialogManagerTest {

	private DialogManager manager;

	@Before
	public void setUp() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		manager = new DialogManager(activity);
	}

	@Test
	public void aCreatedDialogIsShownOnlyWhenAsked() {
		// A null title and null listeners are accepted; the dialog exists but is not yet on
		// screen.
		Dialog dialog = manager.showTwoButtonDialog(null, "密码错误", "忘记密码", "重试", null, null);
		assertNotNull(dialog);
		assertFalse(dialog.isShowing());
		manager.setDialog(dialog);
		assertTrue(dialog.isShowing());
		manager.dismissDialog();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void theProgressDialogShowsItsLabel() {
		Dialog dialog = manager.showProgressDialog("数据处理中");
		assertTrue(dialog.isShowing());
		// The label text is placed in the refresh_tip view of the dialog's layout.
		assertEquals("数据处理中", ((TextView) dialog.findViewById(ViewIds.refresh_tip)).getText().toString());
		manager.dismissDialog();
		assertFalse(dialog.isShowing());
	}
}
