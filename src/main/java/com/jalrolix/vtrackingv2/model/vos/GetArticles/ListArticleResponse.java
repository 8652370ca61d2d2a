/*
 * Extends BaseResponse with one ListArticle payload, held under the ListTip property and reached
 * through its accessor pair.
 */
package com.jalrolix.vtrackingv2.model.vos.GetArticles;

import com.jalrolix.vtrackingv2.model.vos.BaseResponse;

public class ListArticleResponse extends BaseResponse {
    private ListArticle ListTip;

    public ListArticle getListTip() {
        return ListTip;
    }

    public void setListTip(ListArticle listArticle) {
        ListTip = listArticle;
    }
}
