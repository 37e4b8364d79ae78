/*
 * Default methods let a share screen load its share type and QuateRexInfo from the launching
 * intent into its own properties. It can then draw that info into the template binding. Call
 * initQuateRexInfo first, then pass a non-null info to setQuateRexInfo.
 */
package com.peldator.trost2.feature.main.word.share

import android.content.Context
import android.content.Intent
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import app.common.Logger
import app.mindkeywordshare.MindKeyQuateRexTemplateBinding
import app.res2.DrawableRes2
import app.lorsanex.ShareType
import app.lorsanex.QuateRexInfo

interface QuateRexView {

    val templateBinding: MindKeyQuateRexTemplateBinding

    var quateRexInfo: QuateRexInfo?

    var quateRexType: ShareType?

    // Reads the share type and info from the launching intent; missing or unreadable extras become null.
    fun initQuateRexInfo(intent: Intent?) {
        val shareType = try {
            intent?.getSerializableExtra("quateRexType") as? ShareType
        } catch (e: Exception) {
            null
        }
        // Each extra is read and assigned separately, so a failed info read still keeps a valid
        // type.
        quateRexType = shareType

        val quateRexInfo = try {
            intent?.getParcelableExtra<QuateRexInfo>("quateRexInfo")
        } catch (e: Exception) {
            null
        }
        this.quateRexInfo = quateRexInfo
    }

    /**
     * Nothing is bound when the context is null. Glide shows img_bg_share, center-cropped, if the
     * image fails to load, and exceptions thrown while building the request are only logged.
     */
    fun setQuateRexInfo(context: Context?, quateRexInfo: QuateRexInfo) {
        context?.run {
            templateBinding.run {
                tvWord.text = quateRexInfo.word
                tvAuthor.text = quateRexInfo.authorName
                try {
                    Glide.with(context)
                        .load(quateRexInfo.imagePath)
                        .apply(RequestOptions().error(DrawableRes2.img_bg_share).centerCrop())
                        .into(ivGallery)
                } catch (e: Exception) {
                    Logger.e(e.message)
                }
            }
        }
    }
}
