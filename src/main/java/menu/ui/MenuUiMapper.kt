/*
 * Extension functions that copy BotMenuItem fields into UI models, in scope for any implementing
 * class such as ChatbotMenuFragment. The title becomes name, and image and action pass through
 * unchanged.
 */
package menu.ui

import app.botmenu.BotMenuItem

interface MenuUiMapper {

  fun BotMenuItem.Title.toTitleUiModel(): TitleUiModel {
    return TitleUiModel(
      title = title
    )
  }

  fun BotMenuItem.Button.toButtonUiModel(): ButtonModel {
    return ButtonModel(
      imageRes = imageId,
      name = title,
      action = action
    )
  }

  fun BotMenuItem.ActionButton.toActionButtonUiModel(): ActionButtonModel {
    return ActionButtonModel(
      imageRes = imageId,
      name = title,
      action = action
    )
  }
}
