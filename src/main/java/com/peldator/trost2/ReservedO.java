/*
 * Declares an empty final class that has no fields or methods.
 */
package com.peldator.trost2;

public final class ReservedO {
}
