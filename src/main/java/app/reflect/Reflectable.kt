/*
 * Declares an empty marker interface that types can implement without adding members.
 */
package app.reflect

interface Reflectable
