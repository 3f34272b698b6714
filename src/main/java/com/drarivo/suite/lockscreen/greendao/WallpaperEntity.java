/*
 * A plain data holder for one row of the wallpaper table. greenDAO uses the no-argument
 * constructor when loading, and code building a row can use the all-fields constructor. No field
 * is checked or copied; every getter returns exactly what was set.
 */
package com.drarivo.suite.lockscreen.greendao;

import java.util.Date;

/**
 * Entity of table WALLPAPER_ENTITY (see WallpaperEntityDao); pub_date is stored in milliseconds.
 */
public class WallpaperEntity
{

    /**
     * A boxed Long, so an entity can exist with no id at all.
     */
    private Long id;
    private String description;
    private String description_en;
    private String description_custom;
    private String origin_url;
    private String thumnail_url;
    /**
     * Held as a mutable Date; the getter hands out this same instance, so changing the returned
     * Date changes the entity.
     */
    private Date pub_date;
    /**
     * Integer rather than int, so a missing size is null; unboxing it to int then throws
     * NullPointerException.
     */
    private Integer height;
    private Integer width;
    private String photo_user;
    private String desc_user;

    /**
     * Leaves every field null until the setters run.
     */
    public WallpaperEntity()
    {
    }

    /**
     * Takes eleven positional arguments in field order, most of them Strings, so two swapped
     * arguments of the same type still compile and are stored silently.
     */
    public WallpaperEntity(Long id, String description, String description_en, String description_custom, String origin_url, String thumnail_url, Date pub_date, Integer height, Integer width, String photo_user, String desc_user)
    {
        this.id = id;
        this.description = description;
        this.description_en = description_en;
        this.description_custom = description_custom;
        this.origin_url = origin_url;
        this.thumnail_url = thumnail_url;
        this.pub_date = pub_date;
        this.height = height;
        this.width = width;
        this.photo_user = photo_user;
        this.desc_user = desc_user;
    }

    public Long getId()
    {
        return id;
    }

    public void setId(Long id)
    {
        this.id = id;
    }

    public String getDescription()
    {
        return description;
    }

    public void setDescription(String description)
    {
        this.description = description;
    }

    public String getDescription_en()
    {
        return description_en;
    }

    public void setDescription_en(String description_en)
    {
        this.description_en = description_en;
    }

    public String getDescription_custom()
    {
        return description_custom;
    }

    public void setDescription_custom(String description_custom)
    {
        this.description_custom = description_custom;
    }

    public String getOrigin_url()
    {
        return origin_url;
    }

    public void setOrigin_url(String origin_url)
    {
        this.origin_url = origin_url;
    }

    public String getThumnail_url()
    {
        return thumnail_url;
    }

    public void setThumnail_url(String thumnail_url)
    {
        this.thumnail_url = thumnail_url;
    }

    public Date getPub_date()
    {
        return pub_date;
    }

    public void setPub_date(Date pub_date)
    {
        this.pub_date = pub_date;
    }

    public Integer getHeight()
    {
        return height;
    }

    public void setHeight(Integer height)
    {
        this.height = height;
    }

    public Integer getWidth()
    {
        return width;
    }

    public void setWidth(Integer width)
    {
        this.width = width;
    }

    public String getPhoto_user()
    {
        return photo_user;
    }

    public void setPhoto_user(String photo_user)
    {
        this.photo_user = photo_user;
    }

    public String getDesc_user()
    {
        return desc_user;
    }

    public void setDesc_user(String desc_user)
    {
        this.desc_user = desc_user;
    }
}
