package com.jalrolix.vtrackingv2.model.vos.EventBus;

import com.squareup.otto.Bus;

/**
 * The one application-wide Otto bus. Screens register on it and post the types in {@link Events};
 * the bus is created on first use.
 */
public class GlobalBus {
    private static Bus sBus;

    public static synchronized Bus getBus() {
        if (sBus == null) {
            sBus = new Bus();
        }
        return sBus;
    }
}
