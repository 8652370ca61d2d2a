/*
 * Extends BaseResponse with one ListVideos payload, which stays null until set. The field shares
 * its name with its type, and Java resolves each use by context.
 */
package com.jalrolix.vtrackingv2.model.vos.AdminTraining;

import com.jalrolix.vtrackingv2.model.vos.BaseResponse;

public class ListVideoResponse extends BaseResponse {
    private ListVideos ListVideos;

    public ListVideos getListVideos() {
        return ListVideos;
    }

    public void setListVideos(ListVideos listVideos) {
        ListVideos = listVideos;
    }
}
