/*
 * Holds one article entry as plain mutable properties: creation date, content, order, summary,
 * image URL, a numeric TipId and a TipName. Each is read and written through a getter and setter
 * pair, with no validation or conversion on either side.
 */
package com.jalrolix.vtrackingv2.model.vos.GetArticles;

public class ArticleItem {
    private String CREATE_DATE;
    private String Content;
    /**
     * Order is stored as text, so comparing two items by it compares strings: "10" sorts before
     * "9" unless the caller parses it first.
     */
    private String Order;
    private String Summary;
    /**
     * TipId is a primitive int, so an item whose id was never set reads as 0 rather than null.
     */
    private int TipId;
    private String TipName;
    private String URL_IMAGE;

    public String getCREATE_DATE() {
        return CREATE_DATE;
    }

    public void setCREATE_DATE(String CREATE_DATE) {
        this.CREATE_DATE = CREATE_DATE;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        this.Content = content;
    }

    public String getOrder() {
        return Order;
    }

    public void setOrder(String order) {
        this.Order = order;
    }

    public String getSummary() {
        return Summary;
    }

    public void setSummary(String summary) {
        this.Summary = summary;
    }

    public int getTipId() {
        return TipId;
    }

    public void setTipId(int tipId) {
        this.TipId = tipId;
    }

    public String getTipName() {
        return TipName;
    }

    public void setTipName(String tipName) {
        this.TipName = tipName;
    }

    public String getURL_IMAGE() {
        return URL_IMAGE;
    }

    public void setURL_IMAGE(String URL_IMAGE) {
        this.URL_IMAGE = URL_IMAGE;
    }
}
