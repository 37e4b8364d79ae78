/*
 * An Android service that refuses binding by returning null from onBind and defines no other
 * behavior.
 */
package com.peldator.trost2.newtrost.scene.voicetime.service

import android.app.Service
import android.content.Intent
import android.os.IBinder

class MediaCounselingService( ) : Service() {

     override fun onBind(p0: Intent?): IBinder? {
         return null
     }
}
