package counselingguide

/**
 * What the counseling starter guide is opened with; the guide needs nothing more yet.
 */
class CounselingGuideArgs
