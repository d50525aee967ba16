/*
 * Mutable holder for fund filter values. Code, name and type can be both read and set, while
 * title, remark and extra can only be set here. The updating flag starts false and changes only
 * through setUpdating.
 */
package com.elveza.android.fund.fundmarket.bean;

public class FundFilterParams {

    private String code;
    private String name;
    private String type;
    private String remark;
    private String extra;
    private String title;
    private boolean updating = false;

    public boolean isUpdating() {
        return updating;
    }

    public void setUpdating(boolean updating) {
        this.updating = updating;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

}
