/*
 * Callbacks the referral presenter drives: the name, the code, a ready message and a load failure.
 * It also redeclares BaseView's progress and toast hooks.
 */
package com.peldator.trost2.domain.recommend

import app.mvp.BaseView

interface RecommendView : BaseView<RecommendPresenter>
{
    fun showUserName(name: String)
    fun showRecommendCode(code: String)
    fun onGeneratedMesasge(message: String)
    fun onFailToLoadData()
    override fun startProgress()
    override fun endProgress()
    override fun toast(message : String?)
    override fun toast(message : Int)
    override fun toast(message : Int, params: String)

}
