/*
 * Notified by ProfileImageDialog once a chosen profile image is saved.
 */
package com.peldator.trost2.domain.mypage

interface ProfileImageListener{
    fun onImageSelected()
}
