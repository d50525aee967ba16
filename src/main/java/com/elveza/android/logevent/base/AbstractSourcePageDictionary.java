package com.elveza.android.logevent.base;

import java.util.HashMap;

public abstract class AbstractSourcePageDictionary implements LogEventExtraProvider {

    /**
     * Filled once, when the dictionary is built, through populate.
     */
    private HashMap<String, String> pageMap = new PageMapSnapshot(this);

    public HashMap<String, String> getPageMap() {
        return pageMap;
    }

    /**
     * Subclasses fill the given map with page key to name entries.
     */
    protected abstract void populate(final HashMap<String, String> list);
}
