package banner

/** A section of the mall page, with the action button under it: its title, link and link target. */
open class Banner(val actionButtonTitle: String, val actionUrl: String, val target: String)

/** An item shown inside a mall section. */
open class BannerCompanion
