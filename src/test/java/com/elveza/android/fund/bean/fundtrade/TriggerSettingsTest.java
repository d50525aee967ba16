/*
 * Plain unit tests of TriggerSettings: integer states set through setters come back as boolean
 * flags, and text fields come back unchanged.
 */
package com.elveza.android.fund.bean.fundtrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The redemption rules land in the fields the redemption screen reads. */
public class TriggerSettingsTest {

	@Test
	public void statesGoToTheSectionsFlags() {
		TriggerSettings ts = new TriggerSettings();
		// A new instance reads as enabled before any setter runs.
		assertTrue("back to the bank card is on until the server says otherwise", ts.isEnabled());
		// 0 turns the enabled flag off. 1 turns on level and active. 2 turns on mode and kind and
		// also their special flags.
		ts.setEnabled(0);
		ts.setLevel(1);
		ts.setMode(2);
		ts.setActive(1);
		ts.setKind(2);
		assertFalse(ts.isEnabled());
		assertTrue(ts.isLevel());
		assertTrue(ts.isMode());
		assertTrue(ts.isSpecialMode());
		assertTrue(ts.isActive());
		assertTrue(ts.isKind());
		assertTrue(ts.isSpecialKind());
	}

	@Test
	public void textsGoToTheSectionsHints() {
		TriggerSettings ts = new TriggerSettings();
		ts.setName("bank");
		ts.setCode("normal");
		ts.setRemark("normal popup");
		ts.setType("quick");
		ts.setExtra("quick popup");
		ts.setStatus("quick sorry");
		ts.setTip("late");
		ts.setHint("transfer");
		ts.setDesc("other");
		ts.setLimit("other confirm");
		ts.setMessage("other sorry");
		ts.setTitle("other late");
		ts.setAmount("tip");
		assertEquals("bank", ts.getName());
		assertEquals("normal", ts.getCode());
		assertEquals("normal popup", ts.getRemark());
		assertEquals("quick", ts.getType());
		assertEquals("quick popup", ts.getExtra());
		assertEquals("quick sorry", ts.getStatus());
		assertEquals("late", ts.getTip());
		assertEquals("transfer", ts.getHint());
		assertEquals("other", ts.getDesc());
		assertEquals("other confirm", ts.getLimit());
		assertEquals("other sorry", ts.getMessage());
		assertEquals("other late", ts.getTitle());
		assertEquals("tip", ts.getAmount());
		// hasHqbAccount becomes true after the texts above are set, and stays false on a fresh
		// instance.
		assertTrue(ts.hasHqbAccount());
		assertFalse(new TriggerSettings().hasHqbAccount());
	}
}
