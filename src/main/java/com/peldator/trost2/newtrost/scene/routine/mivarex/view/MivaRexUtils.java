/*
 * An empty final class that declares no fields or methods.
 */
package com.peldator.trost2.newtrost.scene.routine.mivarex.view;

public final class MivaRexUtils {
}
