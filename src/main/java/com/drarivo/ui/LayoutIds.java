/*
 * Holds integer layout identifiers as static final constants with a private constructor. Its
 * web_view holds a different value from ViewIds.web_view, so qualify it by class.
 */
package com.drarivo.ui;

public final class LayoutIds {

    public static final int lib_ui_abs_base_fragment = 0x7f030051;

    public static final int activity_abs_actionbar = 0x7f030019;

    public static final int tag_enhance_adapter = 0x7f030090;

    public static final int activity_main = 0x7f03001a;

    public static final int fragment_main = 0x7f030037;

    public static final int layout_tag = 0x7f030050;

    public static final int music_controller_view = 0x7f030067;

    public static final int web_view = 0x7f03009b;

    private LayoutIds() {}
}
