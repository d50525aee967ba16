package com.valbedor.authplugin.other;

/**
 * Holds three independent strings, each null until set, plus the EmptyResponse passed at
 * construction; setFirst stores its key argument in first, and the other setters fill second and
 * third.
 */
public class TripleRecord {

    final EmptyResponse owner;
    private String first;
    private String second;
    private String third;
    
    public TripleRecord(EmptyResponse response){
    	owner = response;
    }

    public String getFirst() {
        return first;
    }

    public void setFirst(String key) {
        this.first = key;
    }

    public String getSecond() {
        return second;
    }

    public void setSecond(String value) {
        this.second = value;
    }

    public String getThird() {
        return third;
    }

    public void setThird(String value) {
        this.third = value;
    }
}
