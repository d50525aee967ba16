/*
 * Checks the static TextFormatUtil rules case by case: what counts as empty, rounding and dash
 * fallbacks, unit scaling for large amounts, date rewriting, trend colours, JSON reads, keyword
 * highlighting, name cutting, in-place cleaning of typed amounts and masking. Each assertion pairs
 * an input with its exact output, so a change of rounding mode or fallback text shows up here
 * first.
 */
package com.elveza.android.fund.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import com.elveza.android.fund.base.ColorResources;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The display rules that the list, detail and trade screens format their figures with. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TextFormatUtilTest {

	@Test
	public void emptyValuesIncludeTheServersNullText() {
		assertTrue(TextFormatUtil.isEmptyValue(null));
		assertTrue(TextFormatUtil.isEmptyValue("  "));
		// The literal text null counts as empty, but zero does not.
		assertTrue(TextFormatUtil.isEmptyValue("null"));
		assertFalse(TextFormatUtil.isEmptyValue("0"));
		assertEquals("--", TextFormatUtil.dashIfEmpty("null"));
		assertEquals("", TextFormatUtil.emptyIfBlank(null));
	}

	@Test
	public void numbersAreRoundedOrShownAsDash() {
		// At two places, 1.235 rounds up to 1.24, while the floor variant cuts 1.999 to 1.99. Text
		// that is not a number gives a dash, except in formatDecimalPlacesOrZeros, which gives
		// zeros.
		assertEquals("1.24", TextFormatUtil.formatDecimalOrDash("1.235", 2));
		assertEquals("--", TextFormatUtil.formatDecimalOrDash("abc", 2));
		assertEquals("1.2345", TextFormatUtil.formatFourDecimals("1.23449"));
		assertEquals("1.99", TextFormatUtil.formatTwoDecimalsFloor("1.999"));
		assertEquals("-1.23%", TextFormatUtil.formatWithUnit("-1.234", 2, "%"));
		assertEquals("--", TextFormatUtil.formatWithUnit("", 2, "%"));
		assertEquals("0.00", TextFormatUtil.formatDecimalPlacesOrZeros("x", 2));
		// Thousands are grouped with commas and the fraction is padded to two places.
		assertEquals("12,345.60", TextFormatUtil.formatAmountString("12345.6"));
	}

	@Test
	public void amountsFromTenMillionUpAreGivenInTenThousands() {
		assertEquals("9999999.00", TextFormatUtil.formatAmountTier10M(9999999d));
		// From ten million up, the value is divided by ten thousand: 12345678 becomes 1234.5678,
		// shown as 1234.57 with the ten-thousand unit. Just below that, the value stays whole with
		// two decimals.
		assertEquals("1234.57万", TextFormatUtil.formatAmountTier10M(12345678d));
		// The unit is picked by size: 123456789 over one hundred million gives 1.23 of the larger
		// unit, and 15000 over ten thousand gives 1.50, each followed by the given suffix.
		assertEquals("1.23亿元", TextFormatUtil.formatLargeNumber("123456789", "元", 2));
		assertEquals("1.50万元", TextFormatUtil.formatLargeNumber("15000", "元", 2));
	}

	@Test
	public void datesAreReformattedAndBadDatesKept() {
		assertEquals("06-30", TextFormatUtil.reformatDate("2015-06-30", "yyyy-MM-dd", "MM-dd"));
		assertEquals("15:00", TextFormatUtil.reformatDate("2015-06-30 15:00", "yyyy-MM-dd HH:mm", "HH:mm"));
		// Text that does not parse with the input pattern comes back unchanged.
		assertEquals("soon", TextFormatUtil.reformatDate("soon", "yyyy-MM-dd", "MM-dd"));
		// Returns the text after the first dash up to the space.
		assertEquals("06-30", TextFormatUtil.extractBetweenDashAndSpace("2015-06-30 15:00"));
	}

	@Test
	public void changesAreRedUpGreenDown() {
		assertEquals(ColorResources.red, TextFormatUtil.getTrendColorRes("0.5"));
		assertEquals(ColorResources.green, TextFormatUtil.getTrendColorRes("-0.01"));
		// A dash does not parse as a number, so it falls back to grey.
		assertEquals(ColorResources.grey_333333, TextFormatUtil.getTrendColorRes("--"));
		assertEquals(TextFormatUtil.COLOR_UP, TextFormatUtil.getChangeTextColor("+2.1"));
		assertEquals(TextFormatUtil.COLOR_DOWN, TextFormatUtil.getChangeTextColor("-2.1"));
	}

	@Test
	public void jsonStringsTreatNullAsMissing() throws Exception {
		JSONObject json = new JSONObject("{\"DWJZ\":\"1.0230\",\"ZJL\":null}");
		assertEquals("1.0230", TextFormatUtil.optJsonString(json, "DWJZ"));
		// A JSON null reads as an empty string, not as the word null, and the default variant
		// turns it into the given fallback.
		assertEquals("", TextFormatUtil.optJsonString(json, "ZJL"));
		assertEquals("--", TextFormatUtil.optJsonStringOrDefault(json, "ZJL", "--"));
	}

	@Test
	public void keywordsAreHighlightedByTextOrByInitials() {
		SpannableString span = TextFormatUtil.buildHighlightSpanDefault("示例成长混合", "成长");
		ForegroundColorSpan[] spans = span.getSpans(0, span.length(), ForegroundColorSpan.class);
		assertEquals(1, spans.length);
		// Span ends are exclusive, so the keyword found at index 2 covers characters 2 and 3.
		assertEquals(2, span.getSpanStart(spans[0]));
		assertEquals(4, span.getSpanEnd(spans[0]));
		assertNull("no match gives null, so the caller tries the next way",
				TextFormatUtil.buildHighlightSpanDefault("示例成长混合", "债券"));

		// The initials string holds one letter per character. The upper-case CZ matches its
		// lower-case letters at index 2 and maps back to characters 2 to 4 of the name.
		SpannableString byInitials = TextFormatUtil.buildHighlightSpanInDefault("示例成长混合", "slczhh", "CZ");
		ForegroundColorSpan[] initialSpans = byInitials.getSpans(0, byInitials.length(), ForegroundColorSpan.class);
		assertEquals(2, byInitials.getSpanStart(initialSpans[0]));
		assertEquals(4, byInitials.getSpanEnd(initialSpans[0]));

		SpannableString withSuffix = TextFormatUtil.buildHighlightSpanWithColor("示例成长混合", "(后端)", "混合");
		// The suffix is appended after the name.
		assertEquals("示例成长混合(后端)", withSuffix.toString());
	}

	@Test
	public void namesLongerThanTenCharactersAreCut() {
		String[] cells = TextFormatUtil.splitTextEllipsis("一二三四五六七八九十十一", "000001");
		// Twelve characters are cut to the first ten plus three dots; the code cell passes through
		// unchanged.
		assertEquals("一二三四五六七八九十...", cells[0]);
		assertEquals("000001", cells[1]);
		assertEquals("一二三...", TextFormatUtil.splitTextEllipsisShort("一二三四", "1", 3)[0]);
	}

	@Test
	public void amountInputIsCleanedInPlace() {
		SpannableStringBuilder s = new SpannableStringBuilder("007.129");
		// Order matters: leading zeros go first, leaving 7.129, and the fraction is then cut, not
		// rounded, to 7.12.
		TextFormatUtil.removeLeadingZero(s);
		TextFormatUtil.prefixLeadingZero(s);
		TextFormatUtil.limitFractionDigits(s);
		assertEquals("7.12", s.toString());

		s = new SpannableStringBuilder(".5");
		// A bare leading point gets a zero in front.
		TextFormatUtil.stripLeadingZeros(s);
		assertEquals("0.5", s.toString());

		s = new SpannableStringBuilder("123456789.5");
		// The integer part is held to eight digits, so the ninth is dropped while the fraction
		// stays.
		TextFormatUtil.limitIntegerDigits(s);
		assertEquals("12345678.5", s.toString());

		s = new SpannableStringBuilder("1a2.3元");
		TextFormatUtil.removeIllegalChars(s);
		assertEquals("12.3", s.toString());

		s = new SpannableStringBuilder("1。2.3");
		// The full-width point becomes the decimal point and the later dot is dropped, leaving a
		// single point.
		TextFormatUtil.normalizeDecimalPoint(s);
		assertEquals("1.23", s.toString());
	}

	@Test
	public void maskKeepsTheEndsOfAPhoneNumber() {
		// An eleven-digit number keeps its first three and last four digits; a three-character
		// name keeps both ends and stars the middle.
		assertEquals("138****5678", TextFormatUtil.maskMiddle("13812345678"));
		assertEquals("张*三", TextFormatUtil.maskMiddle("张小三"));
	}
}
