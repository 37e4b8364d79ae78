/*
 * Marks a type that reports which MainTab it belongs to.
 */
package app.tab

interface HasMainTab {
    val type: MainTab
}
