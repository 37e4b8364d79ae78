/*
 * Derives two nullable strings from PartnerInfoData: a server map URL when centerID exists, and a
 * name-over-address title that needs both fields.
 */
package app.counseling3

import app.di.AppDependencies

val PartnerInfoData.centerMapUrl: String?
    get() {

        return if (centerID != null)
            "${AppDependencies.setting.serverUrl}/service/offline/mobile/map/?id=$centerID&mark=0"
        else null
    }

val PartnerInfoData.centerTitle: String?
    get() = if (centerName != null && centerAddress != null)
        "$centerName\n$centerAddress"
    else null
