/*
 * HashMap that fills itself from its provider's populate at construction. Entries are first
 * collected in a temporary map, then copied in after a clear.
 */
package com.elveza.android.logevent.base;

import java.util.HashMap;

class PageMapSnapshot extends HashMap<String, String> {
    final AbstractSourcePageDictionary provider;

    PageMapSnapshot(final AbstractSourcePageDictionary provider) {
        super();
        this.provider = provider;
        final HashMap<String, String> map = new HashMap<String, String>();
        this.provider.populate(map);
        this.clear();
        this.putAll(map);
    }
}
