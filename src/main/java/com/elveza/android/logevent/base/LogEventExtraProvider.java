package com.elveza.android.logevent.base;

import java.util.HashMap;

/**
 * Supplies the view-name table (view key to readable name) that LogEventContext.init hands to the
 * event store.
 */
public interface LogEventExtraProvider {
    HashMap<String, String> getViewNames();
}
