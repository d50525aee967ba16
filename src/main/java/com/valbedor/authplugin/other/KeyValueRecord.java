/*
 * Mutable key and value strings, both null until set, plus a reference to the EmptyResponse passed
 * at construction.
 */
package com.valbedor.authplugin.other;

public class KeyValueRecord {

    final EmptyResponse owner;
    private String key;
    private String value;

    public KeyValueRecord(EmptyResponse response) {
    	owner = response;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

}
