package com.jalrolix.vtrackingv2.model.vos.token;

import com.jalrolix.vtrackingv2.model.vos.GetTokenRequest;

/**
 * Body of GetInforConfigMDVR. It is the same {"token": ...} body as GetTokenRequest, under the
 * name the video callers use.
 */
public class Token extends GetTokenRequest {

    public Token(String token) {
        super(token);
    }
}
