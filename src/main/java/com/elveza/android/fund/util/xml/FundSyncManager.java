/*
 * Fills WatchlistManager's code and entry lists from files in the app's internal files folder.
 * loadFromFiles picks the source: syncstock.txt when asked for the sync file, otherwise blog.xml
 * (read through FundXmlHandler) ahead of blog.txt. When the chosen file is missing, both lists are
 * replaced with empty ones. A context must be set through attachContext or loadFunds before any
 * other method runs, since every file access goes through it.
 */
package com.elveza.android.fund.util.xml;

import android.content.Context;

import com.elveza.android.fund.bean.Fund;
import com.elveza.android.fund.util.FileUtils;
import com.elveza.android.fund.util.account.WatchlistManager;

import java.io.File;
import java.io.InputStream;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Vector;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

public class FundSyncManager {
	private static FundSyncManager instance = null;
	private Context context;

	public synchronized static FundSyncManager getInstance() {

		if (instance == null)
			instance = new FundSyncManager();
		return instance;
	}

	/**
	 * Replaces the context on every call, unlike loadFunds, and returns the shared instance so
	 * calls can chain.
	 */
	public FundSyncManager attachContext(Context c) {
		this.context = c;
		return instance;
	}

	public void loadFunds(Context context, boolean useSyncFile) {
		if (this.context == null) {
			this.context = context;
		}
		loadFromFiles(useSyncFile);
	}

	/**
	 * Records are split on ';' and fields on ','. A repeated first field is dropped, so
	 * '1,A;2,B;1,C' keeps two entries. Each entry keeps all of its fields. Both lists replace
	 * WatchlistManager's, and they become empty when the read returns null.
	 */
	public void loadFileFunds(String fileName) {
		Vector<String[]> entries = new Vector<String[]>();
		Vector<String> codeList = new Vector<String>();
		String content = FileUtils.readInternalFile(context, fileName);

		if (content != null) {
			String contentSplit[] = content.split(";");
			for (String contentArray : contentSplit) {
				String[] parsedEntry = contentArray.split(",");
				if (!codeList.contains(parsedEntry[0])) {
					entries.add(parsedEntry);
					codeList.add(parsedEntry[0]);
				}
			}
		}
		WatchlistManager.getInstance().setEntries(entries);
		WatchlistManager.getInstance().setCodeList(codeList);
	}

	public void loadFromFiles(boolean useSyncFile) {

		final File slcFolder = context.getFilesDir();

		// 判断是否存在相关文件夹,若无则创建

		if (!slcFolder.exists()) {
			slcFolder.mkdir();
		}

		if (useSyncFile) {
			File syncFile = new File(slcFolder, "syncstock.txt");
			try {
				// Both branches act the same, so only the file's presence decides between loading
				// and clearing.
				if (WatchlistManager.getInstance().isCodesEmpty()) {

					if (!syncFile.exists()) {
						clearFundsIfInitial(0);
					} else {
						loadFileFunds("syncstock.txt");
					}

				} else {
					if (!syncFile.exists()) {
						clearFundsIfInitial(0);
					} else {
						loadFileFunds("syncstock.txt");
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

		} else {
			File txtFile = new File(slcFolder, "blog.txt");

			File xmlFile = new File(slcFolder, "blog.xml");
			try {
				if (WatchlistManager.getInstance().isCodesEmpty()) {

					// Unlike the text file, which replaces both lists, the XML path inserts into
					// the lists already held.
					if (xmlFile.exists()) {
						loadBlogXml();
					} else if (!txtFile.exists()) {
						clearFundsIfInitial(0);
					} else {
						loadFileFunds("blog.txt");
					}

				} else {
					if (xmlFile.exists()) {
						loadBlogXml();
					} else if (!txtFile.exists()) {
						clearFundsIfInitial(0);
					} else {
						loadFileFunds("blog.txt");
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

		}

	}

	/**
	 * Removes only the blog.txt and blog.xml caches; syncstock.txt is left in place.
	 */
	public void deleteCacheFiles() {
		final File slcFolder = context.getFilesDir();

		// 判断是否存在相关文件夹,若无则创建

		if (!slcFolder.exists()) {
			slcFolder.mkdir();
		}

		File txtFile = new File(slcFolder, "blog.txt");

		File xmlFile = new File(slcFolder, "blog.xml");

		if (txtFile.exists()) {
			txtFile.delete();
		}
		if (xmlFile.exists()) {
			xmlFile.delete();
		}

	}

	public void loadBlogXml() {
		try {
			InputStream in = context.openFileInput("blog.xml");
			InputSource inputSource = new InputSource(in);
			SAXParserFactory spf = SAXParserFactory.newInstance();
			SAXParser sp = spf.newSAXParser();
			XMLReader xr = sp.getXMLReader();
			// 不解析外部实体
			xr.setEntityResolver(new EntityResolver() {
				@Override
				public InputSource resolveEntity(String publicId, String systemId) {
					return new InputSource(new StringReader(""));
				}
			});
			FundXmlHandler handler = new FundXmlHandler();
			xr.setContentHandler(handler);
			xr.parse(inputSource);
			ArrayList<Fund> funds = handler.getFunds();
			int pos = 0;
			// The code list is checked on each pass, so repeats inside the file are skipped too:
			// an existing [A] with file B, A, C gives [B, C, A].
			for (int i = 0; i < funds.size(); i++) {
				if (WatchlistManager.getInstance().getCodeList().contains(funds.get(i).getmFundCode())) {
					continue;
				}
				String[] codeName = new String[2];
				codeName[0] = funds.get(i).getmFundCode();
				codeName[1] = funds.get(i).getmFundName();
				// Funds are inserted at the front in file order, ahead of any existing entries,
				// and a code already in the watchlist is skipped.
				WatchlistManager.getInstance().getEntries().add(pos, codeName);
				WatchlistManager.getInstance().getCodeList().add(pos, funds.get(i).getmFundCode());
				pos++;
			}

			in.close();

		} catch (Exception e) {
			// A parse failure is only printed and leaves the lists as they were.
			e.printStackTrace();
		}
	}

	/**
	 * Acts only when i is 0, the value every caller here passes, and swaps in new empty lists.
	 */
	public void clearFundsIfInitial(int i) {
		if (i == 0) {
			Vector<String> codeList = new Vector<String>();
			Vector<String[]> entries = new Vector<String[]>();
			WatchlistManager.getInstance().setCodeList(codeList);
			WatchlistManager.getInstance().setEntries(entries);
		}
	}

}
