/*
 * Reads a rare-character XML stream with a pull parser into a RareWordData that holds a version
 * and a list of SortModel entries. A words element sets the category for the word elements that
 * follow it. Each word becomes a model, which is kept at its closing tag if its value is not
 * empty. All word values are also joined without separators and saved to RareCharCache before the
 * result is returned.
 */
package com.elveza.android.fund.funduser.util.rarechar;

import android.content.Context;
import android.util.Xml;

import com.elveza.android.fund.ui.sortlistview.RareWordData;
import com.elveza.android.fund.ui.sortlistview.SortModel;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class RareCharXmlParser {

    public static RareWordData parseXml(Context mContxt, InputStream inputStream) throws IOException, XmlPullParserException {
        StringBuffer sb = new StringBuffer("");
        List<SortModel> sortModelList = null;
        SortModel sortModel = null;
        String className = null;
        RareWordData rareCharInfo = new RareWordData();
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(inputStream, "UTF-8");
        int eventType = parser.getEventType();
        while (eventType != XmlPullParser.END_DOCUMENT) {
            switch (eventType) {
                case XmlPullParser.START_DOCUMENT:
                    // The pull parser reports START_DOCUMENT first, so the list exists before any
                    // word is added.
                    sortModelList = new ArrayList<SortModel>();
                    break;
                case XmlPullParser.START_TAG:
                    if ("word".equals(parser.getName())) {
                        sortModel = new SortModel();
                        // Attributes are read by position, the first as the name and the second as
                        // the value, whatever their attribute names are.
                        String name = parser.getAttributeValue(0);
                        sortModel.setName(name);

                        String value = parser.getAttributeValue(1);
                        // Empty values add nothing here; the values "a", "", "b" give "ab" and two
                        // models.
                        sb.append(value);
                        sortModel.setValue(value);
                        // A words start tag must come before any word, since className is still
                        // null before it.
                        sortModel.setCategory(className.toUpperCase());
                    } else if ("words".equals(parser.getName())) {
                        className = parser.getAttributeValue(0);
                    } else if ("version".equals(parser.getName())) {
                        // nextText moves the parser to the version end tag, so the following
                        // next() goes on from there.
                        rareCharInfo.setVersion(parser.nextText());
                    }
                    break;
                case XmlPullParser.END_TAG:
                    if ("word".equals(parser.getName())) {
                        if (!sortModel.getValue().equals("")) {
                            sortModelList.add(sortModel);
                        }
                        sortModel = null;
                    }
                    break;
            }
            eventType = parser.next();
        }
        rareCharInfo.setSortModels(sortModelList);
        // The cache and preferences are overwritten on every parse, even when no word was found.
        RareCharCache.getInstance().saveRareList(mContxt, sb);
        return rareCharInfo;
    }
}
