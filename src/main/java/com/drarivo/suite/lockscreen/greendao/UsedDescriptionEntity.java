package com.drarivo.suite.lockscreen.greendao;

/**
 * Entity of table USED_DESCRIPTION_ENTITY: the id of a wallpaper description already reported as used.
 */
public class UsedDescriptionEntity
{
    private Long id;

    public UsedDescriptionEntity(Long id)
    {
        this.id = id;
    }

    public Long getId()
    {
        return id;
    }

    public void setId(Long id)
    {
        this.id = id;
    }
}
