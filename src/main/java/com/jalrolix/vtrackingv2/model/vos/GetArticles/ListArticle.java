/*
 * Pairs an int Count with a list of ArticleItem entries. The two are set independently, so Count
 * is stored as given and is not derived from lstTip's size.
 */
package com.jalrolix.vtrackingv2.model.vos.GetArticles;

import java.util.ArrayList;

public class ListArticle {
    private int Count;
    private ArrayList<ArticleItem> lstTip;

    public int getCount() {

        return Count;
    }

    public void setCount(int count) {
        this.Count = count;
    }

    public ArrayList<ArticleItem> getLstTip() {
        return lstTip;
    }

    public void setLstTip(ArrayList<ArticleItem> lstTip) {
        this.lstTip = lstTip;
    }
}
