/*
 * A final class with no members, so it declares no bindings.
 */
package com.peldator.trost2.feature.purchase.web;

public final class WebPurchaseModule {
}
