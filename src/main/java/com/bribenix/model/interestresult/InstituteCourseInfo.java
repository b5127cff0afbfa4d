/*
 * Mutable holder for one StringBuffer of course text.
 */
package com.bribenix.model.interestresult;

public class InstituteCourseInfo
{
    private StringBuffer courseInfo = new StringBuffer();

    public InstituteCourseInfo()
    {
    }

    /**
     * Stores the caller's buffer itself, not a copy, so appends made through either reference show
     * up in both.
     */
    public InstituteCourseInfo(StringBuffer courseInfo)
    {
        this.courseInfo = courseInfo;
    }

    public StringBuffer getCourseInfo()
    {
        return this.courseInfo;
    }

    public void setCourseInfo(StringBuffer courseInfo)
    {
        this.courseInfo = courseInfo;
    }
}
