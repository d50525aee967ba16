package com.elveza.android.fund.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Editable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.elveza.android.fund.base.ColorResources;

import org.json.JSONArray;
import org.json.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

/**
 * Text helpers shared by the screens: empty checks, number and date formatting for display,
 * keyword highlighting, and the in-place clean-up of amount input fields.
 */
public class TextFormatUtil {

	/** Shown where a value is missing or not a number. */
	public static final String DASH = "--";

	/** Colour of a highlighted search keyword. */
	public static final int HIGHLIGHT_COLOR = 0xffe8260c;

	/** Colour of a rising value (red) and of a falling one (green), as ARGB. */
	public static final int COLOR_UP = 0xffe8260c;
	public static final int COLOR_DOWN = 0xff1bc07c;
	public static final int COLOR_FLAT = 0xff333333;

	/** Input amounts keep at most this many digits before and after the decimal point. */
	private static final int MAX_INTEGER_DIGITS = 8;
	private static final int MAX_FRACTION_DIGITS = 2;

	/** Names longer than this are cut and end with "..." in two-line name/code cells. */
	private static final int MAX_NAME_LENGTH = 10;

	private static final Random RANDOM = new Random();

	private TextFormatUtil() {
	}

	// ---------------------------------------------------------------- empty checks

	/** True for null, blank text and the literal "null" that the servers send. */
	public static boolean isEmptyValue(String value) {
		return value == null || value.trim().length() == 0 || "null".equalsIgnoreCase(value.trim());
	}

	/** True for null and for text of length 0. */
	public static boolean isEmpty(String value) {
		return value == null || value.length() == 0;
	}

	public static String emptyIfBlank(String value) {
		return isEmptyValue(value) ? "" : value;
	}

	public static String dashIfEmpty(String value) {
		return isEmptyValue(value) ? DASH : value;
	}

	public static boolean isDigitsOnly(String value) {
		return value != null && value.length() > 0 && value.matches("[0-9]+");
	}

	/** True when the text is empty or does not parse as a number. */
	public static boolean isInvalidNumber(String value) {
		return parse(value) == null;
	}

	// ---------------------------------------------------------------- JSON

	/** The string under key, or "" when it is missing or null. */
	public static String optJsonString(JSONObject json, String key) {
		if (json == null || key == null || json.isNull(key)) {
			return "";
		}
		return json.optString(key, "");
	}

	/** The string under key, or def when it is missing, null or empty. */
	public static String optJsonStringOrDefault(JSONObject json, String key, String def) {
		String value = optJsonString(json, key);
		return isEmptyValue(value) ? def : value;
	}

	/** Indents a JSON text for the debug log; text that is not JSON comes back unchanged. */
	public static String formatJson(String json) {
		if (json == null) {
			return null;
		}
		String text = json.trim();
		try {
			if (text.startsWith("{")) {
				return new JSONObject(text).toString(2);
			}
			if (text.startsWith("[")) {
				return new JSONArray(text).toString(2);
			}
		} catch (Exception e) {
			// not JSON
		}
		return json;
	}

	// ---------------------------------------------------------------- units

	public static int dpToPx(Context context, float dp) {
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	/** Width in pixels of count characters at textSize sp. */
	public static int getTextWidth(Context context, int textSize, int count) {
		Paint paint = new Paint();
		paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize,
				context.getResources().getDisplayMetrics()));
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < count; i++) {
			sb.append('\u4e00');
		}
		return (int) Math.ceil(paint.measureText(sb.toString()));
	}

	public static int randomInt() {
		return RANDOM.nextInt(Integer.MAX_VALUE);
	}

	// ---------------------------------------------------------------- numbers

	private static BigDecimal parse(String value) {
		if (isEmptyValue(value)) {
			return null;
		}
		try {
			return new BigDecimal(value.trim().replace(",", "").replace("%", ""));
		} catch (NumberFormatException e) {
			return null;
		}
	}

	private static String scale(BigDecimal value, int places, RoundingMode mode) {
		return value.setScale(places, mode).toPlainString();
	}

	private static String scale(double value, int places, RoundingMode mode) {
		if (Double.isNaN(value) || Double.isInfinite(value)) {
			return DASH;
		}
		return scale(new BigDecimal(Double.toString(value)), places, mode);
	}

	/** value rounded to places decimals, or "--" when it is not a number. */
	public static String formatDecimalOrDash(String value, int places) {
		BigDecimal d = parse(value);
		return d == null ? DASH : scale(d, places, RoundingMode.HALF_UP);
	}

	public static String formatDecimalOrDash(double value, int places) {
		return scale(value, places, RoundingMode.HALF_UP);
	}

	/** value rounded to places decimals; text that is not a number comes back as it is. */
	public static String formatStringDecimals(String value, int places) {
		BigDecimal d = parse(value);
		if (d == null) {
			return isEmptyValue(value) ? DASH : value;
		}
		return scale(d, places, RoundingMode.HALF_UP);
	}

	/** value rounded to places decimals, or zero with places decimals when it is not a number. */
	public static String formatDecimalPlacesOrZeros(String value, int places) {
		BigDecimal d = parse(value);
		return scale(d == null ? BigDecimal.ZERO : d, places, RoundingMode.HALF_UP);
	}

	public static String formatDecimalPlacesOrZeros(double value, int places) {
		return formatDecimalPlacesOrZeros(Double.toString(value), places);
	}

	public static String formatTwoDecimals(String value) {
		return formatStringDecimals(value, 2);
	}

	public static String formatTwoDecimals(double value) {
		return scale(value, 2, RoundingMode.HALF_UP);
	}

	public static String formatTwoDecimalsDouble(double value) {
		return new DecimalFormat("#0.00").format(value);
	}

	/** Two decimals, cut rather than rounded. */
	public static String formatTwoDecimalsFloor(String value) {
		BigDecimal d = parse(value);
		if (d == null) {
			return isEmptyValue(value) ? DASH : value;
		}
		return scale(d, 2, RoundingMode.DOWN);
	}

	public static String formatTwoDecimalsFloor(double value) {
		return scale(value, 2, RoundingMode.DOWN);
	}

	/** Two decimals, "0.00" for anything that is not a number. */
	public static String formatTwoDecimalsSafe(String value) {
		return formatDecimalPlacesOrZeros(value, 2);
	}

	public static String formatFourDecimals(String value) {
		return formatStringDecimals(value, 4);
	}

	public static String formatFourDecimals(double value) {
		return scale(value, 4, RoundingMode.HALF_UP);
	}

	/** value rounded to places decimals followed by unit, or "--" when it is not a number. */
	public static String formatWithUnit(String value, int places, String unit) {
		BigDecimal d = parse(value);
		return d == null ? DASH : scale(d, places, RoundingMode.HALF_UP) + unit;
	}

	public static String formatWithUnit(double value, int places, String unit) {
		String s = scale(value, places, RoundingMode.HALF_UP);
		return DASH.equals(s) ? s : s + unit;
	}

	/** Appends "%" to a value; a missing value shows as "--". */
	public static String appendPercent(String value) {
		return isEmptyValue(value) || DASH.equals(value.trim()) ? DASH : value + "%";
	}

	/** Appends "%" only to a number; anything else comes back unchanged. */
	public static String appendPercentIfValid(String value) {
		return parse(value) == null ? value : value + "%";
	}

	/** Amounts with thousands separators and two decimals; text that is not a number is kept. */
	public static String formatAmountString(String value) {
		BigDecimal d = parse(value);
		if (d == null) {
			return value;
		}
		return new DecimalFormat("#,##0.00").format(d.setScale(2, RoundingMode.HALF_UP));
	}

	public static String formatAmount(String value, int places) {
		BigDecimal d = parse(value);
		if (d == null) {
			return value;
		}
		StringBuilder pattern = new StringBuilder("#,##0");
		if (places > 0) {
			pattern.append('.');
			for (int i = 0; i < places; i++) {
				pattern.append('0');
			}
		}
		return new DecimalFormat(pattern.toString()).format(d.setScale(places, RoundingMode.HALF_UP));
	}

	public static String formatAmount(double value) {
		return formatAmount(Double.toString(value), 2);
	}

	public static String formatAmount(String value) {
		return formatAmount(value, 2);
	}

	public static String formatShare(String value) {
		return formatShare(value, 2);
	}

	public static String formatShare(String value, int places) {
		return formatDecimalPlacesOrZeros(value, places);
	}

	public static String formatShare(double value, int places) {
		return formatDecimalPlacesOrZeros(value, places);
	}

	/**
	 * Two decimals below ten million; from ten million up the amount is given in units of ten
	 * thousand ("万").
	 */
	public static String formatAmountTier10M(double value) {
		if (Math.abs(value) >= 10000000d) {
			return scale(value / 10000d, 2, RoundingMode.HALF_UP) + "万";
		}
		return scale(value, 2, RoundingMode.HALF_UP);
	}

	public static String formatAmountTier10M(String value) {
		BigDecimal d = parse(value);
		return d == null ? DASH : formatAmountTier10M(d.doubleValue());
	}

	/** Large figures in "亿" or "万" with the unit after them, for example "12.35亿元". */
	public static String formatLargeNumber(String value, String unit, int places) {
		BigDecimal d = parse(value);
		if (d == null) {
			return DASH;
		}
		return formatLargeNumber(d.doubleValue(), unit, places);
	}

	public static String formatLargeNumber(double value, String unit, int places) {
		double abs = Math.abs(value);
		if (abs >= 100000000d) {
			return scale(value / 100000000d, places, RoundingMode.HALF_UP) + "亿" + unit;
		}
		if (abs >= 10000d) {
			return scale(value / 10000d, places, RoundingMode.HALF_UP) + "万" + unit;
		}
		return scale(value, places, RoundingMode.HALF_UP) + unit;
	}

	// ---------------------------------------------------------------- colours

	private static int sign(String value) {
		BigDecimal d = parse(value);
		return d == null ? 0 : d.signum();
	}

	/** Colour resource for a change: red up, green down, dark grey otherwise. */
	public static int getTrendColorRes(String value) {
		int s = sign(value);
		if (s > 0) {
			return ColorResources.red;
		}
		if (s < 0) {
			return ColorResources.green;
		}
		return ColorResources.grey_333333;
	}

	public static int getTrendColorRes(double value) {
		return getTrendColorRes(Double.toString(value));
	}

	/** ARGB colour for a change: red up, green down, dark grey otherwise. */
	public static int getChangeTextColor(String value) {
		int s = sign(value);
		if (s > 0) {
			return COLOR_UP;
		}
		if (s < 0) {
			return COLOR_DOWN;
		}
		return COLOR_FLAT;
	}

	/** Shows value with two decimals and "%" in the colour of its sign. */
	public static void setPercentTextColored(Context context, TextView view, String value) {
		BigDecimal d = parse(value);
		if (d == null) {
			view.setText(DASH);
			view.setTextColor(context.getResources().getColor(ColorResources.grey_333333));
			return;
		}
		String text = scale(d, 2, RoundingMode.HALF_UP);
		view.setText((d.signum() > 0 ? "+" : "") + text + "%");
		view.setTextColor(context.getResources().getColor(getTrendColorRes(text)));
	}

	// ---------------------------------------------------------------- text

	public static String urlDecode(String value) {
		if (value == null) {
			return null;
		}
		try {
			return URLDecoder.decode(value, "UTF-8");
		} catch (Exception e) {
			return value;
		}
	}

	public static String urlEncode(String value) {
		if (value == null) {
			return "";
		}
		try {
			return URLEncoder.encode(value, "UTF-8");
		} catch (Exception e) {
			return value;
		}
	}

	/** Re-formats a date from one pattern to another; text that does not parse is kept. */
	public static String reformatDate(String date, String fromPattern, String toPattern) {
		if (isEmptyValue(date)) {
			return date;
		}
		try {
			Date d = new SimpleDateFormat(fromPattern, Locale.CHINA).parse(date.trim());
			return new SimpleDateFormat(toPattern, Locale.CHINA).format(d);
		} catch (Exception e) {
			return date;
		}
	}

	/** The part of a date such as "2015-06-30 15:00" between the first "-" and the space. */
	public static String extractBetweenDashAndSpace(String value) {
		if (value == null) {
			return "";
		}
		int dash = value.indexOf('-');
		int space = value.indexOf(' ', dash + 1);
		if (dash < 0) {
			return value;
		}
		return space < 0 ? value.substring(dash + 1) : value.substring(dash + 1, space);
	}

	/**
	 * Splits a name and a code for a two-line cell: a name longer than ten characters is cut and
	 * ends with "...".
	 */
	public static String[] splitTextEllipsis(String name, String code) {
		return splitTextEllipsisShort(name, code, MAX_NAME_LENGTH);
	}

	public static String[] splitTextEllipsisShort(String name, String code, int maxLength) {
		String first = name == null ? "" : name;
		if (first.length() > maxLength) {
			first = first.substring(0, maxLength) + "...";
		}
		return new String[] { first, code == null ? "" : code };
	}

	/** Hides the middle of an account name or phone number with "*". */
	public static String maskMiddle(String value) {
		if (value == null || value.length() < 2) {
			return value;
		}
		int len = value.length();
		int keepStart;
		int keepEnd;
		if (len >= 11) {
			keepStart = 3;
			keepEnd = 4;
		} else if (len > 2) {
			keepStart = 1;
			keepEnd = 1;
		} else {
			keepStart = 1;
			keepEnd = 0;
		}
		StringBuilder sb = new StringBuilder(value.substring(0, keepStart));
		for (int i = keepStart; i < len - keepEnd; i++) {
			sb.append('*');
		}
		sb.append(value.substring(len - keepEnd));
		return sb.toString();
	}

	/** Replaces the full-width brackets, "！" and "：" with their ASCII forms and drops 『』. */
	public static String normalizePunctuation(String value) {
		if (value == null) {
			return null;
		}
		return value.replace("【", "[").replace("】", "]").replace("！", "!").replace("：", ":")
				.replaceAll("[『』]", "").trim();
	}

	/** Turns full-width characters into their half-width forms. */
	public static String fullWidthToHalfWidth(String value) {
		if (value == null) {
			return null;
		}
		char[] c = value.toCharArray();
		for (int i = 0; i < c.length; i++) {
			if (c[i] == '\u3000') {
				c[i] = ' ';
			} else if (c[i] > '\uff00' && c[i] < '\uff5f') {
				c[i] = (char) (c[i] - 65248);
			}
		}
		return new String(c);
	}

	private static String colorHex(int color) {
		return String.format("#%06x", color & 0xffffff);
	}

	/** HTML in which every occurrence of keyword is wrapped in a font tag of the colour. */
	public static String wrapMatchWithFont(String text, String keyword, int color) {
		if (text == null || isEmpty(keyword)) {
			return text;
		}
		return text.replace(keyword, "<font color='" + colorHex(color) + "'>" + keyword + "</font>");
	}

	/** HTML of text in the colour given as a colour string such as "#ff0000". */
	public static String wrapFontColor(String text, String color) {
		return "<font color='" + color + "'>" + text + "</font>";
	}

	/** Makes start..end of the text a link that calls listener. */
	public static SpannableStringBuilder setClickSpan(CharSequence text, int start, int end,
			final View.OnClickListener listener) {
		SpannableStringBuilder builder = new SpannableStringBuilder(text);
		builder.setSpan(new ClickableSpan() {
			@Override
			public void onClick(View widget) {
				listener.onClick(widget);
			}

			@Override
			public void updateDrawState(TextPaint ds) {
				ds.setColor(Color.parseColor("#0066bb"));
				ds.setUnderlineText(false);
			}
		}, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		return builder;
	}

	// ---------------------------------------------------------------- highlighting

	private static SpannableString highlight(String text, int start, int end, int color) {
		SpannableString span = new SpannableString(text);
		span.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		return span;
	}

	/** text with the first occurrence of keyword (any letter case) highlighted, or null. */
	public static SpannableString buildHighlightSpanDefault(String text, String keyword) {
		if (text == null || isEmpty(keyword)) {
			return null;
		}
		int index = text.toLowerCase(Locale.US).indexOf(keyword.toLowerCase(Locale.US));
		if (index < 0) {
			return null;
		}
		return highlight(text, index, index + keyword.length(), HIGHLIGHT_COLOR);
	}

	/**
	 * text highlighted where keyword matches its spelling: spelling holds one letter per
	 * character of text (the initials), so a match at i highlights the same characters of text.
	 * Null when it does not match.
	 */
	public static SpannableString buildHighlightSpanInDefault(String text, String spelling, String keyword) {
		int index = spellingIndex(text, spelling, keyword);
		if (index < 0) {
			return null;
		}
		return highlight(text, index, index + keyword.length(), HIGHLIGHT_COLOR);
	}

	private static int spellingIndex(String text, String spelling, String keyword) {
		if (text == null || spelling == null || isEmpty(keyword)) {
			return -1;
		}
		int index = spelling.toLowerCase(Locale.US).indexOf(keyword.toLowerCase(Locale.US));
		if (index < 0 || index + keyword.length() > text.length()) {
			return -1;
		}
		return index;
	}

	/** name followed by suffix, with keyword highlighted in the name, or null. */
	public static SpannableString buildHighlightSpanWithColor(String name, String suffix, String keyword) {
		if (name == null || isEmpty(keyword)) {
			return null;
		}
		int index = name.toLowerCase(Locale.US).indexOf(keyword.toLowerCase(Locale.US));
		if (index < 0) {
			return null;
		}
		return highlight(name + (suffix == null ? "" : suffix), index, index + keyword.length(), HIGHLIGHT_COLOR);
	}

	/** name followed by suffix, highlighted where keyword matches the spelling, or null. */
	public static SpannableString buildHighlightSpanInWithColor(String name, String suffix, String spelling,
			String keyword) {
		int index = spellingIndex(name, spelling, keyword);
		if (index < 0) {
			return null;
		}
		return highlight(name + (suffix == null ? "" : suffix), index, index + keyword.length(), HIGHLIGHT_COLOR);
	}

	// ---------------------------------------------------------------- amount input

	/** Drops characters other than digits and the decimal point. */
	public static void removeIllegalChars(Editable s) {
		for (int i = s.length() - 1; i >= 0; i--) {
			char c = s.charAt(i);
			if ((c < '0' || c > '9') && c != '.') {
				s.delete(i, i + 1);
			}
		}
	}

	/** Turns the full-width "。" and "．" into "." and keeps only the first decimal point. */
	public static void normalizeDecimalPoint(Editable s) {
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			if (c == '\u3002' || c == '\uff0e') {
				s.replace(i, i + 1, ".");
			}
		}
		int first = s.toString().indexOf('.');
		if (first >= 0) {
			for (int i = s.length() - 1; i > first; i--) {
				if (s.charAt(i) == '.') {
					s.delete(i, i + 1);
				}
			}
		}
	}

	/** "007" becomes "7" and "00.5" becomes "0.5": zeros before another digit go. */
	public static void removeLeadingZero(Editable s) {
		while (s.length() > 1 && s.charAt(0) == '0' && s.charAt(1) != '.') {
			s.delete(0, 1);
		}
	}

	/** ".5" becomes "0.5". */
	public static void prefixLeadingZero(Editable s) {
		if (s.length() > 0 && s.charAt(0) == '.') {
			s.insert(0, "0");
		}
	}

	/** Cuts the digits after the second decimal place. */
	public static void limitFractionDigits(Editable s) {
		String text = s.toString();
		int dot = text.indexOf('.');
		if (dot >= 0 && text.length() - dot - 1 > MAX_FRACTION_DIGITS) {
			s.delete(dot + 1 + MAX_FRACTION_DIGITS, s.length());
		}
	}

	/** Keeps at most eight digits before the decimal point. */
	public static void limitIntegerDigits(Editable s) {
		String text = s.toString();
		int dot = text.indexOf('.');
		int intLength = dot < 0 ? text.length() : dot;
		if (intLength > MAX_INTEGER_DIGITS) {
			s.delete(MAX_INTEGER_DIGITS, intLength);
		}
	}

	public static void stripLeadingZeros(Editable s) {
		removeLeadingZero(s);
		prefixLeadingZero(s);
	}
}
