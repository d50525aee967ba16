/*
 * Builds one Fund per Stock element as SAX walks the document, setting its code from No text and
 * its name from Name text. Each Fund is appended to the list when its Stock element closes.
 */
package com.elveza.android.fund.util.xml;

import com.elveza.android.fund.bean.Fund;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.ContentHandler;
import org.xml.sax.helpers.DefaultHandler;

public class FundXmlHandler extends DefaultHandler implements ContentHandler {

	String currentTag;
	Fund currentFund = null;
	int stockCount = 1;
	StringBuilder currentText = new StringBuilder();
	/**
	 * Static, so all handlers share one list; each startDocument replaces it, and getFunds returns
	 * the latest parse's list.
	 */
	static ArrayList<Fund> funds;

	public void startDocument() {
		funds = new ArrayList<Fund>();
	}

	public void characters(char[] ch, int start, int length) {
		if (currentTag.equals("No")) {
			Fund tempFund = currentFund;
			String stockNo = currentText.append(ch, start, length).toString();
			// SAX may deliver one text node in several chunks; they are collected in currentText,
			// so the whole text is kept.
			tempFund.setmFundCode(stockNo);
		} else if (currentTag.equals("Name")) {
			Fund tempFund = currentFund;
			String stockName = currentText.append(ch, start, length).toString();
			tempFund.setmFundName(stockName);
		}
	}

	public void endElement(String uri, String localName, String qName) {
		// Clearing the tag stops whitespace after a closing No or Name from being appended to that
		// value.
		currentTag = "";
		String tag = localName;
		if (tag.equals("Stock")) {
			funds.add(currentFund);
			stockCount++;
		}
	}

	public void startElement(String uri, String localName, String qName,
			Attributes attributes) {
		String tag = localName;
		currentTag = localName;
		currentText.setLength(0);
		if (tag.equals("Stock")) {
			currentFund = new Fund();
		}
	}

	public ArrayList<Fund> getFunds() {
		return funds;
	}

}
