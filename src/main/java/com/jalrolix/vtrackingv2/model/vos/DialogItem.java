package com.jalrolix.vtrackingv2.model.vos;

/**
 * One choice in a selection dialog: an id and the text shown for it.
 */
public class DialogItem {

    private int mID;
    private String mText;

    public DialogItem(int mID, String mText) {
        this.mID = mID;
        this.mText = mText;
    }

    public int getmID() {
        return mID;
    }

    public void setmID(int mID) {
        this.mID = mID;
    }

    public String getmText() {
        return mText;
    }

    public void setmText(String mText) {
        this.mText = mText;
    }
}
