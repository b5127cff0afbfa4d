/*
 * Serializable Gson model that groups aptitude entries into four named lists. Each list is filled
 * from its own JSON key: verbal, logical, spatial or numerical. MAptitude wraps an instance of
 * this class under the key "aptitude".
 */
package com.bribenix.model.aptitude;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Aptitude implements Serializable {

    /**
     * Fixed serial version, so Java serialization accepts previously serialized instances as long
     * as this value stays the same.
     */
    private final static long serialVersionUID = 8810037224780337469L;

    /**
     * All four lists default to null, not empty. A key missing from the JSON leaves its getter
     * returning null.
     */
    @SerializedName("verbal")
    @Expose
    private List<MSections> verbal = null;
    @SerializedName("logical")
    @Expose
    private List<MSections> logical = null;
    @SerializedName("spatial")
    @Expose
    private List<MSections> spatial = null;
    @SerializedName("numerical")
    @Expose
    private List<MSections> numerical = null;

    public List<MSections> getVerbal() {
        return verbal;
    }

    public void setVerbal(List<MSections> verbal) {
        this.verbal = verbal;
    }

    public List<MSections> getLogical() {
        return logical;
    }

    public void setLogical(List<MSections> logical) {
        this.logical = logical;
    }

    public List<MSections> getSpatial() {
        return spatial;
    }

    public void setSpatial(List<MSections> spatial) {
        this.spatial = spatial;
    }

    public List<MSections> getNumerical() {
        return numerical;
    }

    public void setNumerical(List<MSections> numerical) {
        this.numerical = numerical;
    }

}
