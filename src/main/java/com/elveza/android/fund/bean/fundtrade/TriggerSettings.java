package com.elveza.android.fund.bean.fundtrade;

/**
 * All flag fields are ints read as booleans; mode and kind also have a value 2 that counts as
 * special.
 */
public class TriggerSettings {
    String name;
    String code;
    String type;
    String desc;
    String tip;
    String title;
    String amount;
    String limit;
    /**
     * These two start as "" while the other Strings start as null.
     */
    String extra = "";
    String remark = "";
    String status;
    String message;
    String hint;
    String note;

    /**
     * This is the only flag that starts on; the rest start at 0, which reads as false.
     */
    int enabled = 1; // 默认可用
    int level = 0;
    int mode = 0;
    int kind = 0;
    int active = 0;

    public boolean isEnabled() {
        return enabled != 0;
    }

    public boolean isActive() {
        // There is a setter for active, but no getter beyond this boolean view.
        return active != 0;
    }

    public void setEnabled(int enabled) {
        this.enabled = enabled;
    }

    public boolean isLevel() {
        return level != 0;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public boolean isMode() {
        // Any nonzero mode reads as true here, so mode 2 is true both here and in isSpecialMode.
        return mode != 0;
    }

    public boolean isSpecialMode() {
        return mode == 2;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public boolean isKind() {
        // Any nonzero kind reads as true here, so kind 2 is true both here and in isSpecialKind.
        return kind != 0;
    }

    public boolean isSpecialKind() {
        return kind == 2;
    }

    public void setKind(int kind) {
        this.kind = kind;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getLimit() {
        return limit;
    }

    public void setLimit(String limit) {
        this.limit = limit;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    /**
     * note can be set but is never read back by this class.
     */
    public void setNote(String note) {
        this.note = note;
    }

    public void setActive(int active) {
        this.active = active;
    }

    /*
     * The redemption rules as the server names them (RedemptionHelper.parseTriggerSettings sets
     * them) are kept in the fields above that FundRedemptionNextActivity reads:
     * back to the bank card: enabled, name;
     * normally back to 活期宝: level, code, remark (popup);
     * quickly back to 活期宝: mode (2: not now), type, extra (popup), status (sorry), tip (late);
     * fund conversion: active, hint, note;
     * into another fund: kind (2: not now), desc, limit (confirm), message (sorry), title (late);
     * the 活期宝 marketing tip: amount.
     */

    /**
     * Whether the user's account can receive into 活期宝 at all: the server then describes the
     * normal way back to it.
     */
    public boolean hasHqbAccount() {
        return code != null && code.length() > 0;
    }
}
