/*
 * Sealed root type for list rows; its direct subclasses, such as PollItem, must share this package
 * and module.
 */
package com.peldator.trost2.domain.mental

sealed class BaseItem
