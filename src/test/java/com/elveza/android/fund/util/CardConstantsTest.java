package com.elveza.android.fund.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The card list is opened through one open-type extra, whatever name the caller puts it under. */
public class CardConstantsTest {

	@Test
	public void addingACardAndShowingTheSupportedBanksAreTheTwoOpenTypes() {
		assertEquals(CardConstants.OPEN_TYPE_ADD_CARD, CardConstants.FROM_SELECT_NEW_BANK_CARD);
		assertEquals(CardConstants.OPEN_TYPE_SUPPORTED_BANKS, CardConstants.sourceOpenAccount);
	}
}
