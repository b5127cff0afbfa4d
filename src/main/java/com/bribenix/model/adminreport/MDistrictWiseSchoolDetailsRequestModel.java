/*
 * Request model for district-wise school details. The district sits inside a nested "body" object,
 * so it serializes as {"body":{"district":...}}.
 */
package com.bribenix.model.adminreport;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MDistrictWiseSchoolDetailsRequestModel {
    @SerializedName("body")
    @Expose
    private MRequestBody body = null;

    public MRequestBody getBody() {
        return body;
    }

    public void setBody(MRequestBody body) {
        this.body = body;
    }

    /**
     * Static nested class, so it can be created without an outer instance and then passed to
     * setBody.
     */
    public static class MRequestBody {
        @SerializedName("district")
        @Expose
        private String district = "";

        public String getDistrict() {
            return district;
        }

        public void setDistrict(String district) {
            this.district = district;
        }
    }
}
