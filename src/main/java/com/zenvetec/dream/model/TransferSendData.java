/*
 * Holds five strings given to the constructor and returns each through its own getter; no method
 * here changes them afterwards.
 */
package com.zenvetec.dream.model;

public class TransferSendData {
    private String token, mobile, tmobile, amount, subdomain;

    /**
     * Arguments are stored as given, with no checks, so a null or non-numeric amount is kept
     * unchanged.
     */
    public TransferSendData(String token, String mobile, String tmobile, String amount, String subdomain) {
        this.token = token;
        this.mobile = mobile;
        this.tmobile = tmobile;
        this.amount = amount;
        this.subdomain = subdomain;
    }

    public String getToken() {
        return token;
    }

    public String getMobile() {
        return mobile;
    }

    public String getTmobile() {
        return tmobile;
    }

    public String getAmount() {
        return amount;
    }

    public String getSubdomain() {
        return subdomain;
    }

}
