/*
 * Describes districts and their blocks as Gson JSON. The same class is both the outer wrapper and
 * each entry: the wrapper's district_data list holds MDistrict entries, and each entry has a
 * district name and its list of block names.
 */
package com.bribenix.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class MDistrict {
    /**
     * Gson runs the implicit no-arg constructor, so these initial values keep fields non-null when
     * a key is missing; an explicit JSON null still sets null.
     */
    @SerializedName("district")
    @Expose
    private String district = "";
    @SerializedName("block_name")
    @Expose
    private List<String> block_name = new ArrayList<>();

    @SerializedName("district_data")
    @Expose
    private List<MDistrict> district_data = new ArrayList<>();

    public List<MDistrict> getDistrict_data() {
        return district_data;
    }

    public void setDistrict_data(List<MDistrict> district_data) {
        this.district_data = district_data;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public List<String> getBlock_name() {
        return block_name;
    }

    public void setBlock_name(List<String> block_name) {
        this.block_name = block_name;
    }
}
