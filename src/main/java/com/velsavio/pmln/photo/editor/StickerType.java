/*
 * Sticker categories, one for each selector button and each image list in GogglesFragment.
 */
package com.velsavio.pmln.photo.editor;

public enum StickerType {
    HAIER, GOOGGLE, MUSTACHE , BEARD , CAP
}
