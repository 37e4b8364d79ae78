/*
 * Supplies the real-time preview repository by passing two PreviewSwitch sources, local first, to
 * ChatExtraRepository.getInstance.
 */
package di.provider

import app.chat.ChatExtraRepository
import app.counseling.preview.RealTimePreviewRepository
import counseling5.PreviewSwitch

object RepositoryModule {

    fun provideChatExtraRepository(local: PreviewSwitch, remote: PreviewSwitch): RealTimePreviewRepository {
        return ChatExtraRepository.getInstance(local, remote)
    }

}
