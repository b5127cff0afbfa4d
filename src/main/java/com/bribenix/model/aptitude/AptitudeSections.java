/*
 * Serializable Gson model holding four section strings and a feedback string. It also holds a
 * "sections" field of its own type, so the response can nest a same-shaped object under that key.
 * Callers read the outer object's getSections for the inner values.
 */
package com.bribenix.model.aptitude;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AptitudeSections implements Serializable {
    /**
     * A self-typed field. Gson builds a second AptitudeSections from the nested "sections" object,
     * and that inner object's own sections is null unless the JSON nests again.
     */
    @SerializedName("sections")
    @Expose
    private AptitudeSections sections;
    /**
     * The section values are Strings, not numbers. Any JSON value here is read as text, and none
     * of these fields has a default, so absent keys stay null.
     */
    @SerializedName("verbal")
    @Expose
    private String verbal;
    @SerializedName("logical")
    @Expose
    private String logical;
    @SerializedName("spatial")
    @Expose
    private String spatial;
    @SerializedName("numerical")
    @Expose
    private String numerical;
    @SerializedName("feedback")
    @Expose
    private String feedback;


    public AptitudeSections getSections() {
        return sections;
    }

    public void setSections(AptitudeSections sections) {
        this.sections = sections;
    }

    public String getVerbal() {
        return verbal;
    }

    public void setVerbal(String verbal) {
        this.verbal = verbal;
    }

    public String getLogical() {
        return logical;
    }

    public void setLogical(String logical) {
        this.logical = logical;
    }

    public String getSpatial() {
        return spatial;
    }

    public void setSpatial(String spatial) {
        this.spatial = spatial;
    }

    public String getNumerical() {
        return numerical;
    }

    public void setNumerical(String numerical) {
        this.numerical = numerical;
    }

    public String getFeedback() {
        return feedback;
    }

    public void setFeedback(String feedback) {
        this.feedback = feedback;
    }

}
