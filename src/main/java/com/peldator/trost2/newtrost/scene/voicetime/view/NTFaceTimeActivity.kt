/*
 * Activity built on FaceTimeActivityBase with PendingStep as its type argument. createIntent
 * returns an intent that only names this class and does not put isPartner or model into it. Both
 * bind hooks are empty.
 */
package com.peldator.trost2.newtrost.scene.voicetime.view

import android.content.Context
import android.content.Intent
import app.stubs.PendingStep
import media.counseling.MediaCounselingModel

class NTFaceTimeActivity :
    FaceTimeActivityBase<PendingStep>() {
    companion object {
        fun createIntent(from: Context, isPartner: Boolean, model: MediaCounselingModel): Intent {
            val intent = Intent(from, NTFaceTimeActivity::class.java)
            PendingStep()
            return intent
        }
    }

    override fun bindInputs() {
    }

    override fun bindOutputs() {
    }
}
