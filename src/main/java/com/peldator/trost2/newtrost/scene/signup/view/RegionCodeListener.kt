/*
 * Applies a country chosen in CountryPickerDialog: it closes the dialog, shows the code with a "+"
 * prefix, stores it in regionCode and pushes it to the view model.
 */
package com.peldator.trost2.newtrost.scene.signup.view

import app.input.CountryPickerDialog
import app.input.MultipleItem
import app.input.OnItemClickListener

import java.util.Objects

class RegionCodeListener(private val dialog: CountryPickerDialog, private val activity: NTPhoneAuthActivity) : OnItemClickListener<Objects> {
    override fun onItemClick(item: MultipleItem, position: Int) {
        dialog.dismiss()
        activity.binding.textRegionCode.text = "+" + item.text1
        activity.regionCode = item.text1
        activity.viewModel.input.getRegionCode.onNext(item.text1)
    }
}
