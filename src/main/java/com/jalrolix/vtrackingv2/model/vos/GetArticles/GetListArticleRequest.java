package com.jalrolix.vtrackingv2.model.vos.GetArticles;

/**
 * Request body only: one page of the tip list.
 */
public class GetListArticleRequest {

    private String token;
    private int Page;

    public GetListArticleRequest(String token, int page) {
        this.token = token;
        Page = page;
    }
}
