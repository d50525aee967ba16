package com.elveza.android.fund.ui.sortlistview;

/**
 * The rare-character table under the name that the loader and the XML parser use.
 */
public class RareCharInfo extends RareWordData {
}
