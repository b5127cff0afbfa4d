/*
 * Contract that splits setup into init, other setup and toolbar setup.
 */
package com.bribenix.interfaces.webapi;

public interface ActivityInitializer {

    void init();

    void initOther();

    void initToolbar();

}
