package com.peldator.trost2.domain.selectemotion

/** A detail emotion picked on the select-emotion screen; name is empty when none was stored. */
data class DetailEmotion(val name: String)
