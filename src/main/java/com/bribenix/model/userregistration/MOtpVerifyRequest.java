/*
 * Carries a mobile number, a udisecode and an OTP, which Gson writes to or reads from the JSON
 * keys mobileno, udisecode and otp.
 */
package com.bribenix.model.userregistration;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class MOtpVerifyRequest {
    @Expose
    @SerializedName("mobileno")
    private String mobileno;
    @Expose
    @SerializedName("udisecode")
    private String udisecode;
    /**
     * No constructor assigns defaults, so every field stays null until set, and Gson with default
     * settings leaves a null field out of the written JSON.
     */
    @Expose
    @SerializedName("otp")
    private String otp;


    public String getMobileno() {
        return mobileno;
    }

    public void setMobileno(String mobileno) {
        this.mobileno = mobileno;
    }

    public String getUdisecode() {
        return udisecode;
    }

    public void setUdisecode(String udisecode) {
        this.udisecode = udisecode;
    }

    public String getOtp() {
        return otp;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }
}
