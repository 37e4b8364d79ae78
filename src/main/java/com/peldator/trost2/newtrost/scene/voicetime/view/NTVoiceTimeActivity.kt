/*
 * Activity built on VoiceTimeActivityBase with PendingStep as its type argument. createIntent
 * returns an intent that only targets this class and carries neither isPartner nor model. Both
 * bind hooks are empty.
 */
package com.peldator.trost2.newtrost.scene.voicetime.view

import android.content.Context
import android.content.Intent
import app.stubs.PendingStep
import media.counseling.MediaCounselingModel

class NTVoiceTimeActivity :
        VoiceTimeActivityBase<PendingStep>() {

    companion object {
        fun createIntent(from: Context, isPartner: Boolean, model: MediaCounselingModel): Intent {
            val intent = Intent(from, NTVoiceTimeActivity::class.java)
            PendingStep()
            return intent
        }
    }

    override fun bindInputs() {
    }

    override fun bindOutputs() {
    }
}
