/*
 * Request body for api.SubscribeMembership: seven strings that Gson writes under their
 * @SerializedName names. The tests build it with type "withdraw" or "received" to put wallet
 * entries on record before a screen opens.
 */
package com.zenvetec.dream.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MembershipSendData {

    @SerializedName("token")
    @Expose
    private String token;

    @SerializedName("mobile")
    @Expose
    private String mobile;

    @SerializedName("amount")
    @Expose
    private String amount;

    @SerializedName("mode")
    @Expose
    private String mode;

    @SerializedName("remark")
    @Expose
    private String remark;

    @SerializedName("subdomain")
    @Expose
    private String subdomain;

    @SerializedName("type")
    @Expose
    private String type;

    /**
     * Arguments follow the field order, with type last; PaymentSendData puts extra before its
     * type.
     */
    public MembershipSendData(String token, String mobile, String amount, String mode,
                              String remark, String subdomain, String type) {
        this.token = token;
        this.mobile = mobile;
        this.amount = amount;
        this.mode = mode;
        this.remark = remark;
        this.subdomain = subdomain;
        this.type = type;
    }
}
