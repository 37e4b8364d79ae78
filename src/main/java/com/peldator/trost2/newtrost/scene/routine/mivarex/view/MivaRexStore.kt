/*
 * Keeps one MivaRexBinding in a static slot, and reading it before assignment throws.
 */
package com.peldator.trost2.newtrost.scene.routine.mivarex.view

import app.databinding2.MivaRexBinding

class MivaRexStore {
    companion object {
        lateinit var bnd: MivaRexBinding
    }
}
