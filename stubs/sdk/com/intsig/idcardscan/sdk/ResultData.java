// Stand-in for the intsig ID-card scanner SDK's ResultData: the fields read from one side of an ID
// card, kept as given and returned as they are.
package com.intsig.idcardscan.sdk;

public class ResultData {
    private final boolean front;
    private final String name;
    private final String sex;
    private final String national;
    private final String address;
    private final String id;
    private final String issueauthority;
    private final String validity;

    public ResultData(boolean front, String name, String sex, String national, String address, String id,
                      String issueauthority, String validity) {
        this.front = front;
        this.name = name;
        this.sex = sex;
        this.national = national;
        this.address = address;
        this.id = id;
        this.issueauthority = issueauthority;
        this.validity = validity;
    }

    public boolean isFront() {
        return front;
    }

    public String getName() {
        return name;
    }

    public String getSex() {
        return sex;
    }

    public String getNational() {
        return national;
    }

    public String getAddress() {
        return address;
    }

    public String getId() {
        return id;
    }

    public String getIssueauthority() {
        return issueauthority;
    }

    public String getValidity() {
        return validity;
    }
}
