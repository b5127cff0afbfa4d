/*
 * Request model for SSC/HSC interest results. The activity and district strings sit inside a
 * nested "body" object, serialized as {"body":{"activity":...,"district":...}}.
 */
package com.bribenix.model.adminreport;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SSCHSCInterestRequestModel {

    @SerializedName("body")
    @Expose
    private SSSHSCBOdy body = null;

    public SSSHSCBOdy getBody() {
        return body;
    }

    public void setBody(SSSHSCBOdy body) {
        this.body = body;
    }

    /**
     * Static nested holder for the two filter strings. Both default to an empty string, not null,
     * when left unset.
     */
    public static class SSSHSCBOdy {
        @SerializedName("activity")
        @Expose
        private String activity = "";
        @SerializedName("district")
        @Expose
        private String district = "";

        public String getActivity() {
            return activity;
        }

        public void setActivity(String activity) {
            this.activity = activity;
        }

        public String getDistrict() {
            return district;
        }

        public void setDistrict(String district) {
            this.district = district;
        }
    }
}
