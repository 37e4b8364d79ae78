/*
 * Presenter actions: page changes refresh the dots, and a selection opens the detail emotions.
 */
package com.peldator.trost2.domain.selectfeeling

import app.base.BasePresenter

interface SelectFeelingPresenter: BasePresenter {
    fun changeFeeling(position: Int)
    fun selectFeeling(position: Int)
}
