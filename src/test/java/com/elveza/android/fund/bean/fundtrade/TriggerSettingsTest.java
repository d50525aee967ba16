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
		assertTrue("back to the bank card is on until the server says otherwise", ts.isEnabled());
		ts.setStateOfBackToBankCard(0);
		ts.setStateOfNormallyBackToCashBag(1);
		ts.setStateOfQuicklyBackToCashBag(2);
		ts.setStateOfFundTransfor(1);
		ts.setStateOfTransIntoOtherFund(2);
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
		ts.setBackToBankMarkText("bank");
		ts.setNormallyBackToCashBagMarkText("normal");
		ts.setPopupNormallyBackToCashBagMarkText("normal popup");
		ts.setQuicklyBackToCashBagMarkText("quick");
		ts.setPopupQuicklyBackToCashBagMarkText("quick popup");
		ts.setQuicklyBackToCashBagSorryMarkText("quick sorry");
		ts.setLateMarkText("late");
		ts.setFundTransforMarkTextOne("transfer");
		ts.setTransIntoOtherFundMarkText("other");
		ts.setTransIntoOtherFundConfirmMarkText("other confirm");
		ts.setTransIntoOtherFundSorryMarkText("other sorry");
		ts.setTransIntoOtherFundLateMarkText("other late");
		ts.setPlanRedeemToCashBagMarketingTips("tip");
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
		assertTrue(ts.hasHqbAccount());
		assertFalse(new TriggerSettings().hasHqbAccount());
	}
}
