/*
 * Holds one student's aptitude scores as parsed from JSON by Gson: a grade and a percent for each
 * of four areas, verbal, numerical, spatial and logical, all kept as text. Gson matches each field
 * to its snake_case key. The getters and setters only read and write the fields, with no checks or
 * conversion.
 */
package com.bribenix.model.interestresult.result.studentresult;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Aptitude {

    /**
     * The JSON key in the annotation, not the field name, decides what Gson reads and writes, so
     * renaming the field is harmless but changing the key string stops that value from being
     * parsed.
     */
    @SerializedName("grade_verbal")
    @Expose
    private String gradeVerbal;
    @SerializedName("grade_numerical")
    @Expose
    private String gradeNumerical;
    /**
     * Percent values are Strings, so a caller that needs arithmetic must parse them itself, and a
     * missing key leaves null rather than zero.
     */
    @SerializedName("percent_numerical")
    @Expose
    private String percentNumerical;
    @SerializedName("percent_verbal")
    @Expose
    private String percentVerbal;
    @SerializedName("grade_spatial")
    @Expose
    private String gradeSpatial;
    @SerializedName("percent_logical")
    @Expose
    private String percentLogical;
    @SerializedName("percent_spatial")
    @Expose
    private String percentSpatial;
    @SerializedName("grade_logical")
    @Expose
    private String gradeLogical;

    /**
     * Gson can build the object through this constructor when reading JSON, so every field starts
     * null and stays null for any key absent from the input.
     */
    public Aptitude() {
    }

    /**
     * Arguments are positional and all Strings, in an order that interleaves grades and percents.
     * A swapped pair still compiles and silently stores values in the wrong fields; for example,
     * passing a percent as the second argument puts it in gradeNumerical.
     */
    public Aptitude(String gradeVerbal, String gradeNumerical, String percentNumerical, String percentVerbal, String gradeSpatial, String percentLogical, String percentSpatial, String gradeLogical) {
        this.gradeVerbal = gradeVerbal;
        this.gradeNumerical = gradeNumerical;
        this.percentNumerical = percentNumerical;
        this.percentVerbal = percentVerbal;
        this.gradeSpatial = gradeSpatial;
        this.percentLogical = percentLogical;
        this.percentSpatial = percentSpatial;
        this.gradeLogical = gradeLogical;
    }

    /**
     * 
     * @return
     *     The gradeVerbal
     */
    public String getGradeVerbal() {
        return gradeVerbal;
    }

    /**
     * 
     * @param gradeVerbal
     *     The grade_verbal
     */
    public void setGradeVerbal(String gradeVerbal) {
        // Setters accept null or any text, and no format is checked.
        this.gradeVerbal = gradeVerbal;
    }

    /**
     * 
     * @return
     *     The gradeNumerical
     */
    public String getGradeNumerical() {
        return gradeNumerical;
    }

    /**
     * 
     * @param gradeNumerical
     *     The grade_numerical
     */
    public void setGradeNumerical(String gradeNumerical) {
        this.gradeNumerical = gradeNumerical;
    }

    /**
     * 
     * @return
     *     The percentNumerical
     */
    public String getPercentNumerical() {
        return percentNumerical;
    }

    /**
     * 
     * @param percentNumerical
     *     The percent_numerical
     */
    public void setPercentNumerical(String percentNumerical) {
        this.percentNumerical = percentNumerical;
    }

    /**
     * 
     * @return
     *     The percentVerbal
     */
    public String getPercentVerbal() {
        return percentVerbal;
    }

    /**
     * 
     * @param percentVerbal
     *     The percent_verbal
     */
    public void setPercentVerbal(String percentVerbal) {
        this.percentVerbal = percentVerbal;
    }

    /**
     * 
     * @return
     *     The gradeSpatial
     */
    public String getGradeSpatial() {
        return gradeSpatial;
    }

    /**
     * 
     * @param gradeSpatial
     *     The grade_spatial
     */
    public void setGradeSpatial(String gradeSpatial) {
        this.gradeSpatial = gradeSpatial;
    }

    /**
     * 
     * @return
     *     The percentLogical
     */
    public String getPercentLogical() {
        return percentLogical;
    }

    /**
     * 
     * @param percentLogical
     *     The percent_logical
     */
    public void setPercentLogical(String percentLogical) {
        this.percentLogical = percentLogical;
    }

    /**
     * 
     * @return
     *     The percentSpatial
     */
    public String getPercentSpatial() {
        return percentSpatial;
    }

    /**
     * 
     * @param percentSpatial
     *     The percent_spatial
     */
    public void setPercentSpatial(String percentSpatial) {
        this.percentSpatial = percentSpatial;
    }

    /**
     * 
     * @return
     *     The gradeLogical
     */
    public String getGradeLogical() {
        return gradeLogical;
    }

    /**
     * 
     * @param gradeLogical
     *     The grade_logical
     */
    public void setGradeLogical(String gradeLogical) {
        this.gradeLogical = gradeLogical;
    }

}
