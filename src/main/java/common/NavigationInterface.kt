package common

/**
 * What a main tab may ask of the screen that hosts it; the host implements it.
 */
interface NavigationInterface
