/*
 * Maps a badge-count response to the domain GarnoTix, where a null data block or any null count
 * becomes 0.
 */
package com.peldator.trost2.data.alarm.response

import garnotix.GarnoTix

fun GarnoTixResponse.toDomain(): GarnoTix {
    return GarnoTix(
        total = this.data?.total ?: 0,
        findPartners = this.data?.findPartners ?: 0,
        selfCare = this.data?.selfCare ?: 0,
        counseling = this.data?.counseling ?: 0,
        mypage = this.data?.mypage ?: 0,
    )
}
