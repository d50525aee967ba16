package com.elveza.android.fund.ui.sortlistview;

/**
 * One rare character: its name (shown and returned on a pick), its value, and its category, the
 * upper-case pinyin letter that it is listed under.
 */
public class SortModel implements SortItem {

    private String name;
    private String value;
    private String category;

    @Override
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    /**
     * The pinyin known for the character is its letter, in lower case, as the search box
     * compares it; "" when there is no category.
     */
    public String getPinyin() {
        return category == null ? "" : category.toLowerCase();
    }
}
