package app.helper

/**
 * Marks an activity whose system bars the lifecycle callbacks leave as they are.
 */
interface SystemBarsExcluded
