package playback

import androidx.media3.session.MediaSessionService

/**
 * Base of the media playback services: a media3 MediaSessionService that subclasses hand their
 * session to through onGetSession.
 */
abstract class BaseMediaService : MediaSessionService()
