/*
 * Serializable record of which screen is showing: a load flag, a root screen index and two nested
 * child names. The defaults stand for no saved screen yet: false, -1 for the root and empty
 * strings for both children. This lets a fresh instance be read without null checks on the child
 * names.
 */
package com.jalrolix.vtrackingv2.model.vos;

import java.io.Serializable;

public class SaveInstanceState implements Serializable {
    private Boolean loadScreen = false;
    private int     currentScreenRoot = -1;
    private String  currentScreenChildLv1 = "";
    private String  currentScreenChildLv2 = "";

    public SaveInstanceState() {
    }

    public Boolean getLoadScreen() {
        return loadScreen;
    }

    /**
     * The field is boxed, so a null passed here is stored and later returned as null by
     * getLoadScreen.
     */
    public void setLoadScreen(Boolean loadScreen) {
        this.loadScreen = loadScreen;
    }

    public int getCurrentScreenRoot() {
        return currentScreenRoot;
    }

    public void setCurrentScreenRoot(int currentScreenRoot) {
        this.currentScreenRoot = currentScreenRoot;
    }

    public String getCurrentScreenChildLv1() {
        return currentScreenChildLv1;
    }

    public void setCurrentScreenChildLv1(String currentScreenChildLv1) {
        this.currentScreenChildLv1 = currentScreenChildLv1;
    }

    public String getCurrentScreenChildLv2() {
        return currentScreenChildLv2;
    }

    public void setCurrentScreenChildLv2(String currentScreenChildLv2) {
        this.currentScreenChildLv2 = currentScreenChildLv2;
    }

}
