/*
 * Declares an empty class with no fields or methods, so instances carry no data.
 */
package com.jalrolix.vtrackingv2.model.vos.VideoPlayback;

public class ForwardVideo {
}
