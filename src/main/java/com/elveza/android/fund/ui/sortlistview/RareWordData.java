package com.elveza.android.fund.ui.sortlistview;

import java.util.ArrayList;
import java.util.List;

/**
 * The rare-character table: its version and its words.
 */
public class RareWordData {

    private String version;
    private List<SortModel> sortModels = new ArrayList<SortModel>();

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public List<SortModel> getWords() {
        return sortModels;
    }

    /**
     * A null list leaves the table empty.
     */
    public void setSortModels(List<SortModel> sortModels) {
        this.sortModels = sortModels == null ? new ArrayList<SortModel>() : sortModels;
    }
}
