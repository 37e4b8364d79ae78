// Stand-in for the Kakao SDK (com.kakao.sdk), which no registry here serves. Sharing and sign-in
// are outside services: the answer to an image upload, of which the app reads infos.original.url.
package com.kakao.sdk.share.model

class ImageUploadResult(val infos: ImageInfos)

class ImageInfos(val original: ImageInfo)

class ImageInfo(val url: String)
