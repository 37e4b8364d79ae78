/*
 * Holds one participant's channel id; equality and hashing use only that id.
 */
package com.draroria.sdk

data class CLiveParticipant(val channelId: String)
