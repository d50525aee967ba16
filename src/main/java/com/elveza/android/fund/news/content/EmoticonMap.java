/*
 * Maps bracketed emoticon codes to PNG assets and back, and preloads one Drawable per code. The
 * static initializer fills both lookup tables through initMaps and then builds the drawable cache.
 * The first access to the class therefore reads every asset at once, using whatever context
 * AppContext.getInstance() returns at that moment. Callers use getDrawable to render a code and
 * getCode to turn an image file name back into its code, and unknown keys give null.
 */
package com.elveza.android.fund.news.content;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.elveza.android.fund.util.AppContext;
import com.elveza.android.fund.util.TextFormatUtil;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class EmoticonMap {
	/**
	 * Maps each code to an asset path under the emot/ folder, and these paths include the new/
	 * subfolder. This map also decides which drawables get loaded.
	 */
	private static HashMap<String, String> codeToFile = new HashMap<String, String>();
	/**
	 * Reverse lookup keyed by the bare file name without the new/ subfolder, so
	 * getCode("emot01.png") finds a code but getCode("new/emot01.png") returns null.
	 */
	private static HashMap<String, String> fileToCode = new HashMap<String, String>();

	/**
	 * Filled once by loadDrawables with one shared Drawable instance per code, so every caller
	 * gets the same object with the same bounds.
	 */
	private static HashMap<String, Drawable> drawables = new HashMap<String, Drawable>();

	public static Drawable getDrawable(String code) {
		return drawables.get(code);
	}

	public static String getCode(String file) {
		return fileToCode.get(file);
	}

	static {
		// initMaps must run first, because loadDrawables iterates codeToFile and would load
		// nothing from an empty map.
		initMaps();
		loadDrawables(AppContext.getInstance());
	}

	private static void loadDrawables(Context context) {
		Iterator<Map.Entry<String, String>> it = codeToFile.entrySet().iterator();
		// Every emoticon gets the same 18 dp square bounds, converted to pixels once outside the
		// loop.
		int h = TextFormatUtil.dpToPx(context, 18);
		int w = TextFormatUtil.dpToPx(context, 18);
		while (it.hasNext()) {
			Map.Entry<String, String> pairs = it.next();
			String code = pairs.getKey();
			String filename = pairs.getValue();

			InputStream is = null;
			// The asset path joins the folder and the map value, so code [微笑] opens
			// emot/new/emot01.png.
			try {
				is = context.getAssets().open("emot/" + filename);
			} catch (IOException e) {
				e.printStackTrace();
			}
			Drawable d = Drawable.createFromStream(is, null);
			// Bounds are set here because a Drawable starts with empty bounds and would draw at
			// zero size.
			d.setBounds(0, 0, w, h);

			drawables.put(code, d);
		}
	}

	/**
	 * Both tables hold the same 45 pairs. Adding an emoticon means adding it to both, with the
	 * new/ prefix only in codeToFile.
	 */
	private static void initMaps() {
		codeToFile.put("[微笑]", "new/emot01.png");
		codeToFile.put("[大笑]", "new/emot02.png");
		codeToFile.put("[鼓掌]", "new/emot03.png");
		codeToFile.put("[不说了]", "new/emot04.png");
		codeToFile.put("[为什么]", "new/emot05.png");
		codeToFile.put("[哭]", "new/emot06.png");
		codeToFile.put("[不屑]", "new/emot07.png");
		codeToFile.put("[怒]", "new/emot08.png");
		codeToFile.put("[滴汗]", "new/emot09.png");
		codeToFile.put("[拜神]", "new/emot10.png");
		codeToFile.put("[胜利]", "new/emot11.png");
		codeToFile.put("[亏大了]", "new/emot12.png");
		codeToFile.put("[赚大了]", "new/emot13.png");
		codeToFile.put("[牛]", "new/emot14.png");
		codeToFile.put("[俏皮]", "new/emot15.png");
		codeToFile.put("[傲]", "new/emot16.png");
		codeToFile.put("[好困惑]", "new/emot17.png");
		codeToFile.put("[兴奋]", "new/emot18.png");
		codeToFile.put("[赞]", "new/emot19.png");
		codeToFile.put("[不赞]", "new/emot20.png");
		codeToFile.put("[摊手]", "new/emot21.png");
		codeToFile.put("[好逊]", "new/emot22.png");
		codeToFile.put("[失望]", "new/emot23.png");
		codeToFile.put("[加油]", "new/emot24.png");
		codeToFile.put("[困顿]", "new/emot25.png");
		codeToFile.put("[想一下]", "new/emot26.png");
		codeToFile.put("[围观]", "new/emot27.png");
		codeToFile.put("[献花]", "new/emot28.png");
		codeToFile.put("[大便]", "new/emot29.png");
		codeToFile.put("[爱心]", "new/emot30.png");
		codeToFile.put("[心碎]", "new/emot31.png");
		codeToFile.put("[毛估估]", "new/emot32.png");
		codeToFile.put("[成交]", "new/emot33.png");
		codeToFile.put("[财力]", "new/emot34.png");
		codeToFile.put("[护城河]", "new/emot35.png");
		codeToFile.put("[复盘]", "new/emot36.png");
		codeToFile.put("[买入]", "new/emot37.png");
		codeToFile.put("[卖出]", "new/emot38.png");
		codeToFile.put("[满仓]", "new/emot39.png");
		codeToFile.put("[空仓]", "new/emot40.png");
		codeToFile.put("[抄底]", "new/emot41.png");
		codeToFile.put("[看多]", "new/emot42.png");
		codeToFile.put("[看空]", "new/emot43.png");
		codeToFile.put("[加仓]", "new/emot44.png");
		codeToFile.put("[减仓]", "new/emot45.png");

		fileToCode.put("emot01.png", "[微笑]");
		fileToCode.put("emot02.png", "[大笑]");
		fileToCode.put("emot03.png", "[鼓掌]");
		fileToCode.put("emot04.png", "[不说了]");
		fileToCode.put("emot05.png", "[为什么]");
		fileToCode.put("emot06.png", "[哭]");
		fileToCode.put("emot07.png", "[不屑]");
		fileToCode.put("emot08.png", "[怒]");
		fileToCode.put("emot09.png", "[滴汗]");
		fileToCode.put("emot10.png", "[拜神]");
		fileToCode.put("emot11.png", "[胜利]");
		fileToCode.put("emot12.png", "[亏大了]");
		fileToCode.put("emot13.png", "[赚大了]");
		fileToCode.put("emot14.png", "[牛]");
		fileToCode.put("emot15.png", "[俏皮]");
		fileToCode.put("emot16.png", "[傲]");
		fileToCode.put("emot17.png", "[好困惑]");
		fileToCode.put("emot18.png", "[兴奋]");
		fileToCode.put("emot19.png", "[赞]");
		fileToCode.put("emot20.png", "[不赞]");
		fileToCode.put("emot21.png", "[摊手]");
		fileToCode.put("emot22.png", "[好逊]");
		fileToCode.put("emot23.png", "[失望]");
		fileToCode.put("emot24.png", "[加油]");
		fileToCode.put("emot25.png", "[困顿]");
		fileToCode.put("emot26.png", "[想一下]");
		fileToCode.put("emot27.png", "[围观]");
		fileToCode.put("emot28.png", "[献花]");
		fileToCode.put("emot29.png", "[大便]");
		fileToCode.put("emot30.png", "[爱心]");
		fileToCode.put("emot31.png", "[心碎]");
		fileToCode.put("emot32.png", "[毛估估]");
		fileToCode.put("emot33.png", "[成交]");
		fileToCode.put("emot34.png", "[财力]");
		fileToCode.put("emot35.png", "[护城河]");
		fileToCode.put("emot36.png", "[复盘]");
		fileToCode.put("emot37.png", "[买入]");
		fileToCode.put("emot38.png", "[卖出]");
		fileToCode.put("emot39.png", "[满仓]");
		fileToCode.put("emot40.png", "[空仓]");
		fileToCode.put("emot41.png", "[抄底]");
		fileToCode.put("emot42.png", "[看多]");
		fileToCode.put("emot43.png", "[看空]");
		fileToCode.put("emot44.png", "[加仓]");
		fileToCode.put("emot45.png", "[减仓]");
	}
}
