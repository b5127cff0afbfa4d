package com.bribenix.model.interestresult.result.studentresult;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Interest {

    /**
     * A field stays null when its key is absent, and nothing here checks that a value is numeric.
     */
    @SerializedName("fa")
    @Expose
    private String fa;
    @SerializedName("arts")
    @Expose
    private String arts;
    @SerializedName("tech")
    @Expose
    private String tech;
    @SerializedName("agri")
    @Expose
    private String agri;
    @SerializedName("hs")
    @Expose
    private String hs;
    @SerializedName("com")
    @Expose
    private String com;
    @SerializedName("us")
    @Expose
    private String us;

    public Interest() {
    }

    /**
     * The arguments are positional Strings in the order fa, arts, tech, agri, hs, com, us.
     * Result's constructor uses the same order.
     */
    public Interest(String fa, String arts, String tech, String agri, String hs, String com, String us) {
        this.fa = fa;
        this.arts = arts;
        this.tech = tech;
        this.agri = agri;
        this.hs = hs;
        this.com = com;
        this.us = us;
    }

    /**
     * 
     * @return
     *     The fa
     */
    public String getFa() {
        return fa;
    }

    /**
     * 
     * @param fa
     *     The fa
     */
    public void setFa(String fa) {
        this.fa = fa;
    }

    /**
     * 
     * @return
     *     The arts
     */
    public String getArts() {
        return arts;
    }

    /**
     * 
     * @param arts
     *     The arts
     */
    public void setArts(String arts) {
        this.arts = arts;
    }

    /**
     * 
     * @return
     *     The tech
     */
    public String getTech() {
        return tech;
    }

    /**
     * 
     * @param tech
     *     The tech
     */
    public void setTech(String tech) {
        this.tech = tech;
    }

    /**
     * 
     * @return
     *     The agri
     */
    public String getAgri() {
        return agri;
    }

    /**
     * 
     * @param agri
     *     The agri
     */
    public void setAgri(String agri) {
        this.agri = agri;
    }

    /**
     * 
     * @return
     *     The hs
     */
    public String getHs() {
        return hs;
    }

    /**
     * 
     * @param hs
     *     The hs
     */
    public void setHs(String hs) {
        this.hs = hs;
    }

    /**
     * 
     * @return
     *     The com
     */
    public String getCom() {
        return com;
    }

    /**
     * 
     * @param com
     *     The com
     */
    public void setCom(String com) {
        this.com = com;
    }

    /**
     * 
     * @return
     *     The us
     */
    public String getUs() {
        return us;
    }

    /**
     * 
     * @param us
     *     The us
     */
    public void setUs(String us) {
        this.us = us;
    }

}
