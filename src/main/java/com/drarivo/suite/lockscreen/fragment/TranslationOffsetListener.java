/*
 * Positions the wallpaper screen's floating header from the list's scroll offset. While scrolling
 * up beyond the fixed offset, the header follows the scroll offset; otherwise it rests at the
 * fixed offset. A translation equal to the current one is not set again.
 */
package com.drarivo.suite.lockscreen.fragment;

class TranslationOffsetListener implements OffsetListener {

    final int offset;
    final WallpaperFragment owner;

    TranslationOffsetListener(WallpaperFragment fragment, int offset) {
        this.owner = fragment;
        this.offset = offset;
    }

    @Override
    public void onOffsetChanged(int yOffset, final boolean scrollToUp) {
        if (scrollToUp && yOffset > offset) {
            if (owner.floatingHeader.getTranslationY() != yOffset)
                owner.floatingHeader.setTranslationY(yOffset);
        } else {
            if (owner.floatingHeader.getTranslationY() != offset)
                owner.floatingHeader.setTranslationY(offset);
        }
    }
}
