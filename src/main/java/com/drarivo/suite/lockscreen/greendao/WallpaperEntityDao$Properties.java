package com.drarivo.suite.lockscreen.greendao;

import de.greenrobot.dao.Property;

import java.util.Date;

public class WallpaperEntityDao$Properties
{
    public static final Property Id = new Property(0, Long.class, "id", true, "ID");
    public static final Property Description = new Property(1, String.class, "description", false, "DESCRIPTION");
    public static final Property Description_en = new Property(2, String.class, "description_en", false, "DESCRIPTION_EN");
    public static final Property Description_custom = new Property(3, String.class, "description_custom", false, "DESCRIPTION_CUSTOM");
    public static final Property Origin_url = new Property(4, String.class, "origin_url", false, "ORIGIN_URL");
    public static final Property Thumnail_url = new Property(5, String.class, "thumnail_url", false, "THUMNAIL_URL");
    public static final Property Pub_date = new Property(6, Date.class, "pub_date", false, "PUB_DATE");
    public static final Property Height = new Property(7, Integer.class, "height", false, "HEIGHT");
    public static final Property Width = new Property(8, Integer.class, "width", false, "WIDTH");
    public static final Property Photo_user = new Property(9, String.class, "photo_user", false, "PHOTO_USER");
    public static final Property Desc_user = new Property(10, String.class, "desc_user", false, "DESC_USER");
}
