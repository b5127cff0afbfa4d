/*
 * Callback that is handed a district name as a string.
 */
package com.bribenix.interfaces.webapi;

public interface ChangeSpinnerItem {
    void setDistrict(String distName);
}
