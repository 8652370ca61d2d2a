/*
 * Empty class that declares no fields or methods.
 */
package com.jalrolix.vtrackingv2;

public class DataBindingTriggerClass {
}
